/*
 * Runs the sign-in flow on top of BackStackActivity. The intent carries the session properties,
 * the known accounts, an optional selected account and two flags. onCreate reads them, wires the
 * shared CommonViewModel's events to this activity and, on a fresh start, adds the Smart Lock
 * helper fragment and the first screen. A finished sign-in goes from resultEvent to
 * saveToSmartLockEvent and comes back through smartLockSaveDoneEvent, which sets RESULT_OK with
 * the account and token and closes. Social sign-in and the bind-phone callbacks also end the
 * activity with a result.
 */
package com.yandex.passport.internal.ui.domik;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProviders;

import com.yandex.passport.R;
import com.yandex.passport.api.PassportTheme;
import com.yandex.passport.internal.DomikSession;
import com.yandex.passport.internal.MasterAccount;
import com.yandex.passport.internal.SocialConfiguration;
import com.yandex.passport.internal.Uid2;
import com.yandex.passport.internal.di.DomikComponentProvider;
import com.yandex.passport.internal.di.component.AppComponent;
import com.yandex.passport.internal.ui.DomikErrors;
import com.yandex.passport.internal.ui.base.BackStackActivity;
import com.yandex.passport.internal.ui.base.ErrorTranslator;
import com.yandex.passport.internal.ui.bind_phone.BindPhoneTrack;
import com.yandex.passport.internal.ui.domik.base.BaseDomikViewModel;
import com.yandex.passport.internal.ui.domik.identifier.IdentifierSmartLockFragment;
import com.yandex.passport.internal.ui.domik.identifier.SocialLoginStarter;
import com.yandex.passport.internal.ui.domik.relogin.ReloginFragment;
import com.yandex.passport.internal.ui.social.authenticators.AuthSocialViewModel;
import com.yandex.passport.internal.ui.social.authenticators.NativeMailPasswordViewModel;
import com.yandex.passport.internal.ui.social.authenticators.WebViewAuthMailOAuthViewModel;
import com.yandex.passport.internal.ui.social.authenticators.WebViewAuthSocialViewModel;

import java.util.List;

/**
 * The sign-in flow: shows the screens that the shared view model asks for on a back stack, and
 * returns the account and token that the flow ends with once Smart Lock has been offered them.
 */
public class DomikActivity extends BackStackActivity implements SocialLoginStarter {

    private DomikSession properties;
    private boolean finishOnClose;
    private AuthSocialViewModel socialViewModel;

