/*
 * Assembles the PassportAccountsController from twenty-one injected collaborators. They cover
 * account storage, retrieval and writing, the AccountRepository, authentication, auto-login
 * selection, caching, tokens, push notices and scheduling, linkage handling, localization,
 * synchronization and device authorization. create forwards its twenty-two arguments, the module
 * plus twenty-one providers, by position to the private constructor, which stores each provider in
 * a field. get then resolves every provider in field order and passes the values to the static
 * PassportModule.providePassportAccountsController. Adding or reordering a dependency therefore
 * means changing the field list, the constructor, create and the call in get together.
 */
package com.yandex.passport.internal.di.providers;

import com.yandex.passport.internal.Accounts;
import com.yandex.passport.internal.analytics.AccountCache;
import com.yandex.passport.internal.db.AccountStorage;
import com.yandex.passport.internal.autologin.AutoLoginSelector;
import com.yandex.passport.internal.core.accounts.AccountRetriever;
import com.yandex.passport.internal.core.accounts.AccountSynchronizer;
import com.yandex.passport.internal.core.accounts.AccountWriter;
import com.yandex.passport.internal.core.linkage.LinkageContext;
import com.yandex.passport.internal.core.linkage.LinkageCoordinator;
import com.yandex.passport.internal.core.linkage.LinkageCreator;
import com.yandex.passport.internal.core.linkage.LinkageDropper;
import com.yandex.passport.internal.core.linkage.LinkageRefresher;
import com.yandex.passport.internal.core.token.TokenProvider;
import com.yandex.passport.internal.core.token.TokenStore;
import com.yandex.passport.internal.helper.AccountSyncer;
import com.yandex.passport.internal.repository.AuthRepository;
import com.yandex.passport.internal.helper.DeviceAuthorizer;
import com.yandex.passport.internal.network.auth.AccountRepository;
import com.yandex.passport.internal.provider.PassportAccountsController;
import com.yandex.passport.internal.push.PushRegistrationScheduler;
import com.yandex.passport.internal.push.SuspiciousEnterNotifier;
import com.yandex.passport.internal.util.LocalizationHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds only the module and the providers; each get call asks the module method again, so whether
 * callers share a controller depends on that method and on any scoping applied around this
 * factory.
 */
public final class ProvidePassportAccountsControllerFactory implements Factory {

    private final PassportModule module;
    /**
     * Field order mirrors the parameter order of providePassportAccountsController, which get
     * relies on when it passes the resolved values.
     */
    private final Provider<AccountStorage> accountStorageProvider;
    private final Provider<AccountRetriever> accountRetrieverProvider;
    private final Provider<AccountWriter> accountWriterProvider;
    private final Provider<AccountRepository> accountRepositoryProvider;
    private final Provider<Accounts> accountsProvider;
    private final Provider<AuthRepository> authRepositoryProvider;
    private final Provider<AutoLoginSelector> autoLoginSelectorProvider;
    private final Provider<AccountCache> accountCacheProvider;
    /**
     * Fed by the constructor parameter named tokenProvider, which is itself a Provider, not a
     * TokenProvider.
     */
    private final Provider<TokenProvider> tokenProviderProvider;
    private final Provider<TokenStore> tokenStoreProvider;
    private final Provider<SuspiciousEnterNotifier> suspiciousEnterNotifierProvider;
    private final Provider<PushRegistrationScheduler> pushRegistrationSchedulerProvider;
    private final Provider<LinkageContext> linkageContextProvider;
    private final Provider<LinkageCreator> linkageCreatorProvider;
    private final Provider<LinkageCoordinator> linkageCoordinatorProvider;
    private final Provider<LinkageDropper> linkageDropperProvider;
    private final Provider<LocalizationHelper> localizationHelperProvider;
    private final Provider<AccountSynchronizer> accountSynchronizerProvider;
    /**
     * AccountSynchronizer and AccountSyncer are distinct types held in separate fields; the
     * parameter accountSynchronizerInternalProvider feeds accountSyncerProvider, not
     * accountSynchronizerProvider.
     */
    private final Provider<AccountSyncer> accountSyncerProvider;
    private final Provider<LinkageRefresher> linkageRefresherProvider;
    private final Provider<DeviceAuthorizer> deviceAuthorizerProvider;

