/*
 * Builds the library's object graph with Dagger runtime helpers. The Builder collects a Context,
 * an IReporterInternal and an Accounts instance, fills in three module objects if none were set,
 * and build() passes everything to the private constructor. The constructor creates every Provider
 * up front and in dependency order, and wraps most of them in DoubleCheck, so each object is built
 * lazily on its first get() and reused for the life of the component. The mutual dependencies
 * among CoreLogger, CoreAnnouncer and AccountSynchronizer2 are broken with DelegateFactory
 * placeholders that are bound before the constructor returns. The AppComponent getters then read
 * from these providers.
 */
package com.yandex.passport.internal.di.component;

import android.content.Context;

import com.yandex.metrica.IReporterInternal;
import com.yandex.passport.internal.Accounts;
import com.yandex.passport.internal.DefaultHelper;
import com.yandex.passport.internal.analytics.AccountCache;
import com.yandex.passport.internal.analytics.Analytics;
import com.yandex.passport.internal.analytics.ClientConfig;
import com.yandex.passport.internal.analytics.ClientMessenger;
import com.yandex.passport.internal.analytics.ErrorMapper;
import com.yandex.passport.internal.analytics.SettingsHolder;
import com.yandex.passport.internal.authsdk.AuthSdk;
import com.yandex.passport.internal.core.accounts.AccountManagerFactory;
import com.yandex.passport.internal.core.accounts.AccountIdProvider;
import com.yandex.passport.internal.core.accounts.AccountManagerContextFactory;
import com.yandex.passport.internal.core.accounts.AccountRetriever;
import com.yandex.passport.internal.core.accounts.AccountSynchronizer;
import com.yandex.passport.internal.core.accounts.AccountWriter;
import com.yandex.passport.internal.core.accounts.AuthConfig;
import com.yandex.passport.internal.core.accounts.AuthCore;
import com.yandex.passport.internal.core.accounts.AccountSynchronizer2;
import com.yandex.passport.internal.core.accounts.AuthFlowFactory;
import com.yandex.passport.internal.core.accounts.CoreComponent;
import com.yandex.passport.internal.core.accounts.CoreFlags;
import com.yandex.passport.internal.core.accounts.CoreFlagsFactory;
import com.yandex.passport.internal.core.accounts.CoreLogger;
import com.yandex.passport.internal.core.accounts.CoreSettings;
import com.yandex.passport.internal.core.accounts.CoreStore;
import com.yandex.passport.internal.core.announcing.CoreAnnouncer;
import com.yandex.passport.internal.core.announcing.SelfAnnouncer;
import com.yandex.passport.internal.core.announcing.CoreAnnouncerFactory;
import com.yandex.passport.internal.core.announcing.CoreNotifier;
import com.yandex.passport.internal.core.announcing.CoreNotifierFactory;
import com.yandex.passport.internal.core.auth.AuthProvider;
import com.yandex.passport.internal.core.linkage.LinkageContext;
import com.yandex.passport.internal.core.linkage.LinkageCoordinator;
import com.yandex.passport.internal.core.linkage.LinkageCreator;
import com.yandex.passport.internal.core.linkage.LinkageDropper;
import com.yandex.passport.internal.core.linkage.LinkageRefresher;
import com.yandex.passport.internal.core.linkage.LinkageRefresherFactory;
import com.yandex.passport.internal.core.linkage.LinkageUpdater;
import com.yandex.passport.internal.core.sync.SyncAgent;
import com.yandex.passport.internal.core.sync.SyncWorker;
import com.yandex.passport.internal.core.token.TokenManager;
import com.yandex.passport.internal.core.token.TokenProvider;
import com.yandex.passport.internal.core.token.TokenStore;
import com.yandex.passport.internal.di.providers.AccountStateProvider;
import com.yandex.passport.internal.di.providers.ApiClientFactory;
import com.yandex.passport.internal.di.providers.ApiEndpointFactory;
import com.yandex.passport.internal.di.providers.ApiEndpointsFactory;
import com.yandex.passport.internal.di.providers.ApiServiceFactory;
import com.yandex.passport.internal.di.providers.ApiServiceWithErrorsFactory;
import com.yandex.passport.internal.di.providers.AuthApiClientFactory;
import com.yandex.passport.internal.di.providers.AuthCoreProvider;
import com.yandex.passport.internal.di.providers.AuthPathProvider;
import com.yandex.passport.internal.di.providers.BackendApiClientFactory;
import com.yandex.passport.internal.di.providers.ConfigProvider;
import com.yandex.passport.internal.di.providers.CoreProvider;
import com.yandex.passport.internal.di.providers.CoreStoreProvider;
import com.yandex.passport.internal.di.providers.DefaultProvider;
import com.yandex.passport.internal.di.providers.EventsProvider;
import com.yandex.passport.internal.di.providers.ExperimentsProvider;
import com.yandex.passport.internal.di.providers.FileStorageProvider;
import com.yandex.passport.internal.di.providers.LocalizationProvider;
import com.yandex.passport.internal.di.providers.NetworkProviders;
import com.yandex.passport.internal.di.providers.OkHttpClientFactory;
import com.yandex.passport.internal.di.providers.PassportModule;
import com.yandex.passport.internal.di.providers.ProdHostUrlFactory;
import com.yandex.passport.internal.di.providers.AuthProviderFactory;
import com.yandex.passport.internal.di.providers.BackgroundProviderFactory;
import com.yandex.passport.internal.di.providers.BindPhoneProviderFactory;
import com.yandex.passport.internal.di.providers.ProvideAccountCacheFactory;
import com.yandex.passport.internal.di.providers.ProvideCoreFactory;
import com.yandex.passport.internal.di.providers.ProvideAccountRepositoryFactory;
import com.yandex.passport.internal.di.providers.ProvideAccountRetrieverFactory;
import com.yandex.passport.internal.di.providers.ProvideAnnouncerFactory;
import com.yandex.passport.internal.di.providers.ProvideApiClientFactory;
import com.yandex.passport.internal.di.providers.ProvideAuthConfigFactory;
import com.yandex.passport.internal.di.providers.ProvideAuthRepositoryFactory;
import com.yandex.passport.internal.di.providers.ProvideAuthSdkFactory;
import com.yandex.passport.internal.di.providers.ProvideCoreAccountsFactory;
import com.yandex.passport.internal.di.providers.ProvideCoreLoggerFactory;
import com.yandex.passport.internal.di.providers.ProvideEnvironmentUrlsFactory;
import com.yandex.passport.internal.di.providers.ProvideExperimentsFactory;
import com.yandex.passport.internal.di.providers.ProvideExperimentsFlagsFactory;
import com.yandex.passport.internal.di.providers.ProvideExperimentsHelperFactory;
import com.yandex.passport.internal.di.providers.ProvideExperimentsStorageFactory;
import com.yandex.passport.internal.di.providers.ProvideFeatureFactory;
import com.yandex.passport.internal.di.providers.ProvideHttpServiceFactory;
import com.yandex.passport.internal.di.providers.ProvideKeyStoreFactory;
import com.yandex.passport.internal.di.providers.ProvideLinkageContextFactory;
import com.yandex.passport.internal.di.providers.ProvideLinkageCoordinatorFactory;
import com.yandex.passport.internal.di.providers.ProvideLinkageCreatorFactory;
import com.yandex.passport.internal.di.providers.ProvideLinkageDropperFactory;
import com.yandex.passport.internal.di.providers.ProvideLinkageUpdaterFactory;
import com.yandex.passport.internal.di.providers.ProvidePassportAccountsControllerFactory;
import com.yandex.passport.internal.di.providers.ProvidePreferencesFactory;
import com.yandex.passport.internal.di.providers.ProvidePushDependenciesFactory;
import com.yandex.passport.internal.di.providers.ProvidePushRegistrationSchedulerFactory;
import com.yandex.passport.internal.di.providers.ProvidePushServiceFactory;
import com.yandex.passport.internal.di.providers.ProvideRequestFactory;
import com.yandex.passport.internal.di.providers.ProvideSmsRetrieverFactory;
import com.yandex.passport.internal.di.providers.ProvideSsoAccountsFactory;
import com.yandex.passport.internal.di.providers.ProvideSsoFactory;
import com.yandex.passport.internal.di.providers.ProvideStorageFactory;
import com.yandex.passport.internal.di.providers.ProvideSyncAdapterFactory;
import com.yandex.passport.internal.di.providers.ProvideSyncServiceFactory;
import com.yandex.passport.internal.di.providers.ProvideTokenManagerFactory;
import com.yandex.passport.internal.di.providers.ProviderFactories;
import com.yandex.passport.internal.di.providers.ProxyHostFactory;
import com.yandex.passport.internal.di.providers.SocialClientFactory;
import com.yandex.passport.internal.di.providers.SyncManagerProvider;
import com.yandex.passport.internal.di.providers.SyncProvider;
import com.yandex.passport.internal.di.providers.TestApiEndpointFactory;
import com.yandex.passport.internal.di.providers.TrackerProvider;
import com.yandex.passport.internal.experiments.Experiments;
import com.yandex.passport.internal.experiments.ExperimentsFlags;
import com.yandex.passport.internal.experiments.ExperimentsHelper;
import com.yandex.passport.internal.experiments.ExperimentsStorage;
import com.yandex.passport.internal.images.cache.ImageCache;
import com.yandex.passport.internal.util.LocalizationHelper;
import com.yandex.passport.internal.autologin.AutoLoginSelector;
import com.yandex.passport.internal.network.BackendClient;
import com.yandex.passport.internal.network.auth.AccountRepository;
import com.yandex.passport.internal.network.auth.ApiContext;
import com.yandex.passport.internal.network.auth.ApiRequestFactory;
import com.yandex.passport.internal.network.api.ImageLoader;
import com.yandex.passport.internal.provider.PassportAccountsController;
import com.yandex.passport.internal.push.PushDependencies;
import com.yandex.passport.internal.push.PushRegistrationScheduler;
import com.yandex.passport.internal.push.SuspiciousEnterNotifier;
import com.yandex.passport.internal.helper.AccountSyncer;
import com.yandex.passport.internal.repository.AuthRepository;
import com.yandex.passport.internal.helper.AccountLastActionHelper;
import com.yandex.passport.internal.helper.AccountsUpdater;
import com.yandex.passport.internal.session.AuthSessionStoreFactory;
import com.yandex.passport.internal.session.AuthTrackerFactory;
import com.yandex.passport.internal.helper.DeviceAuthorizer;
import com.yandex.passport.internal.smsretriever.SmsRetrieverHelper;
import com.yandex.passport.internal.social.SocialAuthHelper;
import com.yandex.passport.internal.sso.LoginStore;
import com.yandex.passport.internal.sso.AccountSharingRestriction;
import com.yandex.passport.internal.sso.Sso;
import com.yandex.passport.internal.sso.SsoBootstrapper;
import com.yandex.passport.internal.sso.SsoContextFactory;
import com.yandex.passport.internal.sso.SsoLoginHandlerFactory;
import com.yandex.passport.internal.sso.announcing.SsoAnnouncer;
import com.yandex.passport.internal.sso.announcing.SsoAnnouncerFactory;
import com.yandex.passport.internal.sso.announcing.SsoAnnouncer2;
import com.yandex.passport.internal.sso.announcing.SsoNotifierFactory;
import com.yandex.passport.internal.db.AccountStorage;
import com.yandex.passport.internal.db.CoreAccounts;
import com.yandex.passport.internal.db.CoreBridge;
import com.yandex.passport.internal.db.PassportStore;
import com.yandex.passport.internal.ui.bind_phone.BindPhoneProvider;
import com.yandex.passport.internal.ui.domik.background.BackgroundProvider;

