package com.yandex.passport.internal.ui.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.yandex.passport.R;
import com.yandex.passport.api.PassportTheme;
import com.yandex.passport.internal.analytics.AccountCache;
import com.yandex.passport.internal.di.DomikComponentProvider;

/**
 * The base of the passport's activities: gives them the event reporter and the slide animations
 * that the sign-in screens open and close with.
 */
public class BaseActivity extends AppCompatActivity {
    protected AccountCache accountCache;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        accountCache = DomikComponentProvider.getComponent().getAccountCache();
        super.onCreate(savedInstanceState);
    }

    /** The theme the screen is shown in; the screens that take one from their caller override it. */
    public PassportTheme getPassportTheme() {
        return PassportTheme.LIGHT;
    }

    /** Slides the screen that was just started in from the right. */
    public void overrideOpenAnimation() {
        overridePendingTransition(R.anim.passport_slide_right_in, R.anim.passport_slide_right_out);
    }

    /** Closes the screen, sliding it back out to the right. */
    public void finishAnimated() {
        finish();
        overridePendingTransition(R.anim.passport_slide_right_in, R.anim.passport_slide_right_out);
    }
}
