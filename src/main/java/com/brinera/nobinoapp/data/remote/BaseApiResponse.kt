/*
 * Subclasses wrap each Retrofit call in safeApiCall and always get back Success or Error, never
 * Loading.
 */
package com.brinera.nobinoapp.data.remote

import retrofit2.Response

/**
 * Base of the repositories: runs one Retrofit call and turns its outcome into a NetworkResult.
 */
open class BaseApiResponse {

    /**
     * A 2xx answer with a body is Success with its HTTP code; any other answer is Error with its
     * HTTP code; an exception (no connection, unreadable body) is Error without a code.
     */
    suspend fun <T> safeApiCall(apiCall: suspend () -> Response<T>): NetworkResult<T> {
        return try {
            val response = apiCall()
            val body = response.body()
            // A 2xx answer with no body, such as 204, also ends as Error. Example: a 404 becomes
            // Error with code 404, and its message holds the code and the status text.
            if (response.isSuccessful && body != null) {
                NetworkResult.Success(body, response.code())
            } else {
                NetworkResult.Error("Api call failed ${response.code()} ${response.message()}", response.code())
            }
        } catch (e: Exception) {
            // No response exists on this path, so code stays null. The message falls back to the
            // exception's toString when the exception has no message.
            NetworkResult.Error(e.message ?: e.toString())
        }
    }
}
