/*
 * Links the shared commonViewModel to a SocialAuthHelper for reading and saving Smart Lock
 * credentials. A requestSmartLockEvent leads to requestSmartLock, which starts one credential
 * read; the helper answers through onAccountResult or onError, and each of them posts a
 * SmartLockResult to smartLockResultEvent. A saveToSmartLockEvent leads to saveToSmartLock, which
 * stores the DomikResult2 in the arguments. It then either reports that result done at once or
 * asks the helper to save the credentials, and onFinished later posts it to
 * smartLockSaveDoneEvent. The helper is signed in during onCreateView and signed out during
 * onDestroyView, and the requested flag survives recreation through the saved state.
 */
package com.yandex.passport.internal.ui.domik.identifier;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.yandex.passport.internal.analytics.Analytics.AnalyticsScreen;
import com.yandex.passport.internal.di.DomikComponentProvider;
import com.yandex.passport.internal.di.component.AppComponent;
import com.yandex.passport.internal.social.SocialAuthHelper;
import com.yandex.passport.internal.social.SocialAuthHelper.SocialAuthCallback;
import com.yandex.passport.internal.social.SocialAuthHelper.SocialCredentials;
import com.yandex.passport.internal.ui.base.BaseViewModel;
import com.yandex.passport.internal.ui.domik.DomikActivity;
import com.yandex.passport.internal.ui.domik.DomikResult;
import com.yandex.passport.internal.ui.domik.DomikResult2;
import com.yandex.passport.internal.ui.domik.base.DomikBaseFragment;

/**
 * Fragment that handles Smart Lock callbacks.
 *
 * @see IdentifierSmartLockViewModel
 */
public class IdentifierSmartLockFragment extends DomikBaseFragment implements SocialAuthCallback {
    public static final String CLASS_NAME = "com.yandex.passport.internal.ui.domik.identifier.n";

    /**
     * The log tag is taken from DomikActivity's simple name, so these messages appear under that
     * activity's tag.
     */
    private static final String TAG = DomikActivity.class.getSimpleName();
    /**
     * Holds the pending save data. It is kept in step with the arguments entry, so onFinished can
     * still post it after the fragment is recreated.
     */
    DomikResult2 smartLockData;
    /**
     * Set once a credential read has started. onCreate restores it from the saved state, so a
     * recreated fragment does not start a second read.
     */
    boolean smartLockRequested;
    /**
     * Assigned in onCreateView. Every helper call in this class uses it, so those calls need the
     * view to have been created first.
     */
    SocialAuthHelper socialHelper;

    /**
     * Builds the fragment through the base newInstance with the given result and
     * SmartLockFragmentCreator. The cast throws if that creator yields another type.
     */
    public static IdentifierSmartLockFragment newInstance(DomikResult statement) {
        return (IdentifierSmartLockFragment) newInstance(statement, SmartLockFragmentCreator.create());
    }

    @Override
    public final AnalyticsScreen getMode() {
        return AnalyticsScreen.NONE;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only a recreated fragment has saved state, so a fresh fragment keeps smartLockRequested
        // false.
        if (savedInstanceState != null) {
            smartLockRequested = savedInstanceState.getBoolean("smartlock-requested", false);
        }
        // The same key holds a boolean in the saved state and a DomikResult2 in the arguments.
        // This line reads back the arguments entry written by saveToSmartLock, which is null if
        // nothing has been saved yet.
        smartLockData = getNonNullArguments().getParcelable("smartlock-requested");

        // Both observers follow this fragment's lifecycle: a request event starts a credential
        // read, and a save event starts a credential save.
        commonViewModel.requestSmartLockEvent.observe(this, SmartLockInitObserver.create(this));
        commonViewModel.saveToSmartLockEvent.observe(this, SmartLockStateObserver.create(this));
    }

