/*
 * Handles a banner click in one of three ways: with a user click listener, the banner hides after
 * mFadeOutDelayMillis and the listener is posted to run later; else, with a non-empty href URL, it
 * hides after that delay and runs processOnClick; else it hides with a null delay.
 */
package com.yandex.promolib;

import android.view.View;

import com.yandex.promolib.utils.StringUtils;

class YPLBannerViewClosure4 implements View.OnClickListener {

	final YPLBannerView bannerView;

	YPLBannerViewClosure4(YPLBannerView bannerView) {
		this.bannerView = bannerView;
	}

	@Override
	public void onClick(final View v) {
		View.OnClickListener listener = bannerView.getUserOnClickListener();
		if (listener != null) {
			bannerView.hideBannerDelayMillis("REACTION_FOLLOWED_LINK", bannerView.mFadeOutDelayMillis);

			final View.OnClickListener userOnClickListener = listener;

			v.post(new Runnable() {
				public void run() {
					userOnClickListener.onClick(v);
				}
			});
		} else if (!StringUtils.isNullOrEmpty(bannerView.mBanner.getHrefUrl())) {
			bannerView.hideBannerDelayMillis("REACTION_FOLLOWED_LINK", bannerView.mFadeOutDelayMillis);
			bannerView.processOnClick();
		} else {
			bannerView.hideBannerDelayMillis("REACTION_FOLLOWED_LINK", null);
		}
	}
}