import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapFactory;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * One instance is one object graph: two components from two build() calls hold separate
 * DoubleCheck providers, so they share only the modules, Context, reporter and Accounts they were
 * given.
 */
public final class PassportComponent implements AppComponent {
    /**
     * Wraps the builder's Context; every get() returns that same object, with no copying or lazy
     * creation.
     */
    private Provider<Context> contextProvider;
    /**
     * Holds the one CoreAccounts built from the context by the ProviderFactories module; the
     * logger, AccountSynchronizer2, token manager and several others read it.
     */
    private Provider<CoreAccounts> analyticsHelperProvider;
    /**
     * Holds the PassportStore built from the context; the CoreStore, token and settings providers
     * below share it.
     */
    private Provider<PassportStore> environmentProvider;
    /**
     * Wraps the builder's Accounts. The same object is also kept directly in accountsDb.
     */
    private Provider<Accounts> applicationProvider;
    private Provider<OkHttpClient> okHttpClientProvider;
    private Provider<IReporterInternal> reporterProvider;
    private Provider<DefaultHelper> clientConfigProvider;
    private Provider<Experiments> experimentsProvider;
    private Provider<ClientMessenger> clientMessengerProvider;
    /**
     * Holds the BackendClient built from the ClientMessenger and DefaultHelper; all five
     * ApiContext providers receive it.
     */
    private Provider<BackendClient> cookieProvider;
    private Provider<ErrorMapper> cryptoProvider;
    private Provider<String> clientIdProvider;
    private Provider<String> clientSecretProvider;
    /**
     * Holds the host strings keyed by 1 and 3. MapFactory builds a fresh map on each get(), but
     * both values come from DoubleCheck providers, so each string is computed once.
     */
    private Provider<Map<Integer, String>> stringMapProvider;
    private Provider<ApiContext> loginRequestProvider;
    private Provider<ApiContext> tokenRequestProvider;
    private Provider<ApiContext> authRequestProvider;
    private Provider<ApiContext> logoutRequestProvider;
    private Provider<ApiContext> revokeRequestProvider;
    /**
     * Maps keys 1 to 5 to the five ApiContext providers. Only AccountRepository consumes it,
     * together with requestFactoryMapProvider.
     */
    private Provider<Map<Integer, ApiContext>> requestMapProvider;
    private Provider<ApiRequestFactory> profileRequestProvider;
    private Provider<ApiRequestFactory> socialRequestProvider;
    private Provider<ApiRequestFactory> phoneRequestProvider;
    /**
     * Maps only the odd keys 1, 3 and 5 to ApiRequestFactory providers; a lookup for 2 or 4 finds
     * no entry.
     */
    private Provider<Map<Integer, ApiRequestFactory>> requestFactoryMapProvider;
    private Provider<AccountRepository> apiRequestProvider;
    private Provider<AccountStorage> accountsRetrieverProvider;
    private Provider<CoreFlags> accountsProviderProvider;
    /**
     * Holds the CoreComponent built from the context and CoreFlags; getCoreComponent, the logger,
     * AccountWriter and AccountSynchronizer2 all share it.
     */
    private Provider<CoreComponent> accountManagerProvider;
    private Provider<SyncWorker> syncProvider;
    private Provider<AccountCache> trackerProvider;
    /**
     * Holds the CoreNotifier; it is built once and also handed to the real CoreAnnouncer.
     */
    private Provider<CoreNotifier> coreNotifierProvider;
    /**
     * First holds a DelegateFactory placeholder, then is reassigned to the real DoubleCheck
     * provider, so getCoreLogger reads the real one.
     */
    private Provider<CoreLogger> coreLoggerProvider;
    private Provider<PushRegistrationScheduler> pushRegistrationSchedulerProvider;
    private Provider<SelfAnnouncer> announcerProvider;
    private Provider<Sso> ssoContextProvider;
    private Provider<ExperimentsStorage> experimentsStorageProvider;
    private Provider<ExperimentsFlags> experimentsFlagsProvider;
    private Provider<AccountSharingRestriction> ssoAccountsProvider;
    /**
     * Follows the same placeholder-then-real pattern as coreLoggerProvider. AccountWriter keeps
     * the placeholder, which forwards to the real provider once it is bound.
     */
    private Provider<CoreAnnouncer> coreAnnouncerProvider;
    private Provider<AccountWriter> accountWriterProvider;
    /**
     * Holds the AccountSynchronizer2 placeholder until the third cycle binding. Providers created
     * before that binding keep the placeholder; later ones get the DoubleCheck directly.
     */
    private Provider<AccountSynchronizer2> authFlowProvider;
    private Provider<AccountIdProvider> accountDeleterProvider;
    private Provider<AccountSynchronizer> accountSynchronizerProvider;
    private Provider<AccountLastActionHelper> authTrackerProvider;
    private Provider<SsoAnnouncer> ssoAnnouncerProvider;
    private Provider<SsoAnnouncer2> ssoNotifierProvider;
    private Provider<CoreStore> coreStoreProvider;
    private Provider<SsoBootstrapper> ssoLoginHandlerProvider;
    private Provider<AccountsUpdater> authSessionStoreProvider;
    private Provider<AccountRetriever> accountRetrieverProvider;
    private Provider<ClientConfig> clientConfigStoreProvider;
    private Provider<TokenProvider> tokenProviderProvider;
    private Provider<AuthProvider> authProviderProvider;
    private Provider<CoreSettings> coreSettingsProvider;
    private Provider<AuthConfig> authConfigProvider;
    private Provider<LinkageUpdater> linkageUpdaterProvider;
    private Provider<LinkageRefresher> linkageRefresherProvider;
    private Provider<AuthCore> authCoreProvider;
    private Provider<SyncAgent> syncAgentProvider;
    private Provider<AuthRepository> sessionHolderProvider;
    private Provider<AutoLoginSelector> autoLoginSelectorProvider;
    private Provider<TokenStore> tokenStoreProvider;
    private Provider<SuspiciousEnterNotifier> pushRegistryProvider;
    private Provider<LinkageContext> linkageContextProvider;
    private Provider<LinkageCreator> linkageCreatorProvider;
    private Provider<LinkageCoordinator> linkageCoordinatorProvider;
    private Provider<LinkageDropper> linkageDropperProvider;
    private Provider<LocalizationHelper> eventReporterProvider;
    private Provider<AccountSyncer> accountSyncerProvider;
    private Provider<DeviceAuthorizer> deviceAuthorizerProvider;
    private Provider<PassportAccountsController> providerGatewayProvider;
    private Provider<SocialAuthHelper> socialAuthHelperProvider;
    private Provider<ImageLoader> imageLoaderProvider;
    private Provider<ImageCache> imageCacheProvider;
    /**
     * Holds the same Accounts object that applicationProvider wraps. getAccounts returns it
     * without going through a provider.
     */
    private Accounts accountsDb;
    private Provider<AuthSdk> authSdkProvider;
    private Provider<TokenManager> tokenManagerProvider;
    private Provider<SmsRetrieverHelper> smsRetrieverProvider;
    private Provider<CoreBridge> coreBridgeProvider;
    private Provider<PushDependencies> pushDependenciesProvider;
    private Provider<ExperimentsHelper> experimentsHelperProvider;
    private Provider<BackgroundProvider> backgroundProvider;
    private Provider<Analytics> clientInfoProvider;
    private Provider<BindPhoneProvider> bindPhoneProvider;
    private Provider<SettingsHolder> loginHelperProvider;
    private Provider<LoginStore> loginStoreProvider;

