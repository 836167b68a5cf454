/*
 * Shows alternative routes as a list, building a RouteLayout numbered from 1 for each route. Every
 * card gets a top margin and the all-corners box background, only the last card also gets the same
 * bottom margin, and the route buttons are hidden.
 */
package ru.yandex.yandexbus.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;

import java.util.ArrayList;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.model.Route;
import ru.yandex.yandexbus.view.RouteLayout;

public class RouteVariantsAdapter extends ArrayAdapter<Route> {
    private final Context context;
    private final ArrayList<Route> routes;

    public RouteVariantsAdapter(final Activity context, final ArrayList<Route> routes) {
        super(context, R.layout.route_layout, routes);
        this.context = context;
        this.routes = routes;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        // convertView is never reused, so every call creates a new RouteLayout. The number passed
        // is position + 1, so the first route is shown as 1.
        final RouteLayout view = new RouteLayout(context, routes.get(position), position + 1);
        final int margin = context.getResources().getDimensionPixelSize(R.dimen.alternative_routes_list_item_top_margin);
        final LinearLayout routeLayout = (LinearLayout) view.findViewById(R.id.route_layout);
        final LinearLayout.LayoutParams routeLayoutParams = (LinearLayout.LayoutParams) routeLayout.getLayoutParams();
        // Applies the bottom margin only on the last card, so the list ends with the same spacing
        // that separates the cards.
        routeLayoutParams.setMargins(0, margin, 0,position == routes.size() - 1 ?  margin: 0);
        routeLayout.setLayoutParams(routeLayoutParams);
        routeLayout.setBackgroundResource(R.drawable.white_box_all);
        view.hideRouteButtonsLayout();
        return view;
    }
}
