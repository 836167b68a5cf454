/*
 * Groups static provider methods for the account core, and each one builds exactly one object by
 * calling a constructor with the dependencies it receives, so the parameter lists decide the
 * construction order. The central chain starts at provideCoreComponent, which wraps the Android
 * AccountManager. AccountWriter builds on it, and CoreSettings, AuthConfig and CoreStore build on
 * the writer plus AccountRepository. All three feed AuthCore, which in turn feeds SyncAgent and
 * AccountSyncer. LinkageUpdater is a dependency of the linkage creator, coordinator and dropper,
 * and PassportAccountsController gathers most of these pieces. The class has no fields, so it
 * holds no state.
 */
package com.yandex.passport.internal.di.providers;

import android.accounts.AccountManager;
import android.content.Context;

import com.yandex.metrica.IReporterInternal;
import com.yandex.passport.R;
import com.yandex.passport.internal.Accounts;
import com.yandex.passport.internal.DefaultHelper;
import com.yandex.passport.internal.analytics.Analytics;
import com.yandex.passport.internal.analytics.ClientConfig;
import com.yandex.passport.internal.analytics.AccountCache;
import com.yandex.passport.internal.analytics.ClientMessenger;
import com.yandex.passport.internal.analytics.MetricaReporter;
import com.yandex.passport.internal.analytics.SettingsHolder;
import com.yandex.passport.internal.authsdk.AuthSdk;
import com.yandex.passport.internal.autologin.AutoLoginSelector;
import com.yandex.passport.internal.core.accounts.AccountIdProvider;
import com.yandex.passport.internal.core.accounts.AccountRetriever;
import com.yandex.passport.internal.core.accounts.AccountSynchronizer;
import com.yandex.passport.internal.core.accounts.AccountWriter;
import com.yandex.passport.internal.core.accounts.AuthConfig;
import com.yandex.passport.internal.core.accounts.AuthCore;
import com.yandex.passport.internal.core.accounts.CoreComponent;
import com.yandex.passport.internal.core.accounts.AccountSynchronizer2;
import com.yandex.passport.internal.core.accounts.CoreFlags;
import com.yandex.passport.internal.core.accounts.CoreLogger;
import com.yandex.passport.internal.core.accounts.CoreSettings;
import com.yandex.passport.internal.core.accounts.CoreStore;
import com.yandex.passport.internal.core.announcing.CoreAnnouncer;
import com.yandex.passport.internal.core.announcing.SelfAnnouncer;
import com.yandex.passport.internal.core.auth.AuthProvider;
import com.yandex.passport.internal.core.linkage.LinkageContext;
import com.yandex.passport.internal.core.linkage.LinkageCoordinator;
import com.yandex.passport.internal.core.linkage.LinkageCreator;
import com.yandex.passport.internal.core.linkage.LinkageDropper;
import com.yandex.passport.internal.core.linkage.LinkageRefresher;
import com.yandex.passport.internal.core.linkage.LinkageUpdater;
import com.yandex.passport.internal.core.sync.SyncAgent;
import com.yandex.passport.internal.core.sync.SyncWorker;
import com.yandex.passport.internal.core.token.TokenManager;
import com.yandex.passport.internal.core.token.TokenProvider;
import com.yandex.passport.internal.core.token.TokenStore;
import com.yandex.passport.internal.experiments.Experiments;
import com.yandex.passport.internal.experiments.ExperimentsFlags;
import com.yandex.passport.internal.experiments.ExperimentsHelper;
import com.yandex.passport.internal.experiments.ExperimentsStorage;
import com.yandex.passport.internal.helper.AccountSyncer;
import com.yandex.passport.internal.helper.AccountsUpdater;
import com.yandex.passport.internal.repository.AuthRepository;
import com.yandex.passport.internal.helper.DeviceAuthorizer;
import com.yandex.passport.internal.images.cache.ImageCache;
import com.yandex.passport.internal.util.LocalizationHelper;
import com.yandex.passport.internal.network.auth.AccountRepository;
import com.yandex.passport.internal.provider.PassportAccountsController;
import com.yandex.passport.internal.push.PushDependencies;
import com.yandex.passport.internal.push.PushRegistrationScheduler;
import com.yandex.passport.internal.push.SuspiciousEnterNotifier;
import com.yandex.passport.internal.smsretriever.SmsRetrieverHelper;
import com.yandex.passport.internal.sso.AccountSharingRestriction;
import com.yandex.passport.internal.sso.Sso;
import com.yandex.passport.internal.sso.LoginStore;
import com.yandex.passport.internal.sso.announcing.SsoAnnouncer;
import com.yandex.passport.internal.db.AccountStorage;
import com.yandex.passport.internal.db.CoreAccounts;
import com.yandex.passport.internal.db.CoreBridge;
import com.yandex.passport.internal.db.PassportStore;
import com.yandex.passport.internal.ui.bind_phone.BindPhoneProvider;
import com.yandex.passport.internal.ui.domik.background.BackgroundProvider;

