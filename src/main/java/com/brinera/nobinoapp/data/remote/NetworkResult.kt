/*
 * Each subclass fills only its own slots of the shared constructor. Success sets data and code,
 * Error sets message and code with optional data, and Loading leaves all three null.
 */
package com.brinera.nobinoapp.data.remote

/**
 * The state of one network call: data, message and HTTP code are readable on the base type.
 */
sealed class NetworkResult<T>(
    val data: T? = null,
    val message: String? = null,
    val code: Int? = null,
) {
    class Success<T>(data: T, code: Int? = null) : NetworkResult<T>(data, code = code)
    class Error<T>(message: String?, code: Int? = null, data: T? = null) :
        NetworkResult<T>(data, message, code)

    class Loading<T> : NetworkResult<T>()
}
