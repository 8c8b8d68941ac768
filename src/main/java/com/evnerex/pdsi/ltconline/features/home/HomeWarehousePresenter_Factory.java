/*
 * Produces HomeWarehousePresenter instances; it only stores the ApiService provider and resolves
 * it inside get(), so no ApiService is looked up when the factory is created.
 */
package com.evnerex.pdsi.ltconline.features.home;

import com.evnerex.pdsi.ltconline.data.remote.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeWarehousePresenter_Factory implements Factory<HomeWarehousePresenter> {
  private final Provider<ApiService> mApiServiceProvider;

  public HomeWarehousePresenter_Factory(Provider<ApiService> mApiServiceProvider) {
    this.mApiServiceProvider = mApiServiceProvider;
  }

  @Override
  public HomeWarehousePresenter get() {
    return new HomeWarehousePresenter(mApiServiceProvider.get());
  }

  /**
   * Same as the constructor, exposed as a static method returning Factory.
   */
  public static Factory<HomeWarehousePresenter> create(Provider<ApiService> mApiServiceProvider) {
    return new HomeWarehousePresenter_Factory(mApiServiceProvider);
  }
}
