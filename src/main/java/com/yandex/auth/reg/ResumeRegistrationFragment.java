/*
 * Prefills the login field with the login saved after a registration that could not reach the
 * server; submitting then follows the normal registration.
 */
package com.yandex.auth.reg;

import android.os.Bundle;
import android.view.View;

import com.yandex.auth.AmHelper;

/**
 * Registration again with the login of the one that could not reach the server.
 */
public class ResumeRegistrationFragment extends StartRegistrationFragment {
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Filled only on first creation, so text restored after recreation is kept. With no saved
        // login, null leaves the field empty.
        if (savedInstanceState == null) {
            loginView.setText(CellProviderUtil.getSavedRegistration(AmHelper.getPreferences()));
        }
    }
}
