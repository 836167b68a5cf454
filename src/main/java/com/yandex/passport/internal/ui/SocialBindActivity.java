/*
 * Every create reads the session and provider from the extras and looks the account up off the
 * main thread. onBindResult then locks the orientation, gets a WebViewBindingSocialViewModel and
 * wires its events. The view model asks for activities to launch, and their results return through
 * onActivityResult into it. It ends the flow with a bound result (RESULT_OK), a close
 * (RESULT_CANCELED) or an error message, which goes through onBindError. The fields carry what the
 * view model's factory and onActivityResult need across these steps.
 */
package com.yandex.passport.internal.ui;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.collection.ArrayMap;

import com.yandex.passport.internal.DomikSession;
import com.yandex.passport.internal.MasterAccount;
import com.yandex.passport.internal.SocialConfiguration;
import com.yandex.passport.internal.Uid2;
import com.yandex.passport.internal.ViewModelFactory;
import com.yandex.passport.internal.analytics.Events;
import com.yandex.passport.internal.async.Canceller;
import com.yandex.passport.internal.async.Requests;
import com.yandex.passport.internal.di.DomikComponentProvider;
import com.yandex.passport.internal.ui.base.BaseActivity;
import com.yandex.passport.internal.ui.social.authenticators.WebViewBindingSocialViewModel;
import com.yandex.passport.internal.util.BundleHelper;

/**
 * Binds the social profile of the extras' "social-provider" to the extras' account; RESULT_OK
 * when it is bound.
 */
public class SocialBindActivity extends BaseActivity {

    /**
     * Parsed from the extras in onCreate, and read later by the view model's factory lambda.
     */
    private DomikSession properties;
    private SocialConfiguration configuration;
    /**
     * Null until onBindResult runs, so results that arrive before then are only logged.
     */
    private WebViewBindingSocialViewModel viewModel;
    private Canceller request;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extras and "social-provider" are read on every create, recreations included, because
        // the view model's factory needs them.
        Bundle extras = BundleHelper.requireNonNull(getIntent().getExtras());
        properties = DomikSession.fromBundle(extras);
        configuration = BundleHelper.requireNonNull(extras.getParcelable("social-provider"));
        // The try event is logged once per flow and not again when the activity is recreated.
        if (savedInstanceState == null) {
            accountCache.tracker.reportEvent(Events.SocialBinding.TRY, new ArrayMap<String, String>());
        }
        // The orientation is captured before the lookup. onBindResult then fixes it so that
        // turning the device during binding does not restart the activity.
        boolean isPortrait = getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
        // This runs on every create, so after a recreation onBindResult wires the view model's
        // observers again.
        request = Requests.fromCallable(SocialBindCallable.create(this)).mainThread()
                .subscribe(SocialBindResultListener.create(this, isPortrait), SocialBindErrorListener.create(this));
    }

    /** The account to bind to, read from the stored accounts; null when it is no longer there. */
    static MasterAccount performBind(SocialBindActivity activity) {
        // Uses a snapshot of the stored accounts, so null means the uid is no longer stored.
        return DomikComponentProvider.getComponent().getAccountRetriever().getAccountsSnapshot()
                .findByUid(Uid2.fromBundle(activity.getIntent().getExtras()));
    }

    /** Keeps the orientation that the binding started in while its screens run. */
    static void onBindResult(SocialBindActivity activity, boolean isPortrait, MasterAccount account) {
        if (account == null) {
            onBindError(activity, new IllegalStateException("Account not found"));
            return;
        }
        // For example, a binding started in portrait stays in portrait until the activity
        // finishes.
        activity.setRequestedOrientation(isPortrait ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        // The factory lambda captures the found account and the fields set in onCreate, so those
        // fields must be set before this call.
        activity.viewModel = ViewModelFactory.getForActivity(activity, WebViewBindingSocialViewModel.class,
                () -> new WebViewBindingSocialViewModel(activity.properties, activity.configuration, activity.accountCache, account, null));
        // Each launch request logs SHOW_ACTIVITY and starts the launcher's intent under the
        // launcher's own request code, which onActivityResult hands back to the view model.
        activity.viewModel.getActivityInfoEvent().observeOnce(activity, launcher -> {
            activity.accountCache.tracker.reportEvent(Events.SocialBinding.SHOW_ACTIVITY, new ArrayMap<String, String>());
            activity.startActivityForResult(launcher.createIntent(activity), launcher.requestCode);
        });
        // Any bound value finishes with RESULT_OK; the value itself is not inspected.
        activity.viewModel.authResult.observeNonNull(activity, bound -> {
            activity.accountCache.tracker.reportEvent(Events.SocialBinding.SUCCESS, new ArrayMap<String, String>());
            activity.setResult(RESULT_OK);
            activity.finish();
        });
        // A close from the view model counts as a cancel: it logs CANCEL and finishes with
        // RESULT_CANCELED.
        activity.viewModel.getCloseEvent().observeNonNull(activity, closed -> {
            activity.accountCache.tracker.reportEvent(Events.SocialBinding.CANCEL, new ArrayMap<String, String>());
            activity.setResult(RESULT_CANCELED);
            activity.finish();
        });
        // An error message becomes a RuntimeException, with the code as its message and the
        // original exception as its cause, and then takes the same path as a missing account.
        activity.viewModel.messageEvents.observeOnce(activity, error -> onBindError(activity, new RuntimeException(error.code, error.exception)));
    }

    /**
     * Shared by the missing-account case and view-model errors. It reports the error and then
     * finishes with RESULT_CANCELED.
     */
    static void onBindError(SocialBindActivity activity, Throwable error) {
        activity.accountCache.reportError(error);
        activity.setResult(RESULT_CANCELED);
        activity.finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is logged, even one that arrives before the view model exists.
        accountCache.tracker.reportEvent(Events.SocialBinding.ACTIVITY_RESULT, new ArrayMap<String, String>());
        if (viewModel != null) {
            viewModel.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        // onCreate always sets request, so no null check is needed here.
        request.cancel();
        super.onDestroy();
    }
}
