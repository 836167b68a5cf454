/*
 * Handles the cancel button click: both branches hide the banner with REACTION_CLOSED_MANUALLY,
 * and when the user layout params carry a cancel listener, that listener is also run.
 */
package com.yandex.promolib;

import android.view.View;

class YPLBannerViewClosure2 implements View.OnClickListener {

    final YPLBannerView bannerView;

    YPLBannerViewClosure2(YPLBannerView bannerView) {
        this.bannerView = bannerView;
    }

    @Override
    public void onClick(final View v) {
        if ((null != bannerView.mUserLayoutParams)
            &&(null != bannerView.mUserLayoutParams.mOnClickCancelActionListener)) {
            final View v2 = v;

            // Posting queues the user listener, so it runs after hide has returned, not before.
            v.post(new Runnable() {
                @Override
                public void run() {
                    bannerView.mUserLayoutParams.mOnClickCancelActionListener
                        .onClick(v2);
                }
            });

            bannerView.hide("REACTION_CLOSED_MANUALLY", true);
        } else {
            bannerView.hide("REACTION_CLOSED_MANUALLY", true);
        }
    }
}
