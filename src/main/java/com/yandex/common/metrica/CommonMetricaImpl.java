/*
 * Sends events, errors and activity session changes to the Metrica SDK and tracks when the SDK's
 * startup identifiers (the uuid) become available. initialize configures the SDK and starts the
 * uuid request. The SDK then calls back onReceive or onRequestError, which notify registered
 * listeners. A success also releases a latch that waitUuid blocks on. An optional event filter can
 * veto each report; when the filter is null, everything is reported.
 */
package com.yandex.common.metrica;

import android.app.Activity;
import android.content.Context;

import com.yandex.common.app.AppConfig;
import com.yandex.common.util.Logger;
import com.yandex.common.util.UniNotifier;
import com.yandex.metrica.IIdentifierCallback;
import com.yandex.metrica.YandexMetrica;
import com.yandex.metrica.YandexMetricaInternal;
import com.yandex.metrica.YandexMetricaInternalConfig;

import java.util.Map;
import java.util.concurrent.CountDownLatch;

public class CommonMetricaImpl implements IMetricaCommon, IIdentifierCallback {
	Logger logger;
	/**
	 * When null, every report passes; otherwise each accept method decides whether the matching
	 * SDK call is made.
	 */
	IMetricaEventFilter eventFilter;

	/**
	 * Static, so one countdown is shared by all instances; once it reaches zero, every later
	 * waitUuid returns immediately.
	 */
	private final static CountDownLatch uuidLatch = new CountDownLatch(1);
	private final UniNotifier<IMetricaCommon.IUuidListener> uuidListeners = new UniNotifier<IMetricaCommon.IUuidListener>();
	/**
	 * Volatile because SDK callbacks write it while other threads read it through
	 * getUuidErrorReason.
	 */
	private volatile IMetricaCommon.UuidErrorReason uuidErrorReason = null;


	@Override
	public void initialize(Context context) {
		logger = Logger.create("CommonMetricaImpl");

		// The application context is kept instead of the caller's, which may be a short-lived
		// activity.
		Context ctx = context.getApplicationContext();

		YandexMetricaInternalConfig.Builder configBuilder = YandexMetricaInternalConfig.newBuilder(AppConfig.getMetricaApiKey());
		// The custom config disables installed-app and location collection, batches dispatches
		// every 900 seconds (15 minutes) and caps reports at 20.
		if (AppConfig.useCustomMetricaConfig()) {
			configBuilder.setLogEnabled();
			configBuilder.setCollectInstalledApps(false);
			configBuilder.setTrackLocationEnabled(false);
			configBuilder.setDispatchPeriodSeconds(900);
			configBuilder.setMaxReportCount(20);
		}

		YandexMetricaInternal.initialize(ctx, configBuilder.build());
		startUuidRequest(ctx);
	}

	/**
	 * If the SDK already has a uuid, waiters are released at once; otherwise this object is
	 * registered as the callback and onReceive or onRequestError follows later.
	 */
	protected void startUuidRequest(Context context) {
		final String uuid = YandexMetricaInternal.getUuId(context);
		if (uuid != null) {
			notifyUuid();
		} else {
			logger.debug("requestStartupIdentifiers");
			YandexMetricaInternal.requestStartupIdentifiers(context, this);
		}
	}

	private void restartUuidRequest(Context context) {
		// Clears any earlier failure so getUuidErrorReason reports null while the new request is
		// pending.
		uuidErrorReason = null;
		final String uuid = YandexMetricaInternal.getUuId(context);
		if (uuid != null) {
			notifyUuid();
		} else {
			logger.debug("requestStartupIdentifiers");
			YandexMetricaInternal.requestStartupIdentifiers(context, this);
		}
	}

	@Override
	public void setPrefix(String prefix) {
		// NOP for MetricaImpl
	}

	@Override
	public void pauseSession(Context context) {
		// Session tracking needs an Activity; other contexts are only logged and the SDK is not
		// told.
		if (context instanceof Activity) {
			if (eventFilter == null || eventFilter.acceptPauseSession())
				YandexMetrica.onPauseActivity((Activity) context);
		} else {
			logger.error("METRICA pause session non activity context");
		}
	}

	@Override
	public void resumeSession(Context context) {
		if (context instanceof Activity) {
			if (eventFilter == null || eventFilter.acceptResumeSession())
				YandexMetrica.onResumeActivity((Activity) context);
		} else {
			logger.error("METRICA resume session non activity context");
		}
	}

