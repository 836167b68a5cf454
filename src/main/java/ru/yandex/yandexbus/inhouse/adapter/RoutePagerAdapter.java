/*
 * Pages a list of routes for a ViewPager: each page is a new RouteLayout for one route, given the
 * shared bookmark and taxi listeners. Made pages are kept by position so callers can reach them.
 * setRoutes clears both lists, and POSITION_NONE makes the pager rebuild every page.
 */
package ru.yandex.yandexbus.inhouse.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import ru.yandex.yandexbus.inhouse.model.Route;
import ru.yandex.yandexbus.inhouse.view.RouteLayout;

/**
 * Pages of the older route alternatives (view.RouteAlternativesLayout): one RouteLayout a route,
 * numbered from 1 as the layout's bookmark callback expects, told of bookmark taps and taxi orders
 * through the given listeners.
 */
public class RoutePagerAdapter extends PagerAdapter {

    private final RouteLayout.BookmarkListener bookmarkListener;
    private final RouteLayout.TaxiOrderListener taxiOrderListener;
    private final List<Route> routes = new ArrayList<>();
    /**
     * Indexed by position; a slot stays null until its page is made, so it can hold gaps.
     */
    private final List<RouteLayout> views = new ArrayList<>();

    public RoutePagerAdapter(RouteLayout.BookmarkListener bookmarkListener, RouteLayout.TaxiOrderListener taxiOrderListener) {
        this.bookmarkListener = bookmarkListener;
        this.taxiOrderListener = taxiOrderListener;
    }

    /**
     * Replaces the routes; the pages made for the earlier ones are made again.
     */
    public void setRoutes(List<Route> routes) {
        this.routes.clear();
        this.routes.addAll(routes);
        // Clears the made pages too, as they belong to the earlier routes.
        views.clear();
        notifyDataSetChanged();
    }

    /**
     * How many pages are made, from the first on; getView takes positions below it.
     */
    public int getViewsCount() {
        return views.size();
    }

    public RouteLayout getView(int position) {
        return views.get(position);
    }

    @Override
    public int getCount() {
        return routes.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The page number is the position plus one, e.g. position 0 is route 1.
        final RouteLayout layout = new RouteLayout(container.getContext(), routes.get(position), position + 1);
        layout.setBookmarkListener(bookmarkListener);
        layout.setTaxiOrderListener(taxiOrderListener);
        // Pads with nulls up to this position: making page 2 first in an empty list adds three
        // slots and fills only slot 2.
        while (views.size() <= position) {
            views.add(null);
        }
        views.set(position, layout);
        container.addView(layout);
        return layout;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Only the view leaves the container; its slot in views still holds it.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * Every page is made again after setRoutes.
     */
    @Override
    public int getItemPosition(Object object) {
        // Tells the pager that no page kept its place, so notifyDataSetChanged destroys and
        // remakes every page.
        return POSITION_NONE;
    }
}