import dagger.Lazy;

/**
 * Several methods share the names provideAccountAction and provideExperimentsStorage, and Java
 * tells them apart only by parameter types, so a new overload with an identical parameter list,
 * even with a different return type, will not compile.
 */
public final class PassportModule {

  /**
   * ClientConfig is passed under the name clientConfig; argument order must match the
   * AuthRepository constructor.
   */
  static AuthRepository provideAuthRepository(
      AccountRepository accountRepository,
      ClientConfig clientConfig,
      AccountIdProvider accountIdProvider,
      Accounts accounts,
      Context context,
      CoreAccounts coreAccounts) {
    // The repository built here is one of the twenty-one inputs of
    // providePassportAccountsController.
    return new AuthRepository(accountRepository, clientConfig, accountIdProvider, accounts, context, coreAccounts);
  }

  /**
   * AccountManager.get(context) is resolved at this point, so the CoreComponent receives the
   * Android account manager for the supplied context, together with CoreFlags, and is never given
   * the Context itself.
   */
  static CoreComponent provideCoreComponent(
      Context context,
      CoreFlags coreFlags) {
    return new CoreComponent(
        AccountManager.get(context),
        coreFlags);
  }

  /**
   * AccountCache arrives named accountCache; the twenty-one arguments are positional, so
   * reordering the parameters silently swaps same-typed dependencies only if types match,
   * otherwise fails compilation.
   */
  static PassportAccountsController providePassportAccountsController(
      AccountStorage accountStorage,
      AccountRetriever accountRetriever,
      AccountWriter accountWriter,
      AccountRepository accountRepository,
      Accounts accounts,
      AuthRepository authRepository,
      AutoLoginSelector autoLoginSelector,
      AccountCache accountCache,
      TokenProvider tokenProvider,
      TokenStore tokenStore,
      SuspiciousEnterNotifier suspiciousEnterNotifier,
      PushRegistrationScheduler pushRegistrationScheduler,
      LinkageContext linkageContext,
      LinkageCreator linkageCreator,
      LinkageCoordinator linkageCoordinator,
      LinkageDropper linkageDropper,
      LocalizationHelper localizationHelper,
      AccountSynchronizer accountSynchronizer,
      AccountSyncer accountSyncer,
      LinkageRefresher linkageRefresher,
      DeviceAuthorizer deviceAuthorizer) {
    // Arguments are forwarded unchanged and in declaration order, so the controller sees exactly
    // the instances the injector passed, many of which are built by other methods in this class.
    return new PassportAccountsController(
        accountStorage,
        accountRetriever,
        accountWriter,
        accountRepository,
        accounts,
        authRepository,
        autoLoginSelector,
        accountCache,
        tokenProvider,
        tokenStore,
        suspiciousEnterNotifier,
        pushRegistrationScheduler,
        linkageContext,
        linkageCreator,
        linkageCoordinator,
        linkageDropper,
        localizationHelper,
        accountSynchronizer,
        accountSyncer,
        linkageRefresher,
        deviceAuthorizer
    );
  }

  /**
   * Builds the AuthProvider from the context, the AccountRetriever and the TokenProvider produced
   * by provideTokenProvider.
   */
  static AuthProvider provideCoreAccountAuth(
      Context context,
      AccountRetriever accountRetriever,
      TokenProvider tokenProvider) {
    return new AuthProvider(context, accountRetriever, tokenProvider);
  }

  /**
   * The SyncAgent needs AuthCore, and AuthCore needs CoreSettings, AuthConfig and CoreStore, so
   * the whole writer chain must be constructible before a SyncAgent can be.
   */
  static SyncAgent provideAccountAction(
      Context context,
      AuthCore authCore) {
    return new SyncAgent(
        context,
        authCore
    );
  }

  static SyncWorker provideAccountAction(
      Context context) {
    // The content authority string is read from the passport_sync_adapter_content_authority
    // resource when the worker is built, so the SyncWorker receives it as a plain String alongside
    // the context.
    return new SyncWorker(
        context, context.getString(R.string.passport_sync_adapter_content_authority));
  }

