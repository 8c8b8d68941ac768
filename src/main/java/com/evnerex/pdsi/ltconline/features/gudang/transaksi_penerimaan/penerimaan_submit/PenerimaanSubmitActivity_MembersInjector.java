/*
 * Sets the mPresenter field of PenerimaanSubmitActivity to a PenerimaanSubmitPresenter, the type
 * that PenerimaanSubmitPresenter_Factory in the parent package builds. injectMembers is the
 * provider-backed path, and injectMPresenter is the bare assignment it calls.
 */
package com.evnerex.pdsi.ltconline.features.gudang.transaksi_penerimaan.penerimaan_submit;

import com.evnerex.pdsi.ltconline.features.gudang.transaksi_penerimaan.PenerimaanSubmitPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PenerimaanSubmitActivity_MembersInjector implements MembersInjector<PenerimaanSubmitActivity> {
  private final Provider<PenerimaanSubmitPresenter> mPresenterProvider;

  public PenerimaanSubmitActivity_MembersInjector(
      Provider<PenerimaanSubmitPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PenerimaanSubmitActivity> create(
      Provider<PenerimaanSubmitPresenter> mPresenterProvider) {
    return new PenerimaanSubmitActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PenerimaanSubmitActivity instance) {
    // The provider is queried on every call, not cached here, so injecting twice fetches twice.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(PenerimaanSubmitActivity instance,
      PenerimaanSubmitPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
