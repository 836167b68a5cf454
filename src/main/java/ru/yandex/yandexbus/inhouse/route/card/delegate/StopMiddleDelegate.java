/*
 * Renders an intermediate stop of a route section. The delegate registers the
 * route_details_stopmiddle layout for StopMiddleItem and creates a StopMiddleViewHolder per item
 * view. bind writes the stop name and paints the line and the point marker in the item's single
 * color.
 */
package ru.yandex.yandexbus.inhouse.route.card.delegate;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.common.adapter.SimpleAdapterDelegate;
import ru.yandex.yandexbus.inhouse.route.card.items.StopMiddleItem;
import ru.yandex.yandexbus.inhouse.utils.util.ColorUtil;
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemViewHolder;

public class StopMiddleDelegate extends SimpleAdapterDelegate<StopMiddleItem> {

    public StopMiddleDelegate(@NonNull Context context) {
        super(context, R.layout.route_details_stopmiddle, StopMiddleItem.class);
    }

    @Override
    protected CommonItemViewHolder<StopMiddleItem> createHolder(View itemView) {
        return new StopMiddleViewHolder(itemView);
    }

    /**
     * An inner, non-static class, so each holder keeps a reference to the delegate that created
     * it. The binding class reaches its package-private fields directly.
     */
    protected class StopMiddleViewHolder extends CommonItemViewHolder<StopMiddleItem> {

        @BindView(R.id.stop_name)
        TextView stopName;

        @BindView(R.id.travel_line)
        View travelLine;

        @BindView(R.id.travel_point)
        View travelPoint;

        StopMiddleViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void bind(StopMiddleItem item) {
            stopName.setText(item.getStopName());
            travelLine.setBackgroundColor(item.getColor());
            // travelPoint is typed as a plain View, so tinting goes through its background
            // drawable.
            ColorUtil.tint(travelPoint.getBackground(), item.getColor());
        }

        @Override
        protected void onRecycled() {
            super.onRecycled();
        }
    }
}
