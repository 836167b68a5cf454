/*
 * Runs navigation for the search-address screen and returns its result through a channel.
 * completeWithAddress and cancel send a Response with result code 1 or 0 on the channel named by
 * args, complete it and go back. toSelectMapPointView opens the map point picker on a fresh
 * channel and turns its reply into a GeoModel stream.
 */
package ru.yandex.yandexbus.inhouse.route.searchaddress

import ru.yandex.yandexbus.inhouse.model.GeoModel
import ru.yandex.yandexbus.inhouse.navigation.RootNavigator
import ru.yandex.yandexbus.inhouse.route.RouteAddress
import ru.yandex.yandexbus.inhouse.route.pointpicker.SelectPointArgs
import ru.yandex.yandexbus.inhouse.service.system.ChannelProvider
import ru.yandex.yandexbus.inhouse.utils.Screen
import rx.Observable
import rx.android.schedulers.AndroidSchedulers

class SearchAddressNavigator(
    private val args: SearchAddressArgs,
    private val rootNavigator: RootNavigator,
    private val channelProvider: ChannelProvider
) : SearchAddressContract.Navigator {

    override fun completeWithAddress(routeAddress: RouteAddress) {
        val channel = channelProvider.getChannel(args.channelId)
        // The lookup may give null; in that case nothing is emitted, but the screen still goes
        // back.
        if (channel != null) {
            // result code 1: an address was chosen
            channel.emit(ChannelProvider.Response(1, routeAddress))
            channel.onCompleted()
        }
        rootNavigator.goBack()
    }

    override fun cancel() {
        val channel = channelProvider.getChannel(args.channelId)
        if (channel != null) {
            // result code 0: cancelled
            channel.emit(ChannelProvider.Response(0, null))
            channel.onCompleted()
        }
        rootNavigator.goBack()
    }

    override fun toSelectMapPointView(): Observable<GeoModel> {
        val channel = channelProvider.newChannel()
        rootNavigator.openScreenWithArgs(Screen.ROUTE_SELECT_POINT, SelectPointArgs(channel.id, args.pointType))
        // Code 1 becomes a GeoModel, while code 0 ends the stream with AbortException. After each
        // point the picker channel is closed, and results are delivered on the main thread.
        return channel.subject
                .map(SearchAddressNavigatorToSelectMapPointViewClosure)
                .doOnNext(SearchAddressNavigatorToSelectMapPointViewClosure2(channel))
                .observeOn(AndroidSchedulers.mainThread())
    }
}
