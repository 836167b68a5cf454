/*
 * Builds the splash screen shared by both themes. It reads which components (bar, widget) the
 * launching intent asks for, builds a preview renderer and an action controller for them, and
 * hands the controller to a presenter that attaches in onPostCreate. With one component its
 * controller is used directly; with both, a CombinedSplashActionController wraps them under the
 * stat name "barwidget". Subclasses supply the layout through getLayoutResId, which onCreate calls
 * once components is settled. If no usable component remains, the activity finishes without a
 * presenter.
 */
package ru.yandex.searchlib.splash;

import android.os.Bundle;

import androidx.core.util.Pair;

import ru.yandex.searchlib.ComponentInstaller;
import ru.yandex.searchlib.SearchLibInternalCommon;
import ru.yandex.searchlib.UiConfig;
import ru.yandex.searchlib.stat.MetricaLogger;
import ru.yandex.searchlib.widget.WidgetComponent;

/**
 * This Splash Activity is common for Dark and Light themes.
 * Splash view should provide layout resource id via {@link #getLayoutResId()}.
 */
public abstract class CommonSplashActivity extends BaseSplashActivity implements SplashView {

    /**
     * Package-visible so theme subclasses can read it after super.onCreate; it is replaced by a
     * widget-less copy when the widget component cannot be obtained.
     */
    SplashComponents components;
    /**
     * Also read by subclasses, e.g. LightSplashActivity reports wallpaper errors through it.
     */
    MetricaLogger metricaLogger;
    private SplashPreviewRenderer previewRenderer;
    private SplashPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        metricaLogger = SearchLibInternalCommon.getMetricaLogger();

        components = new SplashComponents(
            this, SearchLibInternalCommon.getNotificationPreferences(), getIntent(), "splash_components");

        // Neither component requested means there is nothing to show, so finish before any layout
        // is set; presenter stays null and onPostCreate skips attach.
        if (!components.hasBar() && !components.hasWidget()) {
            finish();
            return;
        }

        boolean isOptInMode = isOptInMode();

        Pair<SplashPreviewRenderer, SplashActionController> pair;

        WidgetComponent widget;
        // The widget component is fetched only when requested; a null result is treated below the
        // same as no widget.
        if (components.hasWidget()) {
            widget = SearchLibInternalCommon.getWidgetComponent();
        } else {
            widget = null;
        }

        if (widget != null || components.hasBar()) {
            WidgetSplashActionController widgetController;
            BarSplashActionController barController = null;
            SplashPreviewRenderer previewRenderer = null;
            // The widget supplies its own preview renderer; the bar default is used only when this
            // stays null.
            if (widget != null) {
                previewRenderer = widget.getInfoProvider().getSplashPreviewRenderer();
                // results are not used here
                SearchLibInternalCommon.getClidManager();
                SearchLibInternalCommon.getNotificationPreferences();
                SearchLibInternalCommon.getWidgetComponent();
                ComponentInstaller installer = widget.getInstaller();
                widgetController = new WidgetSplashActionController(
                    this, SearchLibInternalCommon.getNotificationPreferences(), isOptInMode,
                    installer,
                    metricaLogger
                );
            } else {
                // Widget requested but unavailable: rebuild components with the widget disabled so
                // later checks (layout choice, isWidgetEnabled) see only the bar.
                SplashComponents.Builder builder = new SplashComponents.Builder(components);
                builder.widgetEnabled = false;
                components = builder.build();
                widgetController = null;
            }

            if (components.hasBar()) {

                // With both components the widget's renderer wins; BarPreviewRenderer is the
                // fallback for bar-only screens.
                if (previewRenderer == null) {
                    previewRenderer = new BarPreviewRenderer();
                }

                barController = new BarSplashActionController(
                    SearchLibInternalCommon.getClidManager(),
                    SearchLibInternalCommon.getNotificationPreferences(),
                    new NotificationStarterInteractor(this),
                    metricaLogger,
                    SearchLibInternalCommon.getStatCounterSender(),
                    isOptInMode
                );
            }

            SplashActionController splashActionController;
            // At least one controller is non-null inside this branch. Bar only gives
            // barController, widget only gives widgetController, and both give a combined
            // controller.
            if (widgetController == null || barController == null) {
                splashActionController = widgetController == null ? barController : widgetController;
            } else {
                splashActionController = new CombinedSplashActionController(
                    metricaLogger, "barwidget", isOptInMode, widgetController, barController);
            }
            pair = new Pair<SplashPreviewRenderer, SplashActionController>(previewRenderer, splashActionController);

        } else {
            pair = null;
        }

        // pair is null only when neither a widget nor a bar is available.
        if (pair == null) {
            finish();
            return;
        }

        // The layout is set only after components is final, since subclasses pick the layout from
        // components.hasWidget().
        setContentView(getLayoutResId());

        previewRenderer = pair.first;

        presenter = new SplashPresenterImpl(
            SearchLibInternalCommon.getUiConfig(),
            pair.second,
            isOptInMode
        );
    }

    abstract int getLayoutResId();

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // presenter is null when onCreate finished early; attach is told whether the activity is
        // being restored from saved state.
        if (presenter != null) {
            presenter.attach(this, savedInstanceState != null);
        }

    }

    @Override
    protected final SplashPreviewRenderer getPreviewRenderer() {
        return previewRenderer;
    }

    @Override
    protected final SplashPresenter getPresenter() {
        return presenter;
    }

    @Override
    public final void showContent(boolean isVisible, UiConfig uiConfig) {
        super.showContent(isVisible, uiConfig);
    }

    @Override
    public final void hide() {
        finish();
    }

    /**
     * Both flags reflect components after any widget-less rebuild in onCreate.
     */
    @Override
    protected final boolean isBarEnabled() {
        return components.hasBar();
    }

    @Override
    protected final boolean isWidgetEnabled() {
        return components.hasWidget();
    }

    @Override
    public void bindConfig(UiConfig uiConfig) {
        super.bindConfig(uiConfig);
    }
}
