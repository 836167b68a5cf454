package com.yandex.promolib;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Host callbacks for the banner lifecycle. The Will methods come before the animation and the Did
 * methods after it.
 */
public interface YPLBannerListener {
	int CLOSE_REASON_CLOSED_MANUALLY = 1;
	int CLOSE_REASON_FOLLOWED_LINK = 2;
	int CLOSE_REASON_IGNORED = 3;
	int CLOSE_REASON_IGNORED_AFTER_TIMEOUT = 4;

	/**
	 * User clicked a button.
	 *
	 * @param bannerDescription generic data about banner
	 * @param uri uri that must be handled externally for custom buttons
	 * @return true to prevent open uri automatically by Promolibrary
	 */
	boolean onBannerClick(BannerDescription bannerDescription, String uri);

	/**
	 * Banner disappeared with animation.
	 *
	 * @param closeReason type of reaction
	 */
	void onBannerDidClose(BannerDescription bannerDescription, @CloseReason int closeReason);

	/**
	 * Banner appeared on the screen with animation.
	 */
	void onBannerDidDisplay(BannerDescription bannerDescription);

	/**
	 * Banner can't be shown due to some reason
	 */
	void onBannerFailedToDisplay(DisplayFailReason failReason);

	/**
	 * Banner will disappear with animation.
	 *
	 * @param closeReason type of reaction
	 */
	void onBannerWillClose(BannerDescription oncreenDescription, @CloseReason int closeReason);

	/**
	 * Banner will appear on the screen with animation.
	 */
	void onBannerWillDisplay(BannerDescription oncreenDescription);

	/**
	 * SOURCE retention: the annotation is checked by lint only and is not kept at runtime.
	 */
	@Retention(RetentionPolicy.SOURCE)
	@IntDef({CLOSE_REASON_CLOSED_MANUALLY, CLOSE_REASON_FOLLOWED_LINK,
			CLOSE_REASON_IGNORED, CLOSE_REASON_IGNORED_AFTER_TIMEOUT})
	@interface CloseReason{}
}
