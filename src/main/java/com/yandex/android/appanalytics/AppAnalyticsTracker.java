package com.yandex.android.appanalytics;

import android.app.Activity;

import java.util.Map;

/** Interface for event tracker */
public interface AppAnalyticsTracker {
	/**
	 * Transmit event with no parameters.
	 * @param message Name of the event (e.g. "Activity onCreate").
	 */
	public abstract void reportEvent(String message);

	/**
	 * Transmit event with parameters. <br>
	 * WARNING! Depending on the concrete implementation some information in parameters may be lost.
	 * @param message Name of the event (e.g. "Activity onCreate").
	 * @param params Event parameters (e.g. "Activity id", "12345").
	 */
	public abstract void reportEventWithParams(String message, Map<String, ?> params);

	/**
	 * A session of the activity starts (it comes to the foreground).
	 */
	public abstract void onStartSession(Activity activity);

	/**
	 * The session of the activity ends (it leaves the foreground).
	 */
	public abstract void onEndSession(Activity activity);

	/**
	 * Sets a parameter that goes with every event reported after it.
	 */
	public abstract void setParameter(String name, String value);
}
