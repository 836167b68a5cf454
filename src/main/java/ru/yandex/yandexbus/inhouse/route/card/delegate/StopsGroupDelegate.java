/*
 * Renders the row that stands for a run of stops inside one route section, showing how many stops
 * it holds and whether they are collapsed. bind reads the section from the item's extended
 * section. It takes the line color from RouteUtil, picks the plural text by section type, and
 * rotates the arrow according to the collapsed flag kept on that extended section. The delegate
 * itself only supplies the layout and item class and builds the holder.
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
import ru.yandex.yandexbus.inhouse.model.route.RouteModel;
import ru.yandex.yandexbus.inhouse.route.card.items.StopsGroupItem;
import ru.yandex.yandexbus.inhouse.utils.util.ColorUtil;
import ru.yandex.yandexbus.inhouse.utils.util.ResourcesUtils;
import ru.yandex.yandexbus.inhouse.utils.util.RouteUtil;
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemViewHolder;

public class StopsGroupDelegate extends SimpleAdapterDelegate<StopsGroupItem> {

    public StopsGroupDelegate(@NonNull Context context) {
        super(context, R.layout.route_details_stops_group, StopsGroupItem.class);
    }

    @Override
    protected CommonItemViewHolder<StopsGroupItem> createHolder(View itemView) {
        return new StopsGroupViewHolder(itemView);
    }

    protected class StopsGroupViewHolder extends CommonItemViewHolder<StopsGroupItem> {

        @BindView(R.id.travel_line)
        View travelLine;

        @BindView(R.id.travel_point)
        ImageView travelPoint;

        @BindView(R.id.button_spoiler)
        TextView buttonSpoiler;

        @BindView(R.id.expand_button)
        ImageView expandButton;

        StopsGroupViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void bind(StopsGroupItem item) {
            final RouteModel.RouteSection section = item.getExtendedSection().section;
            // Only UNDERGROUND sections get the metro wording; every other section type uses the
            // general cluster plural.
            boolean isUnderground = section.getType() == RouteModel.RouteSection.SectionType.UNDERGROUND;
            int color = RouteUtil.getRouteColor(itemView.getResources(), section);

            int pluralsProjection = isUnderground ?
                    R.plurals.hotspot_metro_cluster_name :
                    R.plurals.hotspot_cluster_name;
            // The count is passed twice: first to choose the plural form, then as the format
            // argument. So 3 stops selects the form for three and prints 3 into it, and an empty
            // stop list prints 0.
            int stopCount = section.getRouteStops().size();
            String buttonSpoilerText = ResourcesUtils.formatPlurals(itemView.getResources(),
                    pluralsProjection, stopCount, stopCount);

            boolean collapsed = item.getExtendedSection().getStopsCollapsed();

            buttonSpoiler.setText(buttonSpoilerText);
            // A collapsed group shows the arrow at 0 degrees, and an expanded one turns it 180
            // degrees. The rotation is set on every bind, so a recycled holder never keeps a
            // previous row's angle.
            expandButton.setRotation(collapsed ? 0f : 180f);

            travelLine.setBackgroundColor(color);
            // Unlike the single-stop rows, this marker is tinted through its image drawable rather
            // than its background.
            ColorUtil.tint(travelPoint.getDrawable(), color);
        }

        @Override
        protected void onRecycled() {
            super.onRecycled();
        }
    }
}
