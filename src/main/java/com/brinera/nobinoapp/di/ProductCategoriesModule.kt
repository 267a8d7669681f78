/*
 * Supplies ProductCategoriesApiInterface for injection, and the injected Retrofit builds the
 * implementation from the interface's declarations.
 */
package com.brinera.nobinoapp.di

import com.brinera.nobinoapp.data.remote.ProductCategoriesApiInterface
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
object ProductCategoriesModule {

    /**
     * Singleton scope means one generated service is reused.
     */
    @Provides
    @Singleton
    fun provideProductCategoriesApiService(retrofit: Retrofit): ProductCategoriesApiInterface {
        return retrofit.create(ProductCategoriesApiInterface::class.java)
    }
}
