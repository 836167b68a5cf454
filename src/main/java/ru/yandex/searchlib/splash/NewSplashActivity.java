/*
 * Bar-only splash screen with an animated preview. onCreate locks phones in portrait, sets the
 * fixed layout, picks an animation holder through SplashAnimationController, and attaches a
 * presenter driven by a BarSplashActionController at once. The animation plays only while the
 * window has focus: gaining focus resets and restarts it, while losing focus or pausing cancels
 * it. Unlike CommonSplashActivity, it reads no components from the intent and always reports the
 * bar as enabled and the widget as disabled.
 */
package ru.yandex.searchlib.splash;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import ru.yandex.searchlib.SearchLibInternalCommon;
import ru.yandex.searchlib.UiConfig;
import ru.yandex.searchlib.component.splash.R;
import ru.yandex.searchlib.util.ViewUtils;

public class NewSplashActivity extends BaseSplashActivity implements SplashView {

    private SplashPreviewRenderer previewRenderer;
    private SplashPresenter presenter;
    private SplashAnimationController animationController;

    static void start(final Context context, final boolean optInMode) {
        Intent intent = createOptInIntent(
            context,
            needsOreoWorkaround(context) ?
                NewSplashActivityTarget27.class : NewSplashActivity.class
            , optInMode);
        startActivityInNewTask(context, intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewUtils.lockPhoneInPortrait(this);

        setContentView(R.layout.searchlib_splashscreen_new);
        // Created after setContentView because the holders look up their views in the activity's
        // layout in their constructors.
        animationController = new SplashAnimationController(this);

        previewRenderer = new BarPreviewRenderer();

        final boolean isOptInMode = isOptInMode();
        presenter = new SplashPresenterImpl(
            SearchLibInternalCommon.getUiConfig(),
            new BarSplashActionController(
                SearchLibInternalCommon.getClidManager(),
                SearchLibInternalCommon.getNotificationPreferences(),
                new NotificationStarterInteractor(this),
                SearchLibInternalCommon.getMetricaLogger(),
                SearchLibInternalCommon.getStatCounterSender(),
                isOptInMode
            ),
            isOptInMode
        );
        // Attached in onCreate rather than onPostCreate; a non-null savedInstanceState marks a
        // restore.
        presenter.attach(this, savedInstanceState != null);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // Reset comes first so that each focus gain starts from the holder's initial pose.
            animationController.animationHolder.reset();
            animationController.animationHolder.start();
        } else {
            animationController.stop();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the animation even when focus is kept; every holder's cancel tolerates a second
        // call from onWindowFocusChanged.
        animationController.stop();
    }

    @Override
    public final void showContent(boolean isVisible, UiConfig uiConfig) {
        super.showContent(isVisible, uiConfig);
    }

    @Override
    public final void hide() {
        finish();
    }

    @Override
    public final void bindConfig(UiConfig uiConfig) {
        super.bindConfig(uiConfig);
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
    protected final boolean isBarEnabled() {
        return true;
    }

    @Override
    protected final boolean isWidgetEnabled() {
        return false;
    }
}
