/*
 * Light-theme splash screen. After the common setup it locks phones in portrait and, once the
 * preview container has been laid out, gives it a rounded-corner background cut from the device
 * wallpaper. start stores the requested components in the launch intent and launches either this
 * class or its Target27 subclass, depending on needsOreoWorkaround. bindConfig is overridden so
 * the light layout receives no config binding.
 */
package ru.yandex.searchlib.splash;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;

import ru.yandex.searchlib.UiConfig;
import ru.yandex.searchlib.component.splash.R;
import ru.yandex.searchlib.util.RoundCornersDrawable;
import ru.yandex.searchlib.util.ViewUtils;
import ru.yandex.searchlib.util.WallpaperUtils;

public class LightSplashActivity extends CommonSplashActivity {

    public static void start(Context context, SplashComponents components, boolean optInMode) {
        // The activity class is chosen per context; both classes run the same code.
        Intent intent = createOptInIntent(
            context,
            needsOreoWorkaround(context) ? LightSplashActivityTarget27.class : LightSplashActivity.class,
            optInMode);
        components.saveToIntent(intent, "splash_components");
        startActivityInNewTask(context, intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final View previewContainer = ViewUtils.findActivityView(this, R.id.preview_container);
        // Deferred until the container has been laid out, so getWallpaperFragment receives the
        // view with its final size and position.
        ViewUtils.runOnceOnGlobalLayout(previewContainer, new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                LightSplashActivity activity = LightSplashActivity.this;
                View view = previewContainer;
                Bitmap wallpaperFragment = null;
                try {
                    wallpaperFragment = WallpaperUtils.getWallpaperFragment(view);
                } catch (WallpaperUtils.WallpaperCalcException e) {
                    activity.metricaLogger.reportError(e.getMessage(), e);
                }
                if (wallpaperFragment != null) {
                    Resources resources = activity.getResources();
                    BitmapDrawable background = new BitmapDrawable(resources, wallpaperFragment);
                    // The corner radius is taken in whole pixels, because RoundCornersDrawable is
                    // given an int here.
                    int cornerStyle = resources.getDimensionPixelSize(R.dimen.searchlib_splashscreen_corner_radius_light);
                    ViewUtils.setBackgroundCompat(view,
                            new RoundCornersDrawable(
                                    background,
                                    cornerStyle
                            )
                    );
                }
            }
        });
        ViewUtils.lockPhoneInPortrait(this);
    }

    @Override
    final int getLayoutResId() {
        return R.layout.searchlib_splashscreen_light;
    }

    @Override
    public final void bindConfig(UiConfig uiConfig) {
        // the config is intentionally not bound here
    }
}
