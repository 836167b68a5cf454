/*
 * Links an activity to the account manager request that started it: on creation it reads the
 * response from the intent's "accountAuthenticatorResponse" extra and signals that the request
 * continues, and if that response is still held at finish it reports a cancel (code 4, "canceled")
 * and drops it.
 */
package com.yandex.auth;

import android.accounts.AccountAuthenticatorResponse;
import android.os.Bundle;

import com.yandex.auth.base.AmActivity;

public abstract class AmAccountAuthenticatorActivity extends AmActivity {
    private AccountAuthenticatorResponse accountResponse = null;

    public AmAccountAuthenticatorActivity() {
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.accountResponse = (AccountAuthenticatorResponse)this.getIntent().getParcelableExtra("accountAuthenticatorResponse");
        if(this.accountResponse != null) {
            this.accountResponse.onRequestContinued();
        }

    }

    public void finish() {
        if(this.accountResponse != null) {
            this.accountResponse.onError(4, "canceled");
            this.accountResponse = null;
        }

        super.finish();
    }
}