    /**
     * Private, so a component can only come from Builder.build(), which guarantees that context,
     * reporter and accounts are non-null and that the three modules exist. Each create() call
     * receives the current value of the provider fields it is given, so a field must be assigned
     * before it is passed on; an unassigned field would be passed as null. Nothing is instantiated
     * here: DoubleCheck delays every object until its first get().
     */
    private PassportComponent(Builder builder) {
        // InstanceFactory rejects a null instance. build() has already checked the context, so
        // this cannot fail here.
        contextProvider = InstanceFactory.create(builder.context);
        // DoubleCheck makes creation lazy and once-only, even with concurrent get() calls. Every
        // later provider wrapped this way behaves the same, and this is what makes each getter
        // return one shared instance.
        analyticsHelperProvider = DoubleCheck.provider(ProvideCoreAccountsFactory.create(builder.providerFactories, contextProvider));
        environmentProvider = DoubleCheck.provider(ProvidePreferencesFactory.create(builder.providerFactories, contextProvider));
        applicationProvider = InstanceFactory.create(builder.accounts);
        // The OkHttpClient depends only on Accounts. It is shared by the five ApiContext providers
        // and by the ImageLoader.
        okHttpClientProvider = DoubleCheck.provider(OkHttpClientFactory.create(builder.networkProviders, applicationProvider));
        reporterProvider = InstanceFactory.create(builder.reporter);
        // The DefaultHelper needs nothing but the module. Experiments, the BackendClient,
        // CoreNotifier and others build on it, so it is created early.
        clientConfigProvider = DoubleCheck.provider(DefaultProvider.create(builder.passportModule));
        experimentsProvider = DoubleCheck.provider(ProvideExperimentsFactory.create(builder.passportModule, contextProvider, clientConfigProvider));
        // The ClientMessenger combines the reporter with Experiments. It must be assigned before
        // the BackendClient, the ErrorMapper and the AccountCache, which all take it.
        clientMessengerProvider = DoubleCheck.provider(EventsProvider.create(builder.passportModule, reporterProvider, experimentsProvider));
        cookieProvider = DoubleCheck.provider(ProvideApiClientFactory.create(builder.networkProviders, clientMessengerProvider, clientConfigProvider));
        cryptoProvider = DoubleCheck.provider(ProvideRequestFactory.create(builder.networkProviders, clientMessengerProvider));
        // This string and the next are reachable only through stringMapProvider, so they are
        // created the first time that map is read.
        clientIdProvider = DoubleCheck.provider(ProxyHostFactory.create(builder.networkProviders, applicationProvider));
        clientSecretProvider = DoubleCheck.provider(ProdHostUrlFactory.create(builder.networkProviders));

        // Capacity 2 matches the two entries. For example, the first get() on the map calls
        // ProxyHostFactory and ProdHostUrlFactory once each and returns {1, 3}; later calls
        // rebuild the map from the cached strings, and key 2 is never present.
        stringMapProvider =
                MapFactory.create(MapProviderFactory.<Integer, String>builder(2)
                        .put(1, clientIdProvider)
                        .put(3, clientSecretProvider)
                        .build());

        // The login and auth ApiContext providers also take the host map; the token, logout and
        // revoke providers on the next lines do not.
        loginRequestProvider = DoubleCheck.provider(ApiServiceFactory.create(builder.networkProviders, okHttpClientProvider, cookieProvider, cryptoProvider, stringMapProvider));
        tokenRequestProvider = DoubleCheck.provider(AuthApiClientFactory.create(builder.networkProviders, okHttpClientProvider, cookieProvider, cryptoProvider));
        authRequestProvider = DoubleCheck.provider(ApiServiceWithErrorsFactory.create(builder.networkProviders, okHttpClientProvider, cookieProvider, cryptoProvider, stringMapProvider));
        logoutRequestProvider = DoubleCheck.provider(BackendApiClientFactory.create(builder.networkProviders, okHttpClientProvider, cookieProvider, cryptoProvider));
        revokeRequestProvider = DoubleCheck.provider(ApiClientFactory.create(builder.networkProviders, okHttpClientProvider, cookieProvider, cryptoProvider));

        // The capacity of 5 equals the number of entries. The keys 1 to 5 are dense, so every key
        // from 1 to 5 has an ApiContext.
        requestMapProvider =
                MapFactory.create(MapProviderFactory.<Integer, ApiContext>builder(5)
                        .put(1, loginRequestProvider)
                        .put(2, tokenRequestProvider)
                        .put(3, authRequestProvider)
                        .put(4, logoutRequestProvider)
                        .put(5, revokeRequestProvider)
                        .build());

        // These three ApiRequestFactory providers take only the network module, with no other
        // dependencies.
        profileRequestProvider = DoubleCheck.provider(ApiEndpointsFactory.create(builder.networkProviders));
        socialRequestProvider = DoubleCheck.provider(TestApiEndpointFactory.create(builder.networkProviders));
        phoneRequestProvider = DoubleCheck.provider(ApiEndpointFactory.create(builder.networkProviders));

        // For keys 1, 3 and 5 both maps have an entry; for keys 2 and 4 only the ApiContext map
        // does.
        requestFactoryMapProvider =
                MapFactory.create(MapProviderFactory.<Integer, ApiRequestFactory>builder(3)
                        .put(1, profileRequestProvider)
                        .put(3, socialRequestProvider)
                        .put(5, phoneRequestProvider)
                        .build());

        // The AccountRepository is the most widely shared network object here: AccountWriter's
        // store, settings, tokens, linkage, push, experiments and the accounts controller all take
        // it.
        apiRequestProvider = DoubleCheck.provider(ProvideEnvironmentUrlsFactory.create(builder.networkProviders, requestMapProvider, requestFactoryMapProvider));
        accountsRetrieverProvider = DoubleCheck.provider(ProvideKeyStoreFactory.create(builder.providerFactories, contextProvider));
        // CoreFlags are derived from the context and the AccountStorage above, and the
        // CoreComponent on the next line needs them, so this order is fixed.
        accountsProviderProvider = DoubleCheck.provider(CoreFlagsFactory.create(contextProvider, accountsRetrieverProvider));
        accountManagerProvider = DoubleCheck.provider(CoreProvider.create(builder.passportModule, contextProvider, accountsProviderProvider));
        syncProvider = DoubleCheck.provider(ProvideSyncServiceFactory.create(builder.passportModule, contextProvider));
        // The AccountCache depends only on the ClientMessenger. It is passed to most providers
        // below, including every provider in the three cycles.
        trackerProvider = DoubleCheck.provider(ProvideAccountCacheFactory.create(builder.passportModule, clientMessengerProvider));
        coreNotifierProvider = DoubleCheck.provider(CoreNotifierFactory.create(contextProvider, clientConfigProvider, trackerProvider));

        // Logger, announcer and auth flow depend on each other; their delegates are bound once the real providers exist.
        coreLoggerProvider = new DelegateFactory<>();

        // This push scheduler is shared three ways: with the real CoreAnnouncer, with the accounts
        // controller and with getPushRegistrationScheduler.
        pushRegistrationSchedulerProvider = DoubleCheck.provider(ProvidePushRegistrationSchedulerFactory.create(builder.passportModule, contextProvider, applicationProvider));
        announcerProvider = DoubleCheck.provider(ProvideAnnouncerFactory.create(builder.passportModule, contextProvider));
        ssoContextProvider = DoubleCheck.provider(SsoContextFactory.create());
        experimentsStorageProvider = DoubleCheck.provider(ProvideExperimentsStorageFactory.create(builder.passportModule, contextProvider));
        experimentsFlagsProvider = DoubleCheck.provider(ProvideExperimentsFlagsFactory.create(builder.passportModule, experimentsProvider, experimentsStorageProvider));
        // AccountSharingRestriction combines Accounts with the experiment flags, so it must follow
        // the flags provider on the previous line.
        ssoAccountsProvider = DoubleCheck.provider(ProvideSsoAccountsFactory.create(builder.passportModule, applicationProvider, experimentsFlagsProvider));

        // AccountWriter needs a CoreAnnouncer, but the real CoreAnnouncer needs the logger, which
        // in turn needs this announcer. The placeholder lets the writer be created first.
        coreAnnouncerProvider = new DelegateFactory<>();

        // The writer captures the placeholder object itself. Any get() that reaches the announcer
        // through the writer before the announcer binding below would fail, because an unbound
        // DelegateFactory cannot serve get().
        accountWriterProvider = DoubleCheck.provider(AuthPathProvider.create(builder.passportModule, accountManagerProvider, coreAnnouncerProvider));

        // AccountIdProvider, AccountSynchronizer and SsoAnnouncer need AccountSynchronizer2 before it can be
        // built. AccountSynchronizer2 reaches them through the logger and the store, which depend on
        // AccountWriter.
        authFlowProvider = new DelegateFactory<>();

        // This provider and the one on the next line receive the AccountSynchronizer2 placeholder,
        // not the real provider.
        accountDeleterProvider = DoubleCheck.provider(AccountManagerFactory.create(accountWriterProvider, authFlowProvider, trackerProvider));
        accountSynchronizerProvider = DoubleCheck.provider(AccountManagerContextFactory.create(contextProvider, authFlowProvider, accountWriterProvider, trackerProvider));
        authTrackerProvider = DoubleCheck.provider(AuthTrackerFactory.create(contextProvider));
        // The SsoAnnouncer takes both providers above and the same placeholder. It is the single
        // SsoAnnouncer shared later by SsoBootstrapper, LoginStore and getSsoAnnouncer.
        ssoAnnouncerProvider = DoubleCheck.provider(SsoAnnouncerFactory.create(accountDeleterProvider, accountSynchronizerProvider, authFlowProvider, authTrackerProvider, ssoAccountsProvider, trackerProvider));
        // SsoAnnouncer2 needs no cyclic provider. It is built before the real CoreAnnouncer, which
        // takes it.
        ssoNotifierProvider = DoubleCheck.provider(SsoNotifierFactory.create(contextProvider, ssoContextProvider, trackerProvider));
        // Keeps a reference to the placeholder before the field is overwritten. The raw cast is
        // unchecked but holds, because the field was set to a DelegateFactory above.
        DelegateFactory<CoreAnnouncer> coreAnnouncerDelegate = (DelegateFactory) coreAnnouncerProvider;
        // The real CoreAnnouncer still receives the logger placeholder, because the real logger
        // cannot exist until this announcer provider does.
        coreAnnouncerProvider = DoubleCheck.provider(CoreAnnouncerFactory.create(coreNotifierProvider, coreLoggerProvider, pushRegistrationSchedulerProvider, announcerProvider, ssoNotifierProvider, authTrackerProvider));
        // From here on, the placeholder inside AccountWriter forwards to this DoubleCheck, so the
        // writer and getCoreAnnouncer share one CoreAnnouncer. A DelegateFactory accepts its
        // delegate only once.
        coreAnnouncerDelegate.setDelegatedProvider(coreAnnouncerProvider);
        // Saves the logger placeholder, which the real CoreAnnouncer above already holds, before
        // the field is replaced.
        DelegateFactory<CoreLogger> coreLoggerDelegate = (DelegateFactory) coreLoggerProvider;
        // The real logger gets the real announcer provider, the CoreComponent, CoreAccounts,
        // SyncWorker, AccountStorage and the cache.
        coreLoggerProvider = DoubleCheck.provider(ProvideCoreLoggerFactory.create(builder.passportModule, accountManagerProvider, analyticsHelperProvider, syncProvider, coreAnnouncerProvider, accountsRetrieverProvider, trackerProvider));
        // Closes the logger cycle: the CoreAnnouncer's logger reference now reaches this same
        // DoubleCheck instance.
        coreLoggerDelegate.setDelegatedProvider(coreLoggerProvider);
        // CoreStore needs AccountWriter, AccountRepository, PassportStore and the cache, none of
        // which are cyclic. It must exist before AccountSynchronizer2 is created.
        coreStoreProvider = DoubleCheck.provider(CoreStoreProvider.create(builder.passportModule, accountWriterProvider, apiRequestProvider, environmentProvider, trackerProvider));
        // AccountDeleterFactory, AccountSynchronizerFactory and SsoAnnouncerFactory were built
        // earlier with the AccountSynchronizer2 placeholder. They see the real AccountSynchronizer2 only after the binding
        // below.
        DelegateFactory<AccountSynchronizer2> authFlowDelegate = (DelegateFactory) authFlowProvider;
        // AccountSynchronizer2 needs coreLoggerProvider and coreStoreProvider, so this must come after the
        // logger is bound and the store is created. That ordering is why coreStoreProvider is
        // built between the two bindings.
        authFlowProvider = DoubleCheck.provider(AuthFlowFactory.create(accountManagerProvider, analyticsHelperProvider, coreLoggerProvider, coreStoreProvider));
        // This is the last of the three cycle bindings. Every provider created from here on
        // receives the real AccountSynchronizer2 provider directly.
        authFlowDelegate.setDelegatedProvider(authFlowProvider);
        // Created after the last binding, so SsoBootstrapper takes the real AccountSynchronizer2
        // provider and the shared SsoAnnouncer and SsoAnnouncer2.
        ssoLoginHandlerProvider = DoubleCheck.provider(SsoLoginHandlerFactory.create(ssoContextProvider, ssoNotifierProvider, ssoAnnouncerProvider, authFlowProvider));
        // AccountsUpdater chains on SsoBootstrapper, and AccountRetriever on the next line takes
        // it together with the real AccountSynchronizer2.
        authSessionStoreProvider = DoubleCheck.provider(AuthSessionStoreFactory.create(contextProvider, accountsRetrieverProvider, ssoLoginHandlerProvider, ssoAccountsProvider));
        accountRetrieverProvider = DoubleCheck.provider(ProvideAccountRetrieverFactory.create(builder.passportModule, authFlowProvider, authSessionStoreProvider));
        // ClientConfig comes from the context and Accounts. It is created here, just before its
        // first consumer, TokenProvider, and is reused by the auth, linkage, push and experiments
        // providers below.
        clientConfigStoreProvider = DoubleCheck.provider(ConfigProvider.create(builder.passportModule, contextProvider, applicationProvider));
        // TokenProvider combines CoreAccounts, PassportStore, AccountRepository, AccountWriter and
        // ClientConfig, and is shared by AuthProvider, AutoLoginSelector and the accounts
        // controller.
        tokenProviderProvider = DoubleCheck.provider(SyncManagerProvider.create(builder.passportModule, analyticsHelperProvider, environmentProvider, apiRequestProvider, accountWriterProvider, clientConfigStoreProvider));
        authProviderProvider = DoubleCheck.provider(AuthProviderFactory.create(builder.passportModule, contextProvider, accountRetrieverProvider, tokenProviderProvider));
        // CoreSettings and AuthConfig on the next line both take the writer and the repository;
        // they must exist before AuthCore.
        coreSettingsProvider = DoubleCheck.provider(ProvideCoreFactory.create(builder.passportModule, accountWriterProvider, apiRequestProvider, clientConfigProvider));
        authConfigProvider = DoubleCheck.provider(ProvideAuthConfigFactory.create(builder.passportModule, accountWriterProvider, apiRequestProvider));
        linkageUpdaterProvider = DoubleCheck.provider(ProvideLinkageUpdaterFactory.create(builder.passportModule, accountWriterProvider));
        // LinkageRefresher needs the LinkageUpdater created on the previous line. AuthCore and the
        // accounts controller both take it.
        linkageRefresherProvider = DoubleCheck.provider(LinkageRefresherFactory.create(apiRequestProvider, linkageUpdaterProvider, clientConfigStoreProvider));
        // AuthCore depends on eight providers, including the CoreStore, so it has to come after
        // the cycles are closed. SyncAgent and AccountSyncer build on it.
        authCoreProvider = DoubleCheck.provider(AuthCoreProvider.create(builder.passportModule, contextProvider, accountManagerProvider, coreSettingsProvider, authConfigProvider, coreStoreProvider, linkageRefresherProvider, accountRetrieverProvider));
        syncAgentProvider = DoubleCheck.provider(ProvideSyncAdapterFactory.create(builder.passportModule, contextProvider, authCoreProvider));
        // AuthRepository takes AccountIdProvider, which was created with the AccountSynchronizer2
        // placeholder; by now that placeholder is bound, so any later get() reaches the real
        // instance.
        sessionHolderProvider = DoubleCheck.provider(ProvideAuthRepositoryFactory.create(builder.passportModule, apiRequestProvider, clientConfigStoreProvider, accountDeleterProvider, applicationProvider, contextProvider, analyticsHelperProvider));
        autoLoginSelectorProvider = DoubleCheck.provider(TrackerProvider.create(builder.passportModule, tokenProviderProvider, accountsRetrieverProvider, applicationProvider));
        tokenStoreProvider = DoubleCheck.provider(SyncProvider.create(builder.passportModule, analyticsHelperProvider, environmentProvider, trackerProvider));
        pushRegistryProvider = DoubleCheck.provider(ProvidePushServiceFactory.create(builder.passportModule, contextProvider, accountRetrieverProvider, trackerProvider));
        // This provider and the three linkage providers after it all take AccountRetriever. The
        // creator, coordinator and dropper also share one LinkageUpdater.
        linkageContextProvider = DoubleCheck.provider(ProvideLinkageContextFactory.create(builder.passportModule, accountRetrieverProvider, clientConfigProvider));
        linkageCreatorProvider = DoubleCheck.provider(ProvideLinkageCreatorFactory.create(builder.passportModule, accountRetrieverProvider, clientConfigProvider, linkageUpdaterProvider));
        linkageCoordinatorProvider = DoubleCheck.provider(ProvideLinkageCoordinatorFactory.create(builder.passportModule, accountRetrieverProvider, accountWriterProvider, apiRequestProvider, linkageUpdaterProvider, clientConfigStoreProvider));
        linkageDropperProvider = DoubleCheck.provider(ProvideLinkageDropperFactory.create(builder.passportModule, accountRetrieverProvider, linkageUpdaterProvider));
        eventReporterProvider = DoubleCheck.provider(LocalizationProvider.create(builder.passportModule, contextProvider, clientConfigStoreProvider, accountManagerProvider, accountRetrieverProvider));
        accountSyncerProvider = DoubleCheck.provider(ProvideFeatureFactory.create(builder.passportModule, contextProvider, accountRetrieverProvider, apiRequestProvider, clientConfigStoreProvider, authCoreProvider, accountsRetrieverProvider, clientConfigProvider));
        deviceAuthorizerProvider = DoubleCheck.provider(FileStorageProvider.create(builder.passportModule, contextProvider, apiRequestProvider, accountRetrieverProvider));
        // The accounts controller takes 21 providers plus the module. They are passed as
        // providers, not objects, so creating it builds none of them; each is built only when
        // first needed.
        providerGatewayProvider = DoubleCheck.provider(ProvidePassportAccountsControllerFactory.create(builder.passportModule, accountsRetrieverProvider, accountRetrieverProvider, accountWriterProvider, apiRequestProvider, applicationProvider, sessionHolderProvider, autoLoginSelectorProvider, trackerProvider, tokenProviderProvider, tokenStoreProvider, pushRegistryProvider, pushRegistrationSchedulerProvider, linkageContextProvider, linkageCreatorProvider, linkageCoordinatorProvider, linkageDropperProvider, eventReporterProvider, accountSynchronizerProvider, accountSyncerProvider, linkageRefresherProvider, deviceAuthorizerProvider));
        // Both the SocialAuthHelper and the ImageLoader on the next line come from the network
        // module. The ImageLoader reuses the same OkHttpClient as the API contexts.
        socialAuthHelperProvider = DoubleCheck.provider(SocialClientFactory.create(builder.networkProviders, trackerProvider, contextProvider));
        imageLoaderProvider = DoubleCheck.provider(ProvideHttpServiceFactory.create(builder.networkProviders, okHttpClientProvider));
        // The same reference the builder holds; no copy is made here.
        accountsDb = builder.accounts;
        // ImageCache combines the CoreComponent, the AccountCache and ClientConfig.
        imageCacheProvider = DoubleCheck.provider(AccountStateProvider.create(builder.passportModule, accountManagerProvider, trackerProvider, clientConfigStoreProvider));
        authSdkProvider = DoubleCheck.provider(ProvideAuthSdkFactory.create(builder.passportModule, accountRetrieverProvider));
        tokenManagerProvider = DoubleCheck.provider(ProvideTokenManagerFactory.create(builder.passportModule, analyticsHelperProvider, apiRequestProvider, clientConfigStoreProvider, trackerProvider));
        smsRetrieverProvider = DoubleCheck.provider(ProvideSmsRetrieverFactory.create(builder.passportModule, contextProvider, accountsRetrieverProvider));
        // CoreBridge is built from the ProviderFactories module and CoreAccounts. Only
        // PushDependencies, on the next line, takes it.
        coreBridgeProvider = DoubleCheck.provider(ProvideStorageFactory.create(builder.providerFactories, analyticsHelperProvider));
        pushDependenciesProvider = DoubleCheck.provider(ProvidePushDependenciesFactory.create(builder.passportModule, applicationProvider, coreBridgeProvider, accountRetrieverProvider, accountWriterProvider, apiRequestProvider, clientConfigStoreProvider));
        experimentsHelperProvider = DoubleCheck.provider(ProvideExperimentsHelperFactory.create(builder.passportModule, apiRequestProvider, experimentsProvider, clientConfigStoreProvider, trackerProvider));
        backgroundProvider = DoubleCheck.provider(BackgroundProviderFactory.create(builder.passportModule, contextProvider));
        clientInfoProvider = DoubleCheck.provider(ProvideAccountRepositoryFactory.create(builder.passportModule, clientMessengerProvider));
        bindPhoneProvider = DoubleCheck.provider(BindPhoneProviderFactory.create(builder.passportModule, apiRequestProvider, accountRetrieverProvider, accountWriterProvider, clientConfigStoreProvider));
        // SettingsHolder combines the context, AccountStorage, CoreAccounts, the cache, Accounts
        // and PassportStore; getSettingsHolder returns it.
        loginHelperProvider = DoubleCheck.provider(ExperimentsProvider.create(builder.passportModule, contextProvider, accountsRetrieverProvider, analyticsHelperProvider, trackerProvider, applicationProvider, environmentProvider));
        // This LoginStore shares the single SsoAnnouncer, which in turn reaches AccountSynchronizer2. Its
        // first get() must therefore follow the constructor, and all bindings are complete by
        // then.
        loginStoreProvider = DoubleCheck.provider(ProvideSsoFactory.create(builder.passportModule, ssoContextProvider, ssoAnnouncerProvider));
    }

