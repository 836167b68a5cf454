/*
 * Adapter delegate that inflates the alarm row layout for AlarmItem entries and wires its toggle.
 * Each holder's value switch pushes its checked state into alarmSubject when clicked. bind mirrors
 * the item's enabled flag onto both switches and hides the message and the toggle when the item is
 * collapsed.
 */
package ru.yandex.yandexbus.inhouse.route.card.delegate;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.common.adapter.SimpleAdapterDelegate;
import ru.yandex.yandexbus.inhouse.route.card.items.AlarmItem;
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemViewHolder;

import rx.subjects.PublishSubject;

public class AlarmDelegate extends SimpleAdapterDelegate<AlarmItem> {

    @NonNull
    private final PublishSubject<Boolean> alarmSubject = PublishSubject.create();

    public AlarmDelegate(@NonNull Context context) {
        super(context, R.layout.route_details_alarm, AlarmItem.class);
    }

    @Override
    protected CommonItemViewHolder<AlarmItem> createHolder(View itemView) {
        return new AlarmViewHolder(itemView);
    }

    protected class AlarmViewHolder extends CommonItemViewHolder<AlarmItem> {

        @BindView(R.id.icon)
        SwitchCompat icon;

        @BindView(R.id.message)
        TextView message;

        @BindView(R.id.value)
        SwitchCompat value;

        AlarmViewHolder(View itemView) {
            super(itemView);

            // isChecked is read inside the click listener, after the switch has already flipped,
            // so the emitted value is the new state.
            value.setOnClickListener(v -> alarmSubject.onNext(value.isChecked()));
        }

        @Override
        protected void bind(AlarmItem item) {
            message.setVisibility(item.collapsed ? View.GONE : View.VISIBLE);
            value.setVisibility(item.collapsed ? View.GONE : View.VISIBLE);
            // Setting checked in code does not go through the click listener, so binding never
            // emits into alarmSubject.
            value.setChecked(item.enabled);
            icon.setChecked(item.enabled);
        }

        @Override
        protected void onRecycled() {
            super.onRecycled();
        }
    }
}
