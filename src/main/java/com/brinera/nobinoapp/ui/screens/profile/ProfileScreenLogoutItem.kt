/*
 * Adds the logout menu row, whose tap opens the confirmation dialog through the flag ProfileScreen
 * owns.
 */
package com.brinera.nobinoapp.ui.screens.profile

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.brinera.nobinoapp.R

@Composable
fun LazyItemScope.ProfileScreenLogoutItem(
    state: ProfileUiState,
    showExitDialog: MutableState<Boolean>
) {
    // Logout is shown only when profiles are enabled; clicking it only sets showExitDialog to
    // true.
    if (state.isProfileEnabled) {
        // remember with no key keeps the first lambda; it keeps writing the right flag because
        // ProfileScreen holds one remembered flag object for its lifetime.
        ProfileItem(
            title = stringResource(R.string.logout),
            onClick = remember { { showExitDialog.value = true } },
        )
    }
}
