/*
 * Called like a function, it suspends while the profile view model loads the user profile.
 */
package com.brinera.nobinoapp.ui.screens.profile

import com.brinera.nobinoapp.viewmodel.ProfileViewModel

internal class ProfilePageLoader(
    private val viewModel: ProfileViewModel

) {
    suspend operator fun invoke() {
        viewModel.getUserProfile()
        viewModel.getCurrentProfileId
    }
}
