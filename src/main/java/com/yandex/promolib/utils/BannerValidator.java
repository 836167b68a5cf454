/*
 * Static checks that decide whether a campaign banner may be shown. They check the client library
 * version, the banner types the configuration asks for, the screen orientation and whether this is
 * the first session. Each check returns true to keep the banner, so callers can chain them as
 * filters.
 */
package com.yandex.promolib.utils;

import android.content.res.Configuration;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.yandex.promolib.YPLConfiguration;
import com.yandex.promolib.campaign.Banner;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * The class contains filters for banners.
 */
public class BannerValidator {

	private static final int VERSION_WITH_IMAGE_SUPPORT = 160;
	/**
	 * Each known type name maps to its own bit, so a config mask can ask for any mix of types.
	 */
	private static final Map<String, Integer> BANNER_TYPE_TO_FLAG;

	static {
		Map<String, Integer> map = new HashMap<String, Integer>() {
			{
				put("text", 1);
				put("image", 2);
				put("fullscreen", 4);
			}
		};

		BANNER_TYPE_TO_FLAG = Collections.unmodifiableMap(map);
	}

	/**
	 * Checks a banner against the client library version. TXT banners are
	 * always accepted. Other banners are accepted only if client library
	 * version used by application is greater or equal to
	 * {@link BannerValidator#VERSION_WITH_IMAGE_SUPPORT}
	 */
	public static boolean filterV3Banners(Banner banner,
		@Nullable Integer clientVersion) {
		// A null client version accepts text banners only. For example, version 159 rejects an
		// image banner and version 160 accepts it.
		return banner.isTextType() || ((null != clientVersion) && (clientVersion >= VERSION_WITH_IMAGE_SUPPORT));
	}

	/**
	 * Helper method for checking if banner type flag is enabled
	 *
	 * @param config YPLConfiguration object which stores flags
	 * @param bannerType banner type name
	 * @return true if banner type flag is enabled
	 */
	public static boolean isBannerTypeRequired(YPLConfiguration config, String bannerType){
		if (!TextUtils.isEmpty(bannerType)) {
			Integer flag = BANNER_TYPE_TO_FLAG.get(bannerType);
			if (flag != null) {
				int bannerTypes = config.getRequiredBannerTypesMask();
				if (bannerTypes == 0) {
					// default mask: text and image banners
					bannerTypes = 3;
				}
				return (flag & bannerTypes) != 0;
			}
		}
		// Empty or unknown type names are never required.
		return false;
	}

	/**
	 * Filter for Banner objects associated with specific configuration
	 * orientation.
	 *
	 * @param banner
	 *            Banner object to check
	 * @param orientation
	 *            Orientation to validate banner for
	 * @return false if the orientation is landscape and the banner is not a text banner
	 */
	public static boolean isValidForOrientation(Banner banner, int orientation) {
		return orientation != Configuration.ORIENTATION_LANDSCAPE || banner.isTextType();
	}

	/**
	 * Filter for Banner objects that shouldn't be shown in the first session.
	 *
	 * @param banner
	 *            Banner object to check
	 * @param isFirstSession
	 *            whether the current session is the first one
	 * @return false if an interstitial banner should not be shown in the first session
	 */
	public static boolean isValidForSession(Banner banner, boolean isFirstSession) {
		// Only an interstitial banner in the first session is held back, and only when it is not
		// marked to show on the first session.
		return !isFirstSession || !banner.isInterstitialType() || banner.isShowOnFirstSession();
	}
}
