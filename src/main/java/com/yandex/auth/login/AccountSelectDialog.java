/*
 * Dialog for one account, titled with its name. The positive button passes the account to the
 * callback; the negative one removes the account through the platform AccountManager and reports
 * the outcome. The caller sets selectedAccount and the callback before showing it. Both are plain
 * fields, so after a recreation they are null and the buttons do nothing.
 */
package com.yandex.auth.login;

import android.accounts.AccountManager;
import android.accounts.AccountManagerCallback;
import android.accounts.AccountManagerFuture;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.yandex.auth.R;
import com.yandex.auth.YandexAccount;
import com.yandex.auth.base.ResultCallback;

/**
 * An account's details: log in with it, or remove it from the device.
 */
public class AccountSelectDialog extends DialogFragment {
    public static final String TAG = "AccountSelectDialog";

    public YandexAccount selectedAccount;
    private ResultCallback<YandexAccount, Exception> callback;

    /**
     * Returns this so that the call can be chained before show.
     */
    public AccountSelectDialog setCallback(ResultCallback<YandexAccount, Exception> callback) {
        this.callback = callback;
        return this;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The title is empty when no account was set.
        return new AlertDialog.Builder(getActivity())
                .setTitle(selectedAccount != null ? selectedAccount.name : "")
                .setPositiveButton(R.string.am_account_login, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (callback != null && selectedAccount != null) {
                            callback.onResult(selectedAccount);
                        }
                    }
                })
                .setNegativeButton(R.string.am_account_remove, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        removeAccount();
                    }
                })
                .create();
    }

    /**
     * Uses the deprecated three-argument removeAccount, which reports a Boolean through its
     * future.
     */
    @SuppressWarnings("deprecation")
    private void removeAccount() {
        if (selectedAccount == null) {
            return;
        }
        // Copied to a local so that the outcome goes to the callback that was set when the removal
        // started, even if setCallback is called again.
        final ResultCallback<YandexAccount, Exception> callback = this.callback;
        android.accounts.Account account = new android.accounts.Account(selectedAccount.name, selectedAccount.type);
        // With a null handler, AccountManager runs the callback on the main thread.
        AccountManager.get(getActivity()).removeAccount(account, new AccountManagerCallback<Boolean>() {
            @Override
            public void run(AccountManagerFuture<Boolean> future) {
                if (callback == null) {
                    return;
                }
                try {
                    // getResult throws if the removal failed or was cancelled; any result it
                    // returns, true or false, is reported as onResult(null).
                    future.getResult();
                    callback.onResult(null);
                } catch (Exception e) {
                    callback.onError(e);
                }
            }
        }, null);
    }
}
