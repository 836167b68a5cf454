/*
 * Smart Lock credential flows share one lazily made CredentialsClient. Reads go through
 * signInWithListener and saves through signInWithCredentials. Each answer ends in onCredential,
 * onReadError or onSaved, which log an analytics event and then call the callback. When Play
 * services reply with a resolvable failure, startResolution shows Google's dialog under
 * REQUEST_READ or REQUEST_SAVE, and the flow only finishes once the caller passes that activity
 * result to handleActivityResult. setProvider narrows reads to one account type, and signOut drops
 * the client.
 */
package com.yandex.passport.internal.social;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;

import androidx.collection.ArrayMap;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.CredentialRequest;
import com.google.android.gms.auth.api.credentials.CredentialRequestResponse;
import com.google.android.gms.auth.api.credentials.Credentials;
import com.google.android.gms.auth.api.credentials.CredentialsClient;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.tasks.Task;
import com.yandex.passport.internal.analytics.AccountCache;
import com.yandex.passport.internal.analytics.Events;

/**
 * Sign-in through the passwords that Google's Smart Lock keeps for the user: reads them, saves new
 * ones and forgets old ones. Where Google asks the user first, its dialog comes back through
 * handleActivityResult.
 */
public class GooglePlayAuth implements SocialAuthHelper {
    /**
     * Request codes for Google's dialogs. handleActivityResult tells a read from a save by these
     * values, so they must differ from the host activity's own request codes.
     */
    private static final int REQUEST_READ = 300;
    private static final int REQUEST_SAVE = 301;

    private final AccountCache accountCache;
    /**
     * Made on first use by client(activity) or signIn, and cleared by signOut. deleteCredentials
     * only acts while it is set.
     */
    private CredentialsClient client;
    /**
     * Set by setProvider. While it is null, reads are not narrowed to one account type.
     */
    private String accountType;

    public GooglePlayAuth(AccountCache accountCache) {
        this.accountCache = accountCache;
    }

    @Override
    public void signIn(FragmentActivity activity) {
        client = Credentials.getClient(activity);
    }

    @Override
    public void signInWithListener(final FragmentActivity activity, final SocialAuthCallback callback) {
        accountCache.tracker.reportEvent(Events.Auth2.Smartlock.IMPORT_TRY, new ArrayMap<String, String>());
        CredentialRequest.Builder request = new CredentialRequest.Builder().setPasswordLoginSupported(true);
        // With no account type, the request asks for any saved password credential.
        if (accountType != null) {
            request.setAccountTypes(accountType);
        }
        // A listener added without an executor runs on the main thread, so the callback is called
        // there.
        client(activity).request(request.build()).addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                onCredential(callback, task.getResult().getCredential());
            } else if (!startResolution(activity, task, REQUEST_READ)) {
                onReadError(callback, String.valueOf(task.getException()));
            }
        });
    }

    @Override
    public void signInWithCredentials(final FragmentActivity activity, final SocialAuthCallback callback,
                                      SocialCredentials credentials) {
        // The username becomes the credential's id, and the note becomes its display name.
        Credential credential = new Credential.Builder(credentials.getUsername())
                .setPassword(credentials.getPassword())
                .setName(credentials.getNote())
                .build();
        client(activity).save(credential).addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                onSaved(callback, true);
            } else if (!startResolution(activity, task, REQUEST_SAVE)) {
                onSaved(callback, false);
            }
        });
    }

    @Override
    public void handleActivityResult(SocialAuthCallback callback, int requestCode, int resultCode, Intent data) {
        // Without a callback there is no one to tell, so the result is dropped and no event is
        // logged.
        if (callback == null) {
            return;
        }
        if (requestCode == REQUEST_READ) {
            // RESULT_OK without data, or any other result code, becomes a read error whose text
            // carries the code, e.g. "resultCode 0" for a cancelled dialog.
            if (resultCode == Activity.RESULT_OK && data != null) {
                onCredential(callback, data.<Credential>getParcelableExtra(Credential.EXTRA_KEY));
            } else {
                onReadError(callback, "resultCode " + resultCode);
            }
        } else if (requestCode == REQUEST_SAVE) {
            // Any code other than RESULT_OK counts as a failed save. Request codes other than the
            // two used here are ignored.
            onSaved(callback, resultCode == Activity.RESULT_OK);
        }
    }

    @Override
    public void setProvider(String provider) {
        accountType = provider;
    }

    @Override
    public void signOut(FragmentActivity activity) {
        // Auto sign-in is turned off first. The client is then dropped, so the next call makes a
        // new one.
        client(activity).disableAutoSignIn();
        client = null;
    }

    @Override
    public void deleteCredentials(String login) {
        // If there is no client yet, or signOut has dropped it, nothing is deleted and no event is
        // logged.
        if (client == null) {
            return;
        }
        // The login alone identifies the credential. The outcome is only logged as an event and is
        // not passed to any caller.
        client.delete(new Credential.Builder(login).build()).addOnCompleteListener(task ->
                accountCache.tracker.reportEvent(task.isSuccessful() ? Events.Auth2.Smartlock.DELETE_SUCCESS
                        : Events.Auth2.Smartlock.DELETE_FAILED, new ArrayMap<String, String>()));
    }

    private CredentialsClient client(FragmentActivity activity) {
        if (client == null) {
            client = Credentials.getClient(activity);
        }
        return client;
    }

    private void onCredential(SocialAuthCallback callback, Credential credential) {
        // A credential with no password cannot be used to sign in, so it becomes a read error like
        // a missing credential.
        if (credential == null || credential.getPassword() == null) {
            onReadError(callback, "no password credential");
            return;
        }
        accountCache.tracker.reportEvent(Events.Auth2.Smartlock.IMPORT_SUCCESS, new ArrayMap<String, String>());
        callback.onAccountResult(new SocialCredentials(credential.getId(), credential.getPassword()), true);
    }

    private void onReadError(SocialAuthCallback callback, String error) {
        accountCache.tracker.reportEvent(Events.Auth2.Smartlock.IMPORT_ERROR, new ArrayMap<String, String>());
        callback.onError(error);
    }

    private void onSaved(SocialAuthCallback callback, boolean success) {
        accountCache.tracker.reportEvent(success ? Events.Auth2.Smartlock.SAVE_SUCCESS : Events.Auth2.Smartlock.SAVE_FAIL,
                new ArrayMap<String, String>());
        callback.onFinished(success);
    }

    /**
     * Shows Google's dialog when the failure asks for one; false when it does not or cannot show.
     */
    private static boolean startResolution(Activity activity, Task<?> task, int requestCode) {
        // Only a ResolvableApiException carries a dialog to show. A null exception or any other
        // kind returns false at once.
        if (!(task.getException() instanceof ResolvableApiException)) {
            return false;
        }
        try {
            ((ResolvableApiException) task.getException()).startResolutionForResult(activity, requestCode);
            return true;
        } catch (IntentSender.SendIntentException e) {
            return false;
        }
    }
}
