/*
 * Builds a DataManager for injection. Each call to get pulls an ApiService from the held provider
 * and returns a new DataManager.
 */
package com.evnerex.pdsi.ltconline.data;

import com.evnerex.pdsi.ltconline.data.remote.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataManager_Factory implements Factory<DataManager> {
  private final Provider<ApiService> mApiServiceProvider;

  public DataManager_Factory(Provider<ApiService> mApiServiceProvider) {
    this.mApiServiceProvider = mApiServiceProvider;
  }

  @Override
  public DataManager get() {
    return new DataManager(mApiServiceProvider.get());
  }

  /**
   * Static entry point that wraps the given provider in a new factory.
   */
  public static Factory<DataManager> create(Provider<ApiService> mApiServiceProvider) {
    return new DataManager_Factory(mApiServiceProvider);
  }
}
