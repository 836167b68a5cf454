/*
 * Finds map control views inside layouts and hands them out for the scope bound most recently.
 * Camera and traffic controls found in the root view at construction win over any found later, and
 * otherwise these two, along with the favorites controls, the maps forward controls and the panel,
 * come from per-scope maps filled by bindControls. bindControls sets the current scope and
 * unbindControls clears it, so the scope-based getters work only between those two calls. A
 * duplicate is logged, not rejected, and the newer view replaces the one stored before.
 */
package ru.yandex.yandexbus.inhouse.map.buttons;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.util.EnumMap;
import java.util.Map;

import ru.yandex.yandexbus.inhouse.map.MapScope;
import ru.yandex.yandexbus.inhouse.mapsforward.panel.MapsForwardPanelContract;
import ru.yandex.yandexbus.inhouse.mapsforward.panel.MapsForwardPanelViewImpl;
import ru.yandex.yandexbus.inhouse.utils.util.Preconditions;
import ru.yandex.yandexbus.inhouse.view.mapcontrols.camera.CameraControlsView;
import ru.yandex.yandexbus.inhouse.view.mapcontrols.favorites.FavoritesControlsView;
import ru.yandex.yandexbus.inhouse.view.mapcontrols.favorites.FavoritesControlsViewImpl;
import ru.yandex.yandexbus.inhouse.view.mapcontrols.mapsforward.MapsForwardControlsContract;
import ru.yandex.yandexbus.inhouse.view.mapcontrols.mapsforward.MapsForwardControlsViewImpl;
import ru.yandex.yandexbus.inhouse.view.mapcontrols.traffic.TrafficControlsView;
import ru.yandex.yandexbus.inhouse.view.mapcontrols.traffic.TrafficControlsViewImpl;

import timber.log.Timber;

public final class MapControlsLocator {

    /**
     * The constructor casts the given view to this type, and it is passed to the favorites and
     * maps forward factories.
     */
    private final CoordinatorLayout coordinatorLayout;

    /**
     * Both may be null when the root view has no such controls, which is why the getters fall back
     * to the per-scope maps.
     */
    private final CameraControlsView cameraControls;
    private final TrafficControlsView trafficControls;

    private final Map<MapScope, CameraControlsView> cameraControlsByScope = new EnumMap<>(MapScope.class);
    private final Map<MapScope, TrafficControlsView> trafficControlsByScope = new EnumMap<>(MapScope.class);
    private final Map<MapScope, FavoritesControlsView> favoritesControlsByScope = new EnumMap<>(MapScope.class);
    private final Map<MapScope, MapsForwardControlsContract.View> mapsForwardControlsByScope = new EnumMap<>(MapScope.class);
    private final Map<MapScope, MapsForwardPanelContract.View> mapsForwardPanelByScope = new EnumMap<>(MapScope.class);

    /**
     * Set by bindControls and set to null by unbindControls.
     */
    private MapScope scope;

    public MapControlsLocator(View view) {
        this.coordinatorLayout = (CoordinatorLayout) view;
        cameraControls = CameraControlsView.Companion.create(view);
        trafficControls = TrafficControlsViewImpl.Companion.create(view);
    }

    /**
     * When the root-level camera controls exist they are returned whatever the scope, and only
     * when they are null does the current scope's entry get used.
     */
    public final CameraControlsView getCameraControls() {
        return cameraControls != null ? cameraControls :
                Preconditions.checkNotNull(cameraControlsByScope.get(Preconditions.checkNotNull(scope)), "camera controls not found");
    }

    public final TrafficControlsView getTrafficControls() {
        return trafficControls != null ? trafficControls :
                Preconditions.checkNotNull(trafficControlsByScope.get(Preconditions.checkNotNull(scope)), "traffic controls not found");
    }

    public final FavoritesControlsView getFavoritesControls() {
        return Preconditions.checkNotNull(favoritesControlsByScope.get(Preconditions.checkNotNull(scope)), "favorites controls not found");
    }

    public final MapsForwardControlsContract.View getMapsForwardControls() {
        return Preconditions.checkNotNull(mapsForwardControlsByScope.get(Preconditions.checkNotNull(scope)), "maps forward controls not found");
    }

    public final MapsForwardPanelContract.View getMapsForwardPanel() {
        return Preconditions.checkNotNull(mapsForwardPanelByScope.get(Preconditions.checkNotNull(scope)), "maps forward panel not found");
    }

    /**
     * Each create call may return null when the view lacks those controls, and only non-null
     * results are stored under the scope.
     */
    public final void bindControls(MapScope scope, View view) {
        this.scope = scope;

        CameraControlsView cameraControls = CameraControlsView.Companion.create(view);
        // put runs first, so the new view is stored even when the error is logged, and the error
        // covers both a repeat for this scope and a root-level view that would hide this one from
        // the getter.
        if (cameraControls != null &&
                (cameraControlsByScope.put(scope, cameraControls) != null || this.cameraControls != null)) {
            Timber.e("camera controls already found within %s", scope);
        }

        TrafficControlsView trafficControls = TrafficControlsViewImpl.Companion.create(view);
        if (trafficControls != null &&
                (trafficControlsByScope.put(scope, trafficControls) != null || this.trafficControls != null)) {
            Timber.e("traffic controls already found within %s", scope);
        }

        FavoritesControlsView favoritesControls = FavoritesControlsViewImpl.create(view, coordinatorLayout);
        // These views have no root-level fallback, so only a repeated entry for the scope is
        // logged.
        if (favoritesControls != null && favoritesControlsByScope.put(scope, favoritesControls) != null) {
            Timber.e("favorites controls already found within %s", scope);
        }

        MapsForwardControlsViewImpl mapsForwardControls = MapsForwardControlsViewImpl.Companion.create(view, coordinatorLayout);
        if (mapsForwardControls != null && mapsForwardControlsByScope.put(scope, mapsForwardControls) != null) {
            Timber.e("maps forward controls already found within %s", scope);
        }

        MapsForwardPanelViewImpl mapsForwardPanel = MapsForwardPanelViewImpl.Companion.create(view, coordinatorLayout);
        if (mapsForwardPanel != null && mapsForwardPanelByScope.put(scope, mapsForwardPanel) != null) {
            Timber.e("maps forward panel already found within %s", scope);
        }
    }

    /**
     * Removes only the given scope's entries, but clears the current scope whichever scope is
     * passed.
     */
    public final void unbindControls(MapScope scope) {
        cameraControlsByScope.remove(scope);
        trafficControlsByScope.remove(scope);
        favoritesControlsByScope.remove(scope);
        mapsForwardControlsByScope.remove(scope);
        mapsForwardPanelByScope.remove(scope);
        this.scope = null;
    }
}