  /**
   * ClientConfig is built from the context and Accounts, and it then feeds the token, linkage,
   * experiments, image cache, push, localization, sync and bind-phone providers below.
   */
  static ClientConfig provideClientConfig(
      Context context,
      Accounts accounts) {
    return new ClientConfig(context, accounts);
  }

  /**
   * Returns a MetricaReporter that pairs the IReporterInternal with the Experiments built by
   * provideExperiments.
   */
  static MetricaReporter provideClientMessenger(
      IReporterInternal reporter,
      Experiments experiments) {
    return new MetricaReporter(reporter, experiments);
  }

  /**
   * AccountCache is built solely on MetricaReporter, so its events flow through the reporter that
   * also holds Experiments.
   */
  static AccountCache provideAccountCache(
      ClientMessenger clientMessenger
  ) {
    // The cache receives only the ClientMessenger. It is then passed into the logger, CoreStore,
    // both token providers, the image cache, the settings holder, the experiments helper and
    // PassportAccountsController.
    return new AccountCache(clientMessenger);
  }

  static AutoLoginSelector provideAutoLoginTracker(
      TokenProvider tokenProvider,
      AccountStorage accountStorage,
      Accounts accounts) {
    // Builds the AutoLoginSelector from the TokenProvider, AccountStorage and Accounts; the
    // selector is one of the PassportAccountsController inputs.
    return new AutoLoginSelector(tokenProvider, accountStorage, accounts);
  }

  static SelfAnnouncer provideSelfAnnouncer(
      Context context) {
    return new SelfAnnouncer(context);
  }

  static CoreLogger provideCoreLogger(
      CoreComponent coreComponent,
      CoreAccounts coreAccounts,
      SyncWorker syncWorker,
      Lazy<CoreAnnouncer> announcer,
      AccountStorage accountStorage,
      AccountCache accountCache) {
    return new CoreLogger(coreComponent, coreAccounts, accountCache);
  }

  /**
   * AccountWriter pairs the CoreComponent, and through it the AccountManager, with the
   * CoreAnnouncer. CoreSettings, AuthConfig, CoreStore, TokenProvider and LinkageUpdater all take
   * this writer.
   */
  static AccountWriter provideCoreStorage(CoreComponent coreComponent, CoreAnnouncer announcer) {
    return new AccountWriter(coreComponent, announcer);
  }

  /**
   * AuthCore receives context.getPackageName() rather than the Context. It also takes the three
   * writer-based pieces (CoreSettings, AuthConfig and CoreStore), plus the LinkageRefresher and
   * the AccountRetriever.
   */
  static AuthCore provideAuthCore(Context context,
                                                   CoreComponent coreComponent,
                                                   CoreSettings coreSettings,
                                                   AuthConfig authConfig,
                                                   CoreStore coreStore,
                                                   LinkageRefresher linkageRefresher,
                                                   AccountRetriever accountRetriever) {
    return new AuthCore(context.getPackageName(), coreComponent, coreSettings, authConfig, coreStore, linkageRefresher, accountRetriever);
  }

  /**
   * This overload of provideAccountAction returns CoreSettings, built from the writer, the
   * AccountRepository and DefaultHelper, and provideAuthCore consumes it.
   */
  static CoreSettings provideAccountAction(
      AccountWriter accountWriter,
      AccountRepository accountRepository,
      DefaultHelper defaultHelper) {
    return new CoreSettings(accountWriter, accountRepository, defaultHelper);
  }

  /**
   * AuthConfig takes the same writer and repository as CoreSettings but no DefaultHelper, and
   * provideAuthCore consumes it.
   */
  static AuthConfig provideAuthConfig(
      AccountWriter accountWriter,
      AccountRepository accountRepository) {
    return new AuthConfig(accountWriter, accountRepository);
  }

  /**
   * CoreStore adds PassportStore and the AccountCache to the writer and repository pair, and
   * provideAuthCore consumes it.
   */
  static CoreStore provideCoreStore(
      AccountWriter accountWriter,
      AccountRepository accountRepository,
      PassportStore passportStore,
      AccountCache accountCache) {
    return new CoreStore(
        accountWriter, accountRepository, passportStore, accountCache);
  }

  static ImageCache provideImageCache(
      CoreComponent coreComponent,
      AccountCache accountCache,
      ClientConfig clientConfig) {
    return new ImageCache(coreComponent, accountCache, clientConfig);
  }

  /**
   * This single-parameter overload of provideAccountAction returns an AuthSdk built from the
   * AccountRetriever alone.
   */
  static AuthSdk provideAccountAction(AccountRetriever accountRetriever) {
    return new AuthSdk(accountRetriever);
  }

