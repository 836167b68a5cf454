/*
 * Updates the retry screen for the latest error kind and stores that kind on the activity, where
 * RetryClickListener reads it to choose between retrying in place and opening the full login flow.
 * A temporary error shows the network error text with a retry label. Any other error shows a login
 * error text naming the credentials' login.
 */
package com.yandex.passport.internal.ui.autologin;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.yandex.passport.R;

final class ErrorObserver implements Observer {
    private final AutoLoginRetryActivity activity;

    private ErrorObserver(AutoLoginRetryActivity autoLoginRetryActivity) {
        this.activity = autoLoginRetryActivity;
    }

    public static Observer create(AutoLoginRetryActivity autoLoginRetryActivity) {
        return new ErrorObserver(autoLoginRetryActivity);
    }

    @Override
    public final void onChanged(Object value) {
        boolean isErrorTemporary = ((Boolean) value).booleanValue();
        this.activity.isErrorTemporary = isErrorTemporary;
        if (isErrorTemporary) {
            this.activity.retryButton.setText(R.string.passport_smartlock_autologin_retry_button);
            this.activity.messageView.setText(R.string.passport_error_network);
            return;
        }
        this.activity.retryButton.setText(R.string.passport_smartlock_autologin_login_error_button);
        TextView textView = this.activity.messageView;
        AutoLoginRetryActivity autoLoginRetryActivity = this.activity;
        textView.setText(autoLoginRetryActivity.getString(R.string.passport_smartlock_autologin_login_error_text, new Object[]{autoLoginRetryActivity.credentials.getLogin()}));
    }
}
