/*
 * Turns a picker Response into the chosen point. Code 1 casts data to GeoModel, code 0 throws
 * AbortException and any other code throws IllegalStateException. Inside an Rx map, either
 * exception becomes an onError that ends the stream.
 */
package ru.yandex.yandexbus.inhouse.route.searchaddress

import ru.yandex.yandexbus.inhouse.common.error.AbortException
import ru.yandex.yandexbus.inhouse.model.GeoModel
import ru.yandex.yandexbus.inhouse.route.pointpicker.SelectMapPointFragment
import ru.yandex.yandexbus.inhouse.service.system.ChannelProvider

import rx.functions.Func1

/**
 * Handle result code of user action. Emits user selected map point only when user picked it.
 */
internal object SearchAddressNavigatorToSelectMapPointViewClosure : Func1<ChannelProvider.Response, GeoModel> {
    override fun call(response: ChannelProvider.Response): GeoModel {
        val code = response.resultCode
        val data = response.data
        when (code) {
            1 -> return data as GeoModel
            0 -> throw AbortException("Selecting map point was cancelled")
            else -> throw IllegalStateException("Cannot handle result from " + SelectMapPointFragment::class.java.name)
        }
    }
}
