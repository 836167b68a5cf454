package com.yandex.android.appanalytics;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Fans each event out to every registered tracker. All access to the tracker list is synchronized
 * on this instance, so adding a tracker while an event is being reported cannot disturb the
 * iteration.
 */
public class AppAnalytics implements AppAnalyticsTracker {
	/** List of trackers for collecting statistics */
	private List<AppAnalyticsTracker> trackers = new ArrayList<AppAnalyticsTracker>();

	private AppAnalytics() {
	}

	/**
	 * Singleton with Initialization-on-demand holder idiom
	 */
	static class SingletonHolder {
		private static final AppAnalytics instance = new AppAnalytics();
	}

	/** Get the only existing instance of AppAnalytics */
	public static AppAnalytics getInstance() {
		return SingletonHolder.instance;
	}

	/** Add a new tracker to the list */
	final public synchronized void addTracker(AppAnalyticsTracker tracker) {
		// A tracker that is already registered, judged by equals(), is not added again, so it
		// never receives the same event twice.
		if (!trackers.contains(tracker)) {
			trackers.add(tracker);
		}
	}

	/** {@inheritDoc} Transmit event with no parameters to every tracker. */
	@Override
	final public synchronized void reportEvent(String message) {
		for (AppAnalyticsTracker tracker: trackers) {
			tracker.reportEvent(message);
		}
	}

	/**
	 * {@inheritDoc} Transmit event with parameters to every tracker. <br>
	 * WARNING! Depending on the concrete implementation some information in parameters may be lost.
	 */
	@Override
	final public synchronized void reportEventWithParams(String message, Map<String, ?> params) {
		// The same params map is handed to every tracker. Any tracker that changes it affects the
		// trackers called after it.
		for (AppAnalyticsTracker tracker: trackers) {
			tracker.reportEventWithParams(message, params);
		}
	}

	@Override
	final public synchronized void onStartSession(Activity activity) {
		for (AppAnalyticsTracker tracker: trackers) {
			tracker.onStartSession(activity);
		}
	}

	@Override
	final public synchronized void onEndSession(Activity activity) {
		for (AppAnalyticsTracker tracker: trackers) {
			tracker.onEndSession(activity);
		}
	}

	@Override
	final public synchronized void setParameter(String name, String value) {
		for (AppAnalyticsTracker tracker: trackers) {
			tracker.setParameter(name, value);
		}
	}
}
