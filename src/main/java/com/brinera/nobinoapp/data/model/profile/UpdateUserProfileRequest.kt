package com.brinera.nobinoapp.data.model.profile

/** The account's editable details: name is the first name, prefName the username. */
data class UpdateUserProfileRequest(
    val birthDay: Long,
    val name: String,
    val lastName: String,
    val prefName: String,
    val email: String,
)
