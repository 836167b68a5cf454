/*
 * Shared base for the splash activities. It fills the screen with an optional preview, a button
 * set inflated into a stub, and a heading and description, then forwards user actions to a
 * presenter. Subclasses supply the presenter, the preview renderer and whether the bar and the
 * widget are enabled. The presenter may be null, so every forward checks it first. Opt-in mode
 * comes from an intent extra and is vetoed by a locally stored "optout" install type.
 */
package ru.yandex.searchlib.splash;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.RemoteViews;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import java.util.Map;

import ru.yandex.searchlib.SearchLibInternalCommon;
import ru.yandex.searchlib.TrendChecker;
import ru.yandex.searchlib.TrendSettings;
import ru.yandex.searchlib.UiConfig;
import ru.yandex.searchlib.component.splash.R;
import ru.yandex.searchlib.informers.InformerData;
import ru.yandex.searchlib.informers.InformersConfig;
import ru.yandex.searchlib.informers.InformersSettings;
import ru.yandex.searchlib.informers.SplashInformersData;
import ru.yandex.searchlib.notification.NotificationConfigImpl;
import ru.yandex.searchlib.notification.SampleNotificationRenderer;
import ru.yandex.searchlib.util.Log;
import ru.yandex.searchlib.util.ViewUtils;

abstract class BaseSplashActivity extends AppCompatActivity {

    /**
     * Example: an app targeting API 28 on an API 26 device gives true; the same app on an API 27
     * device gives false.
     */
    protected static boolean needsOreoWorkaround(Context context) {
        return context.getApplicationInfo().targetSdkVersion > Build.VERSION_CODES.O
                && Build.VERSION.SDK_INT == Build.VERSION_CODES.O;
    }

    protected static Intent createOptInIntent(Context context,
                                              Class<? extends BaseSplashActivity> classz,
                                              boolean optInMode) {
        // isOptInMode reads this extra back; without it the activity runs in opt-out mode.
        return new Intent(context, classz).putExtra("opt_in_mode", optInMode);
    }

    protected static void startActivityInNewTask(Context context, Intent intent) {
        // NEW_TASK is required because the start goes through the application context, which is
        // not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.getApplicationContext().startActivity(intent);
    }

    @Override
    public void finish() {
        super.finish();
        // Passing 0, 0 turns off the closing transition animation.
        overridePendingTransition(0, 0);
    }

    @Override
    public void onDestroy() {
        // The presenter is notified before super.onDestroy runs, and a null presenter is skipped.
        SplashPresenter presenter = getPresenter();
        if (presenter != null) {
            presenter.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        Log.debug("[YSearch:SplashActivity]", "BACK PRESSED");

        // The presenter records the back action before the default handling closes the activity.
        @Nullable SplashPresenter presenter = getPresenter();
        if (presenter != null) {
            presenter.onBackPressed();
        }

        super.onBackPressed();
    }

    protected final boolean isOptInMode() {
        // Both conditions must hold. A missing key_install_type counts as not "optout". For
        // example, extra true with stored type "optout" gives false.
        return !"optout".equals(SearchLibInternalCommon.getLocalPreferencesHelper().getLocalPreferences().sharedPreferences.getString("key_install_type", null))
                && getIntent().getBooleanExtra("opt_in_mode", false);
    }

    /**
     * Builds the preview first, then inflates exactly one button layout into the opt_mode_buttons
     * stub, then chooses the texts. A ViewStub can be inflated only once, so this must run at most
     * once per activity instance.
     */
    protected void showContent(boolean isOptInMode, @NonNull UiConfig uiConfig) {
        @Nullable SplashPreviewRenderer previewRenderer = getPreviewRenderer();
        // Subclasses without a preview return null, and the preview container stays empty.
        if (previewRenderer != null) {
            InformersSettings informersConfig = SearchLibInternalCommon.getInformersSettings();
            TrendSettings trendSettings = SearchLibInternalCommon.getTrendSettings();
            SplashInformersData informersData = new SplashInformersData(
                    this, SearchLibInternalCommon.getInformersProviders());
            RemoteViews previewViews = previewRenderer.render(
                    this, informersConfig, trendSettings, informersData.getInformersData(), uiConfig);
            ViewGroup previewContainer = ViewUtils.findActivityView(this, R.id.preview_container);
            // RemoteViews.apply inflates the rendered layout against the application context
            // before it is added.
            previewContainer.addView(previewViews.apply(getApplicationContext(), previewContainer));
        }

        ViewStub optInStub = ViewUtils.findActivityView(this, R.id.opt_mode_buttons);
        // There are three button sets. Opt-in gets positive and not-interested. Opt-out with the
        // bar enabled and settings available gets OK and settings. Any other case gets a single OK
        // button.
        if (isOptInMode) {
            optInStub.setLayoutResource(getOptInLayout());
            View optInView = optInStub.inflate();

            ViewUtils.findView(optInView, R.id.button_positive)
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            @Nullable SplashPresenter presenter = getPresenter();
                            if (presenter != null) {
                                presenter.onPositiveClick();
                            }
                        }
                    });

