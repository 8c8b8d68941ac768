/*
 * Gives a TransaksiDetailFragment the same presenter type that
 * TransaksiDetailActivity_MembersInjector injects. The injector keeps only the provider;
 * injectMembers resolves it and delegates the assignment to mPresenter to injectMPresenter.
 */
package com.evnerex.pdsi.ltconline.features.gudang.transaksi_detail;

import com.evnerex.pdsi.ltconline.features.ap.pembelian_detail.TransaksiDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TransaksiDetailFragment_MembersInjector implements MembersInjector<TransaksiDetailFragment> {
  private final Provider<TransaksiDetailPresenter> mPresenterProvider;

  public TransaksiDetailFragment_MembersInjector(
      Provider<TransaksiDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TransaksiDetailFragment> create(
      Provider<TransaksiDetailPresenter> mPresenterProvider) {
    return new TransaksiDetailFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TransaksiDetailFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Usable on its own to set a specific presenter; the fragment's mPresenter must be visible
   * within this package for the write to compile.
   */
  public static void injectMPresenter(TransaksiDetailFragment instance,
      TransaksiDetailPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