    // Requests credentials only once; later requests report an empty result
    static void requestSmartLock(IdentifierSmartLockFragment fragment) {
        if (!fragment.smartLockRequested) {
            // The read's outcome comes back through onAccountResult or onError on this fragment.
            fragment.socialHelper.signInWithListener(fragment.requireActivity(), fragment);
            fragment.smartLockRequested = true;
        } else {
            fragment.commonViewModel.smartLockResultEvent.postValue(new SmartLockResult());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        socialHelper = DomikComponentProvider.getComponent().getSocialAuthHelper();
        // The helper is obtained and signed in before the base view is created, so it is ready
        // before lifecycle-bound events reach requestSmartLock or saveToSmartLock.
        socialHelper.signIn(requireActivity());
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // Signs out before the base teardown, pairing with the sign-in in onCreateView.
        socialHelper.signOut(requireActivity());
        super.onDestroyView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every activity result is passed to the helper first, and the helper may answer through
        // the callback methods below.
        socialHelper.handleActivityResult(this, requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Persists the read flag under the key that onCreate reads back from the saved state.
        outState.putBoolean("smartlock-requested", smartLockRequested);
    }

    public final boolean onSocialAuthRedirect(String url) {
        return false;
    }

    @Override
    public final void onAccountResult(SocialCredentials credentials, boolean smartLockEnabled) {
        // Starts from the current track's properties only, then sets the login and password from
        // the read credentials. The cast of track to DomikResult throws if the track is of another
        // type.
        DomikResult result = DomikResult.create(((DomikResult) track).properties).withLogin(credentials.getUsername()).withPassword(credentials.getPassword());
        // The smartLockEnabled flag becomes the result's hasCredentials value.
        commonViewModel.smartLockResultEvent.postValue(new SmartLockResult(result, smartLockEnabled));
    }

    @Override
    public final void onError(String error) {
        Log.d(TAG, "Failed to read credentials from Smart Lock: " + error);
        // A failed read is reported the same way as a repeated request: an empty SmartLockResult
        // with no statement.
        commonViewModel.smartLockResultEvent.postValue(new SmartLockResult());
    }

    @Override
    public final void onFinished(boolean success) {
        Log.d(TAG, success ? "Credentials have been saved to Smart Lock" : "Failed to save credentials to Smart Lock");
        // The done event is posted whether or not the save succeeded, since success only changes
        // the log line. smartLockData comes from saveToSmartLock or from the arguments in
        // onCreate, and if neither supplied it this throws instead of posting null.
        if (smartLockData == null) {
            throw new IllegalStateException("saveToSmartLockData null");
        } else {
            commonViewModel.smartLockSaveDoneEvent.postValue(smartLockData);
        }
    }

    @Override
    protected final boolean isActionSupported(String error) {
        return false;
    }

    @Override
    public final BaseViewModel createViewModel(AppComponent component) {
        // The view model receives only the account cache from the app component.
        return new IdentifierSmartLockViewModel(component.getAccountCache());
    }

    static void saveToSmartLock(IdentifierSmartLockFragment fragment, DomikResult2 result) {
        // The result goes into the arguments as well as the field, so onCreate can restore it if
        // the fragment is recreated before onFinished arrives.
        fragment.getNonNullArguments().putParcelable("smartlock-requested", result);
        fragment.smartLockData = result;

        // When the account's stash disables Smart Lock, no save is attempted and the result is
        // reported done at once.
        if (result.account.getStash().isSmartLockDisabled()) {
            fragment.commonViewModel.smartLockSaveDoneEvent.postValue(result);
        } else {
            String login = result.account.getLogin();
            // Every hyphen becomes a dot; for example, login a-b-c gives a.b.c. Only when this
            // changes the login are the credentials stored under the dotted form deleted before
            // saving.
            String fixedLogin = login.replaceAll("-", "\\.");
            if (!TextUtils.equals(login, fixedLogin)) {
                fragment.socialHelper.deleteCredentials(fixedLogin);
            }
            // The credentials are saved under the unchanged login, with the result's password and
            // the account's display name.
            SocialCredentials credentials = new SocialCredentials(
                    result.account.getLogin(),
                    result.password,
                    result.account.getAccountInfo().displayName
            );
            // The outcome of the save comes back through onFinished.
            fragment.socialHelper.signInWithCredentials(fragment.requireActivity(), fragment, credentials);
        }
    }

    /**
     * Payload of smartLockResultEvent. The no-argument form means no credentials were found: the
     * statement is null and hasCredentials is false.
     */
    public static final class SmartLockResult {
        final DomikResult statement;
        final boolean hasCredentials;

        public SmartLockResult() {
            statement = null;
            hasCredentials = false;
        }

        public SmartLockResult(DomikResult statement, boolean hasCredentials) {
            this.statement = statement;
            this.hasCredentials = hasCredentials;
        }
    }
}
