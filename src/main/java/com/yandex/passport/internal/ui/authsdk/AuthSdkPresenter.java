/*
 * View model that runs the consent flow as a chain of AuthSdkState objects. start schedules
 * advanceStates through Requests.fromRunnable. Each state's nextState may read accounts, post
 * actions or ask for the router, and returns the next state or null to stop. Actions go out on the
 * actions live data, which starts with the progress action, and router launches go out on the
 * one-shot startActivityEvents. The current state is saved under "state" and restored from it, and
 * the fragment replaces it directly on accept and on router results.
 */
package com.yandex.passport.internal.ui.authsdk;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.collection.ArrayMap;

import com.yandex.passport.api.PassportUid;
import com.yandex.passport.internal.DomikSession;
import com.yandex.passport.internal.MasterAccount;
import com.yandex.passport.internal.Uid2;
import com.yandex.passport.internal.analytics.AccountCache;
import com.yandex.passport.internal.analytics.ClientConfig;
import com.yandex.passport.internal.analytics.Events;
import com.yandex.passport.internal.async.Requests;
import com.yandex.passport.internal.core.accounts.AccountRetriever;
import com.yandex.passport.internal.core.accounts.AccountWriter;
import com.yandex.passport.internal.network.auth.ApiContext;
import com.yandex.passport.internal.tracking.ExternalAccount;
import com.yandex.passport.internal.tracking.LinkedAccounts;
import com.yandex.passport.internal.ui.DomikErrors;
import com.yandex.passport.internal.ui.ErrorCode;
import com.yandex.passport.internal.ui.base.ActivityLauncher;
import com.yandex.passport.internal.ui.base.BaseViewModel;
import com.yandex.passport.internal.ui.livedata.LiveEvent;
import com.yandex.passport.internal.ui.livedata.NonNullLiveData;
import com.yandex.passport.internal.ui.router.RouterActivity;
import com.yandex.passport.internal.util.BundleHelper;

import java.util.List;

class AuthSdkPresenter extends BaseViewModel {

    static final String TAG = "AuthSdkPresenter";
    /**
     * Starts out holding the progress action, so the first observer shows progress.
     */
    final NonNullLiveData<Action> actions;
    final AccountRetriever accountsRepository;
    final ClientConfig analytics;
    final Application application;
    final AccountWriter authRepository;
    final DomikSession loginProperties;
    final String responseType;
    final List<String> scopes;
    /**
     * Reports analytics events through its tracker. The fragment cancels it when a cancelled
     * router leaves nothing to fall back to.
     */
    AccountCache eventReporter;
    /**
     * One-shot requests to start an activity for result. The fragment observes them with
     * observeOnce.
     */
    final LiveEvent<ActivityLauncher> startActivityEvents;
    /**
     * Current state. advanceStates, acceptAccess and onActivityResult write it, and saveState
     * stores it.
     */
    AuthSdkState state;
    final ApiContext tokenRequester;
    /**
     * Shared progress action that AccountState posts before a uid lookup.
     */
    final Action loadingAction = ShowProgressAction.instance();
    /**
     * Client id passed in by the fragment. It tags the accept and decline events.
     */
    final String reporter;

    private final DomikErrors errors = new DomikErrors();

    AuthSdkPresenter(AccountCache accountCache, AccountRetriever accountRetriever, AccountWriter accountWriter, ApiContext apiContext, ClientConfig config, String reporter, List<String> scopes, Application application, String responseType, DomikSession loginProperties, Uid2 uid, Bundle savedState) {
        this.actions = NonNullLiveData.createWithValue(this.loadingAction);
        this.startActivityEvents = new LiveEvent<>();
        this.eventReporter = accountCache;
        this.accountsRepository = accountRetriever;
        this.authRepository = accountWriter;
        this.tokenRequester = apiContext;
        this.analytics = config;
        this.reporter = reporter;
        this.scopes = scopes;
        this.application = application;
        this.loginProperties = loginProperties;
        this.responseType = responseType;
        // Without saved state, the machine starts at AccountState for the requested uid, where
        // null means pick by filter, and an auth attempt is reported. With saved state, the
        // parcelled state resumes and no new attempt is reported. Either way, start runs at once.
        if (savedState == null) {
            this.state = new AccountState(uid);
            ArrayMap arrayMap = new ArrayMap();
            arrayMap.put("subtype", "login");
            arrayMap.put("fromLoginSDK", "true");
            accountCache.tracker.reportEvent(Events.Auth2.AUTH_TRY, arrayMap);
        } else {
            this.state = BundleHelper.requireNonNull(savedState.getParcelable("state"));
        }
        start();
    }