	@Override
	public void reportEvent(String event) {
		// A null json chooses the plain-event branch in reportEventJson, so the filter's
		// acceptEvent is consulted rather than acceptEventJson.
		reportEventJson(event, (String) null);
	}

	@Override
	public void reportEventValue(String event, String name, Object value) {
		// For example, name "count" and value 5 give {"count":"5"}.
		String json = MetricaUtils.buildParamJson(name, value);
		reportEventJson(event, json);
	}

	@Override
	public void reportError(String text, Throwable error) {
		if (eventFilter == null || eventFilter.acceptError(text, error))
			YandexMetrica.reportError(text, error);

		logger.debug("reportError: %s %s", text, String.valueOf(error));
	}

	@Override
	public void reportEventJson(String event, String json) {
		if (json != null) {
			if (eventFilter == null || eventFilter.acceptEventJson(event, json))
				YandexMetrica.reportEvent(event, json);
		} else {
			if (eventFilter == null || eventFilter.acceptEvent(event))
				YandexMetrica.reportEvent(event);
		}
		// Logged whether or not the filter let the event through.
		logger.debug("sendJson: %s %s", event, json);
	}

	@Override
	public String getUuid(Context context) {
		final String uuid = YandexMetricaInternal.getUuId(context);
		// An empty string means the SDK has no uuid yet; callers never get null here.
		return (uuid != null) ? uuid : "";
	}

	@Override
	public String getDeviceId(Context context) {
		final String deviceId = YandexMetricaInternal.getDeviceId(context);
		return (deviceId != null) ? deviceId : "";
	}

	@Override
	public void requestUuid(Context context) {
		restartUuidRequest(context);
	}

	@Override
	public void waitUuid() {
		// When the config says not to wait, this returns at once even if no uuid exists.
		if (!AppConfig.shouldWaitUuid()) {
			return;
		}
		try {
			logger.debug("waitUuid >>>> threadName=" + Thread.currentThread().getName());
			// Blocks until notifyUuid counts the latch down. A request error does not count it
			// down, so waiters stay blocked until a later request succeeds.
			uuidLatch.await();
		} catch (InterruptedException e) {
			// An interrupt ends the wait early and is only logged, so callers cannot tell it from
			// a received uuid.
			logger.debug("waitUuid threadName=" + Thread.currentThread().getName(), e);
		} finally {
			logger.debug("waitUuid <<<< threadName=" + Thread.currentThread().getName());
		}
	}

	@Override
	public void addUuidListener(IMetricaCommon.IUuidListener l) {
		uuidListeners.addListener(l);
	}

	@Override
	public void removeUuidListener(IMetricaCommon.IUuidListener l) {
		uuidListeners.removeListener(l);
	}

	@Override
	public IMetricaCommon.UuidErrorReason getUuidErrorReason() {
		return uuidErrorReason;
	}

	void notifyUuid() {
		// Clears any stored error and releases every thread blocked in waitUuid.
		logger.debug("notifyUuid");
		uuidErrorReason = null;
		uuidLatch.countDown();
	}

	@Override
	public void onReceive(Map<String, String> identifiers) {
		logger.debug("onReceive");

		for (Map.Entry<String, String> entry : identifiers.entrySet())
			logger.debug("StartupIdentifiers %s: %s", entry.getKey(), entry.getValue());

		// Listeners run on the SDK callback thread before the latch is released.
		for (IMetricaCommon.IUuidListener l : uuidListeners) {
			l.onUuidReceived();
		}

		notifyUuid();
	}

	@Override
	public void onRequestError(IIdentifierCallback.Reason reason) {
		logger.debug("onRequestError " + reason);

		// Converts the SDK reason to this interface's enum. A reason outside these three cases
		// leaves the previous value in place.
		switch (reason) {
			case UNKNOWN:
				uuidErrorReason = IMetricaCommon.UuidErrorReason.UNKNOWN;
				break;
			case NETWORK:
				uuidErrorReason = IMetricaCommon.UuidErrorReason.NETWORK;
				break;
			case INVALID_RESPONSE:
				uuidErrorReason = IMetricaCommon.UuidErrorReason.INVALID_RESPONSE;
				break;
		}

		for (IMetricaCommon.IUuidListener l : uuidListeners) {
			l.onUuidError(uuidErrorReason);
		}
	}
}
