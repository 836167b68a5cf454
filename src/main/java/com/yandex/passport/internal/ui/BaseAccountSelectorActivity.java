/*
 * Thin BaseActivity subclass that gives its screens two helpers: an animated finish and an
 * up-arrow toggle.
 */
package com.yandex.passport.internal.ui;

import com.yandex.passport.internal.ui.base.BaseActivity;

/**
 * The base of the screens that pick or act on an account (the account selector, the
 * suspicious-enter screen, the auth SDK's and the track's screens): an app-compat activity whose
 * action bar, when it has one, goes back up.
 */
public class BaseAccountSelectorActivity extends BaseActivity {

    public void finishWithAnimation() {
        finishAnimated();
    }

    public void displayHomeAsUp(boolean showHomeAsUp) {
        // Screens without an action bar get null here, so the call is skipped instead of throwing.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(showHomeAsUp);
        }
    }
}
