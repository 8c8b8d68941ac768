/*
 * Produces HomePresenter instances, each built with an ApiService that the stored provider returns
 * at the moment get() runs.
 */
package com.evnerex.pdsi.ltconline.features.home;

import com.evnerex.pdsi.ltconline.data.remote.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomePresenter_Factory implements Factory<HomePresenter> {
  private final Provider<ApiService> mApiServiceProvider;

  public HomePresenter_Factory(Provider<ApiService> mApiServiceProvider) {
    this.mApiServiceProvider = mApiServiceProvider;
  }

  @Override
  public HomePresenter get() {
    // A new presenter is constructed on every call; this class keeps no instance.
    return new HomePresenter(mApiServiceProvider.get());
  }

  public static Factory<HomePresenter> create(Provider<ApiService> mApiServiceProvider) {
    return new HomePresenter_Factory(mApiServiceProvider);
  }
}
