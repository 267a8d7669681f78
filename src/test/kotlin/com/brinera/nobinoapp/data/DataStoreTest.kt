package com.brinera.nobinoapp.data

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.brinera.nobinoapp.data.datastore.DataStoreRepositoryImpl
import com.brinera.nobinoapp.viewmodel.DataStoreViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DataStoreTest {
    private val context: Application = ApplicationProvider.getApplicationContext()

    private fun waitFor(check: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!check()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun tokenLoginStatusAndProfileIdOutliveTheViewModel() {
        val first = DataStoreViewModel(DataStoreRepositoryImpl(context))
        first.saveUserTokenFlow("token-1")
        first.saveUserLoginStatusFlow(true)
        first.saveUserProfileIdFlow(7)

        // the writes finish on the main looper, which waitFor runs; the second instance reads them back
        val second = DataStoreViewModel(DataStoreRepositoryImpl(context))
        waitFor { second.userCurrentProfileId == 7 && second.userLoginStatus_2 && second.userToken_2 == "token-1" }

        second.logout()
        waitFor { second.userToken_2 == "" && !second.userLoginStatus_2 && second.userCurrentProfileId == 0 }
    }

    @Test
    fun unwrittenKeysReadAsDefaults() = runBlocking {
        val store = DataStoreRepositoryImpl(context)
        assertNull(store.getString("NEVER_WRITTEN"))
        assertEquals("", store.getStringFlow("NEVER_WRITTEN").first())
        assertEquals(0, store.getInt("NEVER_WRITTEN"))
        assertFalse(store.getBoolean("NEVER_WRITTEN"))
        store.putBoolean("WRITTEN", true)
        assertTrue(store.getBoolean("WRITTEN"))
    }
}
