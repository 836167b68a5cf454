/*
 * Shows a splash screen that asks whether to enable the notification bar, using either an opt-in
 * layout with yes and no buttons or an opt-out layout with a single OK button. A searchlib link
 * with show_bar set, or an "optout" install type, selects opt-out; otherwise the app's manifest
 * meta-data decides. Each button stores the bar setting and a status code in the shared
 * notification preferences, restarts notification handling for the active application through
 * sendClid, reports statistics and closes the screen. optInMode is settled in onCreate and read by
 * every later handler and statistics call.
 */
package ru.yandex.searchlib.notification;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewStub;
import android.view.Window;

import ru.yandex.common.clid.ClidManager;
import ru.yandex.searchlib.R;
import ru.yandex.searchlib.SearchLibInternalCommon;
import ru.yandex.searchlib.stat.MetricaLogger;
import ru.yandex.searchlib.stat.StatCounterSender;
import ru.yandex.searchlib.util.Logger;

public class SplashActivity extends Activity {

    private boolean optInMode = true;

    private ClidManager clidClient;
    private NotificationPreferencesWrapper notificationPreferences;
    private StatCounterSender splashStatistics;
    private MetricaLogger analytics;

    /**
     * Starts from the application context, which is not an activity, so FLAG_ACTIVITY_NEW_TASK is
     * needed for startActivity to succeed.
     */
    public static void launch(final @NonNull Context context) {
        final Context appContext = context.getApplicationContext();
        final Intent i = new Intent(appContext, SplashActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        appContext.startActivity(i);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.searchlib_splashscreen);

        // These fields must be set before the mode is chosen, because handleShowBarIntent already
        // calls setBarEnabled, which uses notificationPreferences and clidClient.
        clidClient = SearchLibInternalCommon.getClidManager();
        notificationPreferences = SearchLibInternalCommon.getNotificationPreferencesWrapper();
        splashStatistics = SearchLibInternalCommon.getStatCounterSender();
        analytics = SearchLibInternalCommon.getMetricaLogger();

        if (handleShowBarIntent(getIntent())) {
            optInMode = false;
        } else if ("optout".equals(SearchLibInternalCommon.getLocalPreferencesHelper().getLocalPreferences().getInstallType())) {
            optInMode = false;
        } else {
            readButtonsMode();
        }

        // The shown event is reported only on first creation, not when the activity is recreated
        // from saved state, for example after rotation.
        if (savedInstanceState == null) {
            splashStatistics.sendShown(optInMode);
            analytics.reportSplashShown(optInMode, "bar");
        }

        final ViewStub optModeLayout = (ViewStub) findViewById(R.id.opt_mode_buttons);

        if (optInMode) {
            optModeLayout.setLayoutResource(R.layout.searchlib_splashscreen_opt_in_buttons);
            optModeLayout.inflate();

            final View yesButton = findViewById(R.id.button_positive);
            yesButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    notificationPreferences.markBarAccepted();
                    setBarEnabled(true);
                    // Status codes written by the buttons: yes stores 2, no stores 3, and OK in
                    // opt-out mode stores 1.
                    notificationPreferences.setNotificationStatusCode(2);
                    sendClid();
                    splashStatistics.sendYes(optInMode);
                    analytics.reportSplashAction(optInMode, "yes", "bar");
                    finish();
                }
            });
            final View noButton = findViewById(R.id.button_not_interested);
            noButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    setBarEnabled(false);
                    notificationPreferences.setNotificationStatusCode(3);
                    sendClid();
                    splashStatistics.sendNo(optInMode);
                    analytics.reportSplashAction(optInMode, "no", "bar");
                    finish();
                }
            });
        } else {
            optModeLayout.setLayoutResource(R.layout.searchlib_splashscreen_opt_out_buttons);
            optModeLayout.inflate();

            final View okButton = findViewById(R.id.button_ok);
            okButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    notificationPreferences.markBarAccepted();
                    setBarEnabled(true);
                    notificationPreferences.setNotificationStatusCode(1);
                    sendClid();
                    analytics.reportSplashAction(optInMode, "ok", "bar");
                    finish();
                }
            });
            // In opt-out mode the bar is enabled and shown as soon as the screen opens, before any
            // tap; OK then only records acceptance. When the mode came from a show_bar link, these
            // two calls repeat what handleShowBarIntent already did.
            setBarEnabled(true);
            SearchLibInternalCommon.showBar(getApplicationContext());
        }

        updateTextVisibility();
    }

    /**
     * An InterruptedException from the restart is rethrown unchecked, so it propagates out of the
     * calling click handler instead of being swallowed.
     */
    private void sendClid() {
        try {
            NotificationStarterHelper.restartForApplication(this, clidClient.getActiveApplication());
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Calling overridePendingTransition(0, 0) right after super.finish suppresses the closing
     * animation. Every button handler exits through here.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }

    /**
     * Back is reported as the bar being disabled and as a "back" action, but no preference is
     * changed in this method.
     */
    @Override
    public void onBackPressed() {
        splashStatistics.sendBack(optInMode);
        analytics.reportBarEnabled(false, -1);
        analytics.reportSplashAction(optInMode, "back", "bar");
        super.onBackPressed();
    }

    /**
     * Opt-in is kept only when the value is 2, or when the key or the whole meta-data bundle is
     * absent. Any other integer, such as 1, switches to the opt-out layout.
     */
    private void readButtonsMode() {
        try {
            final ApplicationInfo ai = getPackageManager()
                    .getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);

            // Without any meta-data the default mode (2, opt-in) applies
            optInMode = ai.metaData == null
                    || ai.metaData.getInt("ru.yandex.nbar.splash.buttons", 2) == 2;

        } catch (PackageManager.NameNotFoundException e) { //unreachable

            Logger.log("[YSearch:SplashActivity]", "unreachable", e);

        }
    }

    /**
     * For a searchlib-scheme URI with show_bar=true, this enables and shows the bar and returns
     * true, which forces opt-out mode. If show_bar is "false" or "0" or missing, or the scheme
     * differs, it returns false.
     */
    private boolean handleShowBarIntent(@Nullable final Intent intent) {
        final Uri uri = getLinkUri(intent);
        if (uri != null && uri.getBooleanQueryParameter("show_bar", false)) {
            setBarEnabled(true);
            SearchLibInternalCommon.showBar(this);
            return true;
        }
        return false;
    }

    @Nullable
    private Uri getLinkUri(@Nullable final Intent intent) {
        if (intent != null) {
            final Uri uri = intent.getData();
            if (uri != null && "searchlib".equals(uri.getScheme())) {
                return uri;
            }
        }
        return null;
    }

    /**
     * Picks between two text variants by the host package name. The non-matching variant shows the
     * lines block but hides its second line.
     */
    private void updateTextVisibility() {
        if ("ru.yandex.searchplugin".equals(getPackageName())) {
            findViewById(R.id.splash_screen_text_searchplugin).setVisibility(View.VISIBLE);
            findViewById(R.id.splash_screen_text_not_searchplugin).setVisibility(View.GONE);
            findViewById(R.id.splash_screen_text_lines).setVisibility(View.GONE);
        } else {
            findViewById(R.id.splash_screen_text_searchplugin).setVisibility(View.GONE);
            findViewById(R.id.splash_screen_text_not_searchplugin).setVisibility(View.VISIBLE);
            findViewById(R.id.splash_screen_text_lines).setVisibility(View.VISIBLE);
            findViewById(R.id.splash_screen_text_line2).setVisibility(View.GONE);
        }
    }

    private void setBarEnabled(final boolean enabled) {
        notificationPreferences.setNotificationEnabled(clidClient, enabled, -1);
    }

    /**
     * Handles the Back key-down separately from onBackPressed. In opt-in mode the status flips:
     * any stored value other than 4 becomes 4, and 4 becomes 3, so repeated presses move 2 to 4,
     * then to 3, then back to 4. In opt-out mode it is always set to 1. super.onKeyDown still runs
     * so default Back handling continues.
     */
    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {

            Logger.log("[YSearch:SplashActivity]", "BACK PRESSED");

            if (optInMode) {
                if (notificationPreferences.getNotificationStatusCode() == 4) {
                    notificationPreferences.setNotificationStatusCode(3);
                } else {
                    notificationPreferences.setNotificationStatusCode(4);
                }
            } else {
                notificationPreferences.setNotificationStatusCode(1);
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
