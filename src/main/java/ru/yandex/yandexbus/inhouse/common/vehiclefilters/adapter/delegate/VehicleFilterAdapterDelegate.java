/*
 * Adapter delegate that renders each VehicleFilterItem in a list as a row with icon, title and
 * switch. Binding copies the item's title, enabled state, vehicle colour and icon into the row;
 * tapping the row flips the switch and publishes the new on or off state for that vehicle type on
 * filterStates. Other item types are left to other delegates, chosen through isForViewType.
 */
package ru.yandex.yandexbus.inhouse.common.vehiclefilters.adapter.delegate;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hannesdorfmann.adapterdelegates3.AdapterDelegate;

import java.util.List;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.account.settings.State;
import ru.yandex.yandexbus.inhouse.common.vehiclefilters.FilterState;
import ru.yandex.yandexbus.inhouse.common.vehiclefilters.adapter.item.VehicleFilterItem;
import ru.yandex.yandexbus.inhouse.model.VehicleTypes;
import ru.yandex.yandexbus.inhouse.utils.util.DrawableUtil;
import ru.yandex.yandexbus.inhouse.utils.util.Preconditions;

import rx.subjects.PublishSubject;

public class VehicleFilterAdapterDelegate extends AdapterDelegate<List> {

    private final LayoutInflater inflater;
    private final Resources resources;

    /**
     * Taps are delivered only to subscribers present at the time, since a PublishSubject replays
     * nothing.
     */
    public final PublishSubject<FilterState> filterStates = PublishSubject.create();

    public VehicleFilterAdapterDelegate(Context context) {
        this.inflater = LayoutInflater.from(context);
        this.resources = context.getResources();
    }

    @Override
    public final boolean isForViewType(List items, int position) {
        return items.get(position) instanceof VehicleFilterItem;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // Inflated without attaching, as RecyclerView adds the row itself.
        return new VehicleFilterViewHolder(inflater.inflate(R.layout.single_list_item_switch, parent, false));
    }

    @Override
    public final void onBindViewHolder(List items, int position, RecyclerView.ViewHolder holder, List payloads) {
        final VehicleFilterViewHolder filterViewHolder = (VehicleFilterViewHolder) holder;
        final VehicleFilterItem filterItem = (VehicleFilterItem) items.get(position);

        filterViewHolder.vehicleTypeTextView.setText(filterItem.titleResId);
        filterViewHolder.vehicleFilterSwitch.setChecked(filterItem.enabled);
        final VehicleTypes.VehicleTypeRes vehicleTypeRes = filterItem.vehicleTypeRes;
        final Context context = filterViewHolder.itemView.getContext();
        final int color = vehicleTypeRes.getColor();
        // The icon view gets a background drawable in the vehicle type's colour, with the vehicle
        // icon drawn on top.
        final Drawable vehicleFilterBackground = DrawableUtil.createColorDrawable(context, color);

        filterViewHolder.icon.setBackground(vehicleFilterBackground);
        final Drawable vehicleFilterIcon = ResourcesCompat.getDrawable(resources, filterItem.iconResId, null);
        filterViewHolder.icon.setImageDrawable(Preconditions.checkNotNull(vehicleFilterIcon));


        // The listener is replaced on every bind, so a recycled row reports the item it currently
        // shows.
        filterViewHolder.itemView.setOnClickListener(v -> onItemClicked(filterViewHolder, filterItem, v));
    }

    private void onItemClicked(VehicleFilterViewHolder viewHolder, VehicleFilterItem filterItem, View v) {

        // Toggling first means the published state is the new one: a checked switch becomes
        // unchecked and State.OFF is sent.
        viewHolder.vehicleFilterSwitch.toggle();
        filterStates.onNext(new FilterState(filterItem.vehicleType, viewHolder.vehicleFilterSwitch.isChecked() ? State.ON : State.OFF));
    }

    /**
     * Fields are package-private so the generated binding class in this package can assign them.
     */
    static class VehicleFilterViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.icon) ImageView icon;
        @BindView(R.id.title) TextView vehicleTypeTextView;
        @BindView(R.id.value) SwitchCompat vehicleFilterSwitch;

        VehicleFilterViewHolder(View itemView) {
            super(itemView);

            // Fills the three annotated fields from itemView through the matching ViewBinding
            // class.
            ButterKnife.bind(this, itemView);
        }
    }
}
