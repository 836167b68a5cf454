/*
 * Fills route pages with their route's data and wires their taps. `bind` dispatches on the route's
 * type and casts the page and route to the matching subtypes. Taxi pages get an order action, a
 * provider look, a travel time and an optional cost. Masstransit and pedestrian pages go through
 * the bookmarkable overload, which toggles bookmarks behind an authorization check and opens a
 * details fragment. Bookmark changes are reported to the listener given at construction, together
 * with the page's adapter position at tap time.
 */
package ru.yandex.yandexbus.inhouse.route.alter;

import android.support.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.fragment.factory.RouteDetailsFragmentFactory;
import ru.yandex.yandexbus.inhouse.fragment.favorites.FavoriteHolder;
import ru.yandex.yandexbus.inhouse.fragment.route.RouteDetailsFragment;
import ru.yandex.yandexbus.inhouse.model.route.RouteModel;
import ru.yandex.yandexbus.inhouse.model.route.TaxiRouteModel;
import ru.yandex.yandexbus.inhouse.route.alter.pages.BookmarkableRoutePage;
import ru.yandex.yandexbus.inhouse.route.alter.pages.MasstransitPage;
import ru.yandex.yandexbus.inhouse.route.alter.pages.PedestrianPage;
import ru.yandex.yandexbus.inhouse.route.alter.pages.RoutePage;
import ru.yandex.yandexbus.inhouse.route.alter.pages.TaxiRoutePage;
import ru.yandex.yandexbus.inhouse.service.taxi.Cost;
import ru.yandex.yandexbus.inhouse.service.taxi.TaxiManager;
import ru.yandex.yandexbus.inhouse.utils.AuthorizationManager;
import ru.yandex.yandexbus.inhouse.utils.EventLogger;
import ru.yandex.yandexbus.inhouse.utils.util.AuthUtil;

public class PageBinder {

    private final FragmentActivity activity;
    private final TaxiManager taxiManager;
    private final AuthorizationManager authorizationManager;
    private final BookmarkListener bookmarkListener;

    public PageBinder(FragmentActivity activity, TaxiManager taxiManager,
                      AuthorizationManager authorizationManager,
                      BookmarkListener bookmarkListener) {
        this.activity = activity;
        this.taxiManager = taxiManager;
        this.authorizationManager = authorizationManager;
        this.bookmarkListener = bookmarkListener;
    }

    /**
     * The page must be of the class that matches the route type, or a cast throws
     * ClassCastException. The switch has no default, so a route of any other type leaves the page
     * unbound.
     */
    public void bind(RoutePage page, RouteModel route) {
        switch (route.getRouteType()) {
            case TAXI:
                bind((TaxiRoutePage) page, ((TaxiRouteModel) route));
                break;
            case MASSTRANSIT:
                bind((MasstransitPage) page, route);
                break;
            case PEDESTRIAN:
                bind((PedestrianPage) page, route);
                break;
        }
    }

    /**
     * The order listener orders the ride that the route was estimated with (between the route's
     * departure and destination points) at tap time.
     */
    private void bind(TaxiRoutePage holder, TaxiRouteModel taxiRoute) {
        holder.setOrderListener(() -> {
            taxiManager.requestRide(activity, taxiRoute.getRideInfo(), TaxiManager.RequestSource.ROUTE);
            // The event is logged after the ride request is issued, on every tap.
            EventLogger.logEvent("route.tap-taxi", null);
        });

        // A taxi route always carries its ride, and the ride its operator.
        switch (taxiRoute.getRideInfo().getTaxiOperator()) {
            // An operator other than these two leaves the page's provider look unchanged.
            case UBER:
                holder.applyVisual(TaxiRoutePage.TaxiProvider.UBER);
                break;
            case YA_TAXI:
                holder.applyVisual(TaxiRoutePage.TaxiProvider.YANDEX);
                break;
        }

        holder.setTravelTime(taxiRoute.getTravelTimeText());
        // The cost is optional. When it is absent, setRideCost is never called and the page keeps
        // whatever cost it already shows.
        Cost cost = taxiRoute.getRideInfo().getCostEstimate();
        if (cost != null) {
            holder.setRideCost(cost.getLocalizedText());
        }
    }

    /**
     * Reached for both masstransit and pedestrian pages, so both page classes are bookmarkable
     * pages. The listener captures this holder and route, so a page rebound to another route needs
     * a fresh listener.
     */
    private void bind(BookmarkableRoutePage holder, RouteModel route) {
        holder.bindRoute(route);

        holder.setListener(new BookmarkableRoutePage.Listener() {
            @Override
            public void onFavClicked(BookmarkableRoutePage sender) {
                // The choice follows the page's current bookmark state, so one tap adds and the
                // next removes.
                if (holder.isBookmarked()) {
                    unbookmarkRoute(sender, route);
                } else {
                    bookmarkRoute(sender, route);
                }
                // Logged on every fav tap, whether the tap adds, removes, asks for authorization
                // or does nothing.
                EventLogger.logEvent("route.add-bookmark", null);
            }

            @Override
            public void onDetailsClicked(BookmarkableRoutePage sender) {
                // The details fragment is added over the route container and put on the back stack
                // under its tag, so Back removes it and shows the pages again.
                activity.getSupportFragmentManager().beginTransaction()
                        .add(R.id.routeActivityContainer, RouteDetailsFragmentFactory.newInstance(route, holder.getAdapterPosition()))
                        .addToBackStack(RouteDetailsFragment.TAG)
                        .commit();
            }

            private void bookmarkRoute(BookmarkableRoutePage sender, RouteModel route) {
                // When the user is not logged in, only the authorization screen opens, carrying
                // the route and position. The page stays unbookmarked and the listener is not
                // told.
                if (!authorizationManager.isAuthorized()) {
                    AuthUtil.showAuthorizationRequestActivity(activity, route, sender.getAdapterPosition());
                } else {
                    sender.setBookmarked(true);
                    // Sets a flag on the shared favorites singleton before the listener hears of
                    // the new bookmark.
                    FavoriteHolder.getInstance().setIsRoute(true);
                    bookmarkAdded(sender);
                }
            }

            private void unbookmarkRoute(BookmarkableRoutePage sender, RouteModel route) {
                // Removal needs both a logged-in user and a route. Otherwise the tap changes
                // nothing but the logged event.
                if (authorizationManager.isAuthorized() && route != null) {
                    sender.setBookmarked(false);
                    bookmarkRemoved(sender);
                }

            }

            private void bookmarkAdded(@NonNull BookmarkableRoutePage sender) {
                // The position is read when the tap happens. It can be POSITION_NONE (-2) if the
                // adapter has destroyed or invalidated this page.
                bookmarkListener.bookmarkAdded(route, sender.getAdapterPosition());
            }

            private void bookmarkRemoved(@NonNull BookmarkableRoutePage sender) {
                bookmarkListener.bookmarkRemoved(route, sender.getAdapterPosition());
            }
        });
    }

    /**
     * Receives bookmark changes that the user has made on a page, once the page's own state has
     * already been flipped.
     */
    public interface BookmarkListener {

        void bookmarkAdded(@NonNull RouteModel route, int adapterPosition);

        void bookmarkRemoved(@NonNull RouteModel route, int adapterPosition);
    }
}
