/*
 * Handles each network result for the user's info as it is collected. On success, it takes the
 * active profile id from the nested profile data and hands it to the data store view model to
 * save. If that id is absent or equals 1, it shows a long toast instead. On error it shows a
 * different long toast, and any other result state is ignored.
 */
package com.brinera.nobinoapp.ui.screens.profile

import android.content.Context
import android.widget.Toast

import com.brinera.nobinoapp.data.model.profile.UserInfo
import com.brinera.nobinoapp.data.remote.NetworkResult
import com.brinera.nobinoapp.viewmodel.DataStoreViewModel

import kotlinx.coroutines.flow.FlowCollector

internal class GetProfileIdCollector(
    private val dataStore: DataStoreViewModel,
    private val context: Context
) : FlowCollector<NetworkResult<UserInfo>> {

    override suspend fun emit(result: NetworkResult<UserInfo>) {
        when (result) {

            is NetworkResult.Success -> {
                // Every link in this chain is nullable, so a gap at any level yields null rather
                // than an exception.
                val profileId =
                    result.data?.profileData?.activeProfile?.id

                // For example, an id of 7 is saved, while null or 1 both show the toast.
                if (profileId != null && profileId != 1) {
                    dataStore.saveUserProfileIdFlow(profileId)

                } else {
                    Toast.makeText(
                        context,
                        "Login successful, but no active profile found.",
                        Toast.LENGTH_LONG
                    ).show()
                }
            }

            is NetworkResult.Error -> {
                Toast.makeText(
                    context,
                    "Login successful, but could not load profile data.",
                    Toast.LENGTH_LONG
                ).show()
            }

            else -> Unit
        }
    }
}
