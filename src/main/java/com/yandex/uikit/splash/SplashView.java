/*
 * A FrameLayout with the three standard view constructors and no behavior of its own, so it can be
 * inflated from XML or built in code.
 */
package com.yandex.uikit.splash;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The full-screen view of the splash layout (yandex_activity_splash) that SplashActivity finds
 * and hands to its subclasses, which fill it.
 */
public class SplashView extends FrameLayout {

    public SplashView(Context context) {
        super(context);
    }

    public SplashView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SplashView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
