/*
 * Supplies SubsCriptionInterface for injection, and the injected Retrofit instance builds its
 * implementation.
 */
package com.brinera.nobinoapp.di

import com.brinera.nobinoapp.data.remote.SubsCriptionInterface
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
object SubApiInterfaceModule {

    /**
     * Singleton scope means one generated service is created and shared across the app.
     */
    @Provides
    @Singleton
    fun provideSubApiService(retrofit: Retrofit): SubsCriptionInterface {

        return retrofit.create(SubsCriptionInterface::class.java)
    }
}
