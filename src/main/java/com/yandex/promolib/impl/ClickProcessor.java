package com.yandex.promolib.impl;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.yandex.promolib.YPLBannerController;
import com.yandex.promolib.YPLBannerListener;

/**
 * Handles a click on the banner's link: the host's listener may take the link itself
 * (onBannerClick returns true); otherwise the link is opened from the banner's activity.
 */
public class ClickProcessor {
    private final YPLBannerController mController;

    public ClickProcessor(final YPLBannerController controller) {
        mController = controller;
    }

    public void process() {
        final String uri = mController.getBannerData().getHrefUrl();
        final YPLBannerListener listener = mController.getBannerListener().get();
        if (listener != null && listener.onBannerClick(mController.getBannerDescription(), uri)) {
            return;
        }

        final Activity activity = mController.getActivity();
        if (activity != null && !TextUtils.isEmpty(uri)) {
            try {
                final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
            } catch (Exception e) {
                // no application opens the link
            }
        }
    }
}
