/*
 * Signs a phone in against the stub backend by reading the one-time code it prints to standard
 * output. loggedCode captures that output around a call, signIn chains getOtp and login through
 * it, and signedInStore writes the resulting token and a true login flag into the app's DataStore.
 */
package com.brinera.nobinoapp.data

import androidx.test.core.app.ApplicationProvider
import com.brinera.nobinoapp.data.datastore.DataStoreRepositoryImpl
import com.brinera.nobinoapp.data.repository.ProfileRepository
import com.brinera.nobinoapp.stubApi
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import kotlinx.coroutines.runBlocking

/** Runs [block] while reading the stub server's log; returns its result and the last one-time code logged. */
fun <T> loggedCode(block: suspend () -> T): Pair<T, String> {
    val out = System.out
    val log = ByteArrayOutputStream()
    System.setOut(PrintStream(log, true))
    // The finally block restores System.out even when the block throws, so later test output is
    // not swallowed.
    val result = try { runBlocking { block() } } finally { System.setOut(out) }
    out.print(log)
    // last() takes the newest code when several were sent, and throws when none was logged.
    return result to Regex("stub otp: code (\\d+)").findAll(log.toString()).last().groupValues[1]
}

/** Signs [phone] in with the code from the log; returns the access token. */
fun signIn(phone: String): String {
    val repository = ProfileRepository(stubApi())
    val (otp, code) = loggedCode { repository.getOtp(phone) }
    return runBlocking { repository.login(phone, otp.data!!.refNumber!!, code).data!!.access_token!! }
}

/** The app's DataStore holding [phone]'s token as signed in, for the auth interceptor (Robolectric). */
fun signedInStore(phone: String): DataStoreRepositoryImpl {
    val store = DataStoreRepositoryImpl(ApplicationProvider.getApplicationContext())
    val token = signIn(phone)
    runBlocking {
        store.putString("FLOW_USER_TOKEN_KEY", token)
        store.putBoolean("FLOW_USER_LOGIN_STATUS_KEY", true)
    }
    return store
}

/** A code that is not [code]. */
fun otherThan(code: String) = if (code == "111111") "222222" else "111111"
