/*
 * Renders the avatar picker for a new sub-profile and drives two side effects from the shared
 * avatar view model's state. Name and age come from the back stack arguments, and the page's
 * confirm action starts sub-profile creation with them and the chosen avatar. When the state gains
 * a requestId the screen navigates to OTP validation, and when it gains an errorMessage it shows a
 * toast. Both effects then call onNavigationComplete.
 */
package com.brinera.nobinoapp.navigation

import android.content.Context
import android.net.Uri
import android.util.Log
import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.brinera.nobinoapp.ui.screens.profile.ProfilePictureSelectionPage
import com.brinera.nobinoapp.viewmodel.ProfileAvatarViewModel
import com.brinera.nobinoapp.viewmodel.ProfileViewModel

/**
 * Composable destination for the Profile Picture Selection page.
 * Collects avatar UI state, handles OTP navigation and error effects,
 * then renders [ProfilePictureSelectionPage].
 */
class ProfilePictureSelectionDestination(
    private val sharedProfileAvatarViewModel: ProfileAvatarViewModel,
    private val navController: NavHostController,
    private val context: Context
) {
    @Composable
    operator fun invoke(
        navBackStackEntry: NavBackStackEntry
    ) {
        // Missing arguments become empty strings, which then flow into both the OTP route and the
        // creation call.
        val name = navBackStackEntry.arguments?.getString("name") ?: ""
        val age = navBackStackEntry.arguments?.getString("age") ?: ""

        // This recomposes whenever uiState emits, so avatarId and the effect keys below stay
        // current.
        val avatarUiStateHolder = sharedProfileAvatarViewModel.uiState.collectAsState()

        // Navigate to OTP when requestId is ready
        LaunchedEffect(avatarUiStateHolder.value.requestId) {
            // The effect restarts on each new requestId, and a null one does nothing.
            avatarUiStateHolder.value.requestId?.let { requestId ->
                Log.d("navhost", "NewMemberSelection Screen $requestId")
                Log.d("navhost", "NewMemberSelection Screen $name")
                Log.d("navhost", "NewMemberSelection Screen $age")
                // Uri.encode escapes the name, so "Ana Lee" travels as "Ana%20Lee" in the query.
                navController.navigate(
                    Screen.OtpValidation.withArgs(ProfileViewModel.SUB_PROFILE, requestId) +
                        "?userPhone=&profileId=1&name=${Uri.encode(name)}&username=test2" +
                        "&avatarId=${avatarUiStateHolder.value.avatarId}&selectedAge=$age"
                )
                sharedProfileAvatarViewModel.onNavigationComplete()
            }
        }

        // Show the error message, if any
        LaunchedEffect(avatarUiStateHolder.value.errorMessage) {
            avatarUiStateHolder.value.errorMessage?.let { errorMessage ->
                Toast.makeText(context, errorMessage, Toast.LENGTH_LONG).show()
                sharedProfileAvatarViewModel.onNavigationComplete()
            }
        }

        ProfilePictureSelectionPage(
            avatarUiStateHolder.value,
            { index -> sharedProfileAvatarViewModel.activeAvatarClicked(index) },
            navController,
            name,
            age,
            {
                // The username argument is passed here as an empty string.
                sharedProfileAvatarViewModel.initiateSubProfileCreation(
                    name, "", avatarUiStateHolder.value.avatarId, age
                )
            },
            { navController.popBackStack() }
        )
    }
}
