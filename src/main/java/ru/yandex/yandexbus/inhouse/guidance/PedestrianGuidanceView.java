/*
 * Adapts the pedestrian guidance layout to GuidanceContract.View. It binds the toolbar, route
 * panel, details button and map window, and exposes their clicks and the map window's geometry as
 * RxJava streams. Route info is forwarded to the route panel.
 */
package ru.yandex.yandexbus.inhouse.guidance;

import android.support.v7.widget.ToolbarEx;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding.support.v7.widget.RxToolbar;
import com.jakewharton.rxbinding.view.RxView;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.model.CityLocationInfo;
import ru.yandex.yandexbus.inhouse.model.route.RouteModel;
import ru.yandex.yandexbus.inhouse.view.RelativeRect;
import ru.yandex.yandexbus.inhouse.view.RouteView;

import rx.Observable;

public class PedestrianGuidanceView implements GuidanceContract.View {
    @BindView(R.id.details_btn)
    View detailsButton;
    private final Observable<Void> okClicks;
    private final Observable<Void> backClicks;
    private final Observable<RelativeRect> mapViewport;
    @BindView(R.id.map_window)
    View mapWindow;
    @BindView(R.id.route_view)
    RouteView routeView;
    @BindView(R.id.toolbar)
    ToolbarEx toolbar;

    public PedestrianGuidanceView(View view) {
        // Binding must come before the stream setup because the streams are built from the bound
        // fields, which are null until this call.
        ButterKnife.bind(this, view);
        // share lets every subscriber use one underlying listener per widget, created while at
        // least one subscriber remains.
        this.okClicks = RxView.clicks(this.detailsButton).share();
        this.backClicks = RxToolbar.navigationClicks(this.toolbar).share();
        this.mapViewport = RelativeRect.changes(this.mapWindow).share();
    }

    @Override
    public void showRouteInfo(RouteModel route, CityLocationInfo city) {
        this.routeView.setRoute(route, city);
    }

    @Override
    public Observable<Void> observeBackClicks() {
        return this.backClicks;
    }

    @Override
    public Observable<Void> observeOkClicks() {
        return this.okClicks;
    }

    @Override
    public Observable<RelativeRect> observeMapViewport() {
        return this.mapViewport;
    }
}