    /**
     * Returns the single AccountRepository built from both request maps; its first call also
     * builds the OkHttpClient and the five ApiContext objects it depends on.
     */
    @Override
    public final AccountRepository getAccountRepository() {
        return apiRequestProvider.get();
    }

    @Override
    public final CoreComponent getCoreComponent() {
        return accountManagerProvider.get();
    }

    @Override
    public final AuthProvider getAuthProvider() {
        return authProviderProvider.get();
    }

    @Override
    public final SyncAgent getSyncAgent() {
        return syncAgentProvider.get();
    }

    @Override
    public final SyncWorker getSyncWorker() {
        return syncProvider.get();
    }

    /**
     * The first call builds the accounts controller and, through its factory, whichever of its 21
     * dependencies it reads.
     */
    @Override
    public final PassportAccountsController getPassportAccountsController() {
        return providerGatewayProvider.get();
    }

    @Override
    public final AuthRepository getAuthRepository() {
        return sessionHolderProvider.get();
    }

    @Override
    public final SocialAuthHelper getSocialAuthHelper() {
        return socialAuthHelperProvider.get();
    }

    @Override
    public final ClientConfig getClientConfig() {
        return clientConfigStoreProvider.get();
    }

    @Override
    public final AccountCache getAccountCache() {
        return trackerProvider.get();
    }

