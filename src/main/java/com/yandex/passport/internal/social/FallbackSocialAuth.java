/*
 * A SocialAuthHelper that keeps nothing. Each call either does nothing or answers its callback at
 * once, so callers can use it in place of the Play services helper without checking for one.
 */
package com.yandex.passport.internal.social;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

/**
 * Used where Google Play services are missing: no passwords are kept, so a read reports an error
 * and a save reports that nothing was saved.
 */
public class FallbackSocialAuth implements SocialAuthHelper {

    @Override
    public void signIn(FragmentActivity activity) {
    }

    @Override
    public void signInWithListener(FragmentActivity activity, SocialAuthCallback callback) {
        // The callback is answered on the calling thread, before signInWithListener returns.
        callback.onError("Google Play services are not available");
    }

    @Override
    public void signInWithCredentials(FragmentActivity activity, SocialAuthCallback callback, SocialCredentials credentials) {
        // Always false, because the credential is never kept.
        callback.onFinished(false);
    }

    @Override
    public void handleActivityResult(SocialAuthCallback callback, int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void setProvider(String provider) {
    }

    @Override
    public void signOut(FragmentActivity activity) {
    }

    @Override
    public void deleteCredentials(String login) {
    }
}
