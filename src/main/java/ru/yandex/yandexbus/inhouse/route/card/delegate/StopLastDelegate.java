/*
 * Renders the final stop of a route section as a list row. The delegate passes the
 * route_details_last_stop layout and the StopLastItem class to its base and makes a
 * StopLastViewHolder for each item view. The holder's view fields are filled by annotation
 * binding. bind then copies the item's stop name into the text view and its color into both the
 * vertical line and the point marker.
 */
package ru.yandex.yandexbus.inhouse.route.card.delegate;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.common.adapter.SimpleAdapterDelegate;
import ru.yandex.yandexbus.inhouse.route.card.items.StopLastItem;
import ru.yandex.yandexbus.inhouse.utils.util.ColorUtil;
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemViewHolder;

public class StopLastDelegate extends SimpleAdapterDelegate<StopLastItem> {

    public StopLastDelegate(@NonNull Context context) {
        super(context, R.layout.route_details_last_stop, StopLastItem.class);
    }

    @Override
    protected CommonItemViewHolder<StopLastItem> createHolder(View itemView) {
        return new StopLastViewHolder(itemView);
    }

    /**
     * A static nested class, so it holds no reference to the enclosing delegate. Its
     * package-private fields are written directly by
     * StopLastDelegate$StopLastViewHolder_ViewBinding.
     */
    static class StopLastViewHolder extends CommonItemViewHolder<StopLastItem> {

        @BindView(R.id.stop_name)
        TextView stopName;

        @BindView(R.id.travel_line)
        View travelLine;

        @BindView(R.id.travel_point)
        ImageView travelPoint;

        StopLastViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void bind(StopLastItem item) {
            stopName.setText(item.getStopName());
            travelLine.setBackgroundColor(item.getColor());
            stopName.setText(item.getStopName());
            // The point is tinted through its background drawable, not its image, so the marker
            // only takes the item's color if the layout sets it as a background.
            ColorUtil.tint(travelPoint.getBackground(), item.getColor());
        }

        @Override
        protected void onRecycled() {
            super.onRecycled();
        }
    }
}
