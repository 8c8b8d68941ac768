/*
 * Builds LoginPresenter objects for Dagger by calling the stored provider for an ApiService and
 * passing it to the LoginPresenter constructor.
 */
package com.evnerex.pdsi.ltconline.features.login;

import com.evnerex.pdsi.ltconline.data.remote.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  private final Provider<ApiService> mApiServiceProvider;

  public LoginPresenter_Factory(Provider<ApiService> mApiServiceProvider) {
    this.mApiServiceProvider = mApiServiceProvider;
  }

  @Override
  public LoginPresenter get() {
    // Every call creates a separate LoginPresenter; nothing is cached between calls.
    return new LoginPresenter(mApiServiceProvider.get());
  }

  public static Factory<LoginPresenter> create(Provider<ApiService> mApiServiceProvider) {
    return new LoginPresenter_Factory(mApiServiceProvider);
  }
}