            ViewUtils.findView(optInView, R.id.button_not_interested)
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            @Nullable SplashPresenter presenter = getPresenter();
                            if (presenter != null) {
                                presenter.onNegativeClick();
                            }
                        }
                    });

            Button positiveButton = ViewUtils.findView(optInView, R.id.button_positive);
            positiveButton.setText(R.string.searchlib_splashscreen_opt_in_btn_positive);

            Button negativeButton = ViewUtils.findView(optInView, R.id.button_not_interested);
            negativeButton.setText(R.string.searchlib_splashscreen_opt_in_btn_negative);
        } else if (isBarEnabled() && uiConfig.isSettingsAvailable()) {
            // getOptOutSettingsLayout defaults to the opt-in layout, which has the button_positive
            // and button_not_interested ids this branch looks up.
            optInStub.setLayoutResource(getOptOutSettingsLayout());
            View optOutView = optInStub.inflate();

            Button positiveButton = ViewUtils.findView(optOutView, R.id.button_positive);
            positiveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    @Nullable SplashPresenter presenter = getPresenter();
                    if (presenter != null) {
                        presenter.onOkClick();
                    }
                }
            });

            Button negativeButton = ViewUtils.findView(optOutView, R.id.button_not_interested);
            negativeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    @Nullable SplashPresenter presenter = getPresenter();
                    if (presenter != null) {
                        presenter.onSettingsClick();
                    }
                }
            });

            positiveButton.setText(R.string.searchlib_splashscreen_opt_out_settings_btn_positive);
            negativeButton.setText(R.string.searchlib_splashscreen_opt_out_btn_settings);
        } else {
            optInStub.setLayoutResource(getOptOutLayout());
            View optOutView = optInStub.inflate();

            ViewUtils.findView(optOutView, R.id.button_ok)
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            @Nullable SplashPresenter presenter = getPresenter();
                            if (presenter != null) {
                                presenter.onOkClick();
                            }
                        }
                    });

            Button okButton = ViewUtils.findView(optOutView, R.id.button_ok);
            okButton.setText(R.string.searchlib_splashscreen_opt_out_btn_positive);
        }

        TextView headText = ViewUtils.findActivityView(this, R.id.head_text);
        TextView subText = ViewUtils.findActivityView(this, R.id.sub_text);

        // Defaults to the bar-and-widget opt-in texts, which remain in either mode when neither
        // the bar nor the widget is enabled.
        int headResId = R.string.searchlib_splashscreen_bar_and_widget_opt_in_head;
        int subResId = R.string.searchlib_splashscreen_bar_and_widget_opt_in_description;

        boolean barEnabled = isBarEnabled();
        boolean widgetEnabled = isWidgetEnabled();

        // Text choice mirrors the button choice. In opt-out mode, an enabled bar with settings
        // available wins over the bar-and-widget pair, so bar, widget and settings together show
        // the settings texts.
        if (isOptInMode) {
            if (barEnabled && widgetEnabled) {
                headResId = R.string.searchlib_splashscreen_bar_and_widget_opt_in_head;
                subResId = R.string.searchlib_splashscreen_bar_and_widget_opt_in_description;
            } else if (barEnabled) {
                headResId = R.string.searchlib_splashscreen_opt_in_head;
                subResId = R.string.searchlib_splashscreen_opt_in_description;
            } else if (widgetEnabled) {
                headResId = R.string.searchlib_splashscreen_widget_opt_in_head;
                subResId = R.string.searchlib_splashscreen_widget_opt_in_description;
            }
        } else if (barEnabled && uiConfig.isSettingsAvailable()) {
            headResId = R.string.searchlib_splashscreen_opt_out_settings_head;
            subResId = R.string.searchlib_splashscreen_opt_out_settings_description;
        } else if (barEnabled && widgetEnabled) {
            headResId = R.string.searchlib_splashscreen_bar_and_widget_opt_out_head;
            subResId = R.string.searchlib_splashscreen_bar_and_widget_opt_out_description;
        } else if (barEnabled) {
            headResId = R.string.searchlib_splashscreen_opt_out_head;
            subResId = R.string.searchlib_splashscreen_opt_out_description;
        } else if (widgetEnabled) {
            headResId = R.string.searchlib_splashscreen_widget_opt_out_head;
            subResId = R.string.searchlib_splashscreen_widget_opt_out_description;
        }

        headText.setText(headResId);
        subText.setText(subResId);
    }

    /**
     * Package-private layout hooks that subclasses may override to use their own button layouts.
     */
    @LayoutRes
    int getOptInLayout() {
        return R.layout.searchlib_splashscreen_opt_in_buttons;
    }

    @LayoutRes
    int getOptOutLayout() {
        return R.layout.searchlib_splashscreen_opt_out_buttons;
    }

    @LayoutRes
    int getOptOutSettingsLayout() {
        return R.layout.searchlib_splashscreen_opt_in_buttons;
    }

    /**
     * Closes the splash, then opens the screen from the config's settings intent, still using this
     * activity as the context.
     */
    protected void bindConfig(UiConfig config) {
        finish();
        startActivity(config.getSettingsIntent(this));
    }

    @Nullable
    protected abstract SplashPreviewRenderer getPreviewRenderer();

    protected abstract SplashPresenter getPresenter();

    protected abstract boolean isBarEnabled();

    protected abstract boolean isWidgetEnabled();

    /**
     * Renders the sample notification into RemoteViews for the preview, using the live trend
     * checker and voice engine with a fresh NotificationConfigImpl.
     */
    protected static class BarPreviewRenderer implements SplashPreviewRenderer {
        @Override
        public final RemoteViews render(@NonNull Context context,
                                        @NonNull InformersSettings informersSettings,
                                        @NonNull TrendSettings trendSettings,
                                        @Nullable Map<String, InformerData> informersData,
                                        @NonNull UiConfig uiConfig) {
            // The settings variant of the preview layout is used when the UI config reports an
            // activity as available.
            int layoutId = uiConfig.isActivityAvailable() ?
                    R.layout.searchlib_yandex_bar_preview_settings : R.layout.searchlib_yandex_bar_preview;
            RemoteViews barRemoteViews = new RemoteViews(context.getPackageName(), layoutId);
            TrendChecker trendChecker = SearchLibInternalCommon.getInformersUpdater().getTrendChecker();
            new SampleNotificationRenderer()
                    .render(context,
                            SearchLibInternalCommon.getVoiceEngine(),
                            barRemoteViews,
                            new NotificationConfigImpl(),
                            informersSettings,
                            trendSettings,
                            trendChecker,
                            informersData,
                            uiConfig,
                            null, null, null,
                            null);
            return barRemoteViews;
        }
    }
}
