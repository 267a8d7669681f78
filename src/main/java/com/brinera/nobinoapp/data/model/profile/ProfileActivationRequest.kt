package com.brinera.nobinoapp.data.model.profile

/**
 * Step 0 asks to switch to profileId; step 1 confirms with the request id and one-time code when
 * step 0 asked for one.
 */
data class ProfileActivationRequest(
    val step: Int,
    val profileId: Int,
    val requestId: String? = null,
    val code: String? = null,
)
