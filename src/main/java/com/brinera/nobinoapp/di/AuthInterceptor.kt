/*
 * Adds login headers to outgoing OkHttp requests using values held in the data store. On each call
 * it reads the token, login flag and profile id, copies the request into a builder, and adds
 * headers only for a logged-in user with a non-blank token. It then forwards the rebuilt request.
 */
package com.brinera.nobinoapp.di

import android.util.Log
import com.brinera.nobinoapp.data.datastore.DataStoreRepository
import javax.inject.Inject
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.first
import okhttp3.Interceptor
import okhttp3.Response

class AuthInterceptor @Inject constructor(private val dataStoreRepository: DataStoreRepository) :
    Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {

        // runBlocking lets the synchronous intercept method call suspend reads, and first() takes
        // each flow's current value. The network thread waits until all three values arrive.
        val (userToken, isLogin, userProfileId) = runBlocking {
            val token = dataStoreRepository.getStringFlow("FLOW_USER_TOKEN_KEY")
                .first()
            val isLogin =
                dataStoreRepository.getBooleanFlow("FLOW_USER_LOGIN_STATUS_KEY")
                    .first()
            val profileId =
                dataStoreRepository.getIntFlow("FLOW_USER_PROFILE_ID_KEY").first()
            Triple(token, isLogin, profileId)
        }
        val request = chain.request().newBuilder()
        Log.d("net", "user Token present: ${!userToken.isNullOrBlank()}")
        Log.d("net", "user Logged in: ${isLogin}")
        Log.d("net", "user Profile Id: ${userProfileId}")

        if (isLogin) {
            if (!userToken.isNullOrBlank()) {
                Log.d("net", "user Logged in")
                request.addHeader("Authorization", "Bearer $userToken")
                // profile ids 0 and 1 are not sent as a header
                if (userProfileId != 1 && userProfileId != 0) {
                    Log.d("net", "user Logged in and have id")
                    // Profile-Id sits inside the same login and token checks, so a logged-out user
                    // never sends it. An id of 5 is sent as the text 5.
                    request.addHeader("Profile-Id", userProfileId.toString())
                }
            }
        }

        return chain.proceed(request.build())
    }
}
