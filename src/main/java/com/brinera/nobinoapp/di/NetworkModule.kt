/*
 * Dagger module for the HTTP stack. It provides two logging interceptors, an OkHttp client with
 * auth and body logging, a bare client, and one Retrofit built on the auth client.
 */
package com.brinera.nobinoapp.di

import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
object NetworkModule {

    /**
     * The backend's address: the system property nobino.baseUrl, else the backend on this
     * machine.
     */
    val baseUrl: String
        get() = System.getProperty("nobino.baseUrl") ?: "http://127.0.0.1:8080/"

    /**
     * BODY level logs full request and response bodies.
     */
    @Provides
    @Singleton
    @Named("bodyLogging")
    internal fun interceptor(): HttpLoggingInterceptor =
        HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY)

    /**
     * HEADERS level logs only request and response lines and headers.
     */
    @Provides
    @Singleton
    @Named("headerLogging")
    internal fun interceptor2(): HttpLoggingInterceptor =
        HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.HEADERS)

    /**
     * Interceptors run in the order they are added, so the logger sees each request after
     * AuthInterceptor has changed it.
     */
    @Provides
    @Singleton
    @Named("withAuth")
    fun provideOkHttpWithAuth(
        authInterceptor: AuthInterceptor,
        @Named("bodyLogging") loggingInterceptor: HttpLoggingInterceptor,
    ): OkHttpClient = OkHttpClient.Builder()
        .addInterceptor(authInterceptor)
        .addInterceptor(loggingInterceptor)
        .build()

    /**
     * No interceptors at all: no auth and no logging.
     */
    @Provides
    @Singleton
    @Named("withoutAuth")
    fun provideOkHttpWithoutAuth(): OkHttpClient = OkHttpClient.Builder().build()

    /**
     * baseUrl is read when this runs. Retrofit rejects a base URL that does not end in a slash,
     * and the default does end in one.
     */
    @Provides
    @Singleton
    fun providePurchaseRetrofit(@Named("withAuth") okHttpClient: OkHttpClient): Retrofit =
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
}
