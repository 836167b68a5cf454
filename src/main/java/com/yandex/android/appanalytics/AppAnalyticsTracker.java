package com.yandex.android.appanalytics;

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
}
