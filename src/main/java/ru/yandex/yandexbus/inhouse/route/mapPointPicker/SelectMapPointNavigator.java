/*
 * Ends the point picker by answering the caller over a RequestDispatcher channel looked up by
 * channelId, then going back. A chosen point is sent as a RESULT_OK response carrying the
 * GeoModel, and a cancel is sent as CANCELED_RESPONSE. In both cases the channel is completed
 * right after its one send.
 */
package ru.yandex.yandexbus.inhouse.route.mapPointPicker;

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

    public SelectMapPointNavigator(@NonNull final RootNavigator rootNavigator,
                            @NonNull final RequestDispatcher requestDispatcher,
                            @NonNull final Integer channelId) {
        this.rootNavigator = rootNavigator;
        this.requestDispatcher = requestDispatcher;
        this.channelId = channelId;
    }

    @Override
    public void selectPoint(GeoModel result) {
        // If no channel exists for the id, nothing is sent, but goBack below still runs.
        requestDispatcher.getChannel(channelId).ifPresent(channel -> {
            channel.send(new RequestDispatcher.Response(RESULT_OK, result));
            // Completing right after the send closes the channel once its single response is out.
            channel.onCompleted();
        });
        rootNavigator.goBack();
    }

    @Override
    public void cancel() {
        // Same flow as selectPoint, but with the shared canceled response instead of a result.
        requestDispatcher.getChannel(channelId).ifPresent(channel -> {
            channel.send(RequestDispatcher.CANCELED_RESPONSE);
            channel.onCompleted();
        });
        rootNavigator.goBack();
    }
}
