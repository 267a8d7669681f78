/*
 * Edits the signed-in user's first name, last name, e-mail and birthday, with EditProfileViewModel
 * holding all state. The page collects editProfileState and renders only state.editedUserInfo.
 * Each change goes back as a whole new UserInformation through onUserInfoChange. Focusing a field,
 * or tapping the birthday button, reports the active EditingField to the view model, which also
 * decides what back does and when saving is allowed.
 */
package com.brinera.nobinoapp.ui.screens.profile

import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.brinera.nobinoapp.R
import com.brinera.nobinoapp.ui.theme.nobinoLarge
import com.brinera.nobinoapp.util.DigitHelper
import com.brinera.nobinoapp.viewmodel.DataStoreViewModel
import java.text.SimpleDateFormat
import java.util.Date

/** The account details the edit page works on; birthdays are epoch milliseconds. */
data class UserInformation(
    val userName: String = "",
    val userProfileName: String = "",
    val userLastName: String = "",
    val userEmail: String = "",
    val userBirthDay: Long = 0L,
    val phoneNumber: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val email: String? = null,
    val birthDate: Long? = null,
)

/**
 * Every field is nullable and has no default, so each one must be passed when building it.
 */
data class UserProfile(
    val mobile: String?,
    val firstName: String?,
    val lastName: String?,
    val email: String?,
    val birthDate: Long?,
)

/**
 * The EditProfile route: first name, last name, e-mail and birthday of the account, saved to the
 * server. Back while a field is being edited drops the changes.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun EditUserInfoPage(
    navController: NavHostController,
    viewModel: EditProfileViewModel = hiltViewModel(),
    dataStore: DataStoreViewModel = hiltViewModel()
) {
    val state by viewModel.editProfileState.collectAsState()
    val context = LocalContext.current
    /**
     * Keyed on the token, so the profile is fetched again whenever the token changes; with no
     * token nothing is fetched. The token is sent with a Bearer prefix.
     */
    LaunchedEffect(dataStore.userToken) { dataStore.userToken?.let { viewModel.fetchUserProfile("Bearer $it") } }
    /**
     * Runs for as long as the page is composed and shows each emitted message as a short toast.
     */
    LaunchedEffect(Unit) { viewModel.message.collect { Toast.makeText(context, it, Toast.LENGTH_SHORT).show() } }
    /**
     * When handleBackPress returns true the page stays; only false pops it.
     */
    BackHandler { if (!viewModel.handleBackPress()) navController.popBackStack() }

    val info = state.editedUserInfo
    /**
     * Each keystroke copies the current info with one field replaced by edit and hands the copy to
     * onUserInfoChange. Gaining focus marks that field active.
     */
    @Composable
    fun Field(label: String, value: String, field: EditingField, edit: (String) -> UserInformation) =
        OutlinedTextField(
            value, { viewModel.onUserInfoChange(edit(it)) },
            Modifier.fillMaxWidth().onFocusChanged { if (it.isFocused) viewModel.setActiveField(field) },
            label = { Text(label) }, singleLine = true
        )

    Column(
        Modifier.fillMaxSize().padding(24.dp).verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        Text(stringResource(R.string.edit_profile), style = MaterialTheme.typography.nobinoLarge)
        Text(info.userName)
        Field("نام", info.userProfileName, EditingField.FIRST_NAME) { info.copy(userProfileName = it) }
        Field("نام خانوادگی", info.userLastName, EditingField.LAST_NAME) { info.copy(userLastName = it) }
        Field("ایمیل", info.userEmail, EditingField.EMAIL) { info.copy(userEmail = it) }
        // The birthday is chosen in a dialog instead of typed: the button marks BIRTH_DATE active
        // and asks the view model to open the picker.
        OutlinedButton({ viewModel.setActiveField(EditingField.BIRTH_DATE); viewModel.onShowDatePicker() }, Modifier.fillMaxWidth()) {
            // 0 stands for no birthday and shows an empty value. Any other value is formatted as
            // yyyy/MM/dd in the device time zone and passed through DigitHelper.digitByLocate.
            Text("تاریخ تولد: " + if (info.userBirthDay == 0L) "" else DigitHelper.digitByLocate(SimpleDateFormat("yyyy/MM/dd").format(Date(info.userBirthDay))))
        }
        state.errorMessage?.let { Text(it, color = Color.Red) }
        // Save stays disabled until the view model reports changes, and while a request is
        // running.
        Button(viewModel::saveUserInfoChanges, Modifier.fillMaxWidth(), enabled = state.hasChanges && !state.isLoading) {
            Text("ذخیره")
        }
    }
    if (state.showDatePicker) {
        // An unset birthday opens the picker with no selection rather than at the epoch.
        val picker = rememberDatePickerState(initialSelectedDateMillis = info.userBirthDay.takeIf { it != 0L })
        // Confirming without a selected day behaves like dismissing.
        DatePickerDialog(
            onDismissRequest = viewModel::onDismissDatePicker,
            confirmButton = { TextButton({ picker.selectedDateMillis?.let(viewModel::onDateSelected) ?: viewModel.onDismissDatePicker() }) { Text("تایید") } },
            dismissButton = { TextButton(viewModel::onDismissDatePicker) { Text("انصراف") } }
        ) { DatePicker(picker) }
    }
}
