/*
 * Exposes SearchApi for injection through a Retrofit-generated implementation.
 */
package com.brinera.nobinoapp.di

import com.brinera.nobinoapp.data.remote.SearchApi
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
object SearchApiModule {

    /**
     * The singleton scope creates it once and then reuses it.
     */
    @Provides
    @Singleton
    fun provideSearchApi(retrofit: Retrofit): SearchApi {
        return retrofit.create(SearchApi::class.java)
    }

}
