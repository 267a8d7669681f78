/*
 * Drives ProfileViewModel and MainActivity against a stub backend that each test starts. The
 * DataStore is cleared at construction, so every test begins signed out. waitFor pumps the
 * Robolectric main looper until a condition holds. signedOut reads the stored token and login flag
 * that together decide the session.
 */
package com.brinera.nobinoapp.profile

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.brinera.nobinoapp.MainActivity
import com.brinera.nobinoapp.data.datastore.DataStoreRepositoryImpl
import com.brinera.nobinoapp.data.loggedCode
import com.brinera.nobinoapp.data.otherThan
import com.brinera.nobinoapp.data.repository.ProfileRepository
import com.brinera.nobinoapp.startStubBackend
import com.brinera.nobinoapp.stubApi
import com.brinera.nobinoapp.viewmodel.DataStoreViewModel.Companion.USER_LOGIN_STATUS_KEY
import com.brinera.nobinoapp.viewmodel.DataStoreViewModel.Companion.USER_TOKEN_KEY
import com.brinera.nobinoapp.viewmodel.ProfileViewModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The session's error paths: a wrong one-time code, and a stored session the server has ended. */
@RunWith(RobolectricTestRunner::class)
class AccountTest {
    private val server = startStubBackend()
    private val context: Application = ApplicationProvider.getApplicationContext()
    private val store = DataStoreRepositoryImpl(context).also { runBlocking { it.clearData() } }

    @After
    fun stop() = server.stop()

    // The view models work on the main looper: run it until [check] holds.
    private fun waitFor(check: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!check()) {
            // Gives up after ten seconds with an IllegalStateException rather than hanging the
            // run.
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            // The short sleep lets work on other threads progress between looper passes.
            Thread.sleep(10)
        }
    }

    private fun signedOut() = runBlocking { store.getString(USER_TOKEN_KEY).isNullOrEmpty() && !store.getBoolean(USER_LOGIN_STATUS_KEY) }

    @Test
    fun aWrongCodeIsRefusedAndStoresNoSession() {
        val profiles = ProfileViewModel(ProfileRepository(stubApi(store)), store)
        profiles.onPhoneNumberChange("09123334455")
        // Waiting for the ref number inside the block keeps output captured until the code has
        // been sent and logged.
        val (_, code) = loggedCode { profiles.getOtp(); waitFor { profiles.getRefNumber() != null } }

        // otherThan guarantees a wrong code. The view model must mark the code invalid, set no
        // navigation target and store no token.
        profiles.submitOtpAndProceed(profiles.getRefNumber()!!, otherThan(code), "09123334455", "login", 1, "", "", 1, "")
        waitFor { profiles.otpState.value.isOtpInvalid }
        assertNull(profiles.otpState.value.navigateToScreen)
        assertEquals(true, signedOut())
    }

    @Test
    fun aStoredSessionTheServerNoLongerKnowsIsDroppedAtStart() {
        runBlocking {
            // The stub's token table has no entry for this token, so any request that needs a
            // signed-in account is refused with 401.
            store.putString(USER_TOKEN_KEY, "ended-session")
            store.putBoolean(USER_LOGIN_STATUS_KEY, true)
        }
        assertFalse(signedOut())
        // Launching the activity must clear the stored session. use closes the scenario once the
        // wait ends.
        ActivityScenario.launch(MainActivity::class.java).use { waitFor { signedOut() } }
    }
}
