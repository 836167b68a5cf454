/*
 * Timer runnable that hides the banner with REACTION_IGNORED_BY_TIMER, but does nothing while
 * YPLActivityBackgroundManager reports a pause state.
 */
package com.yandex.promolib;

class YPLBannerViewClosure6 implements Runnable {

	final YPLBannerView bannerView;

	YPLBannerViewClosure6(YPLBannerView bannerView) {
		this.bannerView = bannerView;
	}

	@Override
	public void run() {
		if (!YPLActivityBackgroundManager.isPauseState()) {
			bannerView.hide("REACTION_IGNORED_BY_TIMER", true);
		}
	}
}
