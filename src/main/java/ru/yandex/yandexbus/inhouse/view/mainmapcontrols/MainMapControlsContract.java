/*
 * Declares the contract for the main map's controls: a View that extends the shared map-controls
 * view with visibility setters and click streams, a Presenter bound to that View, an Interactor
 * exposing visibility and navigation-state streams, and a Navigator for leaving the map.
 */
package ru.yandex.yandexbus.inhouse.view.mainmapcontrols;

import ru.yandex.yandexbus.inhouse.view.mapcontrols.MapControlsContract;
import ru.yandex.yandexbus.inhouse.view.mapcontrols.NavigationGroupState;

import rx.Observable;

public interface MainMapControlsContract {
    interface View extends MapControlsContract.View {

        void setMyLocationVisible(boolean visible);

        Observable<Void> observeMyLocationClicks();

        void setZoomVisible(boolean visible);

        Observable<Void> observeZoomClicks();

        void setCompassVisible(boolean visible);

        void setNavigationVisible(boolean visible);

        /**
         * Hides the controls as a group, apart from the individual visibility setters.
         */
        void hideControls();
    }

    /**
     * Adds no members; it only ties the generic base presenter to this View.
     */
    interface Presenter<V extends View> extends MapControlsContract.Presenter<V> {}

    interface Interactor {
        Observable<Boolean> observeMyLocationVisible();

        Observable<Boolean> observeZoomVisible();

        Observable<Boolean> observeCompassVisible();

        Observable<NavigationGroupState> observeNavigationState();
    }

    interface Navigator {
        void openFavorites();
    }
}
