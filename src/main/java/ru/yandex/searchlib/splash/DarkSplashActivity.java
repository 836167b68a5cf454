/*
 * Dark-theme splash screen. start packs the requested components into the launch intent, and
 * onCreate, after the common setup, paints a gradient glow on a software layer behind the preview
 * container. The glow is inset by the theme's horizontal and vertical paddings, with extra bottom
 * room in portrait when the widget is shown. The button layouts and the main layout come from the
 * overrides below.
 */
package ru.yandex.searchlib.splash;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import ru.yandex.searchlib.component.splash.R;
import ru.yandex.searchlib.util.GradientGlowDrawable;
import ru.yandex.searchlib.util.ViewUtils;

public class DarkSplashActivity extends CommonSplashActivity implements SplashView {

    public static void start(Context context, SplashComponents components, boolean optInMode) {
        Intent intent = createOptInIntent(context, DarkSplashActivity.class, optInMode);
        // Saved under the same extra key that CommonSplashActivity reads back in onCreate.
        components.saveToIntent(intent, "splash_components");
        startActivityInNewTask(context, intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View parent = ViewUtils.findActivityView(this, R.id.preview_glow_container);

        float radius = getResources().getDimension(R.dimen.searchlib_splashscreen_preview_glow_radius_dark);
        int startColor = getResources().getColor(R.color.searchlib_splashscreen_preview_glow_start_color_dark);
        int endColor = getResources().getColor(R.color.searchlib_splashscreen_preview_glow_end_color_dark);

        GradientGlowDrawable glow = new GradientGlowDrawable(radius, radius, startColor, endColor);

        float horizPadding =
            getResources().getDimension(R.dimen.searchlib_splashscreen_preview_horiz_padding_dark);
        float topPadding =
            getResources().getDimension(R.dimen.searchlib_splashscreen_preview_vert_padding_dark);
        // Bottom starts equal to top; in portrait with a widget it grows by the widget progress
        // bar size. For example, a top padding of 16 plus a bar size of 24 gives a bottom of 40,
        // in the dimension's pixel units.
        float bottomPadding = topPadding;
        boolean isPortrait = getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
        // Uses components as possibly rebuilt by CommonSplashActivity, so a widget that could not
        // be obtained adds no extra padding.
        if (isPortrait && components.hasWidget()) {
            bottomPadding += getResources().getDimension(R.dimen.searchlib_widget_progress_bar_size);
        }

        glow.insetLeft = horizPadding;
        glow.insetTop = topPadding;
        glow.insetRight = horizPadding;
        glow.insetBottom = bottomPadding;
        glow.updateRect();

        ViewUtils.setBackgroundCompat(parent, glow);

        parent.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    @Override
    final int getOptInLayout() {
        return R.layout.searchlib_splashscreen_dark_opt_in_buttons;
    }

    @Override
    final int getOptOutLayout() {
        return R.layout.searchlib_splashscreen_dark_opt_out_buttons;
    }

    @Override
    final int getOptOutSettingsLayout() {
        return R.layout.searchlib_splashscreen_dark_opt_out_prefs_buttons;
    }

    @Override
    final int getLayoutResId() {
        // Matches the padding choice above: the widget layout is used whenever the widget survived
        // CommonSplashActivity's checks, otherwise the bar-only layout.
        if (components.hasWidget()) {
            return R.layout.searchlib_splashscreen_widget_dark;
        } else {
            return R.layout.searchlib_splashscreen_bar_dark;
        }
    }
}
