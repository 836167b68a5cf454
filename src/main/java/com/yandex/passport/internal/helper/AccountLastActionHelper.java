/*
 * Stores one record per account in a private preferences file, keyed by the serialized uid, as the
 * string timestamp:action:localTimestamp. updateLastAction builds an ADD record from the account's
 * token time and the current clock, putLastAction writes any record in that format, and
 * findLastAction parses it back, returning null for a missing or malformed record.
 */
package com.yandex.passport.internal.helper;

import android.content.Context;
import android.content.SharedPreferences;

import com.yandex.passport.internal.DefaultHelper;
import com.yandex.passport.internal.MasterAccountImpl;
import com.yandex.passport.internal.Uid2;
import com.yandex.passport.internal.sso.AccountAction;

/**
 * The last thing that happened to each account on this device (added or deleted), kept so that the
 * applications that share accounts can tell which change is the newest.
 */
public class AccountLastActionHelper {
    private static final String PREFERENCES = "passport_last_actions";

    private final SharedPreferences preferences;

    public AccountLastActionHelper(Context context) {
        preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    /**
     * The account's own timestamp: when its token was issued, in seconds.
     */
    public static int timestampOf(MasterAccountImpl account) {
        return account.userInfo.getXTokenIssuedAt();
    }

    public void updateLastAction(MasterAccountImpl account) {
        putLastAction(new AccountAction(account.uid, timestampOf(account), AccountAction.ActionType.ADD,
                DefaultHelper.getCurrentMillis()));
    }

    public AccountAction findLastAction(Uid2 uid) {
        String value = preferences.getString(uid.toSerializedString(), null);
        if (value == null) {
            return null;
        }
        // The limit of 3 keeps any extra colons inside the last part. For example, "12:ADD:34"
        // splits into the account timestamp 12, the action name ADD and the local millis 34.
        String[] parts = value.split(":", 3);
        if (parts.length != 3) {
            return null;
        }
        try {
            // A non-numeric first or last part is caught and returns null; the action name goes on
            // as text for AccountAction.create to interpret.
            return AccountAction.create(uid.toSerializedString(), Integer.parseInt(parts[0]), parts[1], Long.parseLong(parts[2]));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public void putLastAction(AccountAction action) {
        // Writing replaces the previous record for the same uid, so only the latest action is
        // kept.
        preferences.edit()
                .putString(action.getUid().toSerializedString(),
                        action.getTimestamp() + ":" + action.getLastAction().name() + ":" + action.getLocalTimestamp())
                .apply();
    }
}
