/*
 * Shows a themed date picker dialog and reports the result through a numbered channel from
 * ChannelProvider. newInstance opens a channel and stores its id, the initial date and optional
 * bounds in the fragment arguments, and onCreateDialog reads them back. The channelProvider field
 * is injected in onActivityCreated. Later, onDateSet or onCancel looks up the channel by id, emits
 * one response and closes it.
 */
package ru.yandex.yandexbus.inhouse.utils.time;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.DatePicker;

import androidx.fragment.app.DialogFragment;

import javax.inject.Inject;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.di.Dagger;
import ru.yandex.yandexbus.inhouse.service.system.Channel;
import ru.yandex.yandexbus.inhouse.service.system.ChannelProvider;

public class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {
    public static DatePickerFragment newInstance(DateDescription dateDescription, ChannelProvider channelProvider,
                                                 DateConstraints constraints) {
        Bundle args = new Bundle();

        args.putParcelable("initial_date", dateDescription);
        args.putParcelable("constraints", constraints);
        // Each fragment opens a new channel. Its id, kept in the arguments, is the only link
        // between this dialog and whoever waits for the result.
        args.putInt("channel_id", channelProvider.newChannel().getId());

        DatePickerFragment fragment = new DatePickerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Inject
    ChannelProvider channelProvider;

    private DateDescription initialDate;

    public final int getChannelId() {
        return getArguments().getInt("channel_id");
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // initialDate must be present in the arguments, because its year, month and day are read
        // without a null check.
        initialDate = getArguments().getParcelable("initial_date");
        DateConstraints constraints = getArguments().getParcelable("constraints");
        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), R.style.PickerTheme, this,
                initialDate.getYear(), initialDate.getMonth(), initialDate.getDayOfMonth());

        // Without constraints the picker has no bounds. With constraints both bounds are set, so
        // both the minimum and maximum dates must be non-null.
        if (constraints != null) {
            datePickerDialog.getDatePicker().setMinDate(constraints.getMinDate().getTime());
            datePickerDialog.getDatePicker().setMaxDate(constraints.getMaxDate().getTime());
        }

        return datePickerDialog;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The channel provider is injected here, after the activity exists. The result callbacks
        // depend on it being set by then.
        Injector injector = Dagger.getInjector(getActivity(), Injector.class);
        injector.inject(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Writes the date back into the arguments so that a recreated fragment rebuilds its dialog
        // with the same starting value.
        getArguments().putParcelable("initial_date", initialDate);
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        Channel channel = channelProvider.getChannel(getChannelId());
        if (channel != null) {
            // Code 1 carries the chosen date, with the month left zero-based as the picker reports
            // it, which matches how getMonth feeds the dialog. If no channel is found for the id,
            // nothing is emitted.
            channel.emit(new ChannelProvider.Response(1, new DateDescription(year, month, day)));
            channel.close();
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        Channel channel = channelProvider.getChannel(getChannelId());
        if (channel != null) {
            // Code 0 with a null payload marks cancellation. The channel is then closed, so the
            // waiting side receives exactly one response.
            channel.emit(new ChannelProvider.Response(0, null));
            channel.close();
        }
    }

    public interface Injector {
        void inject(DatePickerFragment fragment);
    }
}
