/*
 * Holds the token as an observable StateFlow and mirrors every update into Constants.USER_TOKEN.
 */
package com.brinera.nobinoapp.util

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

object AppConfigManager {

    private val _userToken = MutableStateFlow<String?>(null)
    val userToken: StateFlow<String?> = _userToken

    /**
     * The flow and the constant are set one after the other, not atomically.
     */
    fun updateToken(newToken: String) {
        _userToken.value = newToken
        Constants.USER_TOKEN = newToken
    }
}