    public static Intent createIntent(Context context, DomikSession properties, List<MasterAccount> masterAccounts,
                                      MasterAccount selectedAccount, boolean relogin, boolean finishOnClose) {
        // The "relogin" and "finish_on_close" keys are read back in onCreate, so both places must
        // use the same strings.
        Intent intent = new Intent(context, DomikActivity.class);
        intent.putExtras(properties.toBundle());
        intent.putExtras(MasterAccount.MasterAccountBundles.toBundleList(masterAccounts));
        if (selectedAccount != null) {
            // Left out when there is no selected account. onCreate opens the relogin screen only
            // when an account can be read back from the extras.
            intent.putExtras(MasterAccount.MasterAccountBundles.toBundle(selectedAccount));
        }
        intent.putExtra("relogin", relogin);
        intent.putExtra("finish_on_close", finishOnClose);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Bundle extras = getIntent().getExtras();
        // Read before super.onCreate because BaseActivity.onCreate calls getPassportTheme, which
        // uses properties. Moving this below that call would leave the field null when the theme
        // is chosen.
        properties = DomikSession.fromBundle(extras);
        finishOnClose = extras.getBoolean("finish_on_close");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.passport_activity_account_selector);
        CommonViewModel commonViewModel = ViewModelProviders.of(this).get(CommonViewModel.class);
        // These observers are tied to this activity's lifecycle, so they are registered again on
        // every creation, including after a rotation.
        commonViewModel.showFragmentEvent.observe(this, this::showFragment);
        commonViewModel.errorMessage.observe(this, message -> Toast.makeText(this, message, Toast.LENGTH_LONG).show());
        // A result is not returned at once. It is first handed on to be offered to Smart Lock, and
        // only smartLockSaveDoneEvent finishes the activity.
        commonViewModel.resultEvent.observe(this, commonViewModel.saveToSmartLockEvent::postValue);
        commonViewModel.smartLockSaveDoneEvent.observe(this, this::finishWithResult);
        // On recreation the fragment manager restores its fragments itself. Adding the helper or a
        // first screen again would duplicate them.
        if (savedInstanceState == null) {
            DomikResult track = DomikResult.create(properties);
            getSupportFragmentManager().beginTransaction()
                    .add(IdentifierSmartLockFragment.newInstance(track), IdentifierSmartLockFragment.CLASS_NAME).commit();
            MasterAccount account = MasterAccount.MasterAccountBundles.fromBundleOrNull(extras);
            // Both conditions must hold: a relogin request without a readable account falls
            // through to the plain login screen.
            if (extras.getBoolean("relogin") && account != null) {
                // Opened from the account selector, back leads to it, so another account may be picked.
                showFragment(new ErrorTranslator(() -> ReloginFragment.create(track.withLogin(account.getName()), account.getUid(), !finishOnClose),
                        ReloginFragment.TAG, false));
            } else {
                showFragment(BaseDomikViewModel.createLoginScreen(track, null));
            }
        }
    }

    @Override
    public PassportTheme getPassportTheme() {
        return properties.getTheme();
    }

    public void showFragment(ErrorTranslator screen) {
        pushEntry(screen);
    }

    private void finishWithResult(DomikResult2 result) {
        Intent data = new Intent();
        // The account is always returned. Token extras are added only when the flow produced a
        // token, so callers must cope with a result that has none.
        data.putExtras(MasterAccount.MasterAccountBundles.toBundle(result.account));
        if (result.token != null) {
            data.putExtras(result.token.toBundle());
        }
        setResult(Activity.RESULT_OK, data);
        finishAnimated();
    }

    @Override
    public void onBackPressed() {
        // With one entry or fewer, this press leaves the flow, so the cancel result is set before
        // the superclass handles it.
        if (backStack.entries.size() <= 1) {
            // Closing the flow: the caller that asked for it learns that the sign-in was skipped.
            setResult(Activity.RESULT_CANCELED, new Intent().putExtra("com.yandex.passport.AUTH_SKIPPED", finishOnClose));
        }
        super.onBackPressed();
    }

    public void closeOnFatalError() {
        // Cancels with no data at all, unlike a back press out of the flow, which adds the skipped
        // flag.
        setResult(Activity.RESULT_CANCELED);
        finish();
    }

    /** The number is bound to the track's account: the flow ends with the account and the number. */
    public void onBindPhoneFinished(BindPhoneTrack track, String phoneNumber) {
        // Takes the uid from the track and the number from the argument; the other overload takes
        // them the other way round.
        setResult(Activity.RESULT_OK, new Intent().putExtras(track.getUid().toBundle()).putExtra("phone-number", phoneNumber));
        finishAnimated();
    }

    /** The number was already bound and confirmed for the account. */
    public void onBindPhoneFinished(BindPhoneTrack track, Uid2 uid) {
        setResult(Activity.RESULT_OK, new Intent().putExtras(uid.toBundle()).putExtra("phone-number", track.getPhoneNumber()));
        finishAnimated();
    }

    /** The account's token is no longer valid (or the account is gone): nothing can be bound to it. */
    public void onAccountInvalid(BindPhoneTrack track) {
        setResult(Activity.RESULT_CANCELED, new Intent().putExtras(track.getUid().toBundle()));
        finish();
    }

    /** A bind-phone screen failed for a reason its form can't show: step back to the screen below, which shows the pending error. */
    public void onError() {
        // Goes through the back press handling, so when only one screen is left it also sets the
        // skipped cancel result and closes the flow.
        onBackPressed();
    }

    /** The identifier screen's social buttons: the network's sign-in runs in its own screens; its account ends the flow. */
    @Override
    public void startSocialLogin(boolean isRelogin, SocialConfiguration configuration, boolean addToBackStack, MasterAccount account) {
        AppComponent component = DomikComponentProvider.getComponent();
        // Each call builds a new view model and replaces the previous one, so onActivityResult
        // only ever reaches the latest.
        if (configuration.type == SocialConfiguration.Type.MAIL_PASSWORD) {
            socialViewModel = new NativeMailPasswordViewModel(properties, configuration, component.getAccountRetriever(), account, accountCache, null, false);
        } else if (configuration.type == SocialConfiguration.Type.MAIL_OAUTH) {
            socialViewModel = new WebViewAuthMailOAuthViewModel(properties, configuration, component.getAuthRepository(), accountCache, null, false);
        } else {
            socialViewModel = new WebViewAuthSocialViewModel(properties, configuration, component.getAuthRepository(), accountCache, null, false);
        }
        CommonViewModel commonViewModel = ViewModelProviders.of(this).get(CommonViewModel.class);
        // The view model asks for an outside activity through this event. Its request code comes
        // back in onActivityResult, which forwards it to the view model.
        socialViewModel.getActivityInfoEvent().observeOnce(this, launcher -> startActivityForResult(launcher.createIntent(this), launcher.requestCode));
        // A social account goes through resultEvent like any other sign-in, with no token, so it
        // too is offered to Smart Lock before the activity finishes.
        socialViewModel.authResult.observeNonNull(this, signedIn -> commonViewModel.resultEvent.postValue(new DomikResult2(properties, signedIn, null)));
        // Turns the error code into a message string here; the errorMessage observer set up in
        // onCreate shows it as a toast.
        socialViewModel.messageEvents.observeOnce(this, error -> commonViewModel.errorMessage.postValue(getString(new DomikErrors().getMessageRes(error.code))));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Null until a social sign-in has started; until then, results go only to the superclass.
        if (socialViewModel != null) {
            socialViewModel.onActivityResult(requestCode, resultCode, data);
        }
    }
}
