/*
 * Binds the DataStoreRepository interface to DataStoreRepositoryImpl for injection.
 */
package com.brinera.nobinoapp.di

import android.content.Context
import com.brinera.nobinoapp.data.datastore.DataStoreRepository
import com.brinera.nobinoapp.data.datastore.DataStoreRepositoryImpl
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton

@Module
object DataStoreModule {

    /**
     * Singleton scope builds one implementation from the application context, not an activity
     * context, and gives that same instance to every injection site.
     */
    @Provides
    @Singleton
    fun provideDataStoreRepository(@ApplicationContext context: Context): DataStoreRepository {
        return DataStoreRepositoryImpl(context)
    }
}