    @Override
    public final ClientMessenger getClientMessenger() {
        return clientMessengerProvider.get();
    }

    @Override
    public final AccountRetriever getAccountRetriever() {
        return accountRetrieverProvider.get();
    }

    @Override
    public final AccountWriter getAccountWriter() {
        return accountWriterProvider.get();
    }

    /**
     * Reads the reassigned field, so this is the same logger instance the CoreAnnouncer reaches
     * through its placeholder.
     */
    @Override
    public final CoreLogger getCoreLogger() {
        return coreLoggerProvider.get();
    }

    @Override
    public final CoreNotifier getCoreNotifier() {
        return coreNotifierProvider.get();
    }

    @Override
    public final ImageLoader getImageLoader() {
        return imageLoaderProvider.get();
    }

    /**
     * The one getter that skips a provider. It returns the Accounts object given to setAccounts.
     */
    @Override
    public final Accounts getAccounts() {
        return accountsDb;
    }

    @Override
    public final ImageCache getImageCache() {
        return imageCacheProvider.get();
    }

    @Override
    public final AuthSdk getAuthSdk() {
        return authSdkProvider.get();
    }

    @Override
    public final TokenProvider getTokenProvider() {
        return tokenProviderProvider.get();
    }

    @Override
    public final SmsRetrieverHelper getSmsRetriever() {
        return smsRetrieverProvider.get();
    }

