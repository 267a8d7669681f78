/*
 * Handles the result of an OTP login request. When it succeeds with a non-blank access token, it
 * saves the token and a logged-in flag through DataStoreViewModel. When it fails, it flags the
 * error on ProfileViewModel and shows a toast. Loading results are ignored. Being a suspend
 * function type, it is called once for each NetworkResult it receives.
 */
package com.brinera.nobinoapp.ui.screens.profile

import android.content.Context
import android.util.Log
import android.widget.Toast
import com.brinera.nobinoapp.data.model.profile.LoginResponse
import com.brinera.nobinoapp.data.remote.NetworkResult
import com.brinera.nobinoapp.viewmodel.DataStoreViewModel
import com.brinera.nobinoapp.viewmodel.ProfileViewModel

internal class OtpLoginResultLambda(
    private val profileViewModel: ProfileViewModel,
    private val context: Context,
    private val dataStoreViewModel: DataStoreViewModel
) : suspend (NetworkResult<LoginResponse>) -> Unit {
    override suspend fun invoke(result: NetworkResult<LoginResponse>) {
        when (result) {
            is NetworkResult.Success -> {
                // A success whose data is null falls through silently, with no toast and nothing
                // saved.
                val data = result.data
                if (data != null) {
                    val accessToken = data.access_token
                    // Only whether a token exists is logged, never the token itself.
                    Log.d("NobinoApp", "Token received: ${!accessToken.isNullOrBlank()}")
                    if (accessToken.isNullOrBlank()) {
                        Toast.makeText(context, "Login failed: Token was not provided.", Toast.LENGTH_LONG).show()
                        // Returning here means a missing or blank token saves nothing, so the
                        // login status is never set to true without a token.
                        return
                    }
                    dataStoreViewModel.saveUserTokenFlow(accessToken)
                    dataStoreViewModel.saveUserLoginStatusFlow(true)
                }
            }
            is NetworkResult.Error -> {
                profileViewModel.triggerError()
                // A server message gets "Error...." appended with no space between them; a null
                // message falls back to the fixed text instead.
                Toast.makeText(
                    context,
                    result.message?.let { it + "Error...." } ?: "Invalid OTP or refNumber",
                    Toast.LENGTH_LONG
                ).show()
            }
            is NetworkResult.Loading -> Unit
        }
    }
}