    /**
     * Several parameter names do not match their fields: clientMessengerProvider supplies
     * AccountStorage, coreEntryProvider the retriever, coreHandlerProvider the writer, apiProvider
     * the repository, ygdAutoLoginSelectorProvider the selector, and
     * passportPropertyStorageProvider the AccountCache. coreBaseContextProvider,
     * coreAccountCreatorProvider, coreAccountsManagerProvider, coreAccountDropperProvider and
     * coreUidUpdatersProvider supply the linkage context, creator, coordinator, dropper and
     * refresher.
     */
    private ProvidePassportAccountsControllerFactory(
            final PassportModule module, final Provider<AccountStorage> clientMessengerProvider,
            final Provider<AccountRetriever> coreEntryProvider,
            final Provider<AccountWriter> coreHandlerProvider,
            final Provider<AccountRepository> apiProvider,
            final Provider<Accounts> accountsProvider,
            final Provider<AuthRepository> authRepositoryProvider,
            final Provider<AutoLoginSelector> ygdAutoLoginSelectorProvider,
            final Provider<AccountCache> passportPropertyStorageProvider,
            final Provider<TokenProvider> tokenProvider, final Provider<TokenStore> tokenStoreProvider,
            final Provider<SuspiciousEnterNotifier> suspiciousEnterNotifierProvider,
            final Provider<PushRegistrationScheduler> pushRegistrationSchedulerProvider,
            final Provider<LinkageContext> coreBaseContextProvider,
            final Provider<LinkageCreator> coreAccountCreatorProvider,
            final Provider<LinkageCoordinator> coreAccountsManagerProvider,
            final Provider<LinkageDropper> coreAccountDropperProvider,
            final Provider<LocalizationHelper> localizationHelperProvider,
            final Provider<AccountSynchronizer> accountSynchronizerProvider,
            final Provider<AccountSyncer> accountSynchronizerInternalProvider,
            final Provider<LinkageRefresher> coreUidUpdatersProvider,
            final Provider<DeviceAuthorizer> deviceAuthorizerProvider
    ) {
        // Each assignment only stores a reference; no provider is invoked during construction, so
        // building the factory never triggers creation of its dependencies.
        this.module = module;
        this.accountStorageProvider = clientMessengerProvider;
        this.accountRetrieverProvider = coreEntryProvider;
        this.accountWriterProvider = coreHandlerProvider;
        this.accountRepositoryProvider = apiProvider;
        this.accountsProvider = accountsProvider;
        this.authRepositoryProvider = authRepositoryProvider;
        this.autoLoginSelectorProvider = ygdAutoLoginSelectorProvider;
        this.accountCacheProvider = passportPropertyStorageProvider;
        this.tokenProviderProvider = tokenProvider;
        this.tokenStoreProvider = tokenStoreProvider;
        this.suspiciousEnterNotifierProvider = suspiciousEnterNotifierProvider;
        this.pushRegistrationSchedulerProvider = pushRegistrationSchedulerProvider;
        // The linkage context, creator, coordinator and dropper are stored together, while the
        // LinkageRefresher field sits later, between the AccountSyncer and DeviceAuthorizer
        // sources, matching its place in the module call.
        this.linkageContextProvider = coreBaseContextProvider;
        this.linkageCreatorProvider = coreAccountCreatorProvider;
        this.linkageCoordinatorProvider = coreAccountsManagerProvider;
        this.linkageDropperProvider = coreAccountDropperProvider;
        this.localizationHelperProvider = localizationHelperProvider;
        this.accountSynchronizerProvider = accountSynchronizerProvider;
        this.accountSyncerProvider = accountSynchronizerInternalProvider;
        this.linkageRefresherProvider = coreUidUpdatersProvider;
        this.deviceAuthorizerProvider = deviceAuthorizerProvider;
    }

