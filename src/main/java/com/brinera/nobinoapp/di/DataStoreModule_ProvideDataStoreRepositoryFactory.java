/*
 * Supplies a DataStoreRepository to Dagger. It resolves a Context from its provider and delegates
 * to provideDataStoreRepository on the DataStoreModule singleton object.
 */
package com.brinera.nobinoapp.di;

import android.content.Context;

import com.brinera.nobinoapp.data.datastore.DataStoreRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataStoreModule_ProvideDataStoreRepositoryFactory implements Factory<DataStoreRepository> {
  private final Provider<Context> contextProvider;

  public DataStoreModule_ProvideDataStoreRepositoryFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DataStoreRepository get() {
    return provideDataStoreRepository(contextProvider.get());
  }

  public static DataStoreModule_ProvideDataStoreRepositoryFactory create(
      Provider<Context> contextProvider) {
    return new DataStoreModule_ProvideDataStoreRepositoryFactory(contextProvider);
  }

  public static DataStoreRepository provideDataStoreRepository(Context context) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null. A
    // null repository therefore fails here, at the point of injection, rather than later inside a
    // consumer.
    return Preconditions.checkNotNullFromProvides(DataStoreModule.INSTANCE.provideDataStoreRepository(context));
  }
}
