/*
 * Handles each result of a profile-activation request: errors and loading states are only logged,
 * while a success either opens OTP validation or stores the profile id. The collector is passed to
 * collect on the flow from activeProfileFlow, so emit runs once per emitted result, in emission
 * order.
 */
package com.brinera.nobinoapp.ui.screens.profile

import android.util.Log
import androidx.navigation.NavHostController
import com.brinera.nobinoapp.data.model.profile.ProfileResponse
import com.brinera.nobinoapp.data.remote.NetworkResult
import com.brinera.nobinoapp.navigation.Screen
import com.brinera.nobinoapp.util.Constants
import com.brinera.nobinoapp.viewmodel.DataStoreViewModel
import kotlinx.coroutines.flow.FlowCollector

internal class ProfileActivationCollector(
    private val navController: NavHostController,
    private val dataStore: DataStoreViewModel
) : FlowCollector<NetworkResult<ProfileResponse>> {
    override suspend fun emit(it: NetworkResult<ProfileResponse>) {
        when (it) {
            is NetworkResult.Error -> {
                Log.d("active_profile", "onActiveClick Error: ${it.message}")
            }

            is NetworkResult.Loading -> {
                Log.d("active_profile", "onActiveClick Loading")
            }

            is NetworkResult.Success -> {
                Log.d("active_profile", "onActiveClick profile id: ${it.data?.profileId}")
                Log.d("active_profile", "onActiveClick request id: ${it.data?.requestId}")
                // A request id other than Constants.DEFAULT_REQUEST_ID routes to the OTP
                // validation screen, with the request id as a path segment after "Activation" and
                // the profile id as a query parameter.
                if (it.data?.requestId != Constants.DEFAULT_REQUEST_ID) {
                    navController.navigate(Screen.OtpValidation.route + "/Activation/${it.data?.requestId}?profileId=${it.data?.profileId}")
                } else {
                    // When the request id equals the default, the profile id is saved directly
                    // with no OTP step; the !! throws a NullPointerException if data or profileId
                    // is null.
                    dataStore.saveUserProfileIdFlow(it.data?.profileId!!.toInt())
                    Log.d("active_profile", " else onActiveClick profile id: ${it.data?.profileId}")
                }

            }
        }
    }
}
