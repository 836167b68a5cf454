/*
 * Forwards the app's analytics calls to the YandexMetrica library and attaches every name/value
 * pair given to setParameter to each event reported afterwards. While no parameter is stored,
 * plain events go straight to the library. Otherwise both report paths build a fresh map that
 * merges the caller's params with the stored parameters. Session start and end map to the
 * library's activity resume and pause calls.
 */
package com.yandex.android.metricawrapper;

import android.app.Activity;
import android.content.Context;

import com.yandex.android.appanalytics.AppAnalyticsTracker;
import com.yandex.metrica.YandexMetrica;
import com.yandex.metrica.YandexMetricaConfig;

import java.util.HashMap;
import java.util.Map;

public class MetricaAnalyticsTracker implements AppAnalyticsTracker {
	/** Yandex.Metrica API key as a String */
	protected String apiKey = null;

	/** Parameters given to setParameter(); they go with every event. */
	private final Map<String, Object> parameters = new HashMap<String, Object>();

	/**
	 * Creates a tracker without activating Yandex.Metrica.
	 */
	protected MetricaAnalyticsTracker() {

	}

	/**
	 * @param context Your application's context
	 * @param apiKey Your app's API key for Yandex.Metrica
	 */
	public MetricaAnalyticsTracker(Context context, String apiKey) {
		this.apiKey = apiKey;
		// Only this constructor activates the library; the protected one leaves activation out.
		YandexMetrica.activate(context, YandexMetricaConfig.newConfigBuilder(apiKey).build());
	}

	@Override
	final public void reportEvent(String message) {
		if (parameters.isEmpty()) {
			YandexMetrica.reportEvent(message);
		} else {
			// Passing null makes reportEventWithParams start from an empty map, so the event
			// carries only the stored parameters.
			reportEventWithParams(message, null);
		}
	}

	@Override
	final public void reportEventWithParams(String message, Map<String, ?> params) {
		final Map<String, Object> attributes = params == null ? new HashMap<String, Object>() : new HashMap<String, Object>(params);
		synchronized (parameters) {
			// putAll runs after the copy, so stored parameters overwrite caller keys: params
			// {"id": "1"} with stored {"id": "2", "lang": "en"} gives {"id": "2", "lang": "en"}.
			attributes.putAll(parameters);
		}
		YandexMetrica.reportEvent(message, attributes);
	}

	@Override
	final public void onStartSession(Activity activity) {
		YandexMetrica.onResumeActivity(activity);
	}

	@Override
	final public void onEndSession(Activity activity) {
		YandexMetrica.onPauseActivity(activity);
	}

	@Override
	final public void setParameter(String name, String value) {
		synchronized (parameters) {
			parameters.put(name, value);
		}
	}
}
