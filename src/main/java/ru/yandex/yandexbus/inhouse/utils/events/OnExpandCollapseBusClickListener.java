/*
 * Expands or collapses a row of extra stops inside a transport card. Each click inserts or removes
 * a container of child stop rows right after the tapped row and swaps that row's icon, text and
 * route line. The child rows are built from the card's hotspot children on the first toggle and
 * then reused from the container. When a bus view is given, its top padding switches between its
 * original value and that value plus the height of all child rows. The expanded flag is the shared
 * state; setExpanded forces a state by going through toggle, and each toggle logs OPEN or CLOSE to
 * analytics.
 */
package ru.yandex.yandexbus.inhouse.utils.events;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.activity.BusActivity;
import ru.yandex.yandexbus.inhouse.model.Hotspot;
import ru.yandex.yandexbus.inhouse.model.Vehicle;
import ru.yandex.yandexbus.inhouse.overlay.vehicle.VehicleCardWrapper;
import ru.yandex.yandexbus.inhouse.utils.analytics.AnalyticsEvents;
import ru.yandex.yandexbus.inhouse.utils.analytics.GenaAppAnalytics;
import ru.yandex.yandexbus.inhouse.utils.ui.VehicleCardRouteDrawer;
import ru.yandex.yandexbus.inhouse.utils.ui.VehicleCardUtils;
import ru.yandex.yandexbus.inhouse.utils.util.UiUtil;
import ru.yandex.yandexbus.inhouse.view.VehicleCardRouteView;

public class OnExpandCollapseBusClickListener implements View.OnClickListener
{
	// Данные переменные показывают/спрятали ли мы остановки в кубовой карточке
	boolean expanded = false;
	// Размер паддинга до открытия списка остановок
	int collapsedPadding = 0;
	/**
	 * Set on the first toggle that has a non-null busView. Later toggles then keep the original
	 * padding instead of reading back the expanded one.
	 */
	private boolean collapsedPaddingRead = false;
	// Размер паддинга с открытыми остановками
	int expandedPadding = 0;

	final Context context;
	final View busView;
	final ViewGroup listContainerView;
	final View stopView;
	final VehicleCardWrapper vehicleCardWrapper;
	/**
	 * Passed on to every child row, but only when the card's route type is not PREVIOUS.
	 */
	boolean first;
	final LinearLayout expandedContainer;
	/**
	 * Passed unchanged to each child row built in toggle().
	 */
	boolean previous;
	/**
	 * Passed as the vehicle for every child stop row.
	 */
	final Vehicle vehicle;

	public OnExpandCollapseBusClickListener(Context context, View busView, ViewGroup listContainerView, View stopView, VehicleCardWrapper token, boolean isFirst, boolean isPrevious, Vehicle busHeader)
	{
		this.context = context;
		this.busView = busView;
		this.listContainerView = listContainerView;
		this.stopView = stopView;
		this.vehicleCardWrapper = token;
		this.first = isFirst;
		// The cast requires context to be a BusActivity. The container is inflated with no parent
		// so toggle() can add it to the list and remove it.
		expandedContainer = (LinearLayout) ((BusActivity) context).getLayoutInflater().inflate(R.layout.expanded_views_layout, null);
		this.previous = isPrevious;
		this.vehicle = busHeader;

	}

	@Override
	public void onClick(View v)
	{
		toggle();
	}

