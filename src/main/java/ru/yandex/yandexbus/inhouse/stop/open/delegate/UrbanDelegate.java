/*
 * Shows a surface transport route at the stop as a list row and reports bookmark taps. The
 * delegate accepts Transport items of any vehicle type other than UNDERGROUND, RAILWAY and
 * SUBURBAN and inflates the urban row layout. On every bind it hooks the bookmark box to a subject
 * that callers read through getTransportClicks. The holder fills the row with a vehicle icon, the
 * route name, the bookmark state, and either arrival estimates or a frequency.
 */
package ru.yandex.yandexbus.inhouse.stop.open.delegate;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.support.v4.content.res.ResourcesCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.model.Type;
import ru.yandex.yandexbus.inhouse.model.Vehicle;
import ru.yandex.yandexbus.inhouse.model.VehicleTypes;
import ru.yandex.yandexbus.inhouse.stop.open.items.Transport;
import ru.yandex.yandexbus.inhouse.utils.ui.CardViewWrapper;
import ru.yandex.yandexbus.inhouse.utils.util.DrawableUtil;
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemViewHolder;

import rx.Observable;
import rx.subjects.PublishSubject;

public class UrbanDelegate extends TrasnportDelegate<UrbanDelegate.ViewHolder> {

    @NonNull
    private final LayoutInflater inflater;
    /**
     * A PublishSubject passes each click only to the subscribers present at that moment; clicks
     * made before anyone subscribes are not kept.
     */
    private final PublishSubject<Transport> transportClicks = PublishSubject.create();

    public UrbanDelegate(@NonNull LayoutInflater inflater) {
        this.inflater = inflater;
    }

    @Override
    public boolean supportsType(@NonNull Type type) {
        return type != Type.UNDERGROUND && type != Type.RAILWAY && type != Type.SUBURBAN;
    }

    @NonNull
    @Override
    public ViewHolder createViewHolder(@NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.stop_open_urban_transport_item, parent, false));
    }

    @Override
    protected void bindItem(@NonNull Transport item, @NonNull ViewHolder viewHolder) {
        super.bindItem(item, viewHolder);
        // The listener is set on every bind, replacing the previous one, so a recycled holder
        // reports the item it now shows rather than the one it showed first.
        viewHolder.bookmarkCheckBox.setOnClickListener(view -> onBookmarkClick(item, view));
    }

    void onBookmarkClick(@NonNull Transport item, View view) {
        // The view argument is unused; only the item is emitted.
        transportClicks.onNext(item);
    }

    @NonNull
    public Observable<Transport> getTransportClicks() {
        return transportClicks;
    }

    static class ViewHolder extends CommonItemViewHolder<Transport> {
        @BindView(R.id.separator) View separator;
        @BindView(R.id.vehicle_icon_container) FrameLayout iconContainer;
        @BindView(R.id.bookmark_icon) CheckBox bookmarkCheckBox;
        @BindView(R.id.vehicle_name) TextView name;
        @BindView(R.id.vehicle_container_frequency) LinearLayout containerFrequency;
        @BindView(R.id.vehicle_frequency1) TextView vehicleFrequency1;
        @BindView(R.id.vehicle_frequency2) TextView vehicleFrequency2;
        @BindView(R.id.vehicle_frequency3) TextView vehicleFrequency3;
        private Context context;

        ViewHolder(View itemView) {
            super(itemView);
            context = itemView.getContext();
        }

        @Override
        protected void bind(Transport transportItem) {
            Vehicle vehicle = transportItem.getVehicle();

            iconContainer.removeAllViews();
            iconContainer.addView(DrawableUtil.createVehicleIcon(context, VehicleTypes.getVehicleTypeRes(vehicle.getType())));

            name.setText(vehicle.getName());
            // Checked state is read from the item on every bind, overwriting whatever a previous
            // item or a tap left in the box.
            bookmarkCheckBox.setChecked(transportItem.isBookmarked());

            // Bind estimated times
            if (vehicle.estimated != null && !vehicle.estimated.isEmpty()) {
                // estimated is non-empty here, so size is at least 1 and the first arrival is
                // always bound.
                int size = vehicle.estimated.size();

                if (size > 0) {
                    int estimatedDiffMinutes = CardViewWrapper.parseMinutesLeft(vehicle.estimated.get(0));
                    CardViewWrapper.bindEstimatedTime(context, estimatedDiffMinutes, vehicleFrequency1, true);
                }

                if (size > 1) {
                    // Up to two later arrivals are joined with commas. With five estimates,
                    // subList(1, 3) takes entries 1 and 2; with two, subList(1, 2) takes only
                    // entry 1. Math.min keeps the end index within the list.
                    String laterVehicles = Stream.of(vehicle.estimated.subList(1, Math.min(size, 3)))
                            .map(CardViewWrapper::parseMinutesLeft)
                            .map(this::formatEstimatedTime)
                            .collect(Collectors.joining(", "));

                    vehicleFrequency2.setText(laterVehicles);
                }

                // The later-arrival container is visible only when there is a second estimate.
                containerFrequency.setVisibility(size > 1 ? View.VISIBLE : View.GONE);
            }

            // Bind frequency
            else {
                // Without estimates, the later-arrival container is hidden. The first badge then
                // shows the frequency on a gray background, or is cleared and made transparent
                // when no frequency is known.
                containerFrequency.setVisibility(View.GONE);
                Resources res = context.getResources();
                if (vehicle.frequency != null) {
                    vehicleFrequency1.setVisibility(View.VISIBLE);
                    vehicleFrequency1.setText(context.getString(R.string.frequency_text, vehicle.frequency));
                    vehicleFrequency1.setTextColor(ResourcesCompat.getColor(res, android.R.color.black, null));
                    vehicleFrequency1.setBackgroundResource(R.drawable.estimated_gray_background);
                } else {
                    containerFrequency.setVisibility(View.GONE);
                    vehicleFrequency1.setText("");
                    vehicleFrequency1.setBackgroundColor(ResourcesCompat.getColor(res, android.R.color.transparent, null));
                    vehicleFrequency2.setText("");
                    vehicleFrequency2.setBackgroundColor(ResourcesCompat.getColor(res, android.R.color.transparent, null));
                }
            }
        }

        /**
         * Formats one minute count with estimated_text_one_line; the stream in bind calls it for
         * each later arrival.
         */
        String formatEstimatedTime(Integer time) {
            return context.getString(R.string.estimated_text_one_line, time);
        }
    }
}
