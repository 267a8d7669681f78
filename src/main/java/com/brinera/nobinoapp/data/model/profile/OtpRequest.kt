package com.brinera.nobinoapp.data.model.profile

/** Asks for a one-time code to be sent to phoneNumber. */
data class OtpRequest(val phoneNumber: String)

/** The reference the code was sent under; the code itself goes only to the phone. */
data class OtpResponse(val refNumber: String?)

/** Signs in (or up) with the code received under refNumber. */
data class LoginRequest(val phoneNumber: String, val refNumber: String, val otp: String)
