/*
 * Wires the app-wide objects: a network chain in which Gson and an OkHttpClient feed a Retrofit
 * instance that yields the ApiService, plus the Context and Application taken from
 * ApplicationModule. Callers get an instance through builder(), must pass an ApplicationModule,
 * and may pass a NetworkModule. initialize() builds the provider chain once, in dependency order.
 * After that, apiService(), dataManager() and inject() all draw on the same cached ApiService.
 */
package com.evnerex.pdsi.ltconline.injection.component;

import android.app.Application;
import android.content.Context;

import com.google.gson.Gson;
import com.evnerex.pdsi.ltconline.data.DataManager;
import com.evnerex.pdsi.ltconline.data.remote.ApiService;
import com.evnerex.pdsi.ltconline.injection.module.ApplicationModule;
import com.evnerex.pdsi.ltconline.injection.module.NetworkModule;
import com.evnerex.pdsi.ltconline.injection.module.NetworkModule_ProvideApiServiceFactory;
import com.evnerex.pdsi.ltconline.injection.module.NetworkModule_ProvideGson$app_releaseFactory;
import com.evnerex.pdsi.ltconline.injection.module.NetworkModule_ProvideOkHttpClient$app_releaseFactory;
import com.evnerex.pdsi.ltconline.injection.module.NetworkModule_ProvideRetrofit$app_releaseFactory;
import com.evnerex.pdsi.ltconline.service.RibotSyncService;
import com.evnerex.pdsi.ltconline.service.RibotSyncService_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerApplicationComponent implements ApplicationComponent {
  private ApplicationModule applicationModule;

  /**
   * Each network provider is wrapped by DoubleCheck, so the first get() builds the object and
   * every later get() on this component returns that same instance.
   */
  private Provider<Gson> provideGson$app_releaseProvider;

  private Provider<OkHttpClient> provideOkHttpClient$app_releaseProvider;

  private Provider<Retrofit> provideRetrofit$app_releaseProvider;

  private Provider<ApiService> provideApiServiceProvider;

  private DaggerApplicationComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: the Gson and OkHttp providers are assigned before the Retrofit factory
   * that takes them, and Retrofit before ApiService. Reordering would hand null providers to the
   * later factories.
   */
  private void initialize(final Builder builder) {

    this.provideGson$app_releaseProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideGson$app_releaseFactory.create(builder.networkModule));

    this.provideOkHttpClient$app_releaseProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideOkHttpClient$app_releaseFactory.create(builder.networkModule));

    this.provideRetrofit$app_releaseProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideRetrofit$app_releaseFactory.create(
                builder.networkModule,
                provideGson$app_releaseProvider,
                provideOkHttpClient$app_releaseProvider));

    this.provideApiServiceProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideApiServiceFactory.create(
                builder.networkModule, provideRetrofit$app_releaseProvider));

    // Kept so context() and application() can call the module on each request. Those two values
    // are not cached by this component.
    this.applicationModule = builder.applicationModule;
  }

  @Override
  public void inject(RibotSyncService mSyncService) {
    injectRibotSyncService(mSyncService);
  }

  @Override
  public Context context() {
    // If the module returns null, this throws a NullPointerException carrying the message, rather
    // than passing null on.
    return Preconditions.checkNotNull(
        applicationModule.provideContext$app_release(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ApiService apiService() {
    return provideApiServiceProvider.get();
  }

  @Override
  public Application application() {
    return Preconditions.checkNotNull(
        applicationModule.provideApplication$app_release(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public DataManager dataManager() {
    // Each call builds a new DataManager, but all of them wrap the one cached ApiService.
    return new DataManager(provideApiServiceProvider.get());
  }

  private RibotSyncService injectRibotSyncService(RibotSyncService instance) {
    // The service gets its own new DataManager, which shares the cached ApiService with any
    // DataManager from dataManager().
    RibotSyncService_MembersInjector.injectMDataManager(
        instance, new DataManager(provideApiServiceProvider.get()));
    return instance;
  }

  public static final class Builder {
    private ApplicationModule applicationModule;

    private NetworkModule networkModule;

    private Builder() {}

    public ApplicationComponent build() {
      // NetworkModule is optional and gets a default instance. ApplicationModule has no default,
      // so build() fails with IllegalStateException if it was never set.
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (applicationModule == null) {
        throw new IllegalStateException(
            ApplicationModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerApplicationComponent(this);
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
      // A null argument is rejected here with a NullPointerException, not later in build().
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }
  }
}
