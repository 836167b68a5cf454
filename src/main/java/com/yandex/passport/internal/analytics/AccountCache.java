/*
 * Turns account, token, sign-in, linkage and announcement happenings into named events with string
 * parameters and hands them to a ClientMessenger. Most methods go through report, which sends at
 * most one key/value pair. Methods with two parameters build their own map. A Throwable goes to
 * the messenger's reportError under the ERROR event's name rather than as an event. The Stat
 * constants name the events that Events does not define.
 */
package com.yandex.passport.internal.analytics;

import androidx.collection.ArrayMap;

import com.yandex.passport.api.PassportAutoLoginMode;
import com.yandex.passport.api.PassportSocialConfiguration;
import com.yandex.passport.internal.MasterAccount;
import com.yandex.passport.internal.SocialConfiguration;
import com.yandex.passport.internal.Uid2;
import com.yandex.passport.internal.core.announcing.Announcement;
import com.yandex.passport.internal.ui.ErrorCode;

import java.util.Map;

/**
 * The passport's event reporter: what happened to accounts, tokens, logins and announcements,
 * sent through the analytics messenger (tracker).
 */
public class AccountCache {

    /** How an automatic login ended. */
    public enum Result {
        /**
         * Sent by constant name, so renaming a constant changes the reported value.
         */
        EMPTY, SUCCESS, FAIL
    }

    /** Events of this reporter that Events has no group for. */
    static final class Stat extends Events.EventBase {
        /**
         * Sets the inherited name field that identifies the event to the messenger.
         */
        Stat(String name) {
            this.name = name;
        }
    }

    /**
     * These strings are what the messenger receives as event names.
     */
    static final Stat TOKEN_INVALIDATED = new Stat("core.token_invalidated");
    static final Stat ACCOUNT_SELECTED = new Stat("core.current_account_changed");
    static final Stat AUTO_LOGIN_ATTEMPT = new Stat("auth.autologin.attempt");
    static final Stat AUTO_LOGIN_RESULT = new Stat("auth.autologin.result");
    static final Stat ACCOUNT_SEARCH = new Stat("core.account_search");
    static final Stat LINK_RESULT = new Stat("core.linkage.link_result");
    static final Stat MERGE_RESULT = new Stat("core.linkage.merge_result");
    static final Stat SOCIAL_AUTH_START = new Stat("auth.social.start");
    static final Stat AUTH_SUCCESS = new Stat("auth.auth_success");
    static final Stat AUTH_CANCEL = new Stat("auth.cancel");

    public final ClientMessenger tracker;

    public AccountCache(ClientMessenger tracker) {
        this.tracker = tracker;
    }

    /**
     * A null key sends an empty map; e.g. cancel passes null and sends AUTH_CANCEL with no
     * parameters. A non-null key with a null value is still put.
     */
    private void report(Events.EventBase event, String key, String value) {
        Map<String, String> params = new ArrayMap<>();
        if (key != null) {
            params.put(key, value);
        }
        tracker.reportEvent(event, params);
    }

    public void reportError(ErrorCode errorCode) {
        report(Events.ERROR, "error", errorCode.code);
    }

    public void reportError(String message) {
        report(Events.ERROR, "error", message);
    }

    public void reportError(Throwable throwable) {
        // Goes to the messenger's error channel, with the ERROR event's name as the message.
        tracker.reportError(Events.ERROR.getName(), throwable);
    }

    /**
     * The user closed the screen without signing in.
     */
    public void cancel() {
        report(AUTH_CANCEL, null, null);
    }

    public void reportAuthSuccess(MasterAccount account, boolean relogin) {
        Map<String, String> params = new ArrayMap<>();
        // The uid's numeric value is sent as a decimal string.
        params.put("uid", String.valueOf(account.getUid().getValue()));
        params.put("relogin", String.valueOf(relogin));
        tracker.reportEvent(AUTH_SUCCESS, params);
    }

    /**
     * A token of the account (of all accounts for null) was dropped as no longer valid.
     */
    public void invalidate(Uid2 uid) {
        // A null uid is reported as "all"; otherwise the value is sent, e.g. 42 gives "42".
        report(TOKEN_INVALIDATED, "uid", uid == null ? "all" : String.valueOf(uid.getValue()));
    }

    public void onAccountSelected(MasterAccount account) {
        // A null account is reported as "none".
        report(ACCOUNT_SELECTED, "uid", account == null ? "none" : String.valueOf(account.getUid().getValue()));
    }

    public void recordAutoLoginAttempt(PassportAutoLoginMode mode) {
        report(AUTO_LOGIN_ATTEMPT, "mode", mode.name());
    }

    public void recordAutoLoginResult(PassportAutoLoginMode mode, Result result) {
        Map<String, String> params = new ArrayMap<>();
        params.put("mode", mode.name());
        // Both values go by constant name, e.g. mode plus SUCCESS.
        params.put("result", result.name());
        tracker.reportEvent(AUTO_LOGIN_RESULT, params);
    }

    public void recordAllowedAccountSearch(boolean found) {
        report(ACCOUNT_SEARCH, "found", String.valueOf(found));
    }

    public void recordLinkResult(boolean success) {
        report(LINK_RESULT, "success", String.valueOf(success));
    }

    public void recordMergeResult(boolean success) {
        report(MERGE_RESULT, "success", String.valueOf(success));
    }

    public void reportAnnouncement(Announcement announcement) {
        Map<String, String> params = new ArrayMap<>();
        params.put("action", announcement.action);
        params.put("reason", announcement.reason);
        // Uses the Core group's ANNOUNCEMENT_SENT from Events rather than a local Stat.
        tracker.reportEvent(Events.Core.ANNOUNCEMENT_SENT, params);
    }

    /**
     * The provider's code in the analytics reports; Google and Mail.ru share theirs between social
     * and mail sign-ins, so mail ones are marked.
     */
    public static String getProviderName(PassportSocialConfiguration id, boolean isMail) {
        // E.g. isMail true and a configuration whose code is "x" give "mailish_x"; with isMail
        // false it is just "x".
        return (isMail ? "mailish_" : "") + SocialConfiguration.fromConfiguration(id).getCode();
    }

    public void onSocialAuthStarted(SocialConfiguration configuration, boolean isNative) {
        Map<String, String> params = new ArrayMap<>();
        // Sends the configuration's code, whereas Analytics sends the enum name under its social
        // key.
        params.put("social", configuration.getCode());
        params.put("native", String.valueOf(isNative));
        tracker.reportEvent(SOCIAL_AUTH_START, params);
    }
}
