/*
 * Signs in with an email and password, reusing the gimap identifier layout with its password field
 * forced visible. On each tap of the next button, the sign-in runs through Requests.fromCallable
 * and its result comes back on the main thread. Success returns RESULT_OK with the account's uid
 * bundle and finishes the activity. Any failure shows the bad-credentials message. The canceller
 * of the request is kept so that onDestroy can cancel it.
 */
package com.yandex.passport.internal.ui.social;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.yandex.passport.R;
import com.yandex.passport.internal.DomikSession;
import com.yandex.passport.internal.async.Canceller;
import com.yandex.passport.internal.async.Requests;
import com.yandex.passport.internal.di.DomikComponentProvider;
import com.yandex.passport.internal.ui.base.BaseActivity;

/**
 * Signs a mail account in with its address and password; the result carries the account's uid.
 */
public class MailPasswordLoginActivity extends BaseActivity {

    private Canceller request;

    public static Intent createIntent(Context context, DomikSession loginProperties, @Nullable String login) {
        return new Intent(context, MailPasswordLoginActivity.class).putExtras(loginProperties.toBundle()).putExtra("login", login);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.passport_fragment_gimap_identifier);
        EditText email = findViewById(R.id.edit_email);
        EditText password = findViewById(R.id.edit_password);
        TextView error = findViewById(R.id.text_error_message);
        password.setVisibility(View.VISIBLE);
        // The login is prefilled only on first creation. After recreation the EditText restores
        // what the user typed, and setting the text again would overwrite it.
        if (savedInstanceState == null) {
            email.setText(getIntent().getStringExtra("login"));
        }
        findViewById(R.id.button_next).setOnClickListener(v -> {
            // The address is trimmed but the password is not, because spaces may be part of a
            // password.
            String login = email.getText().toString().trim();
            String secret = password.getText().toString();
            error.setVisibility(View.GONE);
            // The environment comes from the session extras that createIntent stored. The sign-in
            // is tagged "other".
            request = Requests.fromCallable(() -> DomikComponentProvider.getComponent().getAuthRepository().loginWithCredentials(
                    DomikSession.fromBundle(getIntent().getExtras()).getEnvironment(), login, secret, "other"))
                    .mainThread().subscribe(account -> {
                        setResult(RESULT_OK, new Intent().putExtras(account.getUid().toBundle()));
                        finish();
                    }, e -> {
                        error.setText(R.string.passport_gimap_bad_credentials);
                        error.setVisibility(View.VISIBLE);
                    });
        });
    }

    @Override
    protected void onDestroy() {
        // The field stays null until the first tap, so it must be checked before cancelling.
        if (request != null) {
            request.cancel();
        }
        super.onDestroy();
    }
}
