/*
 * Provides ProductsInterface through provideSeriesApiService, creating it from the injected
 * Retrofit instance.
 */
package com.brinera.nobinoapp.di

import com.brinera.nobinoapp.data.remote.ProductsInterface
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
object SeriiesApiInterfaceModule {

    /**
     * Singleton scope makes every injection of ProductsInterface share one generated service.
     */
    @Provides
    @Singleton
    fun provideSeriesApiService(retrofit: Retrofit): ProductsInterface {
        return retrofit.create(ProductsInterface::class.java)
    }
}
