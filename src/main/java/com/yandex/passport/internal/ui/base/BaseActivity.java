/*
 * Sets up every passport screen: before the activity's own onCreate runs, it takes the account
 * cache from the component and applies the theme that getPassportTheme reports. Subclasses must
 * therefore have whatever their override reads ready before they call super.onCreate. Open and
 * close transitions come from getAnimationTheme, which falls back to the built-in slides when it
 * returns null. Screens that show a dialog card build it lazily through the view accessors. From
 * then on, back and taps on the root go through onDismiss, which ends in dismiss and finish.
 */
package com.yandex.passport.internal.ui.base;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.yandex.passport.R;
import com.yandex.passport.api.PassportAnimationTheme;
import com.yandex.passport.api.PassportTheme;
import com.yandex.passport.internal.analytics.AccountCache;
import com.yandex.passport.internal.di.DomikComponentProvider;

/**
 * The base of the passport's activities: gives them the event reporter, the theme they are asked
 * for and the slide animations that the sign-in screens open and close with. The screens that show
 * an account in a dialog at the top (autologin, account not authorized) get its views here; a tap
 * outside it or back dismisses it.
 */
public class BaseActivity extends AppCompatActivity {
    public AccountCache accountCache;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Fetched before super.onCreate, so it is already set for anything the superclass's
        // onCreate triggers.
        accountCache = DomikComponentProvider.getComponent().getAccountCache();
        // The theme is set before the views are made, from the theme the screen was asked for.
        switch (ThemeSwitchMap.$SwitchMap$com$yandex$passport$api$PassportTheme[getPassportTheme().ordinal()]) {
            case 1:
                setTheme(R.style.Passport_Theme_Light);
                break;
            case 2:
                setTheme(R.style.Passport_Custom_Theme_Light);
                break;
            case 3:
                setTheme(R.style.Passport_Theme);
                break;
        }
        // Called only after setTheme, because the theme has to be in place before the superclass
        // starts creating the window and its views.
        super.onCreate(savedInstanceState);
    }

    /** The theme the screen is shown in; the screens that take one from their caller override it. */
    public PassportTheme getPassportTheme() {
        return PassportTheme.LIGHT;
    }

    /** Slides the screen that was just started in from the right. */
    public void overrideOpenAnimation() {
        PassportAnimationTheme theme = getAnimationTheme();
        // Applies to the transition that is pending right now, so it has to be called just after
        // this screen is started. Each side falls back to its built-in slide on its own when there
        // is no animation theme.
        overridePendingTransition(theme == null ? R.anim.passport_slide_right_in : theme.getOpenEnterAnimation(),
                theme == null ? R.anim.passport_slide_right_out : theme.getOpenExitAnimation());
    }

    /** Closes the screen, sliding it back out to the right. */
    public void finishAnimated() {
        finish();
        // overridePendingTransition applies to the close that finish just started, so these two
        // calls must stay in this order.
        PassportAnimationTheme theme = getAnimationTheme();
        overridePendingTransition(theme == null ? R.anim.passport_slide_right_in : theme.getCloseEnterAnimation(),
                theme == null ? R.anim.passport_slide_right_out : theme.getCloseExitAnimation());
    }

    /** The animations that the caller asked the screen to open and close with; null for the slides above. */
    public PassportAnimationTheme getAnimationTheme() {
        return null;
    }

    private View dialogContent;

    /** The dialog's card; its layout is set on first use. */
    protected View dialogContent() {
        // The first call replaces the whole content view with the dialog layout, and any view set
        // before is gone. Later calls return the cached card.
        if (dialogContent == null) {
            setContentView(R.layout.passport_activity_dialog);
            // Clicks that reach the root view, rather than a control inside the card, dismiss the
            // screen.
            findViewById(R.id.dialog_root).setOnClickListener(v -> onDismiss());
            dialogContent = findViewById(R.id.dialog_content);
        }
        return dialogContent;
    }

    protected TextView titleText() {
        return dialogContent().findViewById(R.id.text_title);
    }

    protected TextView subtitleText() {
        return dialogContent().findViewById(R.id.text_subtitle);
    }

    protected TextView messageText() {
        return dialogContent().findViewById(R.id.text_message);
    }

    protected ImageView avatarImage() {
        return dialogContent().findViewById(R.id.image_avatar);
    }

    protected Button actionButton() {
        return dialogContent().findViewById(R.id.button_action);
    }

    @Override
    public void onBackPressed() {
        // dialogContent is non-null only once an accessor has built the dialog, so screens without
        // one keep the default back handling.
        if (dialogContent != null) {
            onDismiss();
        } else {
            super.onBackPressed();
        }
    }

    /** The user closed the dialog. */
    protected void onDismiss() {
        // Subclasses override this to react to the dismissal. By default it just ends the activity
        // through dismiss.
        dismiss();
    }

    /** The dialog's action button asks to sign in again. */
    protected void onReloginPressed() {
    }

    protected void dismiss() {
        finish();
    }
}
