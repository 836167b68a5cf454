/*
 * Adapter delegate for the first-stop row, built on route_details_first_stop. bind fills the stop
 * name, the optional description, the departure and travel times and the transport icon. It then
 * applies the item's single color to the icon background, the travel line and the travel point, so
 * all three share one tint.
 */
package ru.yandex.yandexbus.inhouse.route.card.delegate;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.annimon.stream.Optional;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.common.adapter.SimpleAdapterDelegate;
import ru.yandex.yandexbus.inhouse.route.card.items.StopFirstItem;
import ru.yandex.yandexbus.inhouse.utils.util.ColorUtil;
import ru.yandex.yandexbus.inhouse.utils.util.DateTimeUtils;
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemViewHolder;

public class StopFirstDelegate extends SimpleAdapterDelegate<StopFirstItem> {

    public StopFirstDelegate(@NonNull Context context) {
        super(context, R.layout.route_details_first_stop, StopFirstItem.class);
    }

    @Override
    protected CommonItemViewHolder<StopFirstItem> createHolder(View itemView) {
        return new StopFirstViewHolder(itemView);
    }

    protected class StopFirstViewHolder extends CommonItemViewHolder<StopFirstItem> {

        @BindView(R.id.travel_line)
        View travelLine;

        @BindView(R.id.travel_point)
        ImageView travelPoint;

        @BindView(R.id.time_travel)
        TextView timeTravel;

        @BindView(R.id.transport_icon)
        ImageView transportIcon;

        @BindView(R.id.stop_name)
        TextView stopName;

        @BindView(R.id.stop_description)
        TextView stopDescription;

        @BindView(R.id.time_departure)
        TextView timeDeparture;

        StopFirstViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void bind(StopFirstItem item) {
            stopName.setText(item.getStopName());
            // A null description hides the field and skips setText, so the view keeps its old text
            // but stays invisible; a non-null description is set and shown.
            Optional<String> descOptional = Optional.ofNullable(item.getStopDescription());
            descOptional.ifPresent(stopDescription::setText);
            stopDescription.setVisibility(descOptional.isPresent() ? View.VISIBLE : View.GONE);
            timeDeparture.setText(DateTimeUtils.formatTime(item.getTimeDeparture()));
            // getTimeTravel goes to setText as is, unlike the departure time, which is formatted
            // through DateTimeUtils.formatTime.
            timeTravel.setText(item.getTimeTravel());
            transportIcon.setImageResource(item.getTransportIcon());
            // The icon and the point are tinted through their background drawables, while the line
            // gets a flat background color; all three use item.getColor().
            ColorUtil.tintDrawable(transportIcon.getBackground(), item.getColor());
            travelLine.setBackgroundColor(item.getColor());
            ColorUtil.tintDrawable(travelPoint.getBackground(), item.getColor());
        }

        @Override
        protected void onRecycled() {
            super.onRecycled();
        }
    }
}
