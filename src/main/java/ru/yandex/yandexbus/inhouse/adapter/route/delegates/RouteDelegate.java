/*
 * Renders favourite-route cards in a RecyclerView built from AdapterDelegates. It claims any
 * FavoriteRouteItem, inflates a card, then subscribes to the item's route stream. A resolved
 * RouteModel fills in the name, the addresses and the travel time and enables clicks, which go to
 * ItemClickListener. A failed stream shows the error view instead. Each subscription lives in the
 * holder's CompositeSubscription until recycle clears it.
 */
package ru.yandex.yandexbus.inhouse.adapter.route.delegates;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hannesdorfmann.adapterdelegates2.AdapterDelegate;
import com.nineoldandroids.view.ViewHelper;

import java.util.List;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.adapter.route.Recyclable;
import ru.yandex.yandexbus.inhouse.adapter.route.items.FavoriteRouteItem;
import ru.yandex.yandexbus.inhouse.adapter.route.viewholders.RouteViewHolder;
import ru.yandex.yandexbus.inhouse.model.route.RouteModel;
import ru.yandex.yandexbus.inhouse.view.adapter.Item;

import rx.observers.Observers;

public class RouteDelegate implements AdapterDelegate<List<Item>>, Recyclable {

    private final LayoutInflater inflater;
    /**
     * Receives only routes that have a bounding box; clicks on other routes are dropped in
     * onRouteClick.
     */
    private final ItemClickListener itemClickListener;

    public RouteDelegate(LayoutInflater inflater, ItemClickListener itemClickListener) {
        this.inflater = inflater;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public boolean isForViewType(@NonNull List<Item> items, int position) {
        // The adapter asks each delegate in turn; this one matches any item implementing
        // FavoriteRouteItem, whatever its concrete class.
        return items.get(position) instanceof FavoriteRouteItem;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only so the card's layout params resolve.
        return new RouteViewHolder(inflater.inflate(R.layout.favorite_route_card, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull List<Item> items, int position, @NonNull RecyclerView.ViewHolder holder) {
        FavoriteRouteItem element = (FavoriteRouteItem) items.get(position);
        RouteViewHolder routeViewHolder = (RouteViewHolder) holder;

        // setBackgroundResource resets the padding, so it is saved and restored around it
        int bottomPadding = routeViewHolder.routeLayout.getPaddingBottom();
        int topPadding = routeViewHolder.routeLayout.getPaddingTop();
        int rightPadding = routeViewHolder.routeLayout.getPaddingRight();
        int leftPadding = routeViewHolder.routeLayout.getPaddingLeft();

        routeViewHolder.routeLayout.setBackgroundResource(R.drawable.button_background_selector);
        routeViewHolder.routeLayout.setPadding(leftPadding, topPadding, rightPadding, bottomPadding);
        // A reused holder could still carry the previous route's listener; clearing it keeps the
        // card inert until the new route resolves and bindResolvedRoute sets a fresh one.
        routeViewHolder.routeLayout.setOnClickListener(null);

        // The subscription is added to the holder, not the delegate, so recycle can cancel exactly
        // the work for that row. On error, travel time is hidden and the error view shown.
        routeViewHolder.subscriptions.add(element.getObservable().subscribe(Observers.create(
                model -> bindResolvedRoute(routeViewHolder, model),
                throwable -> {
                    routeViewHolder.travelTime.setVisibility(View.GONE);
                    routeViewHolder.error.setVisibility(View.VISIBLE);
                }
        )));

    }

    /**
     * bindFavoriteRoute runs first and hides travelTime, so travelTime must be made visible after
     * it or the card would end with it hidden. Alpha is forced to 1 and the error view is hidden
     * to undo any state left on a reused holder.
     */
    void bindResolvedRoute(RouteViewHolder routeViewHolder, RouteModel resolvedRoute) {
        bindFavoriteRoute(routeViewHolder, resolvedRoute);
        routeViewHolder.routeLayout.setOnClickListener(v -> onRouteClick(resolvedRoute, v));
        routeViewHolder.travelTime.setText(resolvedRoute.getTravelTimeText());
        routeViewHolder.travelTime.setVisibility(View.VISIBLE);
        routeViewHolder.departureAddress.setText(resolvedRoute.getDeparture().getAddress());
        routeViewHolder.destinationAddress.setText(resolvedRoute.getDestination().getAddress());
        ViewHelper.setAlpha(routeViewHolder.departureAddress, 1f);
        ViewHelper.setAlpha(routeViewHolder.destinationAddress, 1f);
        routeViewHolder.error.setVisibility(View.GONE);
    }

    void onRouteClick(RouteModel resolvedRoute, View v) {
        // A route whose getBoundingBox() is null is ignored on click.
        if(hasBoundingBox(resolvedRoute)) {
            itemClickListener.onRouteSelected(resolvedRoute);
        }
    }

    private boolean hasBoundingBox(RouteModel resolvedRoute) {
        return resolvedRoute.getBoundingBox() != null;
    }

    @Override
    public void recycle(RecyclerView.ViewHolder holder) {
        RouteViewHolder routeViewHolder = (RouteViewHolder) holder;
        // clear() unsubscribes every pending route stream but leaves the composite usable, so the
        // same holder can take new subscriptions on its next bind.
        routeViewHolder.subscriptions.clear();
    }


    private void bindFavoriteRoute(RouteViewHolder routeViewHolder, RouteModel route) {
        routeViewHolder.routeName.setVisibility(View.VISIBLE);
        // Only an exactly empty title gets the default name resource; any other title is shown as
        // given.
        if ("".equals(route.getTitle())) {
            routeViewHolder.routeName.setText(R.string.fav_route_default_name);
        } else {
            routeViewHolder.routeName.setText(route.getTitle());
        }

        routeViewHolder.departureAddress.setText(route.getDeparture().getAddress());
        routeViewHolder.destinationAddress.setText(route.getDestination().getAddress());
        routeViewHolder.travelTime.setVisibility(View.GONE);
        // The edit menu is always hidden on these cards.
        routeViewHolder.editMenu.setVisibility(View.GONE);
    }

    public interface ItemClickListener {
        void onRouteSelected(RouteModel routeModel);
    }

}
