/*
 * Fills a search place panel from the result behind a tapped map placemark and hides the footer's
 * cards when the panel appears. One shared tap listener is attached to each placemark given to
 * addPlacemark. A tap stores the placemark's user data in pointModel, which the route time click
 * and the place in map click both read later. The constructor binds the panel's views from the
 * search place view.
 */
package ru.yandex.yandexbus.inhouse.activity.handler.search;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.map.MapObject;
import com.yandex.mapkit.map.MapObjectTapListener;
import com.yandex.mapkit.map.PlacemarkMapObject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.activity.prototype.FooterController;
import ru.yandex.yandexbus.inhouse.model.SearchPointModel;
import ru.yandex.yandexbus.inhouse.utils.analytics.AnalyticsReporter;
import ru.yandex.yandexbus.inhouse.utils.util.ApplicationsUtil;

public class SearchPlacemarkTapHandler {
    @BindView(R.id.title)
    protected TextView title;
    @BindView(R.id.subtitle)
    protected TextView subtitle;
    @BindView(R.id.time)
    protected TextView time;
    @BindView(R.id.distance)
    protected TextView distance;
    @BindView(R.id.address)
    protected TextView address;

    @BindView(R.id.route_time)
    protected TextView routeTime;
    @BindView(R.id.address_distance)
    protected TextView adressDistance;

    @BindView(R.id.place_in_map)
    protected View placeInMap;

    /**
     * Result of the most recently tapped placemark; it stays null until the first tap.
     */
    private SearchPointModel pointModel;

    private final View searchPlace;
    private final FooterController footerController;
    private CreateDirectionClickListener createDirectionClickListener;
    /**
     * One listener instance serves every placemark, and this field keeps a strong reference to it
     * for as long as the handler lives.
     */
    private final MapObjectTapListener placemarkTapListener = this::onPlacemarkTapAt;

    /**
     * The panel is the search place view; showing it hides the footer's cards. Tapping the route
     * time asks the listener for a route to the shown place.
     */
    public SearchPlacemarkTapHandler(View searchPlace, FooterController footerController) {
        this.searchPlace = searchPlace;
        this.footerController = footerController;
        // Binding must come before the next step, because routeTime is null until ButterKnife
        // fills it from searchPlace.
        ButterKnife.bind(this, searchPlace);
        // The click reads pointModel when it happens, so it sends the latest tapped result; with
        // no listener set the click does nothing.
        routeTime.setOnClickListener(view -> {
            if (createDirectionClickListener != null) {
                createDirectionClickListener.onCreateDirectionClick(pointModel);
            }
        });
    }

    /**
     * Asked for a route to a search result.
     */
    public interface CreateDirectionClickListener {
        void onCreateDirectionClick(SearchPointModel item);
    }

    /**
     * Replaces any earlier listener; passing null turns route clicks into no-ops.
     */
    public void setCreateDirectionClickHandler(CreateDirectionClickListener listener) {
        createDirectionClickListener = listener;
    }

    /**
     * A tap on the placemark shows its result in the panel.
     */
    public void addPlacemark(PlacemarkMapObject placemark) {
        placemark.addTapListener(placemarkTapListener);
    }

    public boolean onPlacemarkTapAt(MapObject mapObject, Point point) {
        onPlacemarkTap(mapObject);
        // Returning true tells MapKit the tap was handled.
        return true;
    }

    /**
     * Shows the result that the placemark carries as its user data.
     */
    public void onPlacemarkTap(MapObject mapObject) {
        // The user data must be a SearchPointModel; a placemark carrying anything else fails on
        // this cast before any view changes.
        pointModel = (SearchPointModel) mapObject.getUserData();
        title.setText(pointModel.getTitle());
        subtitle.setText(pointModel.getType());
        address.setText(pointModel.getAddress());
        distance.setText(pointModel.getDistance());
        // The footer is hidden before the panel is made visible, so the panel replaces the cards
        // rather than sharing the screen with them.
        footerController.hideAll();
        searchPlace.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.place_in_map)
    public void onOpenPlaceInMap(View view) {
        Context context = view.getContext();
        // Hands the stored result's id to openPlaceInMaps, then reports its geo object through
        // AnalyticsReporter.
        ApplicationsUtil.openPlaceInMaps(context, pointModel.getOid());
        AnalyticsReporter.reportOpenPlaceInMap(pointModel.getGeoObject());
    }
}
