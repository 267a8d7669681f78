package com.brinera.nobinoapp.data

import com.brinera.nobinoapp.data.remote.BaseApiResponse2
import com.brinera.nobinoapp.data.remote.NetworkResult
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET

class SafeApiCallTest {
    interface Probe {
        @GET("probe")
        suspend fun probe(): Response<Map<String, String>>
    }

    private fun call(server: MockWebServer): NetworkResult<Map<String, String>> {
        val api = Retrofit.Builder().baseUrl(server.url("/"))
            .addConverterFactory(GsonConverterFactory.create()).build().create(Probe::class.java)
        return runBlocking { BaseApiResponse2().safeApiCall { api.probe() } }
    }

    @Test
    fun httpErrorBecomesErrorWithItsCode() {
        val server = MockWebServer()
        server.enqueue(MockResponse().setResponseCode(401).setBody("{}"))
        server.enqueue(MockResponse().setBody("""{"name":"x"}"""))
        val error = call(server)
        assertTrue(error is NetworkResult.Error)
        assertEquals(401, error.code)
        val success = call(server)
        assertTrue(success is NetworkResult.Success)
        assertEquals("x", success.data?.get("name"))
        server.shutdown()
    }

    @Test
    fun noConnectionBecomesErrorWithoutCode() {
        val server = MockWebServer().apply { start() }
        server.shutdown()
        val result = call(server)
        assertTrue(result is NetworkResult.Error)
        assertNull(result.code)
    }
}