	public void toggle()
	{
		// Read before the container is removed and re-added. The container sits after the row, so
		// removing it does not shift this index.
		int positionInList = listContainerView.indexOfChild(stopView);
		// Children are measured at the full display width with unlimited height, so each measured
		// height is what that row needs at that width.
		int widthSpec = View.MeasureSpec.makeMeasureSpec(UiUtil.getDisplaySize((Activity) context)[0], View.MeasureSpec.EXACTLY);
		int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
		if (busView != null)
		{
			// The bus view's original top padding is captured once, on the first toggle.
			if (!collapsedPaddingRead)
			{
				collapsedPadding = busView.getPaddingTop();
				collapsedPaddingRead = true;
			}
			// If collapsedPadding is 0, this stays 0 and is reassigned on every toggle with no
			// effect.
			if (expandedPadding == 0)
			{
				expandedPadding = collapsedPadding;
			}
		}
		// This local shadows the field: below, bare stopView is the route-line image and
		// this.stopView is the whole row.
		VehicleCardRouteView stopView = (VehicleCardRouteView) this.stopView.findViewById(R.id.route_line_image);

		ImageView openButton = (ImageView) this.stopView.findViewById(R.id.expand_button);
		TextView stopNameView = (TextView) this.stopView.findViewById(R.id.stop_name);

		// Child rows are built only while the container is empty, which is only on the first
		// toggle. Changes to childItems after that are not shown.
		if (expandedContainer.getChildCount() == 0)
		{
			VehicleCardRouteDrawer.RouteType routeType;
			int counter = 0;
			for (Hotspot childStop : vehicleCardWrapper.hotspot.childItems)
			{
				if (childStop.estimated != null)
				{
					routeType = VehicleCardRouteDrawer.RouteType.ESTIMATED_STATION;
				}
				else
				{
					routeType = VehicleCardRouteDrawer.RouteType.STATION;
				}
				// myLocation overrides every other case. Otherwise the first child of a PREVIOUS
				// card becomes START, the last child of a FINISH card becomes FINISH, and the rest
				// keep ESTIMATED_STATION or STATION depending on whether they have an estimate.
				// For example, in a PREVIOUS card whose first child is the user's location, that
				// child gets MY_LOCATION, not START.
				if (childStop.myLocation)
				{
					routeType = VehicleCardRouteDrawer.RouteType.MY_LOCATION;
				}
				else if (vehicleCardWrapper.routeType == VehicleCardRouteDrawer.RouteType.PREVIOUS && counter == 0)
				{
					routeType = VehicleCardRouteDrawer.RouteType.START;
				}
				else if (vehicleCardWrapper.routeType == VehicleCardRouteDrawer.RouteType.FINISH && counter == vehicleCardWrapper.hotspot.childItems.size() - 1)
				{
					routeType = VehicleCardRouteDrawer.RouteType.FINISH;
				}
				View childView = VehicleCardUtils.createStopView(context, vehicle, new VehicleCardWrapper(routeType, childStop), listContainerView, null, false, first && vehicleCardWrapper.routeType != VehicleCardRouteDrawer.RouteType.PREVIOUS, previous, false);
				childView.setBackgroundColor(Color.TRANSPARENT);
				if (this.busView != null)
				{
					childView.measure(widthSpec, heightSpec);
					// Example: collapsedPadding 12 and two children measuring 40 and 56 give
					// expandedPadding 12 + 40 + 56 = 108.
					expandedPadding += childView.getMeasuredHeight();
				}
				expandedContainer.addView(childView);
				counter++;
			}
		}
		expandedContainer.measure(widthSpec, heightSpec);
		// Removing first means the container is never added twice. On collapse it simply stays out
		// of the list.
		listContainerView.removeView(expandedContainer);
		if (!expanded)
		{
			listContainerView.addView(expandedContainer, positionInList + 1);
		}
		if (busView != null)
		{
			// This uses the state before the flip: collapsing restores collapsedPadding and
			// expanding applies expandedPadding. Left, right and bottom padding are forced to 0.
			busView.setPadding(0, expanded ? collapsedPadding : expandedPadding, 0, 0);
		}
		// Flipped here so the branches below act on the new state.
		expanded = !expanded;
		if (expanded)
		{
			openButton.setImageResource(R.drawable.collapse_icon);
			if (vehicleCardWrapper.routeType == VehicleCardRouteDrawer.RouteType.PREVIOUS)
			{
				stopNameView.setText(context.getString(R.string.cluster_hide_previous));
				stopView.setVisibility(View.INVISIBLE);
				LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) this.stopView.getLayoutParams();
				// This increase is undone in the collapse branch. The two steps only balance while
				// expand and collapse alternate.
				layoutParams.topMargin += context.getResources().getDimensionPixelOffset(R.dimen.white_box_line_width);
				this.stopView.setLayoutParams(layoutParams);
			}
			else
			{
				if (vehicleCardWrapper.hotspot.childItems.size() > 0)
				{
					stopNameView.setText(context.getString(R.string.cluster_hide_previous));
					stopNameView.setTextColor(context.getResources().getColor(R.color.transport_still_text_color));
				}
			}
		}
		else
		{
			openButton.setImageResource(R.drawable.expand_icon);
			if (vehicleCardWrapper.routeType == VehicleCardRouteDrawer.RouteType.PREVIOUS)
			{
				stopNameView.setText(context.getString(R.string.cluster_show_previous));
				stopView.setVisibility(View.VISIBLE);
				LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) this.stopView.getLayoutParams();
				layoutParams.topMargin -= context.getResources().getDimensionPixelOffset(R.dimen.white_box_line_width);
				this.stopView.setLayoutParams(layoutParams);
			}
			else
			{
				if (vehicleCardWrapper.hotspot.childItems.size() > 0)
				{
					// The format string receives the parent hotspot's name.
					stopNameView.setText(String.format(context.getString(R.string.still), vehicleCardWrapper.hotspot.name));
					stopNameView.setTextColor(context.getResources().getColor(R.color.transport_still_text_color));
				}
				// Only collapsing sets MORE; expanding leaves the line's route type as it is.
				stopView.setRouteType(VehicleCardRouteDrawer.RouteType.MORE);
			}
		}
		this.stopView.setBackgroundColor(Color.TRANSPARENT);
		// Отправляем действие в аналитику
		AnalyticsEvents.transportDiscloseRouteList(expanded ? GenaAppAnalytics.TransportDiscloseRouteListAction.OPEN : GenaAppAnalytics.TransportDiscloseRouteListAction.CLOSE);
	}

	public void setExpanded(boolean expanded)
	{
		// Stores the opposite value so that toggle() flips it to the one requested. For example,
		// setExpanded(true) stores false and then toggle() expands. Each call runs a full toggle,
		// so it also sends the analytics event.
		this.expanded = !expanded;
		toggle();
	}

	public boolean isExpanded()
	{
		return expanded;
	}
}
