/*
 * Builds TransaksiPresenter instances for Dagger, handing each one an ApiService pulled from the
 * injected provider at call time.
 */
package com.evnerex.pdsi.ltconline.features.ap.pembelian;

import com.evnerex.pdsi.ltconline.data.remote.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TransaksiPresenter_Factory implements Factory<TransaksiPresenter> {
  /**
   * Held as a provider rather than a resolved ApiService, so the lookup waits until get() runs.
   */
  private final Provider<ApiService> mApiServiceProvider;

  public TransaksiPresenter_Factory(Provider<ApiService> mApiServiceProvider) {
    this.mApiServiceProvider = mApiServiceProvider;
  }

  @Override
  public TransaksiPresenter get() {
    return new TransaksiPresenter(mApiServiceProvider.get());
  }

  public static Factory<TransaksiPresenter> create(Provider<ApiService> mApiServiceProvider) {
    return new TransaksiPresenter_Factory(mApiServiceProvider);
  }
}
