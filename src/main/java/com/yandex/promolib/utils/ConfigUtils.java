/*
 * Reads device and application facts (version, locale, screen size and density, device class,
 * platform id and network operator), and loadYPLConfig copies them into a YPLConfiguration. The
 * version and operator getters fall back to defaults instead of throwing when a lookup fails.
 * Country code and operator id both parse the network operator string and use Integer.MIN_VALUE to
 * mean unknown, which loadYPLConfig tests before setting them. Screen width, height and device
 * class all go through getRealDeviceScreenSize, which picks a size source for the running API
 * level.
 */
package com.yandex.promolib.utils;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.yandex.promolib.YPLConfiguration;

import java.lang.reflect.Method;

/**
 * Library for common manipulations with application/device configuration.
 */
public final class ConfigUtils {

	/**
	 * The device classes that deviceSizeType chooses between, based on the screen's smallest width
	 * in dp and its diagonal in inches.
	 */
	public enum DeviceSizeType {PHONE, PHABLET, TABLET, TV};	

	private static final String UNDEFINED_APP_VERSION = "0";
	private static final String UNDEFINED_APP_VERSION_NAME = "0.0";
	private static final String DEFAULT_MINOR_VERSION_YY = "00";
	private static final int MAX_SW_DP_FOR_PHONE = 480;
	private static final int MIN_SW_DP_FOR_TABLET = 600;
	private static final int DIAGONAL_INCHES_TABLET = 7;
	private static final int DIAGONAL_INCHES_TV = 15;
	
	private ConfigUtils() {
	}

	/**
	 * Current application version code reading on device through
	 * {@link Context#getPackageManager()} method.
	 * 
	 */
	public static final String appVersion(Context cntx) {

		// "0" is returned when the package manager cannot find this package.
		String result = UNDEFINED_APP_VERSION;
		try {
			result = cntx.getPackageManager()
					.getPackageInfo(cntx.getPackageName(), 0).versionCode + "";

		} catch (PackageManager.NameNotFoundException e) {
		}

		return result;
	}

	/**
	 * Current application version name reading on device through
	 * {@link Context#getPackageManager()} method.
	 * 
	 */
	public static final String appVersionName(Context cntx) {

		String result = UNDEFINED_APP_VERSION_NAME;
		try {
			result = cntx.getPackageManager()
					.getPackageInfo(cntx.getPackageName(), 0).versionName;

		} catch (PackageManager.NameNotFoundException e) {
		}

		return result;
	}	

	/**
	 * Current country code taken from the first three digits of the network
	 * operator.
	 * 
	 */
	public static final int countryCode(Context cntx) {

		int result = Integer.MIN_VALUE;
		String netOp = ConfigUtils.networkOperator(cntx);
		if(!TextUtils.isEmpty(netOp)) {
			try {
				// For an operator string "12345" this parses 123. A string that is too short or
				// not numeric leaves Integer.MIN_VALUE.
				result = Integer.parseInt(netOp.substring(0, 3));				 
			} catch (Exception e) {			
				
			}
		}
		return result;
	}

	static final DeviceSizeType deviceSizeType(Context cntx) {
		
		DeviceSizeType result = DeviceSizeType.PHONE;
		DisplayMetrics dm = cntx.getResources().getDisplayMetrics();
		Point screenSize = getRealDeviceScreenSize(cntx);
		int w = screenSize.x;
		int h = screenSize.y;
		// Dividing pixels by density gives dp, and dividing by the per-axis dpi gives inches. For
		// example, 1080x1920 pixels at density 3.0 and 480 dpi give 360x640 dp and 2.25x4 inches,
		// a diagonal of about 4.59.
		float wDP = w / dm.density;
		float hDP = h / dm.density;
		float minSwPixelsSize = Math.min(wDP, hDP);
		float wInches = w / dm.xdpi;
		float hInches = h / dm.ydpi;
		double screenDiagonalInches = Math.sqrt((wInches * wInches)
				+ (hInches * hInches));
		// The TV test runs first, so a large screen without touch input is not classed as a
		// tablet.
		if (isAndroidTV(cntx, screenDiagonalInches)) {
			result = DeviceSizeType.TV;
		} else if ((screenDiagonalInches >= DIAGONAL_INCHES_TABLET)
				|| (minSwPixelsSize >= MIN_SW_DP_FOR_TABLET)) {
			result = DeviceSizeType.TABLET;
		} else if (minSwPixelsSize <= MAX_SW_DP_FOR_PHONE) {
			result = DeviceSizeType.PHONE;
		} else {
			result = DeviceSizeType.PHABLET;
		}

		return result;
	}

