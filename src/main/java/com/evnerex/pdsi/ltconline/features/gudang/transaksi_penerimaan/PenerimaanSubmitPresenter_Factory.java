/*
 * Creates PenerimaanSubmitPresenter objects by resolving the stored ApiService provider inside
 * get(), so each call yields a separately constructed presenter.
 */
package com.evnerex.pdsi.ltconline.features.gudang.transaksi_penerimaan;

import com.evnerex.pdsi.ltconline.data.remote.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PenerimaanSubmitPresenter_Factory implements Factory<PenerimaanSubmitPresenter> {
  private final Provider<ApiService> mApiServiceProvider;

  public PenerimaanSubmitPresenter_Factory(Provider<ApiService> mApiServiceProvider) {
    this.mApiServiceProvider = mApiServiceProvider;
  }

  @Override
  public PenerimaanSubmitPresenter get() {
    return new PenerimaanSubmitPresenter(mApiServiceProvider.get());
  }

  /**
   * Static shortcut for the constructor, returning the instance typed as the Factory interface.
   */
  public static Factory<PenerimaanSubmitPresenter> create(Provider<ApiService> mApiServiceProvider) {
    return new PenerimaanSubmitPresenter_Factory(mApiServiceProvider);
  }
}
