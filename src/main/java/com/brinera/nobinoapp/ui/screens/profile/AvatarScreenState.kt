package com.brinera.nobinoapp.ui.screens.profile

import com.brinera.nobinoapp.data.model.avatar.Avatar

/**
 * avatars has no default, so every construction must supply the list.
 */
data class AvatarScreenState(
    val isLoading: Boolean = false,
    val avatars: List<Avatar.AvatarData>,
    val avatarId: Int = 7,
    val errorMessage: String? = null,
    val requestId: String? = null
)