    @Override
    public final PushDependencies getPushDependencies() {
        return pushDependenciesProvider.get();
    }

    @Override
    public final PushRegistrationScheduler getPushRegistrationScheduler() {
        return pushRegistrationSchedulerProvider.get();
    }

    @Override
    public final SuspiciousEnterNotifier getSuspiciousEnterNotifier() {
        return pushRegistryProvider.get();
    }

    @Override
    public final Experiments getExperiments() {
        return experimentsProvider.get();
    }

    @Override
    public final ExperimentsFlags getExperimentsFlags() {
        return experimentsFlagsProvider.get();
    }

    @Override
    public final ExperimentsHelper getExperimentsHelper() {
        return experimentsHelperProvider.get();
    }

    @Override
    public final AuthCore getAuthCore() {
        return authCoreProvider.get();
    }

    @Override
    public final BackgroundProvider getBackgroundProvider() {
        return backgroundProvider.get();
    }

    @Override
    public final Analytics getAnalytics() {
        return clientInfoProvider.get();
    }

    @Override
    public final LocalizationHelper getLocalizationHelper() {
        return eventReporterProvider.get();
    }

    @Override
    public final BindPhoneProvider getBindPhoneProvider() {
        return bindPhoneProvider.get();
    }

    @Override
    public final SettingsHolder getSettingsHolder() {
        return loginHelperProvider.get();
    }

