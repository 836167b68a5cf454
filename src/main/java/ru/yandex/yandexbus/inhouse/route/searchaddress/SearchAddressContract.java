/*
 * Defines the contract between the address search screen's view, presenter and navigator. The view
 * exposes the search input, renders history with saved places, search results and suggestions, and
 * reports user actions as Rx Observables. The navigator ends the screen with a chosen RouteAddress
 * or a cancel, or opens a map point picker whose choice arrives as a GeoModel. The presenter
 * interface declares no methods.
 */
package ru.yandex.yandexbus.inhouse.route.searchaddress;

import com.yandex.mapkit.GeoObject;
import com.yandex.mapkit.GeoObjectCollection;

import java.util.List;

import ru.yandex.yandexbus.inhouse.model.GeoModel;
import ru.yandex.yandexbus.inhouse.model.LoadingDataEvent;
import ru.yandex.yandexbus.inhouse.model.PointType;
import ru.yandex.yandexbus.inhouse.route.RouteAddress;
import ru.yandex.yandexbus.inhouse.route.routesetup.item.suggests.AddressHistoryItem;
import ru.yandex.yandexbus.inhouse.route.routesetup.item.suggests.SavedPlaceItem;
import ru.yandex.yandexbus.inhouse.search.SearchInput;
import ru.yandex.yandexbus.inhouse.search.suggest.SuggestResult;

import rx.Observable;

public interface SearchAddressContract {

    interface View {

        SearchInput getSearchInput();

        void showHistoryAndSavedPlaces(List<AddressHistoryItem> history, List<SavedPlaceItem> savedPlaces);

        void showSearchResults(LoadingDataEvent<List<GeoObjectCollection.Item>> results);

        void showSuggests(LoadingDataEvent<List<SuggestResult>> suggests);

        void setPointSelected(PointType point, boolean enabled);

        /**
         * Click streams that emit Void tell subscribers only that the click happened.
         */
        Observable<Void> backClicks();

        Observable<AddressHistoryItem> historyItemClicks();

        Observable<SavedPlaceItem> savedPlaceClicks();

        Observable<Void> mapPickClicks();

        Observable<GeoObject> geoObjectClicks();

        Observable<SuggestResult> suggestClicks();

        Observable<Void> clearInputClicks();
    }

    interface Presenter {
    }

    interface Navigator {
        void completeWithAddress(RouteAddress routeAddress);

        void cancel();

        Observable<GeoModel> toSelectMapPointView();
    }
}
