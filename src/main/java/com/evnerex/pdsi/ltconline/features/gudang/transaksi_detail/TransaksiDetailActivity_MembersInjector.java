/*
 * Injects a TransaksiDetailPresenter from the ap.pembelian_detail package into a
 * TransaksiDetailActivity. The provider is stored at construction and resolved once per
 * injectMembers call. The result goes through injectMPresenter, which assigns the activity's
 * mPresenter field.
 */
package com.evnerex.pdsi.ltconline.features.gudang.transaksi_detail;

import com.evnerex.pdsi.ltconline.features.ap.pembelian_detail.TransaksiDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TransaksiDetailActivity_MembersInjector implements MembersInjector<TransaksiDetailActivity> {
  private final Provider<TransaksiDetailPresenter> mPresenterProvider;

  public TransaksiDetailActivity_MembersInjector(
      Provider<TransaksiDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TransaksiDetailActivity> create(
      Provider<TransaksiDetailPresenter> mPresenterProvider) {
    return new TransaksiDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TransaksiDetailActivity instance) {
    // Running this again overwrites whatever presenter the field already held with whatever the
    // provider returns now.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(TransaksiDetailActivity instance,
      TransaksiDetailPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
