/*
 * Defines the analytics contract the facade forwards to, with real, shared and no-op
 * implementations. Uuid availability is reported asynchronously through IUuidListener, or polled
 * through getUuidErrorReason.
 */
package com.yandex.common.metrica;

import android.content.Context;

public interface IMetricaCommon {
	enum UuidErrorReason {
		UNKNOWN,
		NETWORK,
		INVALID_RESPONSE,
	}

	/**
	 * Callbacks come from whichever thread delivers the SDK result.
	 */
	interface IUuidListener {
		void onUuidReceived();

		void onUuidError(UuidErrorReason reason);
	}

	void initialize(Context context);

	void setPrefix(String prefix);

	void pauseSession(Context context);

	void resumeSession(Context context);

	void reportEvent(String event);

	void reportEventValue(String event, String name, Object value);

	void reportError(String text, Throwable error);

	void reportEventJson(String event, String json);

	String getUuid(Context context);

	String getDeviceId(Context context);

	void requestUuid(Context context);

	void waitUuid();

	void addUuidListener(IUuidListener l);

	void removeUuidListener(IUuidListener l);

	IMetricaCommon.UuidErrorReason getUuidErrorReason();
}
