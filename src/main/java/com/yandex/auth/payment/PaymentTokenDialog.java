/*
 * Asks for the account's password again and trades it for a payment token, without blocking the
 * screen. The config, email and optional extras travel in the fragment arguments built by
 * createArguments. The OK button starts a background token request, which stores the token in the
 * account database. The result is then posted back to the main thread, so the listener found at
 * click time gets either the token or a cancellation. Cancelling the dialog reports a cancellation
 * to the same kind of listener.
 */
package com.yandex.auth.payment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.text.InputType;
import android.widget.EditText;
import android.widget.Toast;

import com.yandex.auth.AmConfig;
import com.yandex.auth.AmTypes;
import com.yandex.auth.Credentials;
import com.yandex.auth.R;
import com.yandex.auth.async.AsyncTaskRunner;
import com.yandex.auth.db.AccountDatabase;
import com.yandex.auth.login.TokenRecord;
import com.yandex.auth.login.requests.ErrorResponse;
import com.yandex.auth.login.requests.TokenRequest;
import com.yandex.auth.util.CollectionUtils2;

import java.util.Date;

/**
 * Asks the account's password again for a payment token; the token is kept in the account database
 * until it expires and handed to the listener of the activity or target fragment.
 */
public class PaymentTokenDialog extends DialogFragment {
    /**
     * Argument keys, shared by createArguments and the reads in onCreateDialog and requestToken.
     */
    private static final String ARG_CONFIG = "config";
    private static final String ARG_EMAIL = "email";
    private static final String ARG_EXTRA = "extra";

    /**
     * The config is flattened with toBundle and rebuilt with AmConfig.fromBundle in requestToken.
     * The extras bundle may be null.
     */
    static Bundle createArguments(AmConfig config, String email, Bundle extra) {
        Bundle arguments = new Bundle();
        arguments.putBundle(ARG_CONFIG, config.toBundle());
        arguments.putString(ARG_EMAIL, email);
        arguments.putBundle(ARG_EXTRA, extra);
        return arguments;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final EditText password = new EditText(getActivity());
        password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        password.setHint(R.string.am_password_hint);
        Bundle extra = getArguments().getBundle(ARG_EXTRA);
        // Extras can supply a custom label for the positive button under KEY_OK_BUTTON. With no
        // extras, or no such key, the platform's OK label is used.
        String okText = extra != null ? extra.getString(PaymentTokenGetter.KEY_OK_BUTTON) : null;
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                .setTitle(getArguments().getString(ARG_EMAIL))
                .setView(password)
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // cancel() rather than dismiss(), so the cancel button reaches onCancel
                        // and reports a cancellation just as the back key does.
                        dialog.cancel();
                    }
                });
        DialogInterface.OnClickListener ok = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The password is read at click time and is passed only to the background request.
                requestToken(password.getText().toString());
            }
        };
        if (okText != null) {
            builder.setPositiveButton(okText, ok);
        } else {
            builder.setPositiveButton(android.R.string.ok, ok);
        }
        return builder.create();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // The listener is looked up in the activity or the target fragment. When neither provides
        // one, the cancellation is not reported.
        PaymentTokenListener listener = PaymentTokenGetter.findListener(getActivity(), getTargetFragment());
        if (listener != null) {
            listener.paymentTokenCancelled();
        }
    }

    private void requestToken(final String password) {
        final FragmentActivity activity = getActivity();
        // The listener, config and email are captured on the main thread before the work moves off
        // it. The result goes to the listener that existed at the click.
        final PaymentTokenListener listener = PaymentTokenGetter.findListener(activity, getTargetFragment());
        final AmConfig config = AmConfig.fromBundle(getArguments().getBundle(ARG_CONFIG));
        final String email = getArguments().getString(ARG_EMAIL);
        // The application context outlives the dialog, so the database write and the toast can
        // still use it after the dialog is gone.
        final Context context = activity.getApplicationContext();
        // Posting through the main looper delivers the outcome on the UI thread, as the listener
        // and Toast need.
        final Handler handler = new Handler(Looper.getMainLooper());
        AsyncTaskRunner.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                String token = null;
                try {
                    // A failure in the request or in reading the payload leaves token null. A
                    // failure after the token is read, in the date or the database write, still
                    // reports the token.
                    ErrorResponse response = TokenRequest.obtain(config, AmTypes.Service.PAYMENT, new Credentials(email, password));
                    token = response.payload.token;
                    // expiresIn is scaled by 1000 and added to the current millisecond time. For
                    // example, 3600 gives a time one hour from now.
                    Date expires = new Date(System.currentTimeMillis() + response.payload.expiresIn * 1000);
                    // The stored record is keyed by email and the payment client id, with the
                    // token type and the formatted expiry.
                    AccountDatabase.getInstance(context).putToken(new TokenRecord(email, config.getClientId(AmTypes.Service.PAYMENT),
                            token, response.payload.tokenType, CollectionUtils2.formatDate(expires)));
                } catch (Exception ignored) {
                    // told below
                }
                final String result = token;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // With no listener the outcome is dropped, and even the error toast is
                        // skipped.
                        if (listener == null) {
                            return;
                        }
                        if (result != null) {
                            listener.paymentTokenAcquired(result);
                        } else {
                            // A failure shows a retry toast and then reports a cancellation, so
                            // the listener only ever sees acquired or cancelled.
                            Toast.makeText(context, R.string.am_error_try_again, Toast.LENGTH_LONG).show();
                            listener.paymentTokenCancelled();
                        }
                    }
                });
            }
        });
    }
}
