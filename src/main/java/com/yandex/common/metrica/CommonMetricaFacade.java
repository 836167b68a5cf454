/*
 * Routes every analytics call in the app through one static entry point backed by a single
 * IMetricaCommon implementation chosen at runtime. initialize must run first: it picks the
 * implementation once and hands it the context, and every other method forwards straight to it, so
 * calling any of them earlier throws NullPointerException. The SDK-backed classes are loaded by
 * name through reflection, so this class loads even when the SDK is absent. In that case, or when
 * construction fails, the no-op fallback is used.
 */
package com.yandex.common.metrica;

import android.content.Context;

import com.yandex.common.util.Logger;

import java.lang.reflect.Constructor;

public class CommonMetricaFacade {
	public static final Logger logger = Logger.create("CommonMetricaFacade");

	private static boolean initialized = false;

	/**
	 * Null until the first initialize call, and set exactly once by createImpl.
	 */
	private static IMetricaCommon metricaImpl;

	/**
	 * Probes for the SDK class first, then builds the shared or the plain implementation through
	 * its no-argument constructor. A missing class and any other failure both leave the field
	 * null, so the final check always installs NoMetricaImpl.
	 */
	private static void createImpl(boolean sharedMetricaImpl) {
		try {
			Class.forName("com.yandex.metrica.YandexMetricaInternal"); // Check if sdk is included
			logger.debug("Metrica SDK is supported");

			Class<?> clazz = Class.forName(sharedMetricaImpl ? "com.yandex.common.metrica.SharedMetricaImpl" :
					"com.yandex.common.metrica.CommonMetricaImpl");
			Constructor<?> constructor = clazz.getDeclaredConstructor();
			metricaImpl = (IMetricaCommon)constructor.newInstance();

		} catch (ClassNotFoundException e) {
			logger.debug("Metrica SDK is NOT supported");
		} catch (Exception e) {
			e.printStackTrace();
		}

		if (metricaImpl == null)
			metricaImpl = new NoMetricaImpl();

	}

	public static void initialize(Context context, boolean sharedMetricaImpl) {
		// A second initialize call keeps the existing implementation, even if a different
		// sharedMetricaImpl flag is passed, but still re-runs its initialize with the new context.
		if (metricaImpl == null)
			createImpl(sharedMetricaImpl);
		metricaImpl.initialize(context);
		initialized = true;
	}

	public static void setPrefix(String prefix) {
		metricaImpl.setPrefix(prefix);
	}

	public static void pauseSession(Context context) {
		metricaImpl.pauseSession(context);
	}

	public static void resumeSession(Context context) {
		metricaImpl.resumeSession(context);
	}

	public static void reportEvent(String event) {
		metricaImpl.reportEvent(event);
	}

	public static void reportEventValue(String event, String name, Object value) {
		metricaImpl.reportEventValue(event, name, value);
	}

	public static void reportError(String text, Throwable throwable) {
		metricaImpl.reportError(text, throwable);
	}

	public static void reportEventJson(String event, String json) {
		metricaImpl.reportEventJson(event, json);
	}

	public static String getUuid(Context context) {
		return metricaImpl.getUuid(context);
	}

	public static String getDeviceId(Context context) {
		return metricaImpl.getDeviceId(context);
	}

	public static void requestUuid(Context context) {
		metricaImpl.requestUuid(context);
	}

	public static void waitUuid() {
		metricaImpl.waitUuid();
	}

	public static void addUuidListener(IMetricaCommon.IUuidListener listener) {
		metricaImpl.addUuidListener(listener);
	}

	public static void removeUuidListener(IMetricaCommon.IUuidListener listener) {
		metricaImpl.removeUuidListener(listener);
	}

	public static IMetricaCommon.UuidErrorReason getUuidErrorReason() {
		return metricaImpl.getUuidErrorReason();
	}
}
