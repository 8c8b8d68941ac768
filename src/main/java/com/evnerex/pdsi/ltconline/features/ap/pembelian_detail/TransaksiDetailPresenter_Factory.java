/*
 * Supplies TransaksiDetailPresenter objects to Dagger; the constructor only stores the ApiService
 * provider, and each get() call resolves that provider and wraps the result in a new presenter.
 */
package com.evnerex.pdsi.ltconline.features.ap.pembelian_detail;

import com.evnerex.pdsi.ltconline.data.remote.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TransaksiDetailPresenter_Factory implements Factory<TransaksiDetailPresenter> {
  private final Provider<ApiService> mApiServiceProvider;

  public TransaksiDetailPresenter_Factory(Provider<ApiService> mApiServiceProvider) {
    this.mApiServiceProvider = mApiServiceProvider;
  }

  @Override
  public TransaksiDetailPresenter get() {
    return new TransaksiDetailPresenter(mApiServiceProvider.get());
  }

  /**
   * Static entry point equivalent to calling the constructor directly.
   */
  public static Factory<TransaksiDetailPresenter> create(Provider<ApiService> mApiServiceProvider) {
    return new TransaksiDetailPresenter_Factory(mApiServiceProvider);
  }
}