    /**
     * Argument order here is identical to the constructor's; since every provider has a different
     * type argument, passing two providers in swapped positions fails to compile.
     */
    public static ProvidePassportAccountsControllerFactory create(
            final PassportModule passportModule,
            final Provider<AccountStorage> clientMessengerProvider,
            final Provider<AccountRetriever> coreEntryProvider,
            final Provider<AccountWriter> coreHandlerProvider,
            final Provider<AccountRepository> apiProvider,
            final Provider<Accounts> accountsProvider,
            final Provider<AuthRepository> authRepositoryProvider,
            final Provider<AutoLoginSelector> ygdAutoLoginSelectorProvider,
            final Provider<AccountCache> passportPropertyStorageProvider,
            final Provider<TokenProvider> tokenProvider,
            final Provider<TokenStore> tokenStoreProvider,
            final Provider<SuspiciousEnterNotifier> suspiciousEnterNotifierProvider,
            final Provider<PushRegistrationScheduler> pushRegistrationSchedulerProvider,
            final Provider<LinkageContext> coreBaseContextProvider,
            final Provider<LinkageCreator> coreAccountCreatorProvider,
            final Provider<LinkageCoordinator> coreAccountsManagerProvider,
            final Provider<LinkageDropper> coreAccountDropperProvider,
            final Provider<LocalizationHelper> localizationHelperProvider,
            final Provider<AccountSynchronizer> accountSynchronizerProvider,
            final Provider<AccountSyncer> accountSynchronizerInternalProvider,
            final Provider<LinkageRefresher> coreUidUpdatersProvider,
            final Provider<DeviceAuthorizer> deviceAuthorizerProvider
    ) {
        // create only forwards and adds no checks, so a null provider is stored as given and
        // throws NullPointerException only when get calls it.
        return new ProvidePassportAccountsControllerFactory(passportModule, clientMessengerProvider, coreEntryProvider, coreHandlerProvider, apiProvider, accountsProvider, authRepositoryProvider, ygdAutoLoginSelectorProvider, passportPropertyStorageProvider, tokenProvider, tokenStoreProvider, suspiciousEnterNotifierProvider, pushRegistrationSchedulerProvider, coreBaseContextProvider, coreAccountCreatorProvider, coreAccountsManagerProvider, coreAccountDropperProvider, localizationHelperProvider, accountSynchronizerProvider, accountSynchronizerInternalProvider, coreUidUpdatersProvider, deviceAuthorizerProvider);
    }

    /**
     * Overrides the raw Factory method, so the declared return type is Object and callers receive
     * the controller uncast.
     */
    @Override
    public final Object get() {
        // All twenty-one providers are resolved on every call, left to right in the listed order,
        // before the module method runs; if any provider throws, the ones after it are not asked
        // and no controller is built. The controller must be non-null, otherwise
        // Preconditions.checkNotNull throws NullPointerException with the quoted message. The cast
        // to PassportAccountsController only narrows the checked value before it is returned as
        // Object.
        return (PassportAccountsController) Preconditions.checkNotNull(PassportModule.providePassportAccountsController(accountStorageProvider.get(), accountRetrieverProvider.get(), accountWriterProvider.get(), accountRepositoryProvider.get(), accountsProvider.get(), authRepositoryProvider.get(), autoLoginSelectorProvider.get(), accountCacheProvider.get(), tokenProviderProvider.get(), tokenStoreProvider.get(), suspiciousEnterNotifierProvider.get(), pushRegistrationSchedulerProvider.get(), linkageContextProvider.get(), linkageCreatorProvider.get(), linkageCoordinatorProvider.get(), linkageDropperProvider.get(), localizationHelperProvider.get(), accountSynchronizerProvider.get(), accountSyncerProvider.get(), linkageRefresherProvider.get(), deviceAuthorizerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
