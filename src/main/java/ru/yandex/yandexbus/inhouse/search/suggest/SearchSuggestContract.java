/*
 * Defines the roles of the search suggestion screen. The view exposes user actions as streams and
 * renders suggestions, history, and nearby or found vehicles; the navigator performs the screen
 * transitions; the presenter binds to the view through BasePresenter.
 */
package ru.yandex.yandexbus.inhouse.search.suggest;

import java.util.List;

import kotlin.Unit;

import ru.yandex.maps.toolkit.datasync.binding.datasync.concrete.history.search.SearchHistoryItem;
import ru.yandex.yandexbus.inhouse.model.GeoModel;
import ru.yandex.yandexbus.inhouse.model.VehicleType;
import ru.yandex.yandexbus.inhouse.mvp.BasePresenter;
import ru.yandex.yandexbus.inhouse.search.SearchInput;
import ru.yandex.yandexbus.inhouse.search.list.SearchListArgs;
import ru.yandex.yandexbus.inhouse.transport.TransportModel;

import rx.Observable;

public interface SearchSuggestContract {

    /**
     * The Observable methods are the event sources a presenter subscribes to, and the show methods
     * push state back for display.
     */
    interface View {

        Observable<SuggestResult> suggestSelections();

        void showSuggestions(List<SuggestResult> suggestions);

        void showHistory(List<? extends SearchHistoryItem> suggests, boolean clearable);

        void showVehicleType(VehicleType vehicleType);

        Observable<SearchHistoryItem> historySelections();

        void showNearbyVehicles(List<SearchVehicleInfo> vehicleModels);

        Observable<SearchVehicleInfo> vehicleClicks();

        void showFoundVehicles(List<SearchVehicleInfo> vehicles);

        Observable<String> queryChanges();

        Observable<Void> clearClicks();

        Observable<SearchVehicleInfo> vehicleSelections();

        Observable<Unit> backClicks();

        Observable<Unit> mapClicks();

        Observable<Unit> searchInputEvents();

        SearchInput getSearchInput();

        void hideKeyboard();
    }

    interface Navigator {

        void closeScreen();

        void openGeoModel(GeoModel geoModel, String selectedItemName);

        void openTransport(TransportModel transportModel);

        void openSearchList(SearchListArgs args);

        void openMap();

        void openMapFor(GeoModel model, String chainName);

        void goBack();
    }

    /**
     * Adds nothing to BasePresenter; its type parameter ties it to this contract's View.
     */
    interface Presenter extends BasePresenter<View> {
    }
}
