package com.yandex.promolib;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.yandex.android.appanalytics.AppAnalyticsTracker;
import com.yandex.promolib.utils.ConfigUtils;

/**
 * Process-wide entry point. initialize() must run before getInstance(), which throws otherwise;
 * every instance call is delegated to YPLAdPromoterImpl.
 */
public final class YPLAdPromoter {
	private static final String TAG = YPLAdPromoter.class.getSimpleName();
	private static volatile YPLAdPromoter sInstance = null;

	private YPLAdPromoterImpl mYPLImpl;

	private YPLAdPromoter(final Application application, final YPLConfig config) {
		mYPLImpl = new YPLAdPromoterImpl(application, config);
	}

	/**
	 * Returns the static shared configuration. It exists before initialize() and may still hold
	 * only defaults.
	 */
	public static YPLConfiguration getCurrentConfiguration() {
		return YPLAdPromoterImpl.sharedConfiguration;
	}

	/**
	 * The context argument is not used. This throws IllegalStateException rather than creating the
	 * instance lazily.
	 */
	public synchronized static YPLAdPromoter getInstance(final Context context) {
		if (sInstance == null){
			throw new IllegalStateException("YPLAdPromoter was not initialized! " +
					"Please, initialize it in your Application.onCreate()");
		}
		return sInstance;
	}

	/*
	 * Creates the single instance once and applies the passed configuration
	 */
	public synchronized static YPLAdPromoter initialize(final Application application, final YPLConfig config) {
		// Only the first call builds the instance and merges its configuration. Later calls ignore
		// their arguments and return the existing instance.
		if (sInstance == null){
			sInstance = new YPLAdPromoter(application, config);
			tuneByConfig(config.yplConfiguration);
		}
		return getInstance(application);
	}

	public static synchronized boolean isInitialized(){
		return sInstance != null;
	}

	/**
	 * Builds a fresh configuration from the context; the shared configuration is left unchanged.
	 */
	public static YPLConfiguration newConfig(final Context context) {
		final YPLConfiguration configuration = new YPLConfiguration();
		ConfigUtils.loadYPLConfig(configuration, context);

		return configuration;
	}

	/*
	 * To be able to change configuration at runtime
	 */
	public static void tuneByConfig(final YPLConfiguration config){
		// A null configuration is ignored. Otherwise it is merged into the shared configuration,
		// and a later call can override an earlier one.
		if (config != null) {
			YPLAdPromoterImpl.mergeConfiguration(config);
		}
	}

	/*
	 * Starts the process of advertisements showing for the given activity
	 */
	public final void activateContent(final Activity activity) {
		mYPLImpl.activate(activity);
	}

	/**
	 * Starts the process of advertisements showing with an explicit listener.
	 *
	 * @param activity
	 *            - activity to show banners in
	 * @param listener
	 *            - listener for callbacks from Promolibrary
	 */
	public void activateContent(final Activity activity, final YPLBannerListener listener) {
		mYPLImpl.activateWithListener(activity, listener);
	}

	/*
	 * Stops the process of advertisements showing for the given activity
	 */
	public final void deactivateContent(final Activity activity) {
		mYPLImpl.deactivate(activity);
	}

	/**
	 * Returns tracker to report user actions.
	 *
	 * @return instance of #AppAnalyticsTracker
	 */
	public final AppAnalyticsTracker getPromolibraryTracker() {
		return mYPLImpl.getAnalyticsTracker();
	}
	/*
	 * Resets the pause time, so the displaying timeout
	 * does not hold back the next advertisement
	 */
	public final void rollBackTimeLeftToThePast() {
		mYPLImpl.resetPauseTime();
	}
}
