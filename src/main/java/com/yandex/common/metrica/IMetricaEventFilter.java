/*
 * Lets each kind of report be vetoed before it reaches the SDK.
 */
package com.yandex.common.metrica;

public interface IMetricaEventFilter {
	boolean acceptPauseSession();

	boolean acceptResumeSession();

	boolean acceptEvent(String event);

	boolean acceptError(String text, Throwable error);

	boolean acceptEventJson(String event, String json);
}