  /**
   * TokenProvider is built from CoreAccounts, PassportStore, the repository, the writer and
   * ClientConfig. It is in turn consumed by AuthProvider, AutoLoginSelector and
   * PassportAccountsController.
   */
  static TokenProvider provideTokenProvider(
      CoreAccounts coreAccounts,
      PassportStore passportStore,
      AccountRepository accountRepository,
      AccountWriter accountWriter,
      ClientConfig clientConfig) {
    return new TokenProvider(
        coreAccounts,
        passportStore,
        accountRepository,
        accountWriter,
        clientConfig);
  }

  /**
   * TokenStore shares CoreAccounts and PassportStore with TokenProvider, but it takes the
   * AccountCache instead of the repository, writer and config.
   */
  static TokenStore provideTokenStore(
      CoreAccounts coreAccounts,
      PassportStore passportStore,
      AccountCache accountCache) {
    return new TokenStore(coreAccounts, passportStore, accountCache);
  }

  /**
   * TokenManager takes the repository and ClientConfig like TokenProvider, but not PassportStore
   * or the writer, and it also takes the AccountCache.
   */
  static TokenManager provideTokenManager(
      CoreAccounts coreAccounts,
      AccountRepository accountRepository,
      ClientConfig clientConfig,
      AccountCache accountCache) {
    return new TokenManager(coreAccounts, accountRepository, clientConfig, accountCache);
  }

  /**
   * This overload of provideAccountAction returns SmsRetrieverHelper, and its AccountStorage
   * parameter is what sets it apart from the SyncAgent and SyncWorker overloads that also take a
   * Context.
   */
  static SmsRetrieverHelper provideAccountAction(
      Context context,
      AccountStorage accountStorage
  ) {
    return new SmsRetrieverHelper(context, accountStorage);
  }

  static PushDependencies providePushDependencies(Accounts accounts,
                                                   CoreBridge coreBridge,
                                                   AccountRetriever accountRetriever,
                                                   AccountWriter accountWriter,
                                                   AccountRepository accountRepository,
                                                   ClientConfig clientConfig) {
    // Accounts is used twice here. getPushTokenProvider() is called once at build time to get the
    // first argument, and the Accounts object itself is passed second.
    return new PushDependencies(accounts.getPushTokenProvider(), accounts, coreBridge,
        accountRetriever, accountWriter, accountRepository, clientConfig);
  }

  static PushRegistrationScheduler providePushRegistrationScheduler(Context context, Accounts accounts) {
    return new PushRegistrationScheduler(context, accounts);
  }

  /**
   * This overload of provideAccountAction returns SuspiciousEnterNotifier, which is also an input
   * to PassportAccountsController.
   */
  static SuspiciousEnterNotifier provideAccountAction(Context context, AccountRetriever accountRetriever,
                                                      AccountCache accountCache) {
    return new SuspiciousEnterNotifier(context, accountRetriever, accountCache);
  }

  /**
   * The LinkageUpdater built on the writer is a dependency of LinkageCreator, LinkageCoordinator
   * and LinkageDropper.
   */
  static LinkageUpdater provideLinkageUpdater(AccountWriter accountWriter) {
    return new LinkageUpdater(accountWriter);
  }

  /**
   * LinkageContext takes the same AccountRetriever and DefaultHelper pair that LinkageCreator
   * receives before its LinkageUpdater.
   */
  static LinkageContext provideLinkageContext(AccountRetriever accountRetriever, DefaultHelper defaultHelper) {
    return new LinkageContext(accountRetriever, defaultHelper);
  }

  static LinkageCreator provideLinkageCreator(AccountRetriever accountRetriever,
                                                   DefaultHelper defaultHelper,
                                                   LinkageUpdater linkageUpdater) {
    return new LinkageCreator(accountRetriever, defaultHelper, linkageUpdater);
  }

  /**
   * The coordinator is the only linkage provider that takes the writer, the repository and
   * ClientConfig in addition to the retriever and the updater.
   */
  static LinkageCoordinator provideLinkageCoordinator(AccountRetriever accountRetriever,
                                                      AccountWriter accountWriter,
                                                      AccountRepository accountRepository,
                                                      LinkageUpdater linkageUpdater,
                                                      ClientConfig clientConfig) {
    return new LinkageCoordinator(accountRetriever, accountWriter, accountRepository, linkageUpdater, clientConfig);
  }

  static LinkageDropper provideLinkageDropper(AccountRetriever accountRetriever,
                                                   LinkageUpdater linkageUpdater) {
    return new LinkageDropper(accountRetriever, linkageUpdater);
  }

