/*
 * Renders the toggle row under a route section's transport list, showing either a collapse label
 * or how many more transports there are. bind reads the section from the item and colors the
 * travel line by that section. It then picks the label from the item's collapsed flag.
 */
package ru.yandex.yandexbus.inhouse.route.card.delegate;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.annimon.stream.Stream;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.common.adapter.SimpleAdapterDelegate;
import ru.yandex.yandexbus.inhouse.model.route.RouteModel;
import ru.yandex.yandexbus.inhouse.route.card.items.TransportsGroupItem;
import ru.yandex.yandexbus.inhouse.utils.util.ResourcesUtils;
import ru.yandex.yandexbus.inhouse.utils.util.RouteUtil;
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemViewHolder;

public class TransportsGroupDelegate extends SimpleAdapterDelegate<TransportsGroupItem> {

    public TransportsGroupDelegate(@NonNull Context context) {
        super(context, R.layout.route_details_transports_group, TransportsGroupItem.class);
    }

    @Override
    protected CommonItemViewHolder<TransportsGroupItem> createHolder(View itemView) {
        return new TransportGroupViewHolder(itemView);
    }

    protected class TransportGroupViewHolder extends CommonItemViewHolder<TransportsGroupItem> {

        @BindView(R.id.travel_line)
        View travelLine;
        @BindView(R.id.spoiler)
        TextView spoiler;

        TransportGroupViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void bind(TransportsGroupItem transportsGroupItem) {
            RouteModel.RouteSection section = transportsGroupItem.getExtendedSection().section;
            int color = RouteUtil.getRouteColor(itemView.getResources(), section);
            // Counts every transport across all values of the map by flattening each value into
            // one stream, then subtracts 4. For example, with 6 transports in total the label
            // count is 2.
            int transportCount = (int) Stream.of(section.transportHashMap.values().iterator())
                    .flatMap(Stream::of).count() - 4;

            String spoilerText;
            // When expanded, the row shows the fixed collapse string. When collapsed, it shows the
            // plural form for transportCount, which is passed twice: once to choose the plural and
            // once as the format argument.
            if (!transportsGroupItem.getExtendedSection().getTransportsCollapsed()) {
                spoilerText = itemView.getResources().getString(R.string.route_details_transports_collapse);
            } else {
                spoilerText = ResourcesUtils.getQuantityString(itemView.getResources(), R.plurals.route_details_transports, transportCount, transportCount);
            }
            spoiler.setText(spoilerText);

            travelLine.setBackgroundColor(color);
        }
    }
}
