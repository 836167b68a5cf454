/*
 * Shows a panel once both the user's point and a target point have been turned into addresses, and
 * turns taps on its buttons into mass-transit route requests for a listener. resolvePoints starts
 * two asynchronous lookups, and each callback stores a RoutePoint; whichever lookup finishes
 * second makes the panel appear. The route buttons build a RouteModel in one direction or the
 * other, hide the panel, and then hand the route to the listener. Both lookups are tracked in one
 * CompositeSubscription, so a new resolve or a teardown can cancel them.
 */
package ru.yandex.yandexbus.inhouse.activity.helper;

import android.support.annotation.NonNull;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.crashlytics.android.Crashlytics;
import com.yandex.mapkit.GeoObject;
import com.yandex.mapkit.geometry.Point;
import com.yandex.runtime.Error;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.model.GeoModel;
import ru.yandex.yandexbus.inhouse.model.route.RouteModel;
import ru.yandex.yandexbus.inhouse.model.route.RoutePoint;
import ru.yandex.yandexbus.inhouse.model.route.RouteType;
import ru.yandex.yandexbus.inhouse.utils.exception.YandexRuntimeException;
import ru.yandex.yandexbus.inhouse.utils.util.PointResolverUtil;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class GeoPointPanelController {

    private final GeoPointPanelListener listener;

    private final View panelView;

    /**
     * Holds the two pending point lookups so that resolvePoints can cancel stale ones and
     * unsubscribe can cancel everything at teardown.
     */
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    private RoutePoint myRoutePoint;
    private RoutePoint targetRoutePoint;

    private GeoObject geoObject;

    public GeoPointPanelController(@NonNull View panelView, @NonNull GeoPointPanelListener listener) {
        this.panelView = panelView;
        this.listener = listener;

        ButterKnife.bind(this, panelView);
    }

    public boolean isVisible() {
        return panelView.getVisibility() == View.VISIBLE;
    }

    private void hide() {
        panelView.setVisibility(View.GONE);

        listener.onPanelHidden();
    }

    private void show() {
        panelView.setVisibility(View.VISIBLE);

        listener.onPanelShown();
    }

    public void hideIfVisible() {
        if (isVisible()) hide();
    }

    /**
     * After this the composite stays unsubscribed, and RxJava unsubscribes at once anything added
     * later, so call it only at teardown.
     */
    public void unsubscribe() {
        subscriptions.unsubscribe();
    }

    public void resolvePoints(Point targetLocation, Point myLocation) {

        // While the panel is showing, new points are ignored until the panel is hidden.
        if (isVisible()) return;

        // Cancels the lookups from the previous call and resets the fields, so a late result from
        // an earlier pair cannot complete the new pair.
        subscriptions.clear();
        myRoutePoint = null;
        targetRoutePoint = null;
        geoObject = null;

        final Subscription mySubscription = PointResolverUtil.resolvePoint(myLocation).subscribe(
            geoModel -> onMyLocationResolved(myLocation, geoModel),
            error -> onMyLocationError(error)
        );

        final Subscription targetSubscription = PointResolverUtil.resolvePoint(targetLocation).subscribe(
            geoModel -> onTargetResolved(targetLocation, geoModel),
            error -> onTargetError(error)
        );

        subscriptions.add(mySubscription);
        subscriptions.add(targetSubscription);
    }

    void onMyLocationResolved(Point myLocation, GeoModel geoModel) {
        myRoutePoint = new RoutePoint(myLocation, geoModel.getAddress());
        showIfReady();
    }

    void onMyLocationError(Throwable error) {
        // A failed lookup goes to the listener, and the panel stays hidden because that RoutePoint
        // stays null.
        showError(((YandexRuntimeException) error).getError());
    }

    void onTargetResolved(Point targetLocation, GeoModel geoModel) {
        targetRoutePoint = new RoutePoint(targetLocation, geoModel.getAddress());
        // The target's GeoObject is kept so it can be passed along with the route from either
        // button.
        geoObject = geoModel.getGeoObject();
        showIfReady();
    }

    void onTargetError(Throwable error) {
        showError(((YandexRuntimeException) error).getError());
    }

    private void showIfReady() {
        // The visibility check stops a repeated result from calling onPanelShown again.
        if (myRoutePoint != null && targetRoutePoint != null && !isVisible())
            show();
    }

    private void showError(final Error error) {
        listener.onError(error);
    }

    @OnClick(R.id.to_route_button)
    public void toPointClick(View view) {
        if (myRoutePoint != null) {
            RouteModel routeModel = new RouteModel(RouteType.MASSTRANSIT);
            routeModel.setDeparture(myRoutePoint);
            routeModel.setDestination(targetRoutePoint);

            // The panel is hidden, and onPanelHidden fires, before onToRoute is called.
            hide();

            listener.onToRoute(geoObject, routeModel, myRoutePoint.getPoint());
        } else {
            // Without a resolved user point no route can be built, so the tap is only logged to
            // Crashlytics.
            Crashlytics.logException(new Throwable(String.format("Required field \"%s\" cannot be null", "myRoutePoint")));
        }
    }

    @OnClick(R.id.from_route_button)
    public void fromPointClick() {
        // This works like toPointClick with departure and destination swapped, so the route runs
        // from the target to the user, while the position passed on is still the user's point.
        if (myRoutePoint != null) {
            RouteModel routeModel = new RouteModel(RouteType.MASSTRANSIT);
            routeModel.setDeparture(targetRoutePoint);
            routeModel.setDestination(myRoutePoint);

            hide();

            listener.onFromRoute(geoObject, routeModel, myRoutePoint.getPoint());
        } else {
            Crashlytics.logException(new Throwable(String.format("Required field \"%s\" cannot be null", "myRoutePoint")));
        }
    }

    @OnClick(R.id.road_chats_button)
    public void roadChatsButton(View view) {
        hide();
        listener.onRoadChatsClick();
    }

    public interface GeoPointPanelListener {

        void onPanelShown();

        void onPanelHidden();

        void onToRoute(GeoObject geoObject, RouteModel routeModel, Point position);

        void onFromRoute(GeoObject geoObject, RouteModel routeModel, Point position);

        void onError(Error error);

        void onRoadChatsClick();
    }
}
