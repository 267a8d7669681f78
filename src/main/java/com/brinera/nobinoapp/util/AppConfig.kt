/*
 * Reads the stored session from the data store view model into Constants, requests the user
 * profile with the stored token and reacts to the result. A successful profile marks the user as
 * logged in, while a 401 error clears the token and the login status. After each change, the data
 * store values are copied into Constants again so the globals follow the store.
 */
package com.brinera.nobinoapp.util

import android.util.Log
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.hilt.navigation.compose.hiltViewModel
import com.brinera.nobinoapp.data.remote.NetworkResult
import com.brinera.nobinoapp.viewmodel.DataStoreViewModel
import com.brinera.nobinoapp.viewmodel.ProfileViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest

@Composable
fun AppConfig(
    profileViewModel: ProfileViewModel = hiltViewModel(),
    dataStore: DataStoreViewModel = hiltViewModel(),
) {

    Log.d("net","Appconfig is running.....")
    Log.d("net","Appconfig token present: ${!Constants.USER_TOKEN.isNullOrEmpty()}")
    // These calls sit in the composable body, so they repeat on every recomposition. The profile
    // is asked for once the stored token has been read.
    getDataStoreVariables(dataStore)
    dataStore.userToken?.let { profileViewModel.fetchUserProfile("Bearer $it") }
    val tkn = dataStore.userToken
    Log.d("auth","token present: ${!tkn.isNullOrEmpty()}")
    // Dispatchers.Main only serves as the effect's key, and it never changes, so the collector
    // starts once when AppConfig enters composition and is cancelled when it leaves.
    LaunchedEffect(Dispatchers.Main) {
        profileViewModel.userProfile.collectLatest {
            when(it){
                is NetworkResult.Success -> {
                    Log.d("user","Success")
                    Constants.USER_LOGIN_STATUS = true
                    dataStore.saveUserLoginStatus(true)
                    getDataStoreVariables(dataStore)

                }
                is NetworkResult.Error -> {
                    // Errors with no code, or with any code other than 401, are ignored and leave
                    // the session as it is.
                    val code = it.code
                    code?.let {
                        // Unauthorized: drop the stored token and log the user out
                        if (it == 401){
                            Log.d("user","Error")
                            Constants.USER_LOGIN_STATUS = false
                            dataStore.saveUserToken("")
                            dataStore.saveUserLoginStatus(false)
                            getDataStoreVariables(dataStore)
                        }
                    }
                }
                is NetworkResult.Loading -> {
                    Log.d("user","Laoding...")
                }
            }
        }
    }
}
/**
 * Copies the view model's current values into Constants; fields read through toString() become the
 * text "null" when unset, while the token and last name fall back to an empty string.
 */
private fun getDataStoreVariables(
    dataStore: DataStoreViewModel

) {

    Constants.USER_PHONE = DigitHelper.digitByLocate(dataStore.userPhoneNumber.toString())
    Constants.USER_TOKEN = dataStore.userToken ?: ""
    Constants.USER_ID = dataStore.userId.toString()
    Constants.USER_FIRST_NAME = dataStore.userFirstName.toString()
    Constants.USER_LAST_NAME = dataStore.userLastName ?: ""
    Constants.USER_LOGIN_STATUS = dataStore.userLoginStatus
    Constants.USER_PROFILE_ID = dataStore.userCurrentProfileId
}
