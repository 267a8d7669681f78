/*
 * Holds the profile screen's state: the active profile id, the listed profiles and two enable
 * flags.
 */
package com.brinera.nobinoapp.ui.screens.profile

import com.brinera.nobinoapp.data.model.profile.ActiveUserProfile

data class ProfileUiState(
    val activeProfileId: Int,
    val profileList: List<ActiveUserProfile>,
    val enableAddNewProfile: Boolean,
    val isProfileEnabled: Boolean
)
