/*
 * Adapts the app's AuthService to the ZenKit IZenAuth interface so ZenKit can query and change
 * sign-in state. Sign-in state comes from isSignedIn, account details from getAccount, and tokens
 * from requestToken, whose result is waited on synchronously.
 */
package ru.yandex.yandexbus.inhouse.zenkit;

import android.app.Activity;
import android.content.Context;

import com.yandex.zenkit.auth.AuthListener;
import com.yandex.zenkit.auth.IZenAuth;

import ru.yandex.yandexbus.inhouse.service.auth.AuthService;

import rx.functions.Actions;

/**
 * Backs the IZenAuth callbacks with AuthService; display name and user id fall back to an empty
 * string, token lookups return null when logged out.
 */
public class IZenAuthImp implements IZenAuth {
    public static final String TAG = IZenAuthImp.class.getSimpleName();

    private AuthService authService;

    public IZenAuthImp(AuthService authService) {
        this.authService = authService;
    }

    @Override
    public boolean isAuthorized() {
        // This returns true whatever the AuthService state is; checkLogin is the method that
        // consults isSignedIn.
        return true;
    }

    @Override
    public boolean checkLogin(Context context) {
        return authService.isSignedIn();
    }

    @Override
    public void login(Context context) {
        // The cast requires the given Context to be an Activity, or a ClassCastException is
        // thrown. Both callbacks are empty, so the sign-in result and any error are discarded and
        // the caller cannot observe completion.
        authService.signIn((Activity) context).subscribe(Actions.empty(), Actions.empty());
    }

    @Override
    public void logout(Context context) {
        authService.signOut();
    }

    @Override
    public String getAccountName(Context context) {
        String result = null;
        if (authService.isSignedIn()) {
            // getAccount is only reached once isSignedIn has returned true.
            result = authService.getAccount().getDisplayName();
        }
        return result == null ? "" : result;
    }

    @Override
    public String getUserId(Context context) {
        String result = null;
        if (authService.isSignedIn()) {
            result = authService.getAccount().getUid();
        }
        return result == null ? "" : result;
    }

    /**
     * The redirect URL is not used; the result is the same as getAccessToken(Context).
     */
    @Override
    public String buildAuthUrl(Context context, String redirectUrl) {
        String result = null;
        if (authService.isSignedIn()) {
            // toBlocking().value() blocks the calling thread until requestToken emits its single
            // value, and an error from requestToken is rethrown to the caller.
            String token = authService.requestToken().toBlocking().value();
            result = token;
        }
        return result;
    }

    @Override
    public String getAccessToken(Context context) {
        String result = null;
        if (authService.isSignedIn()) {
            // This is the same blocking lookup as in buildAuthUrl; when signed out, no token is
            // requested and null is returned.
            String token = authService.requestToken().toBlocking().value();
            result = token;
        }
        return result;
    }

    @Override
    public void addAuthListener(AuthListener authListener) {

    }

    @Override
    public void removeAuthListener(AuthListener authListener) {

    }

}
