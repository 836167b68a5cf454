/*
 * Pager adapter that shows the routes passing a filter, one page per route. setRoutes and
 * setFilter rebuild the displayed list and notify the pager. instantiateItem builds a page through
 * PageFactory, binds it through PageBinder and records it by position. Before each notification,
 * every live page is marked POSITION_NONE, so the pager drops them and rebuilds them from the new
 * list. setRoutes must be called before the pager asks for a count or a filter is applied.
 */
package ru.yandex.yandexbus.inhouse.route.alter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.annimon.stream.function.Predicate;

import java.util.List;

import ru.yandex.yandexbus.inhouse.model.route.RouteModel;
import ru.yandex.yandexbus.inhouse.model.route.RouteType;
import ru.yandex.yandexbus.inhouse.route.alter.pages.RoutePage;

public class RouteAlternativesAdapter extends PagerAdapter {

    /**
     * Default filter that keeps every route.
     */
    public static final Predicate<RouteModel> ALL_ROUTES_FILTER = any -> true;

    @NonNull
    private SparseArray<RoutePage> viewHolders = new SparseArray<>();
    private List<RouteModel> routes;
    /**
     * The subset of routes that passes the filter. getCount, getItem and instantiateItem all index
     * this list.
     */
    private List<RouteModel> displayRoutes;
    private Predicate<? super RouteModel> filter = ALL_ROUTES_FILTER;
    private PageFactory pageFactory;
    private PageBinder pageBinder;
    private final Context context;

    public RouteAlternativesAdapter(@NonNull final Context context, @NonNull final PageBinder pageBinder) {
        this.context = context;
        this.pageFactory = new PageFactory();
        this.pageBinder = pageBinder;
    }

    public void setRoutes(final List<RouteModel> routes) {
        this.routes = routes;
        displayRoutes = applyFilter();
        notifyDataSetChanged();
    }

    public void setFilter(Predicate<? super RouteModel> filter) {
        // Compared by reference: passing the same predicate instance again is a no-op. A new but
        // equivalent lambda still rebuilds the list and redraws all pages.
        if (filter != this.filter) {
            this.filter = filter;
            displayRoutes = applyFilter();
            notifyDataSetChanged();
        }
    }

    private List<RouteModel> applyFilter() {
        return filterRoutes(filter);
    }

    /**
     * Returns a new list of routes matching the given predicate without touching displayRoutes. A
     * null routes list makes Stream.of fail.
     */
    public List<RouteModel> filterRoutes(Predicate<? super RouteModel> filter) {
        return Stream.of(routes)
                .filter(filter)
                .collect(Collectors.toList());
    }

    @Override
    public int getCount() {
        return displayRoutes.size();
    }

    @Override
    public boolean isViewFromObject(final View view, final Object o) {
        // The object the pager holds for a page is the RoutePage itself, as returned by
        // instantiateItem.
        return view == ((RoutePage) o).getView();
    }

    @Override
    public int getItemPosition(Object object) {
        // A live page keeps its stored index, so the pager leaves it in place. After invalidation
        // it reports POSITION_NONE, and the pager destroys and recreates it.
        return ((RoutePage) object).getAdapterPosition();
    }

    public RouteModel getItem(int position) {
        return displayRoutes.get(position);
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        final RouteModel route = displayRoutes.get(position);
        final RouteType routeType = route.getRouteType();
        final LayoutInflater inflater = LayoutInflater.from(container.getContext());
        final RoutePage viewHolder = pageFactory.create(inflater, container, routeType);
        // Stored before binding, so the page's tap listeners and getItemPosition see this index.
        viewHolder.setAdapterPosition(position);
        pageBinder.bind(viewHolder, route);

        viewHolders.put(position, viewHolder);
        container.addView(viewHolder.getView());
        return viewHolder;
    }

    @Override
    public void destroyItem(final ViewGroup container, int position, Object object) {
        final RoutePage viewHolder = ((RoutePage) object);
        viewHolders.remove(position);
        // Resetting the position makes a destroyed page report POSITION_NONE to any listener still
        // holding it.
        viewHolder.setAdapterPosition(POSITION_NONE);
        container.removeView(viewHolder.getView());
    }

    @Override
    public void notifyDataSetChanged() {
        // Marks pages before super notifies, so the pager's getItemPosition calls during the
        // update already see POSITION_NONE. For example, with live pages at 0, 1 and 2, all three
        // report -2 and are rebuilt from the new displayRoutes.
        invalidateViews();
        super.notifyDataSetChanged();
    }

    private void invalidateViews() {
        for (int i = 0; i < viewHolders.size(); i++) {
            final int key = viewHolders.keyAt(i);
            final RoutePage childView = viewHolders.get(key);
            childView.setAdapterPosition(POSITION_NONE);
        }
    }
}
