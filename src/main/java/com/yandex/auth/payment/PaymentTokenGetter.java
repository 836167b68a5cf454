/*
 * Supplies a payment token for an account, either from stored token records or through a renewal
 * dialog. getOrRenewToken looks up the payment client id in the config and, when an unexpired
 * stored token exists, passes it straight to a listener taken from the activity or fragment. When
 * none exists, it shows a PaymentTokenDialog whose arguments come from the config, email and
 * optional bundle, with the fragment as its target. Token lookup goes through the account database
 * opened with the context given at construction.
 */
package com.yandex.auth.payment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import com.yandex.auth.AmConfig;
import com.yandex.auth.AmHelper;
import com.yandex.auth.AmTypes;
import com.yandex.auth.db.AccountDatabase;
import com.yandex.auth.login.TokenRecord;
import com.yandex.auth.util.CollectionUtils2;

import java.util.Collection;
import java.util.Date;

public class PaymentTokenGetter {
    /**
     * The tag is derived from the dialog class and also serves as the fragment tag under which the
     * renewal dialog is shown.
     */
    private static final String TAG = AmHelper.getTag(PaymentTokenDialog.class);
    public static final String KEY_OK_BUTTON = "ok_button";
    private Context context;
    private AmConfig config;

    public PaymentTokenGetter(Context context, AmConfig config) {
        this.context = context;
        this.config = config;
    }

    /**
     * The activity is checked first, so if both implement the interface the activity receives the
     * callback; null comes back when neither does.
     */
    static PaymentTokenListener findListener(FragmentActivity activity, Fragment fragment){
        if (activity != null && activity instanceof PaymentTokenListener){
            return (PaymentTokenListener) activity;
        } else if (fragment != null && fragment instanceof PaymentTokenListener){
            return (PaymentTokenListener)fragment;
        } else {
            return null;
        }
    }

    public void getOrRenewToken(FragmentActivity activity, String email, Fragment fragment){
        getOrRenewToken(activity, email, fragment, null);
    }

    public void getOrRenewToken(FragmentActivity activity, String email, Fragment fragment, Bundle bundle){
        String paymentToken = getPaymentToken(config.getClientId(AmTypes.Service.PAYMENT), email);
        if (paymentToken != null) {
            // A stored unexpired token is delivered at once, and no dialog is shown.
            findListener(activity, fragment).paymentTokenAcquired(paymentToken);
        } else {
            renewPaymentToken(activity, email, fragment, bundle);
        }
    }

    /**
     * Returns the first record, in the order the database returns them, whose expiry date lies
     * after the current time; an empty collection or all-expired records give null. For example,
     * records expiring yesterday and then tomorrow yield the second token.
     */
    public String getPaymentToken(String paymentClientId, String email){
        Collection<TokenRecord> tokens = AccountDatabase.getInstance(context).findTokens(email, paymentClientId, null);

        String paymentToken = null;
        Date now = new Date();
        for(TokenRecord tokenRecord: tokens){
            if (CollectionUtils2.parseDate(tokenRecord.expiresAt).after(now)){
                paymentToken = tokenRecord.token;
                break;
            }
        }
        return paymentToken;
    }

    public void renewPaymentToken(FragmentActivity activity, String email, Fragment fragment) {
        showRenewDialog(activity.getSupportFragmentManager(), email, fragment, null);
    }

    public void renewPaymentToken(FragmentActivity activity, String email, Fragment fragment, Bundle bundle) {
        showRenewDialog(activity.getSupportFragmentManager(), email, fragment, bundle);
    }

    private void showRenewDialog(FragmentManager fragmentManager, String email, Fragment fragment, Bundle bundle){
        Bundle arguments = PaymentTokenDialog.createArguments(config, email, bundle);
        String dialogTag = TAG;

        PaymentTokenDialog dialog = new PaymentTokenDialog();
        dialog.setArguments(arguments);
        // Request code 0; the dialog reports back to this fragment, which may be null when only
        // the activity listens.
        dialog.setTargetFragment(fragment, 0);

        AmHelper.showDialog(fragmentManager, dialog, dialogTag);
    }

}
