/*
 * Abstracts a displayable banner: a validity check, showing it in an activity, access to its view
 * and click link, and hooks for the activity's pause and for deactivation.
 */
package com.yandex.promolib.view;

import android.app.Activity;
import android.view.View;

/**
 * A banner as YPLBannerController shows it (YPLBannerView and its kinds implement it).
 */
public interface BannerAdapter {
    /**
     * @return true when the banner has what it needs to be shown
     */
    boolean isValid();

    void show(Activity activity);

    /**
     * @return the banner's view once it is shown, or null
     */
    View getView();

    /**
     * The promoter leaves the activity: a banner still shown is closed as ignored.
     */
    void onDeactivate();

    void onPause();

    /**
     * @return the link that a click on the banner follows
     */
    String getActionData();
}
