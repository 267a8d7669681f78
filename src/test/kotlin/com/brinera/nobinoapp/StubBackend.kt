/*
 * Shared test setup: startStubBackend starts a fresh stub server and publishes its base URL as a
 * system property, and stubApi builds the app's Retrofit service over it.
 */
package com.brinera.nobinoapp

import com.brinera.nobinoapp.data.datastore.DataStoreRepository
import com.brinera.nobinoapp.di.AuthInterceptor
import com.brinera.nobinoapp.di.NetworkModule
import okhttp3.OkHttpClient
import stubs.backend.StubServer

/**
 * Starts a fresh backend stand-in on loopback and points the app's base-URL setting at it.
 */
fun startStubBackend(): StubServer {
    val server = StubServer().start()
    // Set before any activity or Retrofit instance is built, so the requests that follow go to
    // this stub.
    System.setProperty("nobino.baseUrl", server.baseUrl)
    return server
}

/**
 * The app's Retrofit service [T] as NetworkModule builds it, sending the credentials stored in
 * [store] when one is given.
 */
inline fun <reified T> stubApi(store: DataStoreRepository? = null): T {
    // The auth interceptor is added only when a store is given, so a call without one sends no
    // stored credentials.
    val client = OkHttpClient.Builder().apply { store?.let { addInterceptor(AuthInterceptor(it)) } }.build()
    return NetworkModule.providePurchaseRetrofit(client).create(T::class.java)
}
