/*
 * Drives the main map's controls, adding bookmark, favorites-layer and sign-in handling to the
 * shared map-controls presenter. The constructor only builds streams from settings, auth state and
 * data sync. attachView subscribes to them, to view clicks and to the interactor, and passes every
 * subscription to unsubscribeOnDetach. Each emission ends in one getView() call or a settings
 * write. jamsVisibleSubject is the state shared between the interactor's compass stream and
 * observeJamsState.
 */
package ru.yandex.yandexbus.inhouse.view.mainmapcontrols;

import android.support.annotation.NonNull;

import com.yandex.mapkit.map.Map;

import java.util.List;

import ru.yandex.maps.toolkit.datasync.binding.DataSyncManager;
import ru.yandex.maps.toolkit.datasync.binding.datasync.concrete.stop.StopQuery;
import ru.yandex.yandexbus.inhouse.feature.FeatureManager;
import ru.yandex.yandexbus.inhouse.permission.PermissionHelper;
import ru.yandex.yandexbus.inhouse.service.auth.AuthService;
import ru.yandex.yandexbus.inhouse.service.location.LocationService;
import ru.yandex.yandexbus.inhouse.service.location.country.CountryDetector;
import ru.yandex.yandexbus.inhouse.service.settings.SettingsService;
import ru.yandex.yandexbus.inhouse.utils.analytics.AnalyticsReporter;
import ru.yandex.yandexbus.inhouse.utils.analytics.GenaAppAnalytics;
import ru.yandex.yandexbus.inhouse.utils.map.CameraController;
import ru.yandex.yandexbus.inhouse.utils.map.user.UserPlacemarkController;
import ru.yandex.yandexbus.inhouse.view.mapcontrols.MapControlsContract;
import ru.yandex.yandexbus.inhouse.view.mapcontrols.MapControlsPresenter;
import ru.yandex.yandexbus.inhouse.view.mapcontrols.NavigationGroupState;

import rx.Observable;
import rx.subjects.BehaviorSubject;

/**
 * V is bounded by the main-map view contract so getView() offers hideControls, setCompassVisible
 * and the other main-map calls used below.
 */
