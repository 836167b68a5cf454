/*
 * Publishes the route the user has scrolled to in a route list. When scrolling settles, the first
 * fully visible item decides what goes into the shared BehaviorSubject: that item's RouteModel if
 * it is a route entry, otherwise null. An unchanged position emits nothing, so subscribers see one
 * value per settled position.
 */
package ru.yandex.yandexbus.inhouse.fragment.route;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import ru.yandex.yandexbus.inhouse.model.route.RouteModel;
import ru.yandex.yandexbus.inhouse.route.alter.delegates.NotFoundItem;
import ru.yandex.yandexbus.inhouse.route.alter.delegates.RouteHolderItem;
import ru.yandex.yandexbus.inhouse.utils.analytics.AnalyticsReporter;
import ru.yandex.yandexbus.inhouse.view.adapter.Item;

import rx.subjects.BehaviorSubject;

final class CurrentRouteScrollListener extends RecyclerView.OnScrollListener {

    private final BehaviorSubject<RouteModel> routeSubject;
    private final LinearLayoutManager layoutManager;

    /**
     * Starts at NO_POSITION, so a first settle with no fully visible item emits nothing.
     */
    private int lastPosition = RecyclerView.NO_POSITION;

    CurrentRouteScrollListener(BehaviorSubject<RouteModel> currentRoute, LinearLayoutManager layoutManager) {
        this.routeSubject = currentRoute;
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (newState != RecyclerView.SCROLL_STATE_IDLE) {
            return;
        }
        final int position = layoutManager.findFirstCompletelyVisibleItemPosition();
        if (lastPosition == position) {
            return;
        }
        // The adapter must be a RouteVariantsView.VariantsAdapter, or this cast throws.
        final List<Item> items = ((RouteVariantsView.VariantsAdapter) recyclerView.getAdapter()).getItems();
        if (position != RecyclerView.NO_POSITION && !items.isEmpty()) {
            final Item item = items.get(position);
            if (item instanceof RouteHolderItem) {
                RouteModel routeModel = ((RouteHolderItem) item).getRoute();
                routeSubject.onNext(routeModel);
            } else {
                routeSubject.onNext(null);
            }
            // Reported at most once per settle on a not-found item, because a repeat at the same
            // position returns early above.
            if (item instanceof NotFoundItem) {
                AnalyticsReporter.reportNotFoundItemShown();
            }
        } else {
            routeSubject.onNext(null);
        }
        lastPosition = position;

    }
}
