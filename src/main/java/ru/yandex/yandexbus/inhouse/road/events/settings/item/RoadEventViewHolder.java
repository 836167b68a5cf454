/*
 * Shows one RoadEventItem in a switch row. bind sets the icon and title from the event type, then
 * subscribes to the item's two State properties so that the switch and the disabled view follow
 * their values. The subscriptions collect in one CompositeSubscription until onRecycled clears it,
 * which ends updates from the previous item.
 */
package ru.yandex.yandexbus.inhouse.road.events.settings.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.account.settings.State;
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemViewHolder;

import rx.subscriptions.CompositeSubscription;

public class RoadEventViewHolder extends CommonItemViewHolder {

    @BindView(R.id.icon)
    ImageView icon;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.value)
    SwitchCompat settingSwitch;

    @BindView(R.id.disabled)
    View disabled;

    private final CompositeSubscription subscriptions = new CompositeSubscription();

    RoadEventViewHolder(ViewGroup parent) {
        // Inflated with attachToRoot false, so the parent is used only for layout params and the
        // RecyclerView attaches the row itself.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.single_list_item_switch, parent, false));
    }

    @Override
    public final void bind(Object o) {
        RoadEventItem item = (RoadEventItem) o;
        icon.setImageResource(item.type.iconRes);
        title.setText(item.type.titleRes);
        subscriptions.addAll(item.switchState.observe().subscribe(this::updateSwitch),
                item.disabledState.observe().subscribe(this::updateDisabled));
    }

    /**
     * Only State.ON checks the switch, and any other state unchecks it.
     */
    private void updateSwitch(State state) {
        if (state == State.ON) {
            settingSwitch.setChecked(true);
        } else {
            settingSwitch.setChecked(false);
        }
    }

    private void updateDisabled(State state) {
        // ON enables the disabled view and makes it non-clickable. Any other state disables it but
        // leaves it clickable.
        boolean on = state == State.ON;
        disabled.setEnabled(on);
        disabled.setClickable(!on);
    }

    @Override
    public final void onRecycled() {
        subscriptions.clear();
    }
}
