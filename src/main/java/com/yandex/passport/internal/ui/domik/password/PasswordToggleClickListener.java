/*
 * Click listener bound to a fragment and one EditText. Each click calls
 * PasswordFragment.togglePasswordVisibility on that captured field rather than on the clicked
 * view, so the toggle button and the field it changes can be different views.
 */
package com.yandex.passport.internal.ui.domik.password;

import android.view.View;
import android.widget.EditText;

final class PasswordToggleClickListener implements View.OnClickListener {
    private final PasswordFragment fragment;
    private final EditText passwordField;

    private PasswordToggleClickListener(PasswordFragment fragment, EditText passwordField) {
        this.fragment = fragment;
        this.passwordField = passwordField;
    }

    public static View.OnClickListener create(PasswordFragment fragment, EditText passwordField) {
        return new PasswordToggleClickListener(fragment, passwordField);
    }

    @Override
    public final void onClick(View v) {
        PasswordFragment.togglePasswordVisibility(fragment, passwordField);
    }
}
