/*
 * Holds process-wide mutable copies of the signed-in user's values plus one fixed request id.
 * Every field keeps its empty, false or zero default until something assigns it.
 */
package com.brinera.nobinoapp.util

/**
 * The signed-in user's values, copied from the DataStore by AppConfig for code without a
 * ViewModel.
 */
object Constants {
    var USER_TOKEN: String = ""
    var USER_LOGIN_STATUS: Boolean = false
    var USER_PHONE: String = ""
    var USER_ID: String = ""
    var USER_FIRST_NAME: String = ""
    var USER_LAST_NAME: String = ""
    var USER_PROFILE_ID: Int = 0

    // The request id the server answers with when a step needs no one-time code.
    const val DEFAULT_REQUEST_ID = "00000000-0000-0000-0000-000000000000"
}
