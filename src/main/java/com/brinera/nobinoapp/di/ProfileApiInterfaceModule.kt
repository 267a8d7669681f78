/*
 * Provides ProfileApiInterface, with the injected Retrofit instance building the implementation.
 */
package com.brinera.nobinoapp.di

import com.brinera.nobinoapp.data.remote.ProfileApiInterface
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
object ProfileApiInterfaceModule {

    /**
     * Singleton scope means every consumer receives the same generated service.
     */
    @Provides
    @Singleton
    fun provideProfileApiService(retrofit: Retrofit): ProfileApiInterface {

        return retrofit.create(ProfileApiInterface::class.java)
    }
}
