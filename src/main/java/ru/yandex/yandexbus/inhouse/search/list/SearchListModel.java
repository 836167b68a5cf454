/*
 * Pairs a MapKit search Response with a list of GeoModel entries. Both are exposed as final
 * fields, set once in the constructor.
 */
package ru.yandex.yandexbus.inhouse.search.list;

import com.yandex.mapkit.search.Response;

import java.util.List;

import ru.yandex.yandexbus.inhouse.model.GeoModel;

public class SearchListModel {

    public final Response response;

    public final List<GeoModel> geoModels;

    public SearchListModel(Response response, List<GeoModel> geoModels) {
        this.response = response;
        this.geoModels = geoModels;
    }
}
