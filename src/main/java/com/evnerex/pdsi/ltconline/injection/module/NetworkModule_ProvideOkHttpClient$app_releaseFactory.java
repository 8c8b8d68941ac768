/*
 * Dagger factory that asks the module for an OkHttpClient on each get(); any reuse comes from the
 * component's scope handling, not from here.
 */
package com.evnerex.pdsi.ltconline.injection.module;


import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideOkHttpClient$app_releaseFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  public NetworkModule_ProvideOkHttpClient$app_releaseFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    // Rejects a null client with NullPointerException, since the provides method is not marked
    // @Nullable.
    return Preconditions.checkNotNull(
        module.provideOkHttpClient$app_release(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NetworkModule_ProvideOkHttpClient$app_releaseFactory create(NetworkModule module) {
    return new NetworkModule_ProvideOkHttpClient$app_releaseFactory(module);
  }
}
