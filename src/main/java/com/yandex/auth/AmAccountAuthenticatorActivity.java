/*
 * Relays the outcome of an account-manager request: onCreate picks up the caller's response from
 * the launching intent, subclasses store a result bundle, and finish delivers that bundle or a
 * cancel error.
 */
package com.yandex.auth;

import android.accounts.AccountAuthenticatorResponse;
import android.os.Bundle;

import com.yandex.auth.base.AmActivity;

public abstract class AmAccountAuthenticatorActivity extends AmActivity {
    private AccountAuthenticatorResponse accountResponse = null;
    private Bundle resultBundle = null;

    public AmAccountAuthenticatorActivity() {
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.accountResponse = (AccountAuthenticatorResponse)this.getIntent().getParcelableExtra("accountAuthenticatorResponse");
        if(this.accountResponse != null) {
            // Signals that the request is still being handled while this activity is open.
            this.accountResponse.onRequestContinued();
        }

    }

    public final void setAccountAuthenticatorResult(Bundle result) {
        this.resultBundle = result;
    }

    public void finish() {
        if(this.accountResponse != null) {
            if(this.resultBundle != null) {
                this.accountResponse.onResult(this.resultBundle);
            } else {
                // No result was stored, so the caller is told the request was canceled.
                this.accountResponse.onError(4, "canceled");
            }
            // Cleared so a later finish call reports nothing more.
            this.accountResponse = null;
        }

        super.finish();
    }
}
