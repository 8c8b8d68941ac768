/*
 * Fills a RibotSyncService's DataManager field from a Provider: the constructor or create stores
 * the provider, and injectMembers gets a DataManager from it on each call and writes it through
 * the static injectMDataManager.
 */
package com.evnerex.pdsi.ltconline.service;

import com.evnerex.pdsi.ltconline.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RibotSyncService_MembersInjector implements MembersInjector<RibotSyncService> {
  private final Provider<DataManager> mDataManagerProvider;

  public RibotSyncService_MembersInjector(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static MembersInjector<RibotSyncService> create(Provider<DataManager> mDataManagerProvider) {
    return new RibotSyncService_MembersInjector(mDataManagerProvider);
  }

  @Override
  public void injectMembers(RibotSyncService instance) {
    // The provider is queried on every call, so whether injected services share one DataManager
    // depends on that provider.
    injectMDataManager(instance, mDataManagerProvider.get());
  }

  public static void injectMDataManager(RibotSyncService instance, DataManager mDataManager) {
    // Assigns the field directly, so it must stay accessible from this package.
    instance.mDataManager = mDataManager;
  }
}
