/*
 * Navigation for the time selection screen, built around ChannelProvider channels keyed by int
 * ids. close and sendResult report on the channel of this screen's requestId, complete it and go
 * back. The pickers open as dialog fragments that report on their own channels, and their ids are
 * returned so observeTime and observeDate can look up those channels later. Only responses with
 * result code 1 are turned into picked values.
 */
package ru.yandex.yandexbus.inhouse.route.time;

import ru.yandex.yandexbus.inhouse.activity.BaseActivity;
import ru.yandex.yandexbus.inhouse.navigation.RootNavigator;
import ru.yandex.yandexbus.inhouse.route.time.items.TimeItem;
import ru.yandex.yandexbus.inhouse.service.system.Channel;
import ru.yandex.yandexbus.inhouse.service.system.ChannelProvider;
import ru.yandex.yandexbus.inhouse.utils.time.DateDescription;
import ru.yandex.yandexbus.inhouse.utils.time.DatePickerFragment;
import ru.yandex.yandexbus.inhouse.utils.time.TimeDescription;
import ru.yandex.yandexbus.inhouse.utils.time.TimePickerFragment;

import rx.Observable;
import rx.functions.Func1;

class TimeSelectionNavigator implements TimeSelectionContract.Navigator {
    private final BaseActivity activity;
    private final ChannelProvider channelProvider;
    private final RootNavigator rootNavigator;
    /**
     * Id of the channel on which this screen's result is reported to its opener.
     */
    private final int requestId;

    public TimeSelectionNavigator(BaseActivity activity, ChannelProvider channelProvider, RootNavigator rootNavigator, int requestId) {
        this.channelProvider = channelProvider;
        this.activity = activity;
        this.rootNavigator = rootNavigator;
        this.requestId = requestId;
    }

    @Override
    public final void close() {
        Channel channel = channelProvider.getChannel(requestId);
        // A null channel means nothing is listening; the screen still goes back without reporting.
        if (channel != null) {
            // Code 0 with no data; the picker mappers in this class pass on only code 1.
            channel.emit(new ChannelProvider.Response(0, null));
            // Completing right after the single emission means subscribers get one result and then
            // the end of the stream.
            channel.onCompleted();
        }
        rootNavigator.goBack();
    }

    @Override
    public final void sendResult(TimeItem item) {
        Channel channel = channelProvider.getChannel(requestId);
        if (channel != null) {
            // Code 1 carries the chosen item as the response data.
            channel.emit(new ChannelProvider.Response(1, item));
            channel.onCompleted();
        }
        rootNavigator.goBack();
    }

    @Override
    public final int showTimePicker(TimeDescription description) {
        // The picker receives channelProvider and reports on its own channel, whose id is returned
        // for observeTime.
        TimePickerFragment fragment = TimePickerFragment.newInstance(description, channelProvider);
        fragment.show(activity.getSupportFragmentManager(), null);
        return fragment.getChannelId();
    }

    @Override
    public Observable<TimeDescription> observeTime(int requestId) {
        Channel channel = channelProvider.getChannel(requestId);
        // An unknown id yields an observable that completes at once without values.
        if (channel == null) {
            return Observable.empty();
        }
        // flatMap drops any response whose code is not 1 and unwraps the data of the rest.
        return ((Observable) channel.getSubject())
                .flatMap((Func1<ChannelProvider.Response, Observable>) response -> mapTimeResponse(response));
    }

    private static Observable<TimeDescription> mapTimeResponse(ChannelProvider.Response response) {
        if (response.getResultCode() == 1) {
            // The data is cast without a check, so a non-TimeDescription payload throws
            // ClassCastException in the stream.
            return Observable.just((TimeDescription) response.getData());
        }
        return Observable.empty();
    }

    @Override
    public final int showDatePicker(DateDescription description) {
        // Same pattern as showTimePicker, with an extra null argument to the picker.
        DatePickerFragment fragment = DatePickerFragment.newInstance(description, channelProvider, null);
        fragment.show(activity.getSupportFragmentManager(), null);
        return fragment.getChannelId();
    }

    @Override
    public Observable<DateDescription> observeDate(int requestId) {
        Channel channel = channelProvider.getChannel(requestId);
        if (channel == null) {
            return Observable.empty();
        }
        return ((Observable) channel.getSubject())
                .flatMap((Func1<ChannelProvider.Response, Observable>) response -> mapDateResponse(response));
    }

    private static Observable<DateDescription> mapDateResponse(ChannelProvider.Response response) {
        if (response.getResultCode() == 1) {
            // The data is cast without a check, so a non-DateDescription payload throws
            // ClassCastException in the stream.
            return Observable.just((DateDescription) response.getData());
        }
        return Observable.empty();
    }
}
