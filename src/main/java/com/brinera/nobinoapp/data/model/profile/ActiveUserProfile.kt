package com.brinera.nobinoapp.data.model.profile

import com.brinera.nobinoapp.data.model.avatar.Avatar

/** One profile of the account; ageGroup is e.g. AGE_3_TO_10 or ADULT. */
data class ActiveUserProfile(
    val id: Int,
    val name: String?,
    val username: String?,
    val ageGroup: String?,
    val avatar: Avatar.AvatarData?,
)
