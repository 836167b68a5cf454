package ru.yandex.yandexbus.inhouse.route.searchaddress

import ru.yandex.yandexbus.inhouse.navigation.RootNavigator
import ru.yandex.yandexbus.inhouse.route.RouteAddress
import ru.yandex.yandexbus.inhouse.service.system.ChannelProvider

/**
 * Ends the search screen, reporting the outcome on the caller's channel before going back.
 */
class SearchAddressNavigator(
    private val args: SearchAddressArgs,
    private val rootNavigator: RootNavigator,
    private val channelProvider: ChannelProvider
) {

    fun completeWithAddress(routeAddress: RouteAddress) {
        val channel = channelProvider.findChannel<RouteAddress>(args.channelId)
        // A missing channel is skipped silently, but navigation back still happens.
        if (channel != null) {
            // result code 1: an address was chosen
            channel.send(ChannelProvider.Response(1, routeAddress))
            // Completed after the single response, so each search yields at most one result.
            channel.onCompleted()
        }
        rootNavigator.back()
    }

    fun cancel() {
        val channel = channelProvider.findChannel<RouteAddress>(args.channelId)
        if (channel != null) {
            // result code 0: cancelled
            channel.send(ChannelProvider.Response<RouteAddress>(0, null))
            channel.onCompleted()
        }
        rootNavigator.back()
    }
}
