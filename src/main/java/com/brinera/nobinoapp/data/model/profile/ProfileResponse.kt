package com.brinera.nobinoapp.data.model.profile

import com.brinera.nobinoapp.util.Constants

/**
 * The answer of each profile creation or activation step. requestId is DEFAULT_REQUEST_ID when the
 * step needs no one-time code, which is also the default of an answer built without one.
 */
data class ProfileResponse(
    val requestId: String? = Constants.DEFAULT_REQUEST_ID,
    val profileId: String? = null,
)