    @Override
    public final void saveState(Bundle bundle) {
        super.saveState(bundle);
        bundle.putParcelable("state", this.state);
    }

    /**
     * Launches the router with request code 400. With replaceUid, the uid, login hint and saved
     * account are cleared so the user chooses freely. Otherwise the original properties are
     * reused. A report state is swapped for a finish state holding the shown account's uid, so a
     * cancelled router can return to that account.
     */
    final void chooseAccount(boolean replaceUid) {
        DomikSession loginProperties;
        if (replaceUid) {
            DomikSession.LoginPropertiesBuilder builder = new DomikSession.LoginPropertiesBuilder(this.loginProperties).uid((PassportUid) null);
            builder.loginHint = null;
            builder.savedAccount = null;
            loginProperties = builder.build();
        } else {
            loginProperties = this.loginProperties;
        }
        ActivityLauncher launcher = new ActivityLauncher(RouterIntentFunction.create(loginProperties), 400);
        this.startActivityEvents.postValue(launcher);
        AuthSdkState currentState = this.state;
        if (currentState instanceof AuthSdkReportAction) {
            this.state = new AuthSdkFinishAction(((AuthSdkReportAction) currentState).account.getUid());
        }
    }

    /**
     * Called through RouterIntentFunction when the launcher builds its intent.
     */
    static Intent createRouterIntent(DomikSession loginProperties, Context context) throws Exception {
        return RouterActivity.createIntent(context, loginProperties);
    }

    // Router intent for the given account with forceChooseAccount set
    static Intent createRouterIntentForUid(AuthSdkPresenter presenter, Uid2 uid, Context context) throws Exception {
        DomikSession.LoginPropertiesBuilder builder = new DomikSession.LoginPropertiesBuilder(presenter.loginProperties).uid(uid);
        builder.forceChooseAccount = true;
        return RouterActivity.createIntent(context, builder.build());
    }

    /**
     * Turns the exception into an error code for the error screen and reports it under the SDK
     * error event.
     */
    final void reportError(Exception error) {
        this.actions.postValue(new ErrorAction(this.errors.exceptionToErrorCode(error)));
        this.eventReporter.tracker.reportError(Events.LoginSdk.ERROR.getName(), error);
    }

    /**
     * Runs advanceStates via Requests.fromRunnable and tracks the returned handle as the loading
     * canceller.
     */
    final void start() {
        trackLoadingCanceller(Requests.fromRunnable(PresenterStepRunnable.create(this)));
    }

    // Advances the state machine until a state returns null
    static void advanceStates(AuthSdkPresenter presenter) {
        // Each returned state becomes current before the next call. The state that returns null
        // therefore stays current, as onActivityResult expects.
        while (true) {
            AuthSdkState next = presenter.state.nextState(presenter);
            if (next == null) {
                return;
            }
            presenter.state = next;
        }
    }

    /**
     * Ends the screen with the access-denied error result.
     */
    static final class AccessDeniedAction implements Action {
        private AccessDeniedAction() {
        }

        AccessDeniedAction(byte b2) {
            this();
        }

        @Override
        public final void perform(AuthSdkView view) {
            view.finishWithError();
        }
    }

    /**
     * A command for the view, emitted on actions and run by the fragment's observer.
     */
    interface Action {
        void perform(AuthSdkView view);
    }

    /**
     * Delivers the token response and account uid to finishWithToken.
     */
    static final class TokenSuccessAction implements Action {

        private final ExternalAccount tokenResponse;

        private final Uid2 uid;

        TokenSuccessAction(ExternalAccount tokenResponse, Uid2 uid) {
            this.tokenResponse = tokenResponse;
            this.uid = uid;
        }

        @Override
        public final void perform(AuthSdkView view) {
            view.finishWithToken(this.tokenResponse, this.uid);
        }
    }

    /**
     * Shows the consent prompt for the given scopes and account.
     */
    static final class AccountAction implements Action {

        private final LinkedAccounts scopes;

        private final MasterAccount masterAccount;

        AccountAction(LinkedAccounts scopes, MasterAccount masterAccount) {
            this.scopes = scopes;
            this.masterAccount = masterAccount;
        }

        @Override
        public final void perform(AuthSdkView view) {
            view.showContent(this.scopes, this.masterAccount);
        }
    }

    /**
     * Shows the error panel for the code that reportError derived.
     */
    static final class ErrorAction implements Action {

        private final ErrorCode errorCode;

        ErrorAction(ErrorCode errorCode) {
            this.errorCode = errorCode;
        }

        @Override
        public final void perform(AuthSdkView view) {
            view.handleAction(this.errorCode);
        }
    }
}
