/*
 * Holds one advert switch row. bind shows the item's title and checks the switch when its value is
 * State.ON. A click on the row flips the switch and then passes this holder to the registered
 * listener.
 */
package ru.yandex.yandexbus.inhouse.account.settings.advert.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;

import ru.yandex.yandexbus.R;

import ru.yandex.yandexbus.inhouse.account.settings.State;
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemViewHolder;

import rx.functions.Action1;

public class AdvertSettingViewHolder extends CommonItemViewHolder {

    @BindView(R.id.icon) protected AppCompatImageView icon;

    @BindView(R.id.title) protected TextView title;

    @BindView(R.id.value) protected SwitchCompat value;

    @Override
    public final void bind(Object item) {
        // Any value other than State.ON, including State.OFF, leaves the switch unchecked.
        AdvertSettingItem itemValue = (AdvertSettingItem) item;
        title.setText(itemValue.advertType.titleRes);
        value.setChecked(itemValue.settingValue.getEnumValue() == State.ON);
    }

    protected AdvertSettingViewHolder(View itemView) {
        // The icon and switch are used right after this call, so they must already be bound here.
        super(itemView);
        icon.setVisibility(View.GONE);
        // Because the switch itself is not clickable, the user changes it only through the row
        // click path in onToggle.
        value.setClickable(false);
    }

    @Override
    public final void setClickListener(Action1 listener) {
        super.setClickListener(viewHolder -> onToggle(listener, viewHolder));
    }

    // A click anywhere on the row flips the switch before notifying the listener
    private void onToggle(Action1 listener, Object viewHolder) {
        // The viewHolder argument is ignored, and the listener always receives this holder.
        SwitchCompat view = value;
        view.toggle();
        // The switch is toggled first, so a listener that reads value.isChecked(), as emitItem
        // does, sees the new state.
        listener.call(this);
    }
}
