/*
 * Holds no state: setCustomLogo looks the logo view up on each call and sets both its image and
 * its visibility.
 */
package com.yandex.zenkit.feed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.yandex.zenkit.R;

/**
 * The welcome screen (yandex_zen_welcome): its texts and footers are filled by ZenTopView; the
 * view itself shows the host's logo.
 */
public class WelcomeView extends FrameLayout {

    public WelcomeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCustomLogo(Drawable logo) {
        ImageView logoView = (ImageView) findViewById(R.id.welcome_logo);
        // Nothing happens when the layout has no logo view or is not inflated yet; a null logo
        // hides the view with GONE, so it takes no space.
        if (logoView != null) {
            logoView.setImageDrawable(logo);
            logoView.setVisibility(logo != null ? VISIBLE : GONE);
        }
    }
}
