/*
 * Adapts a Kotlin function to an rx Action1 by calling it with each argument and discarding its
 * result.
 */
package ru.yandex.yandexbus.inhouse.service.alarm

import rx.functions.Action1

class GuidanceAlarmControllerSamRxFunctionsAction1Closure0(
        private val function: (Any?) -> Any?
) : Action1<Any?> {

    override fun call(arg: Any?) {
        function(arg)
    }
}
