/*
 * Shows a themed time picker dialog and reports the chosen hour and minute through a numbered
 * ChannelProvider channel. newInstance opens a channel and stores its id and the initial time in
 * the fragment arguments. onCreateDialog reads the initial time back, and onActivityCreated
 * injects the channel provider. onTimeSet or onCancel then emits one response on that channel and
 * closes it.
 */
package ru.yandex.yandexbus.inhouse.utils.time;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.widget.TimePicker;

import androidx.fragment.app.DialogFragment;

import javax.inject.Inject;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.di.Dagger;
import ru.yandex.yandexbus.inhouse.service.system.Channel;
import ru.yandex.yandexbus.inhouse.service.system.ChannelProvider;

public class TimePickerFragment extends DialogFragment implements TimePickerDialog.OnTimeSetListener {

    public static TimePickerFragment newInstance(TimeDescription timeDescription, ChannelProvider channelProvider) {
        Bundle args = new Bundle();

        args.putParcelable("initial_time", timeDescription);
        // A new channel is opened per fragment, and only its id is kept, so the result is routed
        // by id lookup later.
        args.putInt("channel_id", channelProvider.newChannel().getId());

        TimePickerFragment fragment = new TimePickerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Inject
    ChannelProvider channelProvider;

    private TimeDescription initialTime;

    public final int getChannelId() {
        return getArguments().getInt("channel_id");
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        initialTime = getArguments().getParcelable("initial_time");
        // Whether the clock shows 24 hours or AM/PM follows the device's time format setting, not
        // the stored time.
        return new TimePickerDialog(getActivity(), R.style.PickerTheme, this,
                initialTime.getHour(), initialTime.getMinute(), DateFormat.is24HourFormat(getActivity()));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Injector injector = Dagger.getInjector(getActivity(), Injector.class);
        injector.inject(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Writing the initial time back keeps the same starting value for a recreated dialog. The
        // user's selection is not saved here.
        getArguments().putParcelable("initial_time", initialTime);
    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        Channel channel = channelProvider.getChannel(getChannelId());
        if (channel != null) {
            // Code 1 carries the chosen hour (0–23) and minute. A missing channel for the id skips
            // the emit.
            channel.emit(new ChannelProvider.Response(1, new TimeDescription(hourOfDay, minute)));
            channel.close();
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        Channel channel = channelProvider.getChannel(getChannelId());
        if (channel != null) {
            // Code 0 with a null payload signals cancellation. Closing the channel afterwards
            // ensures one response per dialog.
            channel.emit(new ChannelProvider.Response(0, null));
            channel.close();
        }
    }

    public interface Injector {
        void inject(TimePickerFragment fragment);
    }
}
