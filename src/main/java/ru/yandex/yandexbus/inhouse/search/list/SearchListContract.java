/*
 * Defines the contract for the search list. The View exposes geo-model selection and cancel and
 * open clicks as Rx observables, and it accepts a model and a sliding-panel anchor. The Navigator
 * carries out the moves back, to the top, to a place card or to search results.
 */
package ru.yandex.yandexbus.inhouse.search.list;

import ru.yandex.maps.uikit.slidingpanel.Anchor;
import ru.yandex.yandexbus.inhouse.common.cards.BaseCardView;
import ru.yandex.yandexbus.inhouse.model.GeoModel;

import rx.Observable;

public interface SearchListContract {

    interface View extends BaseCardView {

        Observable<GeoModel> observeSelectedGeoModel();

        Observable<Void> observeCancelClicks();

        Observable<Void> observeOpenClicks();

        void setModel(SearchListModel model);

        void setAnchor(Anchor anchor);
    }

    interface Navigator {

        void goBack();

        void openPlaceCard(GeoModel geoModel, int index, String searchQueryText);

        void openSearchResult(GeoModel lastSearchGeoModel, int itemsCount, String searchQueryText);

        void goTop();
    }

}
