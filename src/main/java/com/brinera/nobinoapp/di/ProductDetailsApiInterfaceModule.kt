/*
 * Makes ProductDetailsApiInterface injectable by asking the injected Retrofit instance to generate
 * it.
 */
package com.brinera.nobinoapp.di

import com.brinera.nobinoapp.data.remote.ProductDetailsApiInterface
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
object ProductDetailsApiInterfaceModule {

    /**
     * Because the binding is a singleton, one generated service is kept and shared.
     */
    @Provides
    @Singleton
    fun provideProductDetailsApiService(retrofit: Retrofit): ProductDetailsApiInterface {

        return retrofit.create(ProductDetailsApiInterface::class.java)
    }

}
