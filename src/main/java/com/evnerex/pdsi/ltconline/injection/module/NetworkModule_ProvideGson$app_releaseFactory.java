/*
 * Dagger factory that calls the module's provideGson$app_release on each get() and caches nothing.
 */
package com.evnerex.pdsi.ltconline.injection.module;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvideGson$app_releaseFactory implements Factory<Gson> {
  private final NetworkModule module;

  public NetworkModule_ProvideGson$app_releaseFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    // checkNotNull throws NullPointerException carrying this message if the module ever returns
    // null.
    return Preconditions.checkNotNull(
        module.provideGson$app_release(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NetworkModule_ProvideGson$app_releaseFactory create(NetworkModule module) {
    return new NetworkModule_ProvideGson$app_releaseFactory(module);
  }
}