	@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
	private static Point getRealDeviceScreenSize(Context cntx) {
		WindowManager windowManager = (WindowManager) cntx
				.getSystemService(Context.WINDOW_SERVICE);
		Display display = windowManager.getDefaultDisplay();
		int realWidth;
		int realHeight;
		// Real metrics cover the whole display, while getWidth and getHeight can leave out areas
		// taken by system decorations.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
			DisplayMetrics realMetrics = new DisplayMetrics();
			display.getRealMetrics(realMetrics);
			realWidth = realMetrics.widthPixels;
			realHeight = realMetrics.heightPixels;
		} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			try {
				// hidden raw size getters, accessed via reflection
				Method mGetRawH = Display.class.getMethod("getRawHeight");
				Method mGetRawW = Display.class.getMethod("getRawWidth");

				realWidth = (Integer) mGetRawW.invoke(display);
				realHeight = (Integer) mGetRawH.invoke(display);
			} catch (Exception e) {
				realWidth = display.getWidth();
				realHeight = display.getHeight();
			}
		} else {
			realWidth = display.getWidth();
			realHeight = display.getHeight();
		}
		Point size = new Point(realWidth, realHeight);
		return size;
	}

	private static boolean isAndroidTV(Context cntx, double screenDiagonalInches) {
		// A diagonal of at least 15 inches without a touchscreen counts as a TV; a device with a
		// touchscreen never does.
		return ((screenDiagonalInches >= DIAGONAL_INCHES_TV)
				&& (!cntx.getPackageManager()
						.hasSystemFeature(PackageManager.FEATURE_TOUCHSCREEN)));
	}	

	/**
	 * Reads all required configuration data from the device and sets it to
	 * passed config.
	 * 
	 */
	public static final void loadYPLConfig(YPLConfiguration cfg, Context cntx) {

		cfg.setAppVersionName(appVersionName(cntx));
		cfg.setAppVersion(appVersion(cntx));
		cfg.setLocale(locale(cntx));
		cfg.setDeviceSizeType(deviceSizeType(cntx));
		cfg.setScreenWidth(screenWidth(cntx));
		cfg.setScreenHeight(screenHeight(cntx));
		cfg.setPlatformDeviceId(platformDeviceId(cntx));
		cfg.setScreenDpi(screenDpi(cntx));
		cfg.setScalefactor(scaleFactor(cntx));
		cfg.setAppPlatform("android");
		// Model and OS version come from YPLConfiguration defaults, not from the device.
		cfg.setModel(YPLConfiguration.YPL_DEFAULT_CONFIG_MODEL);
		cfg.setOsVersion(YPLConfiguration.YPL_DEFAULT_CONFIG_OS_VERSION);
		cfg.setManufacturer(Build.MANUFACTURER);
		int countryCode = countryCode(cntx);		
		// MIN_VALUE means the code could not be read, so the config keeps its existing value.
		if (Integer.MIN_VALUE < countryCode) {
			cfg.setCountryCode(countryCode);
		}
		int operatorId = operatorId(cntx);
		if (Integer.MIN_VALUE < operatorId) {
			cfg.setOperatorID(operatorId);
		}
	}
	
	/**
	 * Current locale taken from the resources configuration.
	 * 
	 */
	public static final String locale(Context cntx) {
		return cntx.getResources().getConfiguration().locale.toString();
	}

	/**
	 * Current network operator reading on device through
	 * {@link TelephonyManager}.
	 * 
	 */
	public static final String networkOperator(Context cntx) {
		String result = null;
		TelephonyManager tm = (TelephonyManager) cntx
				.getSystemService(Context.TELEPHONY_SERVICE);
		// Null when the device has no telephony service; the parsers treat null like an empty
		// string.
		if (null != tm) {
			result = tm.getNetworkOperator();
		}

		return result;
	}

	public static final int operatorId(Context cntx) {
		int result = Integer.MIN_VALUE;
		String netOp = networkOperator(cntx);
		if (!TextUtils.isEmpty(netOp)) {
			try {
				// Takes everything after the first three digits; with "12345" this is 45.
				result = Integer.parseInt(netOp.substring(3));
			} catch (Exception e) {
			}
		}
		return result;
	}

	/**
	 * Returns devices platform id (ANDROID_ID) from secure settings.
	 * 
	 */
	public static final String platformDeviceId(Context cntx) {
		return Settings.Secure.getString(cntx.getContentResolver(),
				Settings.Secure.ANDROID_ID);
	}

	/**
	 * Current scale factor of display. The scale factor is a
	 * multiplicative factor used to determine the final size of UI elements.
	 * <P>
	 * For example, if the result is 1.5, then a UI element
	 * declared as having size 10x10 (in dp) will in fact be represented by
	 * a bitmap of size 15x15.
	 * <p/>
	 * 
	 */
	public static final float scaleFactor(Context cntx) {
		return cntx.getResources().getDisplayMetrics().density;
	}

	/**
	 * Returns screen density on device from {@link DisplayMetrics}.
	 * 
	 * @param cntx
	 *            Context is application/activity context.
	 * @return the screen density on device computed based on the
	 *         {@link DisplayMetrics}.
	 */
	public static final int screenDpi(Context cntx) {
		return cntx.getResources().getDisplayMetrics().densityDpi;
	}

	/**
	 * Returns real screen height on device in pixels.
	 * 
	 */
	public static final int screenHeight(Context cntx) {
		// Each call queries the display again. loadYPLConfig reaches this three times: once for
		// the device class and once for each dimension.
		return getRealDeviceScreenSize(cntx).y;
	}

	/**
	 * Returns real screen width on device in pixels.
	 * 
	 */
	public static final int screenWidth(Context cntx) {
		return getRealDeviceScreenSize(cntx).x;
	}
}
