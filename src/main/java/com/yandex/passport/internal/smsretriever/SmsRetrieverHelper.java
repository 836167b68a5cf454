/*
 * Wraps Google Play services' phone-number hint picker. requestPhoneHint builds an IntentSender
 * for the screen to start for a result, and parsePhoneNumber turns that result into the chosen
 * number. Nothing is kept between the two calls; they pair up only through the caller's activity
 * result.
 */
package com.yandex.passport.internal.smsretriever;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;

import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.Credentials;
import com.google.android.gms.auth.api.credentials.HintRequest;
import com.yandex.passport.internal.db.AccountStorage;

/**
 * Offers the phone numbers that Google knows for the device, so the user can pick one instead of
 * typing it.
 */
public class SmsRetrieverHelper {
    private final Context context;
    private final AccountStorage accountStorage;

    public SmsRetrieverHelper(Context context, AccountStorage accountStorage) {
        this.context = context;
        this.accountStorage = accountStorage;
    }

    /**
     * The picker of the device's phone numbers, to start for a result.
     */
    public IntentSender requestPhoneHint() {
        // Asking for phone-number identifiers makes the picker list the device's phone numbers
        // rather than email accounts.
        HintRequest request = new HintRequest.Builder().setPhoneNumberIdentifierSupported(true).build();
        // A client is made from the context on every call. The sender has to be started for a
        // result, and that result's code and data go to parsePhoneNumber.
        return Credentials.getClient(context).getHintPickerIntent(request).getIntentSender();
    }

    /**
     * The number that the user picked; null when the picker was closed without one.
     */
    public static String parsePhoneNumber(int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK || data == null) {
            return null;
        }
        // The credential's id holds the picked number. A RESULT_OK with no credential extra also
        // gives null.
        Credential credential = data.getParcelableExtra(Credential.EXTRA_KEY);
        return credential == null ? null : credential.getId();
    }
}
