/*
 * Holds the presenters for the login, home, warehouse transaction and receipt-submit screens. It
 * takes its ApiService from an ApplicationComponent that must be given to the builder before
 * build(). Each presenter provider is cached, so one component keeps a single instance per
 * presenter type. activityComponent() returns a new inner component on every call. That inner
 * component has no presenters of its own: it reads the outer providers and pushes presenters into
 * the screens through their injectors. Two activity components made from the same outer component
 * therefore share presenters.
 */
package com.evnerex.pdsi.ltconline.injection.component;

import com.evnerex.pdsi.ltconline.data.remote.ApiService;
import com.evnerex.pdsi.ltconline.features.ap.pembelian.TransaksiPresenter;
import com.evnerex.pdsi.ltconline.features.ap.pembelian_detail.TransaksiDetailPresenter;
import com.evnerex.pdsi.ltconline.features.ap.pembelian_detail.TransaksiDetailPresenter_Factory;
import com.evnerex.pdsi.ltconline.features.gudang.transaksi.pembelian.TransaksiListFragment;
import com.evnerex.pdsi.ltconline.features.gudang.transaksi.pembelian.TransaksiListFragment_MembersInjector;
import com.evnerex.pdsi.ltconline.features.gudang.transaksi_detail.TransaksiDetailActivity;
import com.evnerex.pdsi.ltconline.features.gudang.transaksi_detail.TransaksiDetailActivity_MembersInjector;
import com.evnerex.pdsi.ltconline.features.gudang.transaksi_detail.TransaksiDetailFragment;
import com.evnerex.pdsi.ltconline.features.gudang.transaksi_detail.TransaksiDetailFragment_MembersInjector;
import com.evnerex.pdsi.ltconline.features.gudang.transaksi_penerimaan.PenerimaanSubmitPresenter;
import com.evnerex.pdsi.ltconline.features.gudang.transaksi_penerimaan.PenerimaanSubmitPresenter_Factory;
import com.evnerex.pdsi.ltconline.features.gudang.transaksi_penerimaan.penerimaan_submit.PenerimaanSubmitActivity;
import com.evnerex.pdsi.ltconline.features.gudang.transaksi_penerimaan.penerimaan_submit.PenerimaanSubmitActivity_MembersInjector;
import com.evnerex.pdsi.ltconline.features.home.HomeActivity;
import com.evnerex.pdsi.ltconline.features.home.HomeActivity_MembersInjector;
import com.evnerex.pdsi.ltconline.features.home.HomeFragmentAtasan;
import com.evnerex.pdsi.ltconline.features.home.HomeFragmentWarehouse;
import com.evnerex.pdsi.ltconline.features.home.HomeFragmentWarehouse_MembersInjector;
import com.evnerex.pdsi.ltconline.features.home.HomePresenter;
import com.evnerex.pdsi.ltconline.features.home.HomePresenter_Factory;
import com.evnerex.pdsi.ltconline.features.home.HomeWarehousePresenter;
import com.evnerex.pdsi.ltconline.features.home.HomeWarehousePresenter_Factory;
import com.evnerex.pdsi.ltconline.features.login.LoginActivity;
import com.evnerex.pdsi.ltconline.features.login.LoginActivity_MembersInjector;
import com.evnerex.pdsi.ltconline.features.login.LoginPresenter;
import com.evnerex.pdsi.ltconline.features.login.LoginPresenter_Factory;
import com.evnerex.pdsi.ltconline.injection.module.ActivityModule;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerConfigPersistentComponent implements ConfigPersistentComponent {
  private Provider<ApiService> apiServiceProvider;

  private Provider<LoginPresenter> loginPresenterProvider;

  private Provider<HomePresenter> homePresenterProvider;

  private Provider<HomeWarehousePresenter> homeWarehousePresenterProvider;

  private ApplicationComponent applicationComponent;

  private Provider<TransaksiDetailPresenter> transaksiDetailPresenterProvider;

  private Provider<PenerimaanSubmitPresenter> penerimaanSubmitPresenterProvider;

  private DaggerConfigPersistentComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // This adapter asks the ApplicationComponent for its ApiService on every get(). It adds no
    // caching of its own, so any sharing of the ApiService depends on that component.
    this.apiServiceProvider =
        new ApplicationComponentApiServiceProvider(builder.applicationComponent);

    // A presenter is created lazily on its first injection and then reused. For example, injecting
    // two LoginActivity instances through this component gives both the same LoginPresenter.
    this.loginPresenterProvider =
        DoubleCheck.provider(LoginPresenter_Factory.create(apiServiceProvider));

    this.homePresenterProvider =
        DoubleCheck.provider(HomePresenter_Factory.create(apiServiceProvider));

    this.homeWarehousePresenterProvider =
        DoubleCheck.provider(HomeWarehousePresenter_Factory.create(apiServiceProvider));

    // Stored for the TransaksiListFragment path, which calls the component directly instead of
    // using apiServiceProvider.
    this.applicationComponent = builder.applicationComponent;
    // A single provider serves both TransaksiDetailActivity and TransaksiDetailFragment. When both
    // are injected from this component, they receive the same presenter instance.
    this.transaksiDetailPresenterProvider =
        DoubleCheck.provider(TransaksiDetailPresenter_Factory.create(apiServiceProvider));

    this.penerimaanSubmitPresenterProvider =
        DoubleCheck.provider(PenerimaanSubmitPresenter_Factory.create(apiServiceProvider));
  }

  @Override
  public ActivityComponent activityComponent(ActivityModule activityModule) {
    // The ActivityModule is checked for null in the constructor. A null argument therefore throws
    // NullPointerException here.
    return new ActivityComponentImpl(activityModule);
  }

  /**
   * Adapts the component method apiService() into a Provider, so the presenter factories can take
   * it like any other dependency.
   */
  private static class ApplicationComponentApiServiceProvider implements Provider<ApiService> {
    private final ApplicationComponent applicationComponent;

    ApplicationComponentApiServiceProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ApiService get() {
      // A null ApiService from the component becomes a NullPointerException with this message at
      // the moment of injection.
      return Preconditions.checkNotNull(
          applicationComponent.apiService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {}

    public ConfigPersistentComponent build() {
      // Without an ApplicationComponent there is no source for ApiService, so build() refuses with
      // IllegalStateException.
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerConfigPersistentComponent(this);
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }

  /**
   * Non-static so that it can reach the outer component's cached providers and
   * applicationComponent. Because of this, presenters outlive any one activity component built
   * here.
   */
  private final class ActivityComponentImpl implements ActivityComponent {
    private final ActivityModule activityModule;

    private ActivityComponentImpl(ActivityModule activityModuleParam) {
      this.activityModule = Preconditions.checkNotNull(activityModuleParam);
    }

    @Override
    public void inject(LoginActivity loginActivity) {
      injectLoginActivity(loginActivity);
    }

    @Override
    public void inject(HomeActivity homeActivity) {
      injectHomeActivity(homeActivity);
    }

    @Override
    public void inject(HomeFragmentAtasan homeFragmentAtasan) {}

    @Override
    public void inject(HomeFragmentWarehouse homeFragmentWarehouse) {
      injectHomeFragmentWarehouse(homeFragmentWarehouse);
    }

    @Override
    public void inject(TransaksiListFragment transaksiListFragment) {
      injectTransaksiListFragment(transaksiListFragment);
    }

    @Override
    public void inject(TransaksiDetailActivity transaksiDetailActivity) {
      injectTransaksiDetailActivity(transaksiDetailActivity);
    }

    @Override
    public void inject(TransaksiDetailFragment transaksiDetailFragment) {
      injectTransaksiDetailFragment(transaksiDetailFragment);
    }

    @Override
    public void inject(PenerimaanSubmitActivity penerimaanSubmitActivity) {
      injectPenerimaanSubmitActivity(penerimaanSubmitActivity);
    }

    private LoginActivity injectLoginActivity(LoginActivity instance) {
      // The presenter is set through LoginActivity's injector after the activity exists, so it is
      // unavailable until inject() has run.
      LoginActivity_MembersInjector.injectMPresenter(instance, loginPresenterProvider.get());
      return instance;
    }

    private HomeActivity injectHomeActivity(HomeActivity instance) {
      HomeActivity_MembersInjector.injectMPresenter(instance, homePresenterProvider.get());
      return instance;
    }

    private HomeFragmentWarehouse injectHomeFragmentWarehouse(HomeFragmentWarehouse instance) {
      HomeFragmentWarehouse_MembersInjector.injectMPresenter(
          instance, homeWarehousePresenterProvider.get());
      return instance;
    }

    private TransaksiListFragment injectTransaksiListFragment(TransaksiListFragment instance) {
      // Unlike the other screens, this builds a new TransaksiPresenter on every injection, so two
      // list fragments get two separate presenters. The ApiService still comes from the component
      // each time, and a null result throws NullPointerException.
      TransaksiListFragment_MembersInjector.injectMPresenter(
          instance,
          new TransaksiPresenter(
              Preconditions.checkNotNull(
                  applicationComponent.apiService(),
                  "Cannot return null from a non-@Nullable component method")));
      return instance;
    }

    private TransaksiDetailActivity injectTransaksiDetailActivity(
        TransaksiDetailActivity instance) {
      TransaksiDetailActivity_MembersInjector.injectMPresenter(
          instance, transaksiDetailPresenterProvider.get());
      return instance;
    }

    private TransaksiDetailFragment injectTransaksiDetailFragment(TransaksiDetailFragment instance) {
      // Same provider as the activity path, so this fragment and TransaksiDetailActivity share one
      // presenter from this component.
      TransaksiDetailFragment_MembersInjector.injectMPresenter(
          instance, transaksiDetailPresenterProvider.get());
      return instance;
    }

    private PenerimaanSubmitActivity injectPenerimaanSubmitActivity(
        PenerimaanSubmitActivity instance) {
      // The receipt-submit screen gets the cached PenerimaanSubmitPresenter. Re-injecting it after
      // a rebuild from the same outer component hands back the same presenter.
      PenerimaanSubmitActivity_MembersInjector.injectMPresenter(
          instance, penerimaanSubmitPresenterProvider.get());
      return instance;
    }
  }
}
