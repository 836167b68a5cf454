/*
 * Renders one transport setting row: it sets a title, sets the switch from the item's state
 * snapshot, and builds a colored circular icon from the item's vehicle resources. It then keeps an
 * overlay view's enabled and clickable flags in step with the item's observable state.
 * Subscriptions made during binding are collected and dropped when the row is recycled.
 */
package ru.yandex.yandexbus.inhouse.transport.settings.delegate;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.account.settings.State;
import ru.yandex.yandexbus.inhouse.model.VehicleTypes;
import ru.yandex.yandexbus.inhouse.transport.settings.items.TransportItem;
import ru.yandex.yandexbus.inhouse.utils.util.DrawableUtil;
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemViewHolder;

import rx.subscriptions.CompositeSubscription;

class TransportItemViewHolder extends CommonItemViewHolder {

    /**
     * `clear` unsubscribes everything added so far but leaves the composite usable for later adds,
     * which a recycled-then-rebound holder needs.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();

    @BindView(R.id.icon)
    ImageView icon;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.value)
    SwitchCompat settingSwitch;
    @BindView(R.id.disabled)
    View disabled;

    /**
     * `icon` is used right after `super(itemView)`, so the view fields must already be bound when
     * the superclass constructor returns.
     */
    TransportItemViewHolder(View itemView) {
        super(itemView);
        icon.setScaleType(ImageView.ScaleType.CENTER);
    }

    @Override
    public final void bind(Object o) {
        TransportItem item = (TransportItem) o;
        VehicleTypes.VehicleTypeRes vehicleTypeRes = item.vehicleTypeRes;

        title.setText(vehicleTypeRes.getSettingName());
        // The switch reflects the fixed `state` field, while the overlay below follows
        // `stateProperty`.
        settingSwitch.setChecked(item.state == State.ON);
        Drawable drawable = DrawableUtil.createCircleIcon(itemView.getContext(),
                R.dimen.list_icon_size,
                vehicleTypeRes.getColor()
        );
        icon.setBackground(drawable);
        icon.setImageResource(vehicleTypeRes.getIconLarge());
        // Each bind adds one subscription. For ON the overlay is enabled and not clickable; for
        // any other state it is disabled and clickable.
        subscriptions.add(
                item.stateProperty
                        .observe()
                        .map(TransportItemViewHolder::isOn)
                        .subscribe(this::applyEnabled)
        );
    }

    private static Boolean isOn(State state) {
        return state == State.ON;
    }

    private void applyEnabled(Boolean aBoolean) {
        disabled.setEnabled(aBoolean);
        disabled.setClickable(!aBoolean);
    }

    @Override
    public final void onRecycled() {
        super.onRecycled();
        // Clearing stops the previous item's property from driving this row after it is reused for
        // another item.
        subscriptions.clear();
    }

}
