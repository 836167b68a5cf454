package ru.yandex.yandexbus.inhouse.activity.handler.search;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.model.SearchPointModel;
import ru.yandex.yandexbus.inhouse.utils.analytics.AnalyticsReporter;
import ru.yandex.yandexbus.inhouse.utils.util.ApplicationsUtil;

/**
 * Holds views bound by ButterKnife for a tapped search placemark and opens that place in the maps
 * application.
 */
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

    private SearchPointModel pointModel;

    /**
     * pointModel must be set before this click fires; it is dereferenced without a null check.
     */
    @OnClick(R.id.place_in_map)
    public void onOpenPlaceInMap(View view) {
        Context context = view.getContext();
        ApplicationsUtil.openPlaceInMaps(context, pointModel.getOid());
        AnalyticsReporter.reportOpenPlaceInMap(pointModel.getGeoObject());
    }
}
