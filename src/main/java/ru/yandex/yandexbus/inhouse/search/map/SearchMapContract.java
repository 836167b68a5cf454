/*
 * Defines the view and presenter roles for showing search results on a map: the view emits
 * selected geo models and draws, clears or shows loading, and the presenter can toggle loading.
 */
package ru.yandex.yandexbus.inhouse.search.map;

import java.util.Collection;

import ru.yandex.yandexbus.inhouse.model.GeoModel;
import ru.yandex.yandexbus.inhouse.mvp.BasePresenter;

import rx.Observable;

public interface SearchMapContract {

    interface View {

        Observable<GeoModel> geoModelSelections();

        void showGeoModels(Collection<GeoModel> geoModels);

        void setLoading(boolean progress);

        void clearMap();
    }

    interface Presenter extends BasePresenter<View> {

        void setLoading(boolean loading);
    }
}
