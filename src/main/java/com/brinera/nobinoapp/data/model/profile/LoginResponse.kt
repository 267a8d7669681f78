/*
 * access_token is nullable, so a login answer may arrive without a token.
 */
package com.brinera.nobinoapp.data.model.profile

data class LoginResponse(
    val access_token: String?,
)
