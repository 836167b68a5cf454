/*
 * Drives the splash screen between a SplashView and a SplashActionController. attach binds the
 * view and shows content. The yes, no and ok handlers notify the controller, report the action
 * name and hide the view. Lifecycle calls are forwarded to the controller. The view is held only
 * between attach and detach, so steps that need it check for null.
 */
package ru.yandex.searchlib.splash;

import android.content.Context;
import android.content.Intent;

import ru.yandex.searchlib.UiConfig;

class SplashPresenterImpl implements SplashPresenter {

    private final boolean firstLaunch;
    private final SplashActionController actionController;
    private final UiConfig uiConfig;

    private SplashView view;

    SplashPresenterImpl(UiConfig uiConfig, SplashActionController actionController, boolean firstLaunch) {
        // Wrapped so the view never receives an activity intent from the given config.
        this.uiConfig = new SplashUiConfig(uiConfig);
        this.actionController = actionController;
        this.firstLaunch = firstLaunch;
    }

    @Override
    public final void attach(SplashView view, boolean recreate) {
        this.view = view;
        actionController.onAttach();
        // Shown is reported only on a fresh attach, not when the view is recreated, so one display
        // is counted once.
        if (!recreate) {
            actionController.reportShown();
        }
        this.view.showContent(firstLaunch, uiConfig);
    }

    @Override
    public final void detach() {
        view = null;
    }

    @Override
    public final void onYes() {
        actionController.onDetach();
        actionController.reportAction("yes");
        closeView();
    }

    @Override
    public final void onNo() {
        actionController.onNo();
        actionController.reportAction("no");
        closeView();
    }

    @Override
    public final void onOk() {
        actionController.onOk();
        actionController.reportAction("ok");
        closeView();
    }

    @Override
    public final void onResume() {
        // Skipped while no view is attached, so the controller's resume and settings callbacks run
        // only while a view is bound.
        if (view != null) {
            view.bindConfig(uiConfig);
            actionController.onResume();
            actionController.onSettings();
        }
    }

    @Override
    public final void onStop() {
        // Runs whether or not a view is attached.
        actionController.onClose();
        actionController.onBack();
    }

    private void closeView() {
        if (view != null) {
            view.hide();
        }
    }

    static class SplashUiConfig implements UiConfig {

        private final UiConfig config;

        SplashUiConfig(UiConfig config) {
            this.config = config;
        }

        @Override
        public final boolean isSettingsAvailable() {
            return config.isSettingsAvailable();
        }

        @Override
        public final boolean isActivityAvailable() {
            return config.isActivityAvailable();
        }

        @Override
        public final Intent getSettingsIntent(Context context) {
            return config.getSettingsIntent(context);
        }

        /**
         * Always returns null, whatever the wrapped config would return; the other three methods
         * delegate unchanged.
         */
        @Override
        public final Intent getActivityIntent(Context context) {
            return null;
        }
    }
}
