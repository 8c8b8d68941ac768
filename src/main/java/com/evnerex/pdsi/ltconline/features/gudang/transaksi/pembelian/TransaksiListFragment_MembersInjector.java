/*
 * Sets a TransaksiListFragment's mPresenter field to a TransaksiPresenter from the ap.pembelian
 * package: injectMembers fetches one from the provider and hands it to the static
 * injectMPresenter, which does the write.
 */
package com.evnerex.pdsi.ltconline.features.gudang.transaksi.pembelian;

import com.evnerex.pdsi.ltconline.features.ap.pembelian.TransaksiPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TransaksiListFragment_MembersInjector implements MembersInjector<TransaksiListFragment> {
  private final Provider<TransaksiPresenter> mPresenterProvider;

  public TransaksiListFragment_MembersInjector(Provider<TransaksiPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TransaksiListFragment> create(
      Provider<TransaksiPresenter> mPresenterProvider) {
    return new TransaksiListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TransaksiListFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Requires mPresenter to be non-private, and accepts any presenter the caller passes, skipping
   * the provider.
   */
  public static void injectMPresenter(TransaksiListFragment instance,
      TransaksiPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
