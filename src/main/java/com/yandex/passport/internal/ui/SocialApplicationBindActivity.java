/*
 * On first create, it logs a try event and checks off the main thread that the extras' Uid2 still
 * names a stored account. The answer comes back on the main thread to onBindResult or onBindError.
 * If the account is found, it opens WebViewActivity for native social binding with the provider
 * from the extras. onActivityResult then hands that screen's result code back as its own and
 * finishes. A missing account or a failed lookup reports the error and finishes with
 * RESULT_CANCELED.
 */
package com.yandex.passport.internal.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.collection.ArrayMap;

import com.yandex.passport.internal.DomikSession;
import com.yandex.passport.internal.Uid2;
import com.yandex.passport.internal.analytics.Events;
import com.yandex.passport.internal.async.Canceller;
import com.yandex.passport.internal.async.Requests;
import com.yandex.passport.internal.di.DomikComponentProvider;
import com.yandex.passport.internal.ui.base.BaseActivity;
import com.yandex.passport.internal.ui.webview.WebViewActivity;
import com.yandex.passport.internal.util.BundleHelper;

/**
 * Binds the profile of the social provider's own application (the extras' "social-provider") to
 * the extras' account, in the web view's native binding case; RESULT_OK when it is bound.
 */
public class SocialApplicationBindActivity extends BaseActivity {

    /**
     * Handle to the account lookup, cancelled in onDestroy. It stays null after a recreation,
     * because no lookup is started then.
     */
    private Canceller request;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A recreated activity starts no new lookup, since the web view it already opened still
        // returns its result through onActivityResult.
        if (savedInstanceState == null) {
            accountCache.tracker.reportEvent(Events.SocialBinding.TRY, new ArrayMap<String, String>());
            request = Requests.fromCallable(BindActivityCallable.create(this, Uid2.fromBundle(getIntent().getExtras()))).mainThread()
                    .subscribe(BindResultListener.create(this), BindErrorListener.create(this));
        }
    }

    /** Whether the account is still stored; read off the main thread. */
    static Boolean performBind(SocialApplicationBindActivity activity, Uid2 uid) {
        // Reads a snapshot of the stored accounts, so an account removed after this point is not
        // noticed.
        return DomikComponentProvider.getComponent().getAccountRetriever().getAccountsSnapshot().findByUid(uid) != null;
    }

    static void onBindResult(SocialApplicationBindActivity activity, Boolean found) {
        if (!found) {
            onBindError(activity, new IllegalStateException("Account not found"));
            return;
        }
        Bundle extras = BundleHelper.requireNonNull(activity.getIntent().getExtras());
        DomikSession properties = DomikSession.fromBundle(extras);
        Bundle bundle = new Bundle();
        // Only the provider is forwarded to the web view. The other extras stay with this
        // activity.
        bundle.putParcelable("social-provider", extras.getParcelable("social-provider"));
        // Request code 1 is never checked when the result comes back; any result ends this
        // activity.
        activity.startActivityForResult(WebViewActivity.createIntent(properties.getEnvironment(), activity, properties.getTheme(),
                WebViewActivity.WebCaseType.BIND_SOCIAL_NATIVE, bundle), 1);
    }

    static void onBindError(SocialApplicationBindActivity activity, Throwable error) {
        activity.accountCache.reportError(error);
        activity.setResult(RESULT_CANCELED);
        activity.finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK logs SUCCESS, and any other code, including RESULT_CANCELED from a back press,
        // logs CANCEL. The same code is passed on to this activity's caller.
        accountCache.tracker.reportEvent(resultCode == RESULT_OK ? Events.SocialBinding.SUCCESS : Events.SocialBinding.CANCEL,
                new ArrayMap<String, String>());
        setResult(resultCode);
        finish();
    }

    @Override
    protected void onDestroy() {
        // request is null when this instance started no lookup.
        if (request != null) {
            request.cancel();
        }
        super.onDestroy();
    }
}
