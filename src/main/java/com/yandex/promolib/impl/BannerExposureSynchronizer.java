package com.yandex.promolib.impl;

import android.app.Activity;
import android.content.Intent;

import com.yandex.promolib.YPLBannerController;
import com.yandex.promolib.sync.Constants;

/**
 * Passes the user's reaction to a shown banner on to the other applications with the library,
 * through the application's commands service: a click as CAUSE_BANNER_CLICKED, any other
 * reaction as CAUSE_BANNER_CLOSED, with the banner's campaign.
 */
public class BannerExposureSynchronizer {
    private final YPLBannerController mController;

    public BannerExposureSynchronizer(final YPLBannerController controller) {
        mController = controller;
    }

    public void handleBackPressed() {
        synchronize("CAUSE_BANNER_CLOSED");
    }

    public void handleCancel() {
        synchronize("CAUSE_BANNER_CLOSED");
    }

    /**
     * @param actionData the link that the click follows
     */
    public void handleClick(final String actionData) {
        synchronize("CAUSE_BANNER_CLICKED");
    }

    public void handleClose() {
        synchronize("CAUSE_BANNER_CLOSED");
    }

    private void synchronize(final String cause) {
        final Activity activity = mController.getActivity();
        if (activity != null) {
            final Intent intent = new Intent(Constants.SYNCHRONIZING_ADS_SERVICE_INTENT_ACTION);
            intent.setPackage(activity.getPackageName());
            intent.putExtra(Constants.EXTRA_KEY_CAUSE, cause);
            intent.putExtra(Constants.EXTRA_KEY_FROM_PKG, activity.getPackageName());
            intent.putExtra(Constants.EXTRA_KEY_DATA, mController.getBannerData().getCampaignID());
            activity.startService(intent);
        }
    }
}
