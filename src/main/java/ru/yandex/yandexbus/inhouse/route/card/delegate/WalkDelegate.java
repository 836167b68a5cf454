/*
 * Renders a walking leg of a route card as one line of text built from the item's distance and
 * time.
 */
package ru.yandex.yandexbus.inhouse.route.card.delegate;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.common.adapter.SimpleAdapterDelegate;
import ru.yandex.yandexbus.inhouse.route.card.items.WalkItem;
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemViewHolder;

public class WalkDelegate extends SimpleAdapterDelegate<WalkItem> {

    public WalkDelegate(@NonNull Context context) {
        super(context, R.layout.route_details_walk, WalkItem.class);
    }

    @Override
    protected CommonItemViewHolder<WalkItem> createHolder(View itemView) {
        return new WalkViewHolder(itemView);
    }

    protected class WalkViewHolder extends CommonItemViewHolder<WalkItem> {

        @BindView(R.id.travel_distance_time)
        TextView travelDistanceTime;

        WalkViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void bind(WalkItem walkItem) {
            // The format string takes distance and time as its two arguments, in that order. The
            // text is rebuilt on every bind, so a reused holder never keeps a previous leg's line.
            travelDistanceTime.setText(itemView.getResources().getString(R.string.route_details_walk_info, walkItem.getDistance(), walkItem.getTime()));
        }

        @Override
        protected void onRecycled() {
            // Only passes the call on. No view state is reset here, since bind overwrites the one
            // text field anyway.
            super.onRecycled();
        }
    }
}
