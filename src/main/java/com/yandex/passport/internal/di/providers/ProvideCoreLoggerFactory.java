/*
 * Adapts the static PassportModule.provideCoreLogger to a Provider. Each get() fetches the core
 * component, the database, the sync worker, the account storage and the account cache directly.
 * The announcer is the exception: its provider is wrapped in a new DoubleCheck lazy on every call,
 * so each logger gets its own memoizing handle, and the announcer is resolved on the first use
 * through that handle.
 */
package com.yandex.passport.internal.di.providers;

import com.yandex.passport.internal.analytics.AccountCache;
import com.yandex.passport.internal.core.accounts.CoreComponent;
import com.yandex.passport.internal.core.accounts.CoreLogger;
import com.yandex.passport.internal.core.announcing.CoreAnnouncer;
import com.yandex.passport.internal.core.sync.SyncWorker;
import com.yandex.passport.internal.db.AccountStorage;
import com.yandex.passport.internal.db.CoreAccounts;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a CoreLogger through provideCoreLogger; the announcer goes in as a Lazy, so the
 * logger can be built before the announcer that depends on it.
 */
public final class ProvideCoreLoggerFactory implements Factory<CoreLogger> {
  private final PassportModule module;

  private final Provider<CoreComponent> coreComponentProvider;

  private final Provider<CoreAccounts> coreAccountsProvider;

  private final Provider<SyncWorker> syncWorkerProvider;

  /**
   * Kept as a Provider and never called during get(). CoreAnnouncerFactory needs a CoreLogger to
   * build an announcer, so resolving it eagerly here would require a logger while one is still
   * being built.
   */
  private final Provider<CoreAnnouncer> announcerProvider;

  private final Provider<AccountStorage> accountStorageProvider;

  private final Provider<AccountCache> accountCacheProvider;

  private ProvideCoreLoggerFactory(PassportModule module, Provider<CoreComponent> coreComponentProvider, Provider<CoreAccounts> coreAccountsProvider, Provider<SyncWorker> syncWorkerProvider, Provider<CoreAnnouncer> announcerProvider, Provider<AccountStorage> accountStorageProvider, Provider<AccountCache> accountCacheProvider) {
    this.module = module;
    this.coreComponentProvider = coreComponentProvider;
    this.coreAccountsProvider = coreAccountsProvider;
    this.syncWorkerProvider = syncWorkerProvider;
    this.announcerProvider = announcerProvider;
    this.accountStorageProvider = accountStorageProvider;
    this.accountCacheProvider = accountCacheProvider;
  }

  @Override
  public CoreLogger get() {
    // The argument order follows provideCoreLogger. The lazy wrapper is new on each call, so two
    // loggers do not share a memoized announcer. A null result throws with the message shown.
    return Preconditions.checkNotNull(PassportModule.provideCoreLogger(coreComponentProvider.get(), coreAccountsProvider.get(), syncWorkerProvider.get(), DoubleCheck.lazy(announcerProvider), accountStorageProvider.get(), accountCacheProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvideCoreLoggerFactory create(PassportModule module, Provider<CoreComponent> coreComponentProvider, Provider<CoreAccounts> coreAccountsProvider, Provider<SyncWorker> syncWorkerProvider, Provider<CoreAnnouncer> announcerProvider, Provider<AccountStorage> accountStorageProvider, Provider<AccountCache> accountCacheProvider) {
    return new ProvideCoreLoggerFactory(module, coreComponentProvider, coreAccountsProvider, syncWorkerProvider, announcerProvider, accountStorageProvider, accountCacheProvider);
  }
}
