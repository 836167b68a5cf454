/*
 * Slides a toolbar up out of view, or back down, by animating its Y translation over 250 ms.
 * setVisibleAnimated cancels any running slide and starts a new one from the current translation,
 * so a call that reverses direction mid-slide continues from wherever the toolbar is.
 */
package ru.yandex.yandexbus.inhouse.activity.helper;

import android.os.Build;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.nineoldandroids.view.animation.AnimatorProxy;

public class ToolbarHelper {

    private final Toolbar toolbar;

    public ToolbarHelper(Toolbar toolbar) {
        this.toolbar = toolbar;
    }

    public void hide() {
        setVisibleAnimated(false);
    }

    public void show() {
        setVisibleAnimated(true);
    }

    public void setVisibleAnimated(boolean makeVisible) {
        toolbar.clearAnimation();

        // Hidden means shifted up by the toolbar's full height; before layout the height is 0, so
        // hiding starts no animation.
        float endPosition = makeVisible ? 0 : -toolbar.getHeight();

        float currentTranslation = toolbar.getTranslationY();

        // Skips the animation when the toolbar already sits at its target.
        if (endPosition != currentTranslation) {
            Animation toolbarAnimation = new ToolbarAnimation(toolbar, currentTranslation, endPosition);
            toolbarAnimation.setDuration(250L);
            toolbar.startAnimation(toolbarAnimation);
        }
    }

    private static class ToolbarAnimation extends Animation {

        private Toolbar toolbar;
        private float startOffset;
        private float endOffset;

        public ToolbarAnimation(Toolbar actionBar, float startOffset, float endOffset) {
            this.startOffset = startOffset;
            this.endOffset = endOffset;
            toolbar = actionBar;
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            // This is a linear blend from start to end; for example, hiding a 112 px toolbar from
            // 0 gives -56 at interpolatedTime 0.5.
            final float offsetDimen = (endOffset - startOffset) * interpolatedTime + startOffset;
            setTranslation(toolbar, offsetDimen);
        }

        /**
         * Setting the real translation, not only the drawn transform, keeps the toolbar where the
         * animation ends and lets getTranslationY read the true offset.
         */
        private void setTranslation(View actionBar, float offsetDimen) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                actionBar.setTranslationY(offsetDimen);
            } else { // Use NineOldAndroids for pre-Honeycomb devices
                AnimatorProxy.wrap(actionBar).setTranslationY(offsetDimen);
            }
        }
    }


}
