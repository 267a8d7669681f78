/*
 * Makes HomeApiInterface injectable by having the shared Retrofit instance generate its
 * implementation.
 */
package com.brinera.nobinoapp.di

import com.brinera.nobinoapp.data.remote.HomeApiInterface
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
object HomeApiInterfaceModule {

    /**
     * Singleton scope means the generated service is created once.
     */
    @Provides
    @Singleton
    fun provideHomeApiService(retrofit: Retrofit): HomeApiInterface {
        return retrofit.create(HomeApiInterface::class.java)
    }
}
