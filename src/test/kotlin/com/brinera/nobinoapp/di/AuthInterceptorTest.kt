/*
 * Checks which headers AuthInterceptor adds by writing login state into the real DataStore under
 * Robolectric, then sending one request through OkHttp to a MockWebServer. send overwrites all
 * three stored values before every call, so each case sees only its own state. The recorded
 * request shows the headers exactly as they went out.
 */
package com.brinera.nobinoapp.di

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.brinera.nobinoapp.data.datastore.DataStoreRepositoryImpl
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AuthInterceptorTest {
    private val store = DataStoreRepositoryImpl(ApplicationProvider.getApplicationContext())
    /**
     * The server starts at construction, so each test instance gets its own server, and stop()
     * shuts it down after each test.
     */
    private val server = MockWebServer().apply { start() }
    private val client = OkHttpClient.Builder().addInterceptor(AuthInterceptor(store)).build()

    @After
    fun stop() = server.shutdown()

    private fun send(token: String, isLogin: Boolean, profileId: Int): RecordedRequest {
        runBlocking {
            store.putString("FLOW_USER_TOKEN_KEY", token)
            store.putBoolean("FLOW_USER_LOGIN_STATUS_KEY", isLogin)
            store.putInt("FLOW_USER_PROFILE_ID_KEY", profileId)
        }
        server.enqueue(MockResponse().setBody("{}"))
        // The response is closed so its connection is released before the next send reuses the
        // client.
        client.newCall(Request.Builder().url(server.url("/probe")).build()).execute().close()
        return server.takeRequest()
    }

    @Test
    fun loggedInWithTokenSendsBearerAndProfileId() {
        val request = send("abc", isLogin = true, profileId = 12)
        assertEquals("Bearer abc", request.getHeader("Authorization"))
        assertEquals("12", request.getHeader("Profile-Id"))
    }

    @Test
    fun profileIdsZeroAndOneAreNotSent() {
        // Both 0 and 1 count as no profile: the bearer token is still sent, but Profile-Id is left
        // off.
        for (id in listOf(0, 1)) {
            val request = send("abc", isLogin = true, profileId = id)
            assertEquals("Bearer abc", request.getHeader("Authorization"))
            assertNull(request.getHeader("Profile-Id"))
        }
    }

    @Test
    fun noHeadersWhenLoggedOutOrTokenBlank() {
        // A false login flag suppresses a stored token, and a whitespace-only token counts as
        // missing even when logged in.
        for (request in listOf(send("abc", isLogin = false, profileId = 12), send(" ", isLogin = true, profileId = 12))) {
            assertNull(request.getHeader("Authorization"))
            assertNull(request.getHeader("Profile-Id"))
        }
    }
}
