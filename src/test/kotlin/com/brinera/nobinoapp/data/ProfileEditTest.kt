package com.brinera.nobinoapp.data

import android.app.Application
import com.brinera.nobinoapp.data.model.profile.UpdateUserProfileRequest
import com.brinera.nobinoapp.data.repository.ProfileRepository
import com.brinera.nobinoapp.startStubBackend
import com.brinera.nobinoapp.stubApi
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProfileEditTest {
    private val server = startStubBackend()

    @After
    fun stop() = server.stop()

    @Test
    fun savedEditIsReadBack() = runBlocking {
        val store = signedInStore("09120000002")
        val repository = ProfileRepository(stubApi(store))
        val saved = repository.updateUserProfile(UpdateUserProfileRequest(946684800000, "Alireza", "Rahmani", "alir", "alir@example.com"))
        assertEquals("Alireza", saved.data!!.profileData!!.firstName)

        val read = repository.getUserProfile("Bearer " + store.getStringFlow("FLOW_USER_TOKEN_KEY").first()).data!!.profileData!!
        assertEquals(listOf("Alireza", "Rahmani", "alir", "alir@example.com"), listOf(read.firstName, read.lastName, read.username, read.email))
        assertEquals(946684800000, read.birthDate)
        assertEquals("09120000002", read.mobile)
    }
}
