/*
 * Builds the profile page and its helpers. ProfileScreen collects the view model's UI state,
 * starts a one-time page load and a message collector, and lays out the profile row followed by
 * menu rows, each of which is a small class or extension in this package. Tapping a profile
 * records its id in remembered state and hands off to onProfileAction, which flags the switch and
 * launches activateProfile in the screen's coroutine scope. A remembered flag drives the logout
 * dialog: the logout row sets it and the dialog clears it, and the dialog also backs a route of
 * its own. Rows share ProfileItemWithIcon, and external links go through openUrl.
 */
package com.brinera.nobinoapp.ui.screens.profile

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.brinera.nobinoapp.R
import com.brinera.nobinoapp.navigation.Screen
import com.brinera.nobinoapp.ui.theme.nobinoMedium
import com.brinera.nobinoapp.viewmodel.DataStoreViewModel
import com.brinera.nobinoapp.viewmodel.ProfileViewModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The profile page: the account's profiles (a tap switches to one), then the menu items, the
 * snackbar for the view model's messages and the logout dialog.
 */
@Composable
fun ProfileScreen(
    navController: NavHostController,
    profileViewModel: ProfileViewModel,
    dataStoreViewModel: DataStoreViewModel
) {
    val context = LocalContext.current
    // This scope is bound to the composition, so a profile switch launched from it is cancelled if
    // ProfileScreen leaves composition.
    val scope = rememberCoroutineScope()
    val state by profileViewModel.uiState.collectAsState()
    val snackbarHostState = remember { SnackbarHostState() }
    // Shared with ProfileScreenLogoutItem, which sets it to true, and with LogoutDialog, whose
    // dismissal sets it back to false.
    val showExitDialog = remember { mutableStateOf(false) }
    // Id of the last tapped profile, 0 until a tap; the coroutine launched by onProfileAction
    // reads it when it starts.
    val selectedProfileId = remember { mutableIntStateOf(0) }
    var switchingTo by remember { mutableStateOf<String?>(null) }
    // True from a profile tap until activateProfile returns; it drives the switching text under
    // the profile row.
    var isSwitching by remember { mutableStateOf(false) }

    // Both effects are keyed on Unit, so the page load runs once per entry into composition, and
    // the message collection lives until the screen leaves composition.
    LaunchedEffect(Unit) { ProfilePageLoader(profileViewModel)() }
    LaunchedEffect(Unit) { profileViewModel.message.collect(ProfileScreenSnackbarCollector(snackbarHostState)) }

    Box(Modifier.fillMaxSize()) {
        LazyColumn(Modifier.fillMaxSize().padding(16.dp)) {
            // The whole first item, including the add-member button and the switching text, is
            // skipped when the list is empty.
            if (state.profileList.isNotEmpty()) item {
                LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // Keyed by profile id, so an item keeps its identity when the list changes
                    // order.
                    items(state.profileList, key = { it.id }) { profile ->
                        Column(horizontalAlignment = Alignment.CenterHorizontally) {
                            // The id is stored before onProfileAction runs, so the launched
                            // coroutine reads this profile's id; the name is wrapped in a Ref
                            // holder because onProfileAction takes one.
                            val onClick = { id: Int ->
                                selectedProfileId.intValue = id
                                val name = Ref.ObjectRef<String?>().apply { element = profile.name }
                                onProfileAction(name, { switchingTo = it }, { isSwitching = it }, scope,
                                    selectedProfileId, profileViewModel, navController, dataStoreViewModel)
                            }
                            // A profile with no avatar gets no picture; the last argument is true
                            // only for the active profile.
                            profile.avatar?.let { AvatarItem(it, { onClick(profile.id) }, profile.id == state.activeProfileId) }
                            // The name is clickable as well, so a profile without an avatar can
                            // still be tapped.
                            Text(profile.name.orEmpty(), Modifier.clickable { onClick(profile.id) })
                        }
                    }
                    if (state.enableAddNewProfile) item {
                        TextButton({ navController.navigate(Screen.NewMember.route) }) { Text("+ عضو جدید") }
                    }
                }
                if (isSwitching) Text("… ${switchingTo.orEmpty()}")
            }
            // Each row class declares invoke as an extension on LazyItemScope inside the class, so
            // with supplies the instance and the item block supplies the scope. The classes take
            // state and login status as constructor values, so each recomposition builds them
            // again with current values.
            item { with(ProfileScreenEditProfileItem(state, dataStoreViewModel.userLoginStatus, navController)) { invoke() } }
            item { with(ProfileScreenPaymentHistoryItem(state, navController)) { invoke() } }
            item { with(ProfileScreenSubscriptionItem(state, navController)) { invoke() } }
            item { with(ProfileScreenFaqItem(navController)) { invoke() } }
            item { with(ProfileScreenTermsItem(context)) { invoke() } }
            item { ProfileScreenContactUsItem(context) }
            item { ProfileScreenLogoutItem(state, showExitDialog) }
        }
        // Drawn after the list inside the Box, so snackbars sit on top of the list at its bottom
        // edge.
        SnackbarHost(snackbarHostState, Modifier.align(Alignment.BottomCenter))
    }
    // Outside the Box; the dialog stays up while the flag is true.
    if (showExitDialog.value) {
        LogoutDialog(navController, dataStoreViewModel) { showExitDialog.value = false }
    }
}

