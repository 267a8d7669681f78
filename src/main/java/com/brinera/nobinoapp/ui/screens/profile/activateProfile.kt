/*
 * Starts activation of the profile with currentId and sends every result to a
 * ProfileActivationCollector, so the call suspends until the activation flow completes.
 */
package com.brinera.nobinoapp.ui.screens.profile

import androidx.navigation.NavHostController
import com.brinera.nobinoapp.viewmodel.DataStoreViewModel
import com.brinera.nobinoapp.viewmodel.ProfileViewModel

suspend fun activateProfile(
    viewModel: ProfileViewModel,
    currentId: Int, navController: NavHostController,
    dataStore: DataStoreViewModel
) {
    viewModel.activeProfileFlow(
        "", currentId
    )
        .collect(
            ProfileActivationCollector(
                navController = navController,
                dataStore = dataStore
            )
        )
}
