/*
 * A Dagger Factory for BasicSearchDataSource. It keeps one Provider per constructor argument, and
 * on each get it reads all six and builds a new instance, so no two calls share a data source.
 * create wraps the constructor, and newInstance builds an instance directly from plain values
 * without providers.
 */
package com.brinera.nobinoapp.data.source;

import com.brinera.nobinoapp.data.remote.SearchApi;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

/**
 * Holds nothing but the providers, all final.
 */
public final class BasicSearchDataSource_Factory implements Factory<BasicSearchDataSource> {
  /**
   * Supplies the SearchApi, which is passed first to the data source.
   */
  private final Provider<SearchApi> apiProvider;

  private final Provider<String> tagNameProvider;

  /**
   * The category list is handed over exactly as the provider returns it.
   */
  private final Provider<List<String>> categoryNameProvider;

  private final Provider<String> countriesProvider;

  private final Provider<String> nameProvider;

  /**
   * Unboxed to int in get, so a null Integer from this provider throws a NullPointerException.
   */
  private final Provider<Integer> sizeProvider;

  /**
   * Six providers, one per constructor argument; none of them is read until get runs.
   */
  public BasicSearchDataSource_Factory(Provider<SearchApi> apiProvider,
      Provider<String> tagNameProvider, Provider<List<String>> categoryNameProvider,
      Provider<String> countriesProvider, Provider<String> nameProvider,
      Provider<Integer> sizeProvider) {
    // Stored without null checks, so a null provider fails only when get runs.
    this.apiProvider = apiProvider;
    this.tagNameProvider = tagNameProvider;
    this.categoryNameProvider = categoryNameProvider;
    this.countriesProvider = countriesProvider;
    this.nameProvider = nameProvider;
    this.sizeProvider = sizeProvider;
  }

  @Override
  public BasicSearchDataSource get() {
    // The providers are read left to right on every call. tagName, countries and name are all
    // Strings, so swapping them here would still compile but would pass the wrong values.
    return newInstance(apiProvider.get(), tagNameProvider.get(), categoryNameProvider.get(), countriesProvider.get(), nameProvider.get(), sizeProvider.get());
  }

  /**
   * Same as the constructor, reached through a static method.
   */
  public static BasicSearchDataSource_Factory create(Provider<SearchApi> apiProvider,
      Provider<String> tagNameProvider, Provider<List<String>> categoryNameProvider,
      Provider<String> countriesProvider, Provider<String> nameProvider,
      Provider<Integer> sizeProvider) {
    return new BasicSearchDataSource_Factory(apiProvider, tagNameProvider, categoryNameProvider, countriesProvider, nameProvider, sizeProvider);
  }

  /**
   * Takes size as a primitive int, so the unboxing happens in get before this call.
   */
  public static BasicSearchDataSource newInstance(SearchApi api, String tagName,
      List<String> categoryName, String countries, String name, int size) {
    return new BasicSearchDataSource(api, tagName, categoryName, countries, name, size);
  }
}
