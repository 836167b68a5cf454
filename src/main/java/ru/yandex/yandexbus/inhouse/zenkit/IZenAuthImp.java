package ru.yandex.yandexbus.inhouse.zenkit;

import android.app.Activity;
import android.content.Context;

import com.yandex.zenkit.auth.AuthListener;
import com.yandex.zenkit.auth.IZenAuth;

import ru.yandex.yandexbus.inhouse.service.auth.AuthService;

import rx.functions.Actions;

/**
 * Backs the IZenAuth callbacks with AuthService; display name and avatar fall back to an empty
 * string, token lookups return null when logged out.
 */
public class IZenAuthImp implements IZenAuth {
    public static final String TAG = IZenAuthImp.class.getSimpleName();

    private AuthService authService;

    public IZenAuthImp(AuthService authService) {
        this.authService = authService;
    }

    @Override
    public boolean a() {
        return true;
    }

    @Override
    public boolean a(Context context) {
        return authService.isLoggedIn();
    }

    @Override
    public void b(Context context) {
        // The context must be an Activity or the cast throws; both the result and any error of the
        // login are ignored.
        authService.login((Activity) context).subscribe(Actions.empty(), Actions.empty());
    }

    @Override
    public void c(Context context) {
        authService.logout();
    }

    /**
     * Never returns null: a logged-out user or a missing name yields an empty string.
     */
    @Override
    public String d(Context context) {
        String result = null;
        if (authService.isLoggedIn()) {
            result = authService.getAccount().getDisplayName();
        }
        return result == null ? "" : result;
    }

    @Override
    public String e(Context context) {
        String result = null;
        if (authService.isLoggedIn()) {
            result = authService.getAccount().getAvatarUrl();
        }
        return result == null ? "" : result;
    }

    /**
     * The redirect URL is not used; the result is the same as f(Context).
     */
    @Override
    public String a(Context context, String redirectUrl) {
        String result = null;
        if (authService.isLoggedIn()) {
            String token = authService.token().c().a();
            result = token;
        }
        return result;
    }

    @Override
    public String f(Context context) {
        String result = null;
        if (authService.isLoggedIn()) {
            String token = authService.token().c().a();
            result = token;
        }
        return result;
    }

    /**
     * Listener registration is accepted and ignored; no listener is ever called from here.
     */
    @Override
    public void a(AuthListener authListener) {

    }

    @Override
    public void b(AuthListener authListener) {

    }

}
