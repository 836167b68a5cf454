/*
 * A single row in the vehicle card's stop list, built from the stop-list item layout, showing a
 * stop name, an optional route-line segment, an optional arrival estimate and a separator.
 * bindCard decides what the row does when tapped. If other stops are folded behind it, it becomes
 * a "more" or "previous" header and taps go to an expand/collapse listener. Otherwise a tap logs
 * analytics and posts a hotspot tap event on the default EventBus. isExpanded and setExpanded pass
 * through to that listener, so they do something only after bindCard has run with a positive child
 * count.
 */
package ru.yandex.yandexbus.inhouse.overlay.vehicle;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.greenrobot.event.EventBus;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.model.PeriodicArrival;
import ru.yandex.yandexbus.inhouse.model.Vehicle;
import ru.yandex.yandexbus.inhouse.utils.analytics.AnalyticsEvents;
import ru.yandex.yandexbus.inhouse.utils.events.HotspotTapEvent;
import ru.yandex.yandexbus.inhouse.utils.events.OnExpandCollapseBusClickListener;
import ru.yandex.yandexbus.inhouse.utils.ui.CardViewWrapper;
import ru.yandex.yandexbus.inhouse.utils.ui.VehicleCardRouteDrawer;
import ru.yandex.yandexbus.inhouse.view.VehicleCardRouteView;

public class VehicleBusView extends LinearLayout
{
    private TextView stopName;
    private VehicleCardRouteView routeView;
    private TextView estimatedTime;
    private ImageView expandButton;
    /**
     * Assigned only in the header branch of bindCard. While it is null the row reports itself as
     * collapsed.
     */
    private OnExpandCollapseBusClickListener clickListener;
    private View separator;

    public VehicleBusView(final Context context)
    {
        super(context);
        initViews();
    }


    private void initViews()
    {
        inflate(getContext(), R.layout.stop_list_item, this);
        stopName = (TextView) findViewById(R.id.stop_name);

        routeView = (VehicleCardRouteView) findViewById(R.id.route_line_image);
        estimatedTime = (TextView) findViewById(R.id.stop_estimated);
        expandButton = (ImageView) findViewById(R.id.expand_button);
        // The estimate starts hidden and is shown again only when showEstimatedTime is called with
        // hasEstimatedTime true.
        estimatedTime.setVisibility(GONE);

        separator = findViewById(R.id.separator);
    }

    public void bindCard(final int childCount, final VehicleCardWrapper vehicleCardWrapper,
                         final View busView,
                         final boolean nearby,
                         final boolean first,
                         final boolean hasOnlyPreviousStation,
                         final Vehicle vehicle,
                         final ViewGroup parentView)
    {
        // A positive count means stops are hidden behind this row, so it acts as a header instead
        // of a plain stop.
        if (childCount > 0)
        {
            estimatedTime.setVisibility(View.GONE);

            expandButton.setVisibility(View.VISIBLE);
            expandButton.setImageResource(R.drawable.expand_icon);

            // For route types other than MORE and PREVIOUS the existing stop name text is kept,
            // and only its colour changes below.
            if (vehicleCardWrapper.routeType == VehicleCardRouteDrawer.RouteType.MORE)
            {
                stopName.setText(getContext().getString(R.string.still, vehicleCardWrapper.hotspot.name));
            }
            else if (vehicleCardWrapper.routeType == VehicleCardRouteDrawer.RouteType.PREVIOUS)
            {
                stopName.setText(R.string.cluster_show_previous);
            }
            stopName.setTextColor(getContext().getResources().getColor(R.color.transport_still_text_color));

            // The listener gets this row, the bus view and the parent, so it can expand or
            // collapse the hidden stops in place and keep its own expanded state.
            clickListener = new OnExpandCollapseBusClickListener(
                    getContext(),
                    busView,
                    parentView,
                    this,
                    vehicleCardWrapper,
                    first,
                    hasOnlyPreviousStation,
                    vehicle
            );

            this.setOnClickListener(clickListener);
        }
        else
        {
            // A plain stop row. The anonymous listener captures the wrapper and vehicle passed
            // here, so a tap reports the hotspot bound by this call.
            this.setOnClickListener(new OnClickListener()
            {
                @Override
                public void onClick(final View v)
                {
                    AnalyticsEvents.trackHotspotTap();
                    EventBus.getDefault().post(new HotspotTapEvent(vehicleCardWrapper.hotspot, vehicle,
                        "transport-view"));
                }
            });
        }
    }


    /**
     * The first row hides its separator, and every later row shows it.
     */
    public void setSeparatorVisible(final boolean first)
    {
        if (first)
        {
            separator.setVisibility(View.GONE);
        }
        else
        {
            separator.setVisibility(View.VISIBLE);
        }
    }

    public void showRoute(final VehicleCardWrapper vehicleCardWrapper, final String vehicleType)
    {
        routeView.setVisibility(View.VISIBLE);
        routeView.setRouteType(vehicleCardWrapper.routeType);
        routeView.setVehicleType(vehicleType);
        // The wrapper's isPrevious flag decides whether the my-location marker is drawn as visible
        // first on the route segment.
        routeView.setMyLocationIsFirstVisible(vehicleCardWrapper.isPrevious);
    }


    public void showEstimatedTime(boolean hasEstimatedTime, VehicleCardWrapper vehicleCardWrapper, Vehicle vehicle)
    {
        if (hasEstimatedTime)
        {
            estimatedTime.setVisibility(View.VISIBLE);
            int estimatedTimeText;
            // The hotspot's estimate string is turned into a minute count, which
            // bindEstimatedTimeText then writes into the estimate view.
            estimatedTimeText = CardViewWrapper.parseMinutesLeft(vehicleCardWrapper.hotspot.estimated);
            CardViewWrapper.bindEstimatedTimeText(getContext(), estimatedTimeText, estimatedTime, false, true);
        }
        else if (vehicleCardWrapper.routeType == VehicleCardRouteDrawer.RouteType.ESTIMATED_STATION
                && vehicle.getArrival() instanceof PeriodicArrival)
        {
            // With no estimate, a periodic-arrival vehicle at the estimated station shows its
            // arrival period in place of the stop name.
            stopName.setText(getContext().getString(R.string.frequency_text, ((PeriodicArrival) vehicle.getArrival()).getPeriod()));
        }
        else
        {
            // In every other case without an estimate, the stop name is only greyed out.
            stopName.setTextColor(getContext().getResources().getColor(R.color.card_grey_text));
        }
    }


    public void setStopName(String name)
    {
        stopName.setText(name);
    }

    public boolean isExpanded()
    {
        if (clickListener != null)
        {
            return clickListener.isExpanded();
        }
        else
        {
            return false;
        }
    }

    public void setExpanded(boolean expanded)
    {
        if (clickListener != null)
        {
            clickListener.setExpanded(expanded);
        }
    }
}
