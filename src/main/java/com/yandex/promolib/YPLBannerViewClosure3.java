/*
 * Click listener bound to a banner view whose onClick ignores the click and changes no state.
 */
package com.yandex.promolib;

import android.view.View;

class YPLBannerViewClosure3 implements View.OnClickListener {
        final YPLBannerView bannerView;

        YPLBannerViewClosure3(YPLBannerView bannerView)
        {
            this.bannerView = bannerView;
        }

        @Override
        public void onClick(View v) {
        }
    }
