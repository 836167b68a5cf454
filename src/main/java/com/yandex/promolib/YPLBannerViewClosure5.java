/*
 * Runnable that hides the banner with the cause given at construction, letting a hide be scheduled
 * for later.
 */
package com.yandex.promolib;

class YPLBannerViewClosure5 implements Runnable {

	final YPLBannerView bannerView;

    final String cause;

	YPLBannerViewClosure5(YPLBannerView bannerView, String cause) {
		this.bannerView = bannerView;
        this.cause = cause;
	}

	@Override
	public void run() {
		bannerView.hide(cause, true);
	}
}