    @Override
    public final LoginStore getLoginStore() {
        return loginStoreProvider.get();
    }

    /**
     * Returns the SsoAnnouncer that was created with the AccountSynchronizer2 placeholder. Because
     * the constructor has finished, the placeholder is bound and forwards to the real instance.
     */
    @Override
    public final SsoAnnouncer getSsoAnnouncer() {
        return ssoAnnouncerProvider.get();
    }

    /**
     * Reads the reassigned field, so this returns the same CoreAnnouncer that AccountWriter
     * reaches through its placeholder.
     */
    @Override
    public final CoreAnnouncer getCoreAnnouncer() {
        return coreAnnouncerProvider.get();
    }

    @Override
    public final DeviceAuthorizer getDeviceAuthorizer() {
        return deviceAuthorizerProvider.get();
    }

    /**
     * Fills in the three modules with defaults; the context, reporter and accounts must be set
     * through the setters before build().
     */
    public static final class Builder implements AppComponent.Builder {
        /**
         * The modules are never set by the shown setters, so build() always creates the defaults
         * unless code in this package assigns them first.
         */
        ProviderFactories providerFactories;
        NetworkProviders networkProviders;
        PassportModule passportModule;
        Context context;
        IReporterInternal reporter;
        Accounts accounts;

        private Builder() {
        }