public class MainMapControlsPresenter<V extends MainMapControlsContract.View> extends MapControlsPresenter<V>
    implements MainMapControlsContract.Presenter<V> {

    @NonNull private final AuthService authService;
    @NonNull private final MainMapControlsContract.Navigator navigator;
    /**
     * Built once from the show-favorites setting; attachView sends each value to
     * setFavoritesVisible, which sets the zoom control's visibility.
     */
    private Observable<Boolean> favoritesEnabled;
    private Observable<Boolean> hintVisible;
    /**
     * True only when the user is signed in and the settings report new bookmarks; for example,
     * signed in with no new bookmarks gives false.
     */
    private Observable<Boolean> bookmarksNotificationVisible;
    @NonNull private final MainMapControlsContract.Interactor interactor;
        /**
         * Starts at true, so observeJamsState uses the superclass state until the interactor's
         * compass stream reports false.
         */
        private BehaviorSubject<Boolean> jamsVisibleSubject = BehaviorSubject.create(true);

    public MainMapControlsPresenter(@NonNull Map map,
                                    @NonNull LocationService locationService,
                                    @NonNull SettingsService settingsService,
                                    @NonNull PermissionHelper permissionHelper,
                                    @NonNull CameraController cameraController,
                                    @NonNull UserPlacemarkController userPlacemarkController,
                                    @NonNull FeatureManager featureManager,
                                    @NonNull AuthService authService,
                                    @NonNull DataSyncManager dataSyncManager,
                                    @NonNull MainMapControlsContract.Navigator navigator,
                                    @NonNull MainMapControlsContract.Interactor interactor,
                                    @NonNull CountryDetector countryDetector) {


        super(map, locationService, settingsService, permissionHelper, cameraController, featureManager, countryDetector, userPlacemarkController);
        this.authService = authService;
        this.navigator = navigator;
        this.favoritesEnabled = settingsService.mapLayers.showFavorites().observe();
        this.interactor = interactor;
        // The combining lambda ANDs the signed-in flag with the new-bookmarks flag.
        this.bookmarksNotificationVisible = Observable.a(
                authService.observeState().h((AuthService.State state) -> state.isSignedIn()),
                settingsService.bookmarks.hasNewBookmarks().observe(),
                (Boolean authorized, Boolean hasNewBookmarks) -> authorized && hasNewBookmarks);
        // The hint is shown once, to a signed-in user who has no saved stops
        this.hintVisible = settingsService.bookmarks.hintShown().observe()
                .l((Boolean hintShown) -> hintShown ? Observable.g() : authService.observeState())
                .l(authState -> {
                    // A signed-out user gets Observable.g() here instead of reaching the stop
                    // query.
                    if (!authState.isSignedIn()) { return Observable.g(); }
                    return settingsService.mapLayers.showFavorites().observe().d(1).e(1);
                })
                .l(ignore -> dataSyncManager.query(StopQuery.create()).observe().e(1))
                .h((List stops) -> stops.isEmpty())
                .c(false);
    }

    @Override
    public void attachView(@NonNull V view) {
        super.attachView(view);
        // Zoom clicks run moveToUserLocation, which opens favorites, and my-location clicks run
        // toggleJams, which flips the favorites layer.
        unsubscribeOnDetach(
                view.observeZoomClicks().c(ignore -> moveToUserLocation()),
                view.observeMyLocationClicks().c(ignore -> toggleJams())
        );
        // Auth state sets the my-location control, the favorites setting sets zoom, the bookmark
        // notification sets the compass, and the interactor streams set controls, group
        // visibility, jams and layout.
        unsubscribeOnDetach(
                authService.observeState().c(
                        this::updateAuthorization),

                favoritesEnabled.c(this::setFavoritesVisible),

                bookmarksNotificationVisible.c(this::setNotificationVisible),

                hintVisible.c(this::handleHint),

                interactor.observeMyLocationVisible().c(this::setControlsVisible),

                interactor.observeZoomVisible().c(this::updateGroupVisibility),

                interactor.observeCompassVisible().c(this::setJamsVisible),

                interactor.observeNavigationState().c(this::updateNavigationState)
        );
    }

    @Override
    protected Observable<MapControlsContract.JamsState> observeJamsState() {
        // True keeps the superclass jams state; false switches to JamsState.INVISIBLE. For
        // example, the compass stream emitting false hides jams whatever the map setting holds.
        return jamsVisibleSubject.l(jamsVisible ->
                jamsVisible ? super.observeJamsState() : Observable.a(MapControlsContract.JamsState.INVISIBLE));
    }

    private void updateNavigationState(@NonNull NavigationGroupState state) {
        getView().updateNavigationLayout(state);
    }

    private void updateGroupVisibility(boolean groupVisible) {
        getView().setNavigationVisible(groupVisible);
    }

    /**
     * The value comes from the interactor's compass stream and becomes the next value seen by
     * observeJamsState.
     */
    private void setJamsVisible(boolean groupVisible) {
        jamsVisibleSubject.onNext(groupVisible);
    }

    /**
     * Clearing the new-bookmarks flag makes bookmarksNotificationVisible emit false, which hides
     * the compass-slot notification.
     */
    final void moveToUserLocation() {
        AnalyticsReporter.logOpenBookmarks(authService.isSignedIn());
        navigator.openFavorites();
        settingsService.bookmarks.hasNewBookmarks().set(false);
    }

    final void toggleJams() {
        // The setting is flipped before get() reads it, so the log records the new value; for
        // example, off becomes on and ON is reported.
        settingsService.mapLayers.showFavorites().update(jamsEnabled -> !jamsEnabled);
        GenaAppAnalytics.LayersChangeShowFavoritesState state = settingsService.mapLayers.showFavorites().get()
                ? GenaAppAnalytics.LayersChangeShowFavoritesState.ON
                : GenaAppAnalytics.LayersChangeShowFavoritesState.OFF;
        AnalyticsReporter.logLayersChangeShowFavorites(state);
    }

    private void updateAuthorization(AuthService.State state) {
        // Only a signed-in user sees the my-location control.
        getView().setMyLocationVisible(state.isSignedIn());
    }

    final void setFavoritesVisible(boolean enabled) {
        getView().setZoomVisible(enabled);
    }

    final void setNotificationVisible(boolean showNotification) {
        getView().setCompassVisible(showNotification);
    }

    final void handleHint(boolean showHint) {
        // A false value does nothing. Setting hintShown to true feeds back into hintVisible, whose
        // first lambda then yields Observable.g() instead of auth states.
        if (showHint) {
            getView().hideControls();
            settingsService.bookmarks.hintShown().set(true);
        }
    }

    final void setControlsVisible(boolean visible) {
        getView().setControlsVisible(visible);
    }
}
