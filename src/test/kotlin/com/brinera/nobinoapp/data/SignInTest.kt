package com.brinera.nobinoapp.data

import com.brinera.nobinoapp.data.remote.NetworkResult
import com.brinera.nobinoapp.data.repository.ProfileRepository
import com.brinera.nobinoapp.startStubBackend
import com.brinera.nobinoapp.stubApi
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class SignInTest {
    private val server = startStubBackend()
    private val repository = ProfileRepository(stubApi())

    @After
    fun stop() = server.stop()

    @Test
    fun onlyTheLoggedCodeSignsInAndOnlyOnce() = runBlocking {
        val phone = "09120000001"
        val (otp, code) = loggedCode { repository.getOtp(phone) }
        val ref = otp.data!!.refNumber!!
        assertEquals(401, repository.login(phone, ref, otherThan(code)).code)

        val token = repository.login(phone, ref, code).data!!.access_token!!
        val profile = repository.getUserProfile("Bearer $token").data!!.profileData!!
        assertEquals("Sara", profile.firstName)
        assertEquals(1, profile.activeProfile!!.id)
        assertEquals(401, repository.login(phone, ref, code).code)
        assertEquals(401, repository.getUserProfile("Bearer nonsense").code)
    }

    @Test
    fun aNewNumberSignsUpWithOneProfile() = runBlocking {
        val token = signIn("09359999999")
        val result = repository.getUserProfile("Bearer $token")
        assertTrue(result is NetworkResult.Success)
        assertEquals("09359999999", result.data!!.profileData!!.mobile)
        assertEquals(1, result.data!!.profileData!!.profiles!!.size)
    }
}