/**
 * A tap on a profile: shows which profile is being switched to, then runs the activation, which
 * stores the profile or asks for a one-time code.
 */
fun onProfileAction(
    profileName: Ref.ObjectRef<String?>,
    setSwitchingTo: (String?) -> Unit,
    setSwitching: (Boolean) -> Unit,
    scope: CoroutineScope,
    state: MutableIntState,
    profileViewModel: ProfileViewModel,
    controller: NavHostController,
    dataStoreViewModel: DataStoreViewModel
) {
    // Name and flag are set before launching, so the switching text shows on the next frame,
    // before activateProfile starts.
    setSwitchingTo(profileName.element)
    setSwitching(true)
    scope.launch {
        activateProfile(profileViewModel, state.intValue, controller, dataStoreViewModel)
        // Runs after activateProfile returns and clears the switching text.
        setSwitching(false)
    }
}

/** Asks before logging out; logging out forgets the stored credentials and goes home. */
@Composable
fun LogoutDialog(navController: NavHostController, dataStoreViewModel: DataStoreViewModel, onDismiss: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        icon = { Icon(painterResource(R.drawable.logout), null, tint = Color.Unspecified) },
        title = { Text(stringResource(R.string.logout)) },
        text = { Text("آیا می‌خواهید از حساب خود خارج شوید؟") },
        confirmButton = {
            TextButton({
                // onDismiss runs first: on the profile page it clears the dialog flag, and on the
                // Logout route it pops that route before Home is pushed.
                onDismiss()
                dataStoreViewModel.logout()
                // popUpTo with inclusive removes the existing Home entry and everything above it,
                // so Back from the new Home does not return to the profile pages.
                navController.navigate(Screen.Home.route) { popUpTo(Screen.Home.route) { inclusive = true } }
            }) { Text(stringResource(R.string.logout)) }
        },
        dismissButton = { TextButton(onDismiss) { Text("انصراف") } },
    )
}

/** The Logout route: the logout question as a page of its own; declining goes back. */
@Composable
fun LogoutScreen(navController: NavHostController, dataStoreViewModel: DataStoreViewModel) {
    LogoutDialog(navController, dataStoreViewModel) { navController.popBackStack() }
}

@Composable
fun ProfileItemWithIcon(title: String, icon: Painter, onClick: () -> Unit) {
    // clickable comes before padding, so the tap area and ripple cover the padded row, not just
    // the icon and text.
    Row(
        Modifier.fillMaxWidth().clickable(onClick = onClick).padding(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Color.Unspecified leaves the drawable's own colours untinted.
        Icon(icon, contentDescription = null, modifier = Modifier.size(24.dp), tint = Color.Unspecified)
        Spacer(Modifier.width(12.dp))
        Text(title, style = MaterialTheme.typography.nobinoMedium)
    }
}

@Composable
fun ProfileItem(title: String, onClick: () -> Unit) {
    // Every row built this way shows the logout drawable as its icon.
    ProfileItemWithIcon(title, painterResource(R.drawable.logout), onClick)
}

/** Opens [url] in the browser. */
fun openUrl(context: Context, url: String) {
    // ACTION_VIEW with no package set lets the system pick the app that handles the link.
    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
}
