/*
 * Base splash screen. On creation it fixes the screen orientation, inflates the splash layout and
 * keeps the container and splash view for subclasses to use. Subclasses then launch the next
 * activity through startActivityWithTransition, which plays the splash exit animation. On API 18
 * and later orientation is fixed with SCREEN_ORIENTATION_LOCKED; older systems work out the
 * explicit current orientation from the configuration and the display rotation.
 */
package com.yandex.uikit.splash;

import android.app.ActivityOptions;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.view.Surface;
import android.widget.FrameLayout;

import com.yandex.uikit.R;

public class SplashActivity extends AppCompatActivity {
    private FrameLayout splashContainer;
    private SplashView splashView;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        lockOrientation();
        setContentView(R.layout.yandex_activity_splash);

        splashContainer = (FrameLayout) findViewById(R.id.splash_container);
        splashView = (SplashView) findViewById(R.id.splash_view);
    }

    protected FrameLayout getSplashContainer() {
        return splashContainer;
    }

    protected SplashView getSplashView() {
        return splashView;
    }

    /**
     * Starts the next activity with no enter animation (resource 0) and R.anim.splash_out as the
     * exit animation of this screen.
     */
    protected void startActivityWithTransition(@NonNull final Intent intent) {
        // From API 16 the animation pair travels in the options bundle; older releases apply the
        // same pair through overridePendingTransition right after startActivity.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            final Bundle translateBundle =
                    ActivityOptions.makeCustomAnimation(
                            this, 0, R.anim.splash_out).toBundle();
            startActivity(intent, translateBundle);
        } else {
            startActivity(intent);
            overridePendingTransition(0, R.anim.splash_out);
        }
    }

    @SuppressWarnings("deprecation")
    private void lockOrientation() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
        } else {
            final Configuration config = getResources().getConfiguration();

            // The configuration gives portrait or landscape, and the rotation picks normal or
            // reversed. For example, portrait with ROTATION_180 gives REVERSE_PORTRAIT, and
            // landscape with ROTATION_270 gives REVERSE_LANDSCAPE.
            int rotation = getWindow().getWindowManager().getDefaultDisplay().getRotation();
            int orientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;

            // Any other configuration orientation leaves SCREEN_ORIENTATION_UNSPECIFIED, so in
            // that case nothing is pinned.
            switch(config.orientation) {
                case Configuration.ORIENTATION_PORTRAIT:
                    if (rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_270) {
                        orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                    } else {
                        orientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
                    }
                    break;
                case Configuration.ORIENTATION_LANDSCAPE:
                    if (rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_90) {
                        orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                    } else {
                        orientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
                    }
                    break;
            }

            setRequestedOrientation(orientation);
        }
    }
}
