/*
 * Applies the Passport theme chosen by the subclass before the base class's onCreate runs.
 */
package com.yandex.passport.internal.ui;

import android.os.Bundle;

import com.yandex.passport.R;
import com.yandex.passport.api.PassportTheme;

/**
 * Установка темы для активити.
 */

public abstract class ThemedActivity extends BaseAccountSelectorActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // setTheme has to come before super.onCreate so that views created there use the chosen
        // theme. A value outside these three cases leaves the current theme unchanged.
        switch (getPassportTheme()) {
            case DARK:
                setTheme(R.style.Passport_Theme);
                break;

            case LIGHT:
                setTheme(R.style.Passport_Theme_Light);
                break;

            case LIGHT_CUSTOM:
                setTheme(R.style.Passport_Custom_Theme_Light);
                break;
        }
        super.onCreate(savedInstanceState);
    }

    public abstract PassportTheme getPassportTheme();
}
