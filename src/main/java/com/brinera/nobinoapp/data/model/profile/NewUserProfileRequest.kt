package com.brinera.nobinoapp.data.model.profile

/**
 * One step of sub-profile creation: step 0 sends the age and gets a request id (a one-time code
 * goes to the account's phone); the later steps send that request id with the code, in code or
 * otp, and step 2 adds name, username and avatar.
 */
data class NewUserProfileRequest(
    val step: Int,
    val age: String? = null,
    val requestId: String? = null,
    val name: String? = null,
    val username: String? = null,
    val avatarId: Int? = null,
    val code: String? = null,
    val otp: String? = null,
)
