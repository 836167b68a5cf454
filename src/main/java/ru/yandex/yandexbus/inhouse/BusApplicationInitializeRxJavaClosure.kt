/*
 * Sends every error that reaches the RxJava error-handler plugin to EventLogger.logException.
 */
package ru.yandex.yandexbus.inhouse

import ru.yandex.yandexbus.inhouse.utils.EventLogger
import rx.plugins.RxJavaErrorHandler

class BusApplicationInitializeRxJavaClosure internal constructor() : RxJavaErrorHandler() {
    public override fun handleError(e: Throwable) {
        EventLogger.logException(e)
    }
}
