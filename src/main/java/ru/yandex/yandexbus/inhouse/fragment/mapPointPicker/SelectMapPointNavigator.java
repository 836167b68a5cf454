/*
 * Finishes the picker screen by reporting to whoever opened it, then leaving. The result goes to a
 * channel that the request dispatcher finds by the channel id. A chosen point is sent as an OK
 * response and a cancel as the dispatcher's canceled response. In both cases the channel is
 * completed before the root navigator goes back.
 */
package ru.yandex.yandexbus.inhouse.fragment.mapPointPicker;

import static android.app.Activity.RESULT_OK;

import android.support.annotation.NonNull;

import ru.yandex.yandexbus.inhouse.model.GeoModel;
import ru.yandex.yandexbus.inhouse.navigation.RootNavigator;
import ru.yandex.yandexbus.inhouse.service.system.RequestDispatcher;

public class SelectMapPointNavigator implements SelectMapPointContract.Navigator {
    @NonNull
    private final RootNavigator rootNavigator;
    @NonNull
    private final RequestDispatcher requestDispatcher;
    @NonNull
    private final Integer channelId;

    public SelectMapPointNavigator(@NonNull final RootNavigator rootNavigator
                                   , @NonNull final RequestDispatcher requestDispatcher
                                   , @NonNull final Integer channelId
    ) {

        this.rootNavigator = rootNavigator;
        this.requestDispatcher = requestDispatcher;
        this.channelId = channelId;
    }

    @Override
    public void selectPoint(GeoModel point) {
        // The (int) cast unboxes the stored id. If no channel matches, nothing is sent, but the
        // screen still closes below.
        requestDispatcher.findChannel((int) channelId).ifPresent(channel -> {
            // The response is sent before onCompleted, so the receiver gets it before the channel
            // ends.
            channel.send(new RequestDispatcher.Response(RESULT_OK, point));
            channel.onCompleted();
        });

        rootNavigator.goBack();
    }

    @Override
    public void cancel() {
        requestDispatcher.findChannel((int) channelId).ifPresent(channel -> {
            // Same order as selectPoint, but the dispatcher's shared canceled response is sent
            // instead of a point.
            channel.send(RequestDispatcher.CANCELED_RESPONSE);
            channel.onCompleted();
        });

        rootNavigator.goBack();
    }
}
