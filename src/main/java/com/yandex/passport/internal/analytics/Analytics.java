/*
 * Keeps the state of one sign-in session: a random hash, the last shown screen and public flags
 * that callers set. Every report goes through reportEventWithParams, which adds the session fields
 * to the caller's parameters and names the event after the screen and action. Reports that take no
 * screen go to the screen last passed to onScreenShown, or to NONE before any. reset starts a new
 * session. getSessionHash and restoreSessionHash carry the hash through a Bundle, so a restored
 * instance reports under the same session.
 */
package com.yandex.passport.internal.analytics;

import android.os.Bundle;

import androidx.collection.ArrayMap;

import com.yandex.passport.api.PassportSocialConfiguration;
import com.yandex.passport.internal.ui.ErrorCode;

import java.util.Collections;
import java.util.Map;
import java.util.UUID;

/**
 * Reports what happens on the sign-in screens, one sign-in session at a time: the screen shown, its
 * buttons and results, and the errors. Every event carries the session's hash and what is known of
 * the session (its social network, whether it registers, whether it offers login suggestions).
 */
public class Analytics {

    /** The sign-in screens. */
    public enum AnalyticsScreen {
        NONE, IDENTIFIER, PASSWORD, PASSWORD_CREATION, PERSONAL_INFO_ENTRY, PHONE_ENTRY, SMS_CODE_ENTRY,
        CAPTCHA_ENTRY, TOTP, RELOGIN, SOCIAL_REG_PHONE, SOCIAL_REG_SMSCODE, SOCIAL_REG_USERNAME,
        SOCIAL_REG_CREDENTIALS, SUGGESTIONS, BIND_PHONE_NUMBER, BIND_PHONE_SMS
    }

    /** What the user did on a screen. */
    public enum AnalyticsEvent {
        SHOW_SCREEN, SCREEN_SUCCESS, CLOSE_SCREEN, NEXT_CLICK, SUBMIT, SKIP, ERROR, CHANGE_LOGIN, FORGOT_LOGIN,
        REGISTRATION, EULA_CLICKED, CONFIDENTIAL_CLICKED, MONEY_EULA_CLICKED, SMARTLOCK_IMPORT_SUCCESS,
        SOCIAL_AUTH_START
    }

    static final class ScreenEvent extends Events.EventBase {
        ScreenEvent(AnalyticsScreen screen, AnalyticsEvent event) {
            // E.g. PASSWORD with NEXT_CLICK gives "domik.password.next_click".
            this.name = "domik." + screen.name().toLowerCase() + "." + event.name().toLowerCase();
        }
    }

    private static final String KEY_SESSION_HASH = "session_hash";

    private final ClientMessenger tracker;
    /**
     * A fresh random UUID per instance; reset replaces it and restoreSessionHash may overwrite it.
     */
    private String sessionHash = UUID.randomUUID().toString();
    /**
     * Changed only by onScreenShown and reset; the reports that take no screen use it.
     */
    private AnalyticsScreen currentScreen = AnalyticsScreen.NONE;

    /**
     * Read at every report, so a change applies to each later event of the session.
     */
    public PassportSocialConfiguration socialConfiguration;
    public boolean registration;
    public boolean suggestionsRequired;

    public Analytics(ClientMessenger tracker) {
        this.tracker = tracker;
    }

    public void reportEventWithParams(AnalyticsScreen screen, AnalyticsEvent event, Map<String, String> params) {
        Map<String, String> all = new ArrayMap<>();
        // Session fields are put after the caller's, so a caller key such as registration is
        // overwritten.
        all.putAll(params);
        all.put(KEY_SESSION_HASH, sessionHash);
        all.put("registration", String.valueOf(registration));
        all.put("suggestions_required", String.valueOf(suggestionsRequired));
        // social is sent only when set, as the enum constant's name.
        if (socialConfiguration != null) {
            all.put("social", socialConfiguration.name());
        }
        tracker.reportEvent(new ScreenEvent(screen, event), all);
    }

    public void reportEvent(AnalyticsScreen screen, AnalyticsEvent event) {
        reportEventWithParams(screen, event, Collections.<String, String>emptyMap());
    }

    public void onScreenShown(AnalyticsScreen screen, Map<String, String> params) {
        // Recorded before reporting, so later next, submit, skip and error reports go to this
        // screen.
        currentScreen = screen;
        reportEventWithParams(screen, AnalyticsEvent.SHOW_SCREEN, params);
    }

    public void reportScreen(AnalyticsScreen screen) {
        onScreenShown(screen, Collections.<String, String>emptyMap());
    }

    public void onScreenSuccess(AnalyticsScreen screen) {
        reportEvent(screen, AnalyticsEvent.SCREEN_SUCCESS);
    }

    public void reportResult(AnalyticsScreen screen) {
        onScreenSuccess(screen);
    }

    public void onScreenEvent(AnalyticsScreen screen, AnalyticsEvent event) {
        reportEvent(screen, event);
    }

    public void reportNextClick() {
        reportEvent(currentScreen, AnalyticsEvent.NEXT_CLICK);
    }

    public void reportSubmit() {
        reportEvent(currentScreen, AnalyticsEvent.SUBMIT);
    }

    public void reportSkip() {
        reportEvent(currentScreen, AnalyticsEvent.SKIP);
    }

    public void onError(ErrorCode errorCode) {
        // The singleton map is only read, since it is copied into a new map before the session
        // fields are added.
        reportEventWithParams(currentScreen, AnalyticsEvent.ERROR, Collections.singletonMap("error", errorCode.code));
    }

    public void logError(ErrorCode errorCode) {
        onError(errorCode);
    }

    /**
     * Starts a new sign-in session.
     */
    public void reset() {
        // Every session field returns to its start value, so no flag carries into the next
        // session.
        sessionHash = UUID.randomUUID().toString();
        currentScreen = AnalyticsScreen.NONE;
        socialConfiguration = null;
        registration = false;
        suggestionsRequired = false;
    }

    public Bundle getSessionHash() {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_SESSION_HASH, sessionHash);
        return bundle;
    }

    public void restoreSessionHash(Bundle bundle) {
        String hash = bundle.getString(KEY_SESSION_HASH);
        // A bundle without the key leaves the current hash in place.
        if (hash != null) {
            sessionHash = hash;
        }
    }
}
