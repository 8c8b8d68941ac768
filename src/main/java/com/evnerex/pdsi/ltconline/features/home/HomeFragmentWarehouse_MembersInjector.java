/*
 * Injects a HomeWarehousePresenter into a HomeFragmentWarehouse's mPresenter field, resolving the
 * provider once per injectMembers call and routing the value through the static injectMPresenter.
 */
package com.evnerex.pdsi.ltconline.features.home;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeFragmentWarehouse_MembersInjector implements MembersInjector<HomeFragmentWarehouse> {
  private final Provider<HomeWarehousePresenter> mPresenterProvider;

  public HomeFragmentWarehouse_MembersInjector(
      Provider<HomeWarehousePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HomeFragmentWarehouse> create(
      Provider<HomeWarehousePresenter> mPresenterProvider) {
    return new HomeFragmentWarehouse_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HomeFragmentWarehouse instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Being static, it can assign a presenter obtained elsewhere without an injector instance; it
   * needs mPresenter to be accessible within the package.
   */
  public static void injectMPresenter(HomeFragmentWarehouse instance,
      HomeWarehousePresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
