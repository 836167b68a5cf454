/*
 * Hosts the gimap sign-in screens on a back stack, and every screen shares one GimapViewModel that
 * outlives configuration changes. createIntent packs the session bundle, plus the account to sign
 * in again when there is one, into the extras that onCreate and loadAccountEmail read back. On a
 * first creation the activity reports the show event, resolves a starting address off the main
 * thread, and only then pushes the first entry. The static helpers take the activity as an
 * argument, and onProviderSelected ends the activity with a result that names the address and the
 * configuration to sign in again with.
 */
package com.yandex.passport.internal.ui.social.gimap;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.core.util.Pair;
import androidx.lifecycle.ViewModelProviders;

import com.yandex.passport.R;
import com.yandex.passport.internal.DomikSession;
import com.yandex.passport.internal.MasterAccount;
import com.yandex.passport.internal.analytics.Events;
import com.yandex.passport.internal.async.Requests;
import com.yandex.passport.internal.di.DomikComponentProvider;
import com.yandex.passport.internal.di.component.AppComponent;
import com.yandex.passport.internal.ui.base.BackStackActivity;
import com.yandex.passport.internal.ui.base.ErrorTranslator;

/**
 * Signs a mail address in (gimap): an address of a known mail service goes back to the router
 * with that service's own sign-in; any other is signed in with its password and, when asked, its
 * IMAP and SMTP servers. The account comes back as the result.
 */
public class MailGIMAPActivity extends BackStackActivity {

    private GimapViewModel viewModel;

    public static Intent createIntent(Context context, DomikSession loginProperties, @Nullable MasterAccount masterAccount) {
        // The session's bundle supplies every extra that onCreate reads back through
        // DomikSession.fromBundle. The account's bundle is added on top only when there is one, so
        // loadAccountEmail gets null otherwise.
        Intent intent = new Intent(context, MailGIMAPActivity.class).putExtras(loginProperties.toBundle());
        if (masterAccount != null) {
            intent.putExtras(MasterAccount.MasterAccountBundles.toBundle(masterAccount));
        }
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.passport_activity_gimap);
        DomikSession loginProperties = DomikSession.fromBundle(getIntent().getExtras());
        viewModel = ViewModelProviders.of(this).get(GimapViewModel.class);
        // The view model survives recreation with its state, so init runs only the first time. A
        // recreated activity keeps what was already entered and does not reset to the login hint.
        if (viewModel.getState() == null) {
            viewModel.init(new GimapState(loginProperties.getEnvironment(), loginProperties.loginHint));
        }
        // The observers are registered on every creation, because each new activity instance needs
        // its own; only the one-time work below is skipped on recreation.
        viewModel.providerEvent.observeOnce(this, MailGimapPairListener.create(this));
        viewModel.resultEvent.observeOnce(this, MailGimapResultListener.create(this));
        // This runs only on a first creation, so a recreated activity neither reports the show
        // event again nor pushes a second first entry.
        if (savedInstanceState == null) {
            accountCache.tracker.reportEvent(Events.Auth2.SocialAuth.GimapAuth.SHOW, new ArrayMap<String, String>());
            // The account to sign in again, when there is one, gives the address to start with.
            Requests.fromCallable(MailGimapValueCallable.create(this)).mainThread().subscribe(email -> {
                // A null result keeps the login hint that init put into the state.
                if (email != null) {
                    viewModel.getState().email = (String) email;
                }
                // The entry is pushed inside the callback, after the address is written, so the
                // first screen always sees the final starting address.
                pushEntry(new ErrorTranslator(AccountStateCallable.getInstance(), "identifier", false));
            });
        }
    }

    /** The stored address of the account that the activity was started for; null without one. */
    static String loadAccountEmail(MailGIMAPActivity activity) {
        MasterAccount account = MasterAccount.MasterAccountBundles.fromBundleOrNull(activity.getIntent().getExtras());
        if (account == null) {
            return null;
        }
        // The copy in the current snapshot, found by uid, is used first; when no account with that
        // uid is stored, the bundle's own copy gives the address.
        MasterAccount stored = DomikComponentProvider.getComponent().getAccountRetriever().getAccountsSnapshot().findByUid(account.getUid());
        return (stored != null ? stored : account).getEmail();
    }

    /** The address belongs to a mail service with its own sign-in: the router starts that one. */
    static void onProviderSelected(MailGIMAPActivity activity, Pair pair) {
        activity.accountCache.tracker.reportEvent(Events.Auth2.SocialAuth.GimapAuth.CANCEL_TO_ANOTHER_PROVIDER, new ArrayMap<String, String>());
        // The pair's first value is the address and its second is the MailProvider. valueOf needs
        // a GimapConfiguration constant with the provider's exact enum name and throws
        // IllegalArgumentException otherwise.
        Intent data = new Intent()
                .putExtra("authAccount", (String) pair.first)
                .putExtra("configuration_to_relogin_with", GimapConfiguration.valueOf(((MailProvider) pair.second).name()));
        activity.setResult(RESULT_OK, data);
        activity.finish();
    }

    /** Signs in with the address, password and servers that the screens gathered. */
    static MasterAccount performLogin(MailGIMAPActivity activity, GimapState state, AppComponent component) throws Exception {
        // This runs the sign-in on the caller's thread with the environment and server settings
        // held in the state, and any failure comes out as the thrown exception.
        return component.getAuthRepository().loginWithServerSettings(state.environment, state.getServerSettings());
    }
}
