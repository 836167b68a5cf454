/*
 * Ends a point pick by reporting the outcome on the result channel for requestId and then
 * navigating back. Each path emits exactly one response and completes the channel before
 * rootNavigator.goBack. If no channel is registered for requestId, the navigation back still
 * happens.
 */
package ru.yandex.yandexbus.inhouse.route.pointpicker

import ru.yandex.yandexbus.inhouse.model.GeoModel
import ru.yandex.yandexbus.inhouse.navigation.RootNavigator
import ru.yandex.yandexbus.inhouse.service.system.ChannelProvider

class SelectMapPointNavigator(
    private val rootNavigator: RootNavigator,
    private val channelProvider: ChannelProvider,
    private val requestId: Int
) : SelectMapPointContract.Navigator {

    // Response code 1 carries a picked point, 0 a cancelled pick
    override fun returnPoint(result: GeoModel) {
        channelProvider.getChannel(requestId)?.let {
            it.emit(ChannelProvider.Response(1, result))
            it.onCompleted()
        }
        rootNavigator.goBack()
    }

    override fun goBack() {
        channelProvider.getChannel(requestId)?.let {
            it.emit(ChannelProvider.Response(0, null))
            it.onCompleted()
        }
        rootNavigator.goBack()
    }
    
}