  /**
   * Experiments is built from the context and DefaultHelper, and MetricaReporter,
   * ExperimentsHelper and ExperimentsFlags consume it.
   */
  static Experiments provideExperiments(Context context,
                                              DefaultHelper defaultHelper) {
    return new Experiments(context, defaultHelper);
  }

  static ExperimentsHelper provideExperimentsHelper(AccountRepository accountRepository,
                                                    Experiments experiments,
                                                    ClientConfig clientConfig,
                                                    AccountCache accountCache) {
    return new ExperimentsHelper(accountRepository, experiments, clientConfig, accountCache);
  }

  static ExperimentsStorage provideExperimentsStorage(Context context) {
    return new ExperimentsStorage(context);
  }

  /**
   * ExperimentsFlags joins Experiments with the ExperimentsStorage from the single-parameter
   * provideExperimentsStorage. The flags then reach AccountSharingRestriction through the
   * two-parameter overload of that same name.
   */
  static ExperimentsFlags provideExperimentsFlags(Experiments experiments,
                                                          ExperimentsStorage experimentsStorage) {
    return new ExperimentsFlags(experiments, experimentsStorage);
  }

  static BackgroundProvider provideDomikBackground(Context context) {
    return new BackgroundProvider(context);
  }

  /**
   * Analytics is built from the ClientMessenger, the same type that AccountCache takes.
   */
  static Analytics provideAccountEventReporter(ClientMessenger clientMessenger) {
    return new Analytics(clientMessenger);
  }

  static LocalizationHelper provideEventReporter(Context context,
      ClientConfig clientConfig,
      CoreComponent coreComponent,
      AccountRetriever accountRetriever) {
    // Returns a LocalizationHelper. The context is split here into its package name,
    // PackageManager and ContentResolver, so the helper never receives the Context itself.
    return new LocalizationHelper(
        context.getPackageName(), context.getPackageManager(), context.getContentResolver(),
        clientConfig, coreComponent, accountRetriever
    );
  }

  static BindPhoneProvider provideBindPhone(AccountRepository accountRepository,
                                                    AccountRetriever accountRetriever,
                                                    AccountWriter accountWriter,
                                                    ClientConfig clientConfig) {
    return new BindPhoneProvider(accountRepository, accountRetriever, accountWriter, clientConfig);
  }

  /**
   * This is the only protected provider. The AccountRetriever it returns is required, directly or
   * through AuthCore, by many providers here, so AccountSynchronizer2 and AccountsUpdater must be
   * available first.
   */
  protected static AccountRetriever provideAccountRetriever(
      AccountSynchronizer2 coreDataSource,
      AccountsUpdater accountsUpdater) {
    return new AccountRetriever(coreDataSource, accountsUpdater);
  }

  static SettingsHolder provideSettingsHolder(
      Context context,
      AccountStorage accountStorage,
      CoreAccounts coreAccounts,
      AccountCache accountCache,
      Accounts accounts,
      PassportStore passportStore) {
    return new SettingsHolder(context, accountStorage, coreAccounts, accountCache, accounts, passportStore);
  }

  /**
   * This seven-parameter overload of provideAccountAction returns AccountSyncer. Because it needs
   * AuthCore, it depends on the full writer chain, just as SyncAgent does.
   */
  static AccountSyncer provideAccountAction(
      Context context,
      AccountRetriever accountRetriever,
      AccountRepository accountRepository,
      ClientConfig clientConfig,
      AuthCore authCore,
      AccountStorage accountStorage,
      DefaultHelper defaultHelper) {
    return new AccountSyncer(
        context, accountRetriever, accountRepository, clientConfig,
        authCore, accountStorage, defaultHelper
    );
  }

  static DeviceAuthorizer provideLoginSession(
      Context context,
      AccountRepository accountRepository,
      AccountRetriever accountRetriever) {
    // Returns a DeviceAuthorizer, which is the last input of PassportAccountsController.
    return new DeviceAuthorizer(context, accountRepository, accountRetriever);
  }

  static LoginStore provideAccountAction(
      Sso ssoContext,
      SsoAnnouncer ssoAnnouncer) {
    // This overload of provideAccountAction returns a LoginStore, and it is the only overload
    // whose parameters are the SSO types Sso and SsoAnnouncer.
    return new LoginStore(ssoContext, ssoAnnouncer);
  }

  /**
   * This is the only public provider. This overload of provideExperimentsStorage returns an
   * AccountSharingRestriction built from Accounts and the ExperimentsFlags.
   */
  public static AccountSharingRestriction provideExperimentsStorage(
      Accounts clientStorage,
      ExperimentsFlags experimentFlags) {

    return new AccountSharingRestriction(clientStorage, experimentFlags);
  }
}
