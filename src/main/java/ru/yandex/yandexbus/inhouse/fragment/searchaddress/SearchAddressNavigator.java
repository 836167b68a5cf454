/*
 * Moves between the address search screen and other screens, using RootNavigator for screen
 * changes and RequestDispatcher channels for results. selectPoint opens the map point picker with
 * a new channel and turns the picker's reply into a GeoModel stream. returnRouteAddress and
 * cancelSelection answer on the caller's channel, identified by channelId, and then go back one
 * screen.
 */
package ru.yandex.yandexbus.inhouse.fragment.searchaddress;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import ru.yandex.yandexbus.inhouse.fragment.exception.AbortException;
import ru.yandex.yandexbus.inhouse.fragment.mapPointPicker.SelectMapPointFragment;
import ru.yandex.yandexbus.inhouse.fragment.mapPointPicker.SelectPointArgs;
import ru.yandex.yandexbus.inhouse.fragment.route.RouteAddress;
import ru.yandex.yandexbus.inhouse.model.GeoModel;
import ru.yandex.yandexbus.inhouse.model.PointType;
import ru.yandex.yandexbus.inhouse.navigation.RootNavigator;
import ru.yandex.yandexbus.inhouse.service.system.Channel;
import ru.yandex.yandexbus.inhouse.service.system.RequestDispatcher;
import ru.yandex.yandexbus.inhouse.utils.Screen;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class SearchAddressNavigator implements SearchAddressContract.Navigator {

    @NonNull
    private final RootNavigator rootNavigator;
    @NonNull
    private final RequestDispatcher requestDispatcher;
    /**
     * The id of the channel opened by the screen that launched this search; answers are sent
     * there.
     */
    @NonNull
    private final Integer channelId;
    /**
     * Forwarded unchanged to the point picker; it may be null.
     */
    @Nullable
    private final PointType pointType;

    public SearchAddressNavigator(@NonNull RootNavigator rootNavigator,
                                  @NonNull RequestDispatcher requestDispatcher,
                                  @NonNull Integer channelId,
                                  @Nullable PointType pointType) {
        this.rootNavigator = rootNavigator;
        this.requestDispatcher = requestDispatcher;
        this.channelId = channelId;
        this.pointType = pointType;
    }

    @Override
    public Observable<GeoModel> selectPoint() {
        // The channel is created before navigating so that its id can be put into the picker's
        // arguments.
        final Channel channel = requestDispatcher.createChannel();
        // andThen subscribes to the channel's responses only after the navigation step completes.
        return rootNavigator
            .navigateTo(Screen.ROUTE_SELECT_POINT, new SelectPointArgs(channel.getId(), pointType))
            .andThen(channel.getResponses())
            .map(response -> {
                // For example, RESULT_OK yields the response data cast to GeoModel, and
                // RESULT_CANCELED ends the stream with an AbortException. Any other code ends it
                // with an IllegalStateException.
                switch (response.resultCode) {
                    case Activity.RESULT_OK:
                        return (GeoModel) response.data;
                    case Activity.RESULT_CANCELED:
                        throw new AbortException("Selecting map point was cancelled");
                    default:
                        throw new IllegalStateException("Cannot handle result from " + SelectMapPointFragment.class.getName());
                }
            })
            .doOnNext(model -> channel.close())
            .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public void returnRouteAddress(@NonNull RouteAddress routeAddress) {
        // If the channel is no longer registered, nothing is sent, but the screen still goes back
        // below.
        requestDispatcher.getChannel(channelId).ifPresent(channel -> {
            channel.send(new RequestDispatcher.Response(Activity.RESULT_OK, routeAddress));
            // The channel is completed right after the single response, so it carries exactly one
            // answer.
            channel.onCompleted();
        });
        // Runs whether or not a channel was found, so the user always leaves the screen.
        rootNavigator.goBack();
    }

    @Override
    public void cancelSelection() {
        requestDispatcher.getChannel(channelId).ifPresent(channel -> {
            // Sends the dispatcher's shared cancel response, which is where the caller tells a
            // cancellation apart from an address.
            channel.send(RequestDispatcher.CANCELED_RESPONSE);
            channel.onCompleted();
        });
        rootNavigator.goBack();
    }
}
