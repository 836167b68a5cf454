/*
 * Header view with a locale-dependent logo and a menu icon, both located by id once the layout is
 * inflated. The theme's filter color tints the two icons only when the view's XML attribute and
 * the theme attribute are both true. The menu can be shown, hidden, or scaled in and out by a
 * short animation. setCustomLogo replaces the logo with an untinted drawable.
 */
package com.yandex.zenkit.feed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.yandex.zenkit.R;
import com.yandex.zenkit.utils.AttrUtils;

import java.util.Locale;

public class FeedListLogoHeader extends FrameLayout {
    protected ImageView logoView;
    protected ImageView menuView;
    /**
     * Stays true unless the XML attribute turns it off.
     */
    private boolean applyColorFilter = true;

    public FeedListLogoHeader(Context context) {
        super(context);
        // No attribute set here, so applyColorFilter keeps its default.
        readAttributes(context, null, 0);
    }

    public FeedListLogoHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs, 0);
    }

    public FeedListLogoHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs, defStyleAttr);
    }

    private void readAttributes(Context context, AttributeSet attrs, int defStyle) {
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ZenFeedListLogoHeader, defStyle, 0);
            applyColorFilter = a.getBoolean(R.styleable.ZenFeedListLogoHeader_zen_header_set_color_filter, true);
            // The TypedArray goes back to the pool and must not be read after this call.
            a.recycle();
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // The inflated layout must contain both ids, because the results are used below without a
        // null check.
        logoView = (ImageView) findViewById(R.id.feed_header_logo);
        menuView = (ImageView) findViewById(R.id.feed_header_menu);

        logoView.setImageResource(getLogoResourceID());

        boolean colorFilterEnabled = AttrUtils.getBoolean(getContext(), R.attr.zen_set_color_filter);
        // Tinting needs both switches: the theme-wide flag and this view's own attribute.
        if (colorFilterEnabled && applyColorFilter) {
            int color = AttrUtils.getColor(getContext(), R.attr.zen_color_filter_color);
            logoView.setColorFilter(color);
            menuView.setColorFilter(color);
        }
    }

    public void setCustomLogo(Drawable logo) {
        ImageView logoView = (ImageView) this.logoView.findViewById(R.id.feed_header_logo);
        logoView.setImageDrawable(logo);
        // Clearing the filter keeps the custom drawable's own colors even when tinting is on.
        logoView.setColorFilter(null);
    }

    public void showMenu() {
        menuView.setVisibility(VISIBLE);
    }

    public void hideMenu() {
        menuView.setVisibility(GONE);
    }

    public void animateMenu(boolean show) {
        // show=true scales from 0 to 1 and false from 1 to 0, over 250 ms. Visibility is not
        // changed, so hiding this way leaves the view in the layout at scale 0.
        float from = show ? 0.0f : 1.0f;
        float to = show ? 1.0f : 0.0f;
        menuView.setScaleX(from);
        menuView.setScaleY(from);
        menuView.animate()
                .setDuration(250)
                .scaleX(to)
                .scaleY(to)
                .start();
    }

    private static int getLogoResourceID() {
        // Any default-locale language other than "ru" gets the English logo; the locale is read
        // when the view is inflated.
        return Locale.getDefault().getLanguage().equals("ru")
                ? R.drawable.zen_header_logo_rus : R.drawable.zen_header_logo_eng;
    }
}
