/*
 * Assigns a HomePresenter to HomeActivity.mPresenter: injectMembers pulls the presenter from the
 * stored provider and forwards it to injectMPresenter, which performs the field write.
 */
package com.evnerex.pdsi.ltconline.features.home;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {
  private final Provider<HomePresenter> mPresenterProvider;

  public HomeActivity_MembersInjector(Provider<HomePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HomeActivity> create(Provider<HomePresenter> mPresenterProvider) {
    return new HomeActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HomeActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Does no null check, so a null presenter is stored as is.
   */
  public static void injectMPresenter(HomeActivity instance, HomePresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
