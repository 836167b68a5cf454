/*
 * Groups the map root screen's contracts. A navigator reports which screens are present or current
 * and moves between them. A view exposes each map control and overlay sub-view, plus enter and
 * exit hooks. A presenter type is fixed to that view.
 */
package ru.yandex.yandexbus.inhouse.navbar.roots.map;

import ru.yandex.yandexbus.inhouse.mapsforward.panel.MapsForwardPanelContract;
import ru.yandex.yandexbus.inhouse.mvp.mvp_new.BaseMvpPresenter;
import ru.yandex.yandexbus.inhouse.transport2maps.showcase.card.ShowcaseCardContract;
import ru.yandex.yandexbus.inhouse.ui.main.suggests.RouteSuggestsContract;
import ru.yandex.yandexbus.inhouse.utils.Screen;
import ru.yandex.yandexbus.inhouse.view.mapcontrols.camera.CameraControlsContract;
import ru.yandex.yandexbus.inhouse.view.mapcontrols.favorites.FavoritesControlsView;
import ru.yandex.yandexbus.inhouse.view.mapcontrols.mapsforward.MapsForwardControlsContract;
import ru.yandex.yandexbus.inhouse.view.mapcontrols.traffic.TrafficControlsView;

public interface MapRootContract {

    interface Navigator {
        boolean isScreenShown(Screen screen);

        Screen getCurrentScreen();

        void showMap();

        void toggleSearchSuggest();
    }

    interface View {

        MenuButtonView getMenuButton();

        SearchOutput getSearchOutput();

        CameraControlsContract.View getCameraControls();

        TrafficControlsView getTrafficControls();

        FavoritesControlsView getFavoritesControls();

        RouteSuggestsContract.View getRouteSuggests();

        ShowcaseCardContract.View getShowcaseCard();

        MapsForwardPanelContract.View getMapsForwardPanel();

        MapsForwardControlsContract.View getMapsForwardControls();

        void onEnter();

        void onExit();

        /**
         * Static call-through helpers that do nothing more than invoke onEnter or onExit on the
         * given view.
         */
        final class DefaultImpls {
            public static void callOnEnter(View view) {
                view.onEnter();
            }

            public static void callOnExit(View view) {
                view.onExit();
            }
        }
    }

    /**
     * Empty subclass that fixes BaseMvpPresenter's view type to this contract's View, so the
     * module factory can expose it as one concrete type.
     */
    class Presenter extends BaseMvpPresenter<View> {
    }
}