        /**
         * The public entry point; the byte argument is ignored and it only delegates to the
         * private no-argument constructor.
         */
        public Builder(byte unused) {
            this();
        }

        /**
         * Each call creates a new component with its own singletons, but reuses the same module
         * objects once they have been defaulted.
         */
        @Override
        public final AppComponent build() {
            // The first build() stores the default modules in the builder itself, so a second
            // build() reuses them instead of creating new ones.
            if (providerFactories == null) {
                this.providerFactories = new ProviderFactories();
            }
            if (networkProviders == null) {
                this.networkProviders = new NetworkProviders();
            }
            if (passportModule == null) {
                this.passportModule = new PassportModule();
            }
            // Required inputs have no defaults. For example, a builder given only a context and
            // accounts fails here on the reporter check, with an IllegalStateException naming
            // IReporterInternal.
            if (context == null) {
                throw new IllegalStateException(Context.class.getCanonicalName() + " must be set");
            }
            if (reporter == null) {
                throw new IllegalStateException(IReporterInternal.class.getCanonicalName() + " must be set");
            }
            if (accounts == null) {
                throw new IllegalStateException(Accounts.class.getCanonicalName() + " must be set");
            }
            // Reached only when all six fields are non-null, which is the constructor's
            // precondition.
            return new PassportComponent(this);
        }

        @Override
        public final AppComponent.Builder setAccounts(Accounts accounts) {
            // Preconditions.checkNotNull throws a NullPointerException for null, so a null never
            // reaches build(). Returns this so the setters can be chained.
            this.accounts = Preconditions.checkNotNull(accounts);
            return this;
        }

        @Override
        public final AppComponent.Builder setReporter(IReporterInternal reporter) {
            // Rejects null in the same way as setAccounts; the reporter is later wrapped once and
            // feeds only the ClientMessenger.
            this.reporter = Preconditions.checkNotNull(reporter);
            return this;
        }

        @Override
        public final AppComponent.Builder setContext(Context context) {
            // Rejects null as well. This one Context is wrapped once and shared by every provider
            // that takes contextProvider.
            this.context = Preconditions.checkNotNull(context);
            return this;
        }
    }
}
