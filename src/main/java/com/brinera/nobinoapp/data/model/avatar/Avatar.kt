/*
 * Holds the avatar list; the same AvatarData type is a profile's avatar in ActiveUserProfile.
 */
package com.brinera.nobinoapp.data.model.avatar

data class Avatar(
    val avatarData: List<AvatarData>?,
) {
    data class AvatarData(
        val id: Int,
        val imagePath: String?,
    )
}
