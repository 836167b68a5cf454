/*
 * Declares the accessors through which the rest of the library obtains its shared services
 * (analytics, experiments, account storage and retrieval, tokens, sync, push, SSO and UI helpers),
 * plus a nested Builder that receives outside inputs. Callers hand the Builder a Context, an
 * IReporterInternal and an Accounts, call build(), and then read services through the
 * argument-free getters.
 */
package com.yandex.passport.internal.di.component;

import android.content.Context;

import com.yandex.metrica.IReporterInternal;
import com.yandex.passport.internal.Accounts;
import com.yandex.passport.internal.analytics.AccountCache;
import com.yandex.passport.internal.analytics.Analytics;
import com.yandex.passport.internal.analytics.ClientConfig;
import com.yandex.passport.internal.analytics.ClientMessenger;
import com.yandex.passport.internal.analytics.SettingsHolder;
import com.yandex.passport.internal.repository.AuthRepository;
import com.yandex.passport.internal.helper.DeviceAuthorizer;
import com.yandex.passport.internal.authsdk.AuthSdk;
import com.yandex.passport.internal.core.accounts.AccountRetriever;
import com.yandex.passport.internal.core.accounts.AccountWriter;
import com.yandex.passport.internal.core.accounts.AuthCore;
import com.yandex.passport.internal.core.accounts.CoreComponent;
import com.yandex.passport.internal.core.accounts.CoreLogger;
import com.yandex.passport.internal.core.announcing.CoreAnnouncer;
import com.yandex.passport.internal.core.announcing.CoreNotifier;
import com.yandex.passport.internal.core.auth.AuthProvider;
import com.yandex.passport.internal.core.sync.SyncAgent;
import com.yandex.passport.internal.core.sync.SyncWorker;
import com.yandex.passport.internal.core.token.TokenProvider;
import com.yandex.passport.internal.experiments.Experiments;
import com.yandex.passport.internal.experiments.ExperimentsFlags;
import com.yandex.passport.internal.experiments.ExperimentsHelper;
import com.yandex.passport.internal.images.cache.ImageCache;
import com.yandex.passport.internal.network.api.ImageLoader;
import com.yandex.passport.internal.network.auth.AccountRepository;
import com.yandex.passport.internal.provider.PassportAccountsController;
import com.yandex.passport.internal.push.PushDependencies;
import com.yandex.passport.internal.push.PushRegistrationScheduler;
import com.yandex.passport.internal.push.SuspiciousEnterNotifier;
import com.yandex.passport.internal.smsretriever.SmsRetrieverHelper;
import com.yandex.passport.internal.social.SocialAuthHelper;
import com.yandex.passport.internal.sso.LoginStore;
import com.yandex.passport.internal.sso.announcing.SsoAnnouncer;
import com.yandex.passport.internal.ui.bind_phone.BindPhoneProvider;
import com.yandex.passport.internal.ui.domik.background.BackgroundProvider;
import com.yandex.passport.internal.util.LocalizationHelper;

/**
 * DI component for the whole Passport Library.
 */
public interface AppComponent {
    Analytics getAnalytics();

    BackgroundProvider getBackgroundProvider();

    BindPhoneProvider getBindPhoneProvider();

    PushDependencies getPushDependencies();

    PushRegistrationScheduler getPushRegistrationScheduler();

    SmsRetrieverHelper getSmsRetriever();

    SuspiciousEnterNotifier getSuspiciousEnterNotifier();

    Experiments getExperiments();

    ExperimentsFlags getExperimentsFlags();

    ExperimentsHelper getExperimentsHelper();

    LoginStore getLoginStore();

    SsoAnnouncer getSsoAnnouncer();

    AuthSdk getAuthSdk();

    Accounts getAccounts();

    AuthCore getAuthCore();

    AuthProvider getAuthProvider();

    ClientConfig getClientConfig();

    DeviceAuthorizer getDeviceAuthorizer();

    /**
     * AccountStateProvider in the providers package builds an ImageCache from a CoreComponent, an
     * AccountCache and a ClientConfig.
     */
    ImageCache getImageCache();

    ImageLoader getImageLoader();

    LocalizationHelper getLocalizationHelper();

    SettingsHolder getSettingsHolder();

    /**
     * SyncManagerProvider builds a TokenProvider from CoreAccounts, PassportStore,
     * AccountRepository, AccountWriter and ClientConfig. TokenProvider is in turn an input of
     * AuthProviderFactory and TrackerProvider.
     */
    TokenProvider getTokenProvider();

    SyncAgent getSyncAgent();

    PassportAccountsController getPassportAccountsController();

    ClientMessenger getClientMessenger();

    SyncWorker getSyncWorker();

    SocialAuthHelper getSocialAuthHelper();

    AccountCache getAccountCache();

    /**
     * AuthPathProvider builds an AccountWriter from a CoreComponent and a CoreAnnouncer. That type
     * then feeds the BindPhoneProvider, CoreStore and TokenProvider factories.
     */
    AccountWriter getAccountWriter();

    AccountRetriever getAccountRetriever();

    CoreLogger getCoreLogger();

    CoreNotifier getCoreNotifier();

    /**
     * CoreProvider builds a CoreComponent from a Context and CoreFlags. It is an input of the
     * ImageCache, AuthCore, AccountWriter and LocalizationHelper factories.
     */
    CoreComponent getCoreComponent();

    AuthRepository getAuthRepository();

    AccountRepository getAccountRepository();

    CoreAnnouncer getCoreAnnouncer();

    /**
     * Each setter returns the Builder, so the calls can be chained, and build() comes last.
     */
    interface Builder {
        AppComponent build();

        /**
         * Supplies the Android Context. Factories such as ConfigProvider and CoreProvider take a
         * Provider<Context> as input.
         */
        Builder setContext(Context context);

        /**
         * Supplies the metrics reporter. EventsProvider takes a Provider<IReporterInternal> and
         * passes its value, with the Experiments, to PassportModule.provideClientMessenger.
         */
        Builder setReporter(IReporterInternal reporter);

        /**
         * Supplies the Accounts object. ConfigProvider, ExperimentsProvider and TrackerProvider
         * each take a Provider<Accounts>.
         */
        Builder setAccounts(Accounts accounts);
    }
}
