/*
 * Adapts a Kotlin function that takes one nullable value to the Rx Action1 interface by forwarding
 * each call to it.
 */
package ru.yandex.yandexbus.inhouse.mapcontextmenu.card

import rx.functions.Action1

internal class MapContextMenuPresenterSamRxFunctionsAction1Closure0(private val function: (Any?) -> Unit) : Action1<Any?> {

    override fun call(arg: Any?) = function(arg)
}
