/*
 * Holds the visibility of the my-location, zoom and compass buttons and the navigation-group state
 * in four BehaviorSubjects. A subscriber gets the latest value, if there is one, then each later
 * value. Screen changes and card-state changes both write into these subjects, and the observe
 * methods hand them to the presenter as the Interactor. Only screen-start events change anything,
 * and card events touch just the navigation state, so for that state whichever source emitted last
 * wins.
 */
package ru.yandex.yandexbus.inhouse.view.mainmapcontrols;

import ru.yandex.yandexbus.inhouse.common.cards.CardStateListener;
import ru.yandex.yandexbus.inhouse.navigation.ScreenChange;
import ru.yandex.yandexbus.inhouse.view.mapcontrols.NavigationGroupState;

import rx.Observable;
import rx.subjects.BehaviorSubject;

public class MapButtonsController implements CardStateListener, MainMapControlsContract.Interactor {

    /**
     * Example: a START for CARD_STOP emits true for my-location, true for compass, false for zoom
     * and CARD_OPENED for navigation. Any status other than START returns before the screen is
     * read.
     */
    public void handleScreenChange(ScreenChange screenChange) {
        boolean animateOnChange = screenChange.getStatusChange() == ScreenChange.StatusChange.START;
        if (!animateOnChange) {
            return;
        }
        switch (screenChange.getScreen()) {
            case ROUTE_SELECT_POINT: {
                emitMyLocationVisible(true);
                emitCompassVisible(false);
                emitZoomVisible(false);
                emitNavigationState(NavigationGroupState.DEFAULT);
                break;
            }
            // Only my-location changes here; compass, zoom and navigation keep the values left by
            // the previous screen.
            case MAP_CONTEXT_MENU: {
                emitMyLocationVisible(false);
                break;
            }
            case ADD_CHAT: {
                emitMyLocationVisible(false);
                break;
            }
            case SEARCH_LIST:
            case CARD_SEARCH_RESULT_PLACE:
            case CARD_TRANSPORT:
            case CARD_STOP:
            case CARD_CARSHARING:
            case CARD_VELOBIKE:
            case CARD_ROAD_EVENT: {
                emitMyLocationVisible(true);
                emitCompassVisible(true);
                emitZoomVisible(false);
                emitNavigationState(NavigationGroupState.CARD_OPENED);
                break;
            }
            // Any screen not listed above shows all three buttons with the default navigation
            // state.
            default: {
                emitMyLocationVisible(true);
                emitCompassVisible(true);
                emitZoomVisible(true);
                emitNavigationState(NavigationGroupState.DEFAULT);
            }
        }
    }

    /**
     * Any state besides HIDDEN and OTHER passes through the switch without emitting, leaving the
     * last navigation state in place. A null cardState throws a NullPointerException from the
     * switch.
     */
    @Override
    public void onCardStateChanged(CardState cardState) {
        switch (cardState) {
            case HIDDEN: {
                emitNavigationState(NavigationGroupState.DEFAULT);
                break;
            }
            case OTHER: {
                emitNavigationState(NavigationGroupState.CARD_OPENED);
                break;
            }
        }
    }

    @Override
    public Observable<Boolean> observeMyLocationVisible() {
        return myLocationVisible;
    }

    @Override
    public Observable<Boolean> observeZoomVisible() {
        return zoomVisible;
    }

    @Override
    public Observable<Boolean> observeCompassVisible() {
        return compassVisible;
    }

    @Override
    public Observable<NavigationGroupState> observeNavigationState() {
        return navigationState;
    }

    private void emitMyLocationVisible(boolean visible) {
        myLocationVisible.onNext(visible);
    }

    private void emitZoomVisible(boolean visible) {
        zoomVisible.onNext(visible);
    }

    private void emitCompassVisible(boolean visible) {
        compassVisible.onNext(visible);
    }

    private void emitNavigationState(NavigationGroupState state) {
        navigationState.onNext(state);
    }

    /**
     * Created without an initial value, so a subscriber receives nothing until the first handled
     * event.
     */
    private BehaviorSubject<Boolean> myLocationVisible = BehaviorSubject.create();
    private BehaviorSubject<Boolean> zoomVisible = BehaviorSubject.create();
    private BehaviorSubject<Boolean> compassVisible = BehaviorSubject.create();
    private BehaviorSubject<NavigationGroupState> navigationState = BehaviorSubject.create();
}
