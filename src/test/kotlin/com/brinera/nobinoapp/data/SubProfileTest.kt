package com.brinera.nobinoapp.data

import android.app.Application
import com.brinera.nobinoapp.data.model.profile.NewUserProfileRequest
import com.brinera.nobinoapp.data.model.profile.ProfileActivationRequest
import com.brinera.nobinoapp.data.repository.ProfileRepository
import com.brinera.nobinoapp.startStubBackend
import com.brinera.nobinoapp.stubApi
import com.brinera.nobinoapp.util.Constants
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SubProfileTest {
    private val server = startStubBackend()

    @After
    fun stop() = server.stop()

    @Test
    fun subProfileIsCreatedWithTheCodeAndAnAvatar() = runBlocking {
        val store = signedInStore("09120000001")
        val repository = ProfileRepository(stubApi(store))
        val avatars = repository.getAvatars().data!!.avatarData!!
        assertEquals(8, avatars.size)

        val (step0, code) = loggedCode { repository.makeNewProfile(NewUserProfileRequest(0, "AGE_3_TO_10")) }
        val requestId = step0.data!!.requestId!!
        assertNotEquals(Constants.DEFAULT_REQUEST_ID, requestId)
        assertEquals(401, repository.makeNewProfile(NewUserProfileRequest(1, "AGE_3_TO_10", requestId, otp = otherThan(code))).code)
        repository.makeNewProfile(NewUserProfileRequest(1, "AGE_3_TO_10", requestId, otp = code)).data!!
        val created = repository.makeNewProfile(
            NewUserProfileRequest(2, "AGE_3_TO_10", requestId, "Dana", "dana", avatars[3].id, otp = code)
        ).data!!

        val token = store.getStringFlow("FLOW_USER_TOKEN_KEY").first()
        val profile = repository.getUserProfile("Bearer $token").data!!.profileData!!.profiles!!
            .single { it.id.toString() == created.profileId }
        assertEquals(listOf("Dana", "AGE_3_TO_10", avatars[3].imagePath), listOf(profile.name, profile.ageGroup, profile.avatar?.imagePath))
    }

    @Test
    fun kidsProfileSwitchesAtOnceAnAdultOneNeedsTheCode() = runBlocking {
        val store = signedInStore("09120000001")
        val repository = ProfileRepository(stubApi(store))
        val kids = repository.activeCurrentProfile(ProfileActivationRequest(0, 2)).data!!
        assertEquals(Constants.DEFAULT_REQUEST_ID to "2", kids.requestId to kids.profileId)

        val (adult, code) = loggedCode { repository.activeCurrentProfile(ProfileActivationRequest(0, 3)) }
        val requestId = adult.data!!.requestId!!
        assertNotEquals(Constants.DEFAULT_REQUEST_ID, requestId)
        assertEquals(401, repository.activeCurrentProfile(ProfileActivationRequest(1, 3, requestId, otherThan(code))).code)
        assertEquals("3", repository.activeCurrentProfile(ProfileActivationRequest(1, 3, requestId, code)).data!!.profileId)
        val token = store.getStringFlow("FLOW_USER_TOKEN_KEY").first()
        assertEquals(3, repository.getUserProfile("Bearer $token").data!!.profileData!!.activeProfile!!.id)
    }
}
