package ru.yandex.searchlib.splash;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import ru.yandex.searchlib.component.splash.R;
import ru.yandex.searchlib.util.ViewUtils;

/**
 * Used when animations are off. It hides the hand views and pins the preview in its final place,
 * so the screen stays static. start and cancel do nothing, and reset only returns the preview to
 * translation zero.
 */
class NoSplashAnimationHolder implements SplashAnimationHolder {

    private final View previewContainer;

    public NoSplashAnimationHolder(Activity activity) {
        previewContainer = ViewUtils.findActivityView(activity, R.id.preview_container);
        ViewUtils.findActivityView(activity, R.id.hand_container).setVisibility(View.GONE);
        ((ImageView) ViewUtils.findActivityView(activity, R.id.hand_tap_feedback)).setVisibility(View.GONE);
        ((ImageView) ViewUtils.findActivityView(activity, R.id.hand_tap)).setVisibility(View.GONE);

        // Set here as well as in reset, so the preview is in place even if reset is never called.
        previewContainer.setTranslationY(0f);
    }

    @Override
    public final void reset() {
        previewContainer.setTranslationY(0f);
    }

    @Override
    public final void start() {
        //nothing to do
    }

    @Override
    public final void cancel() {
        //nothing to do
    }
}
