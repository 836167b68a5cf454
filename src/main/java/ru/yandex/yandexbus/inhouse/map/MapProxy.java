/*
 * Gives one map scope its own view of the shared map, bundling event subjects, the traffic, user
 * location and mass transit controllers, and camera access. A controller calls attach to supply
 * the wrapper, the controls locator and the location service, and activate later pushes this proxy
 * onto that controller's stack and announces it on proxySubject. Camera moves are not applied
 * here: moveCamera only publishes CameraMoveArgs on a subject for its subscribers, and
 * onCameraMove feeds camera events back and caches the latest position. Most accessors check
 * controller, wrapper, rootLayer or controlsLocator with Preconditions.checkNotNull, and attach is
 * the only place those fields are set, so it must run first.
 */
package ru.yandex.yandexbus.inhouse.map;

import com.yandex.mapkit.Animation;
import com.yandex.mapkit.GeoObject;
import com.yandex.mapkit.layers.GeoObjectTapEvent;
import com.yandex.mapkit.map.CameraPosition;

import kotlin.jvm.functions.Function1;

import ru.yandex.yandexbus.inhouse.map.buttons.MapControlsLocator;
import ru.yandex.yandexbus.inhouse.map.events.CameraMoveEvent;
import ru.yandex.yandexbus.inhouse.map.events.MapTouchEvent;
import ru.yandex.yandexbus.inhouse.service.location.LocationService;
import ru.yandex.yandexbus.inhouse.utils.map.CameraController;
import ru.yandex.yandexbus.inhouse.utils.util.Preconditions;
import ru.yandex.yandexbus.inhouse.view.RelativeRect;

import rx.subjects.PublishSubject;

public class MapProxy {

    public static final Animation animationDefault = new Animation(Animation.Type.SMOOTH, 0.5f);
    public static final Animation animationShort = new Animation(Animation.Type.SMOOTH, 0.2f);
    public static final Animation animationInstant = new Animation(Animation.Type.SMOOTH, 0.0f);
    /**
     * The camera's moves to the user's location, with or without heading.
     */
    public static final Animation PAN_ANIMATION = animationDefault;
    public final MapScope scope;
    /**
     * Public streams for subscribers, and within this class only cameraMoveSubject is fed, by
     * onCameraMove.
     */
    public final PublishSubject<GeoObjectTapEvent> tapSubject = PublishSubject.create();
    public final PublishSubject<MapTouchEvent> touchSubject = PublishSubject.create();
    public final PublishSubject<CameraMoveEvent> cameraMoveSubject = PublishSubject.create();
    public TrafficController trafficController;
    public UserLocationController userLocationController;
    public MassTransitController massTransitController;
    public MapWrapper wrapper;
    /**
     * Package-private streams that carry publishRect values and camera move requests.
     */
    final PublishSubject<RelativeRect> relativeRectSubject = PublishSubject.create();
    final PublishSubject<CameraMoveArgs> cameraMoveArgsSubject = PublishSubject.create();
    /**
     * Stays null until the first onCameraMove, after which getCameraPosition returns this cached
     * value instead of asking the wrapper.
     */
    CameraPosition cameraPosition = null;
    private MapController controller;
    private MapObjectLayer<PlacemarkExtras> rootLayer;
    private MapControlsLocator controlsLocator;
    private boolean layerVisible = false;

    public MapProxy(MapScope scope) {
        this.scope = scope;

        massTransitController = new MassTransitController();
        trafficController = new TrafficController();
        userLocationController = new UserLocationController();
    }

    final void attach(MapController controller, MapWrapper wrapper, MapControlsLocator controlsLocator,
                      LocationService locationService) {
        this.controller = controller;
        this.wrapper = wrapper;
        this.controlsLocator = controlsLocator;

        // A new layer named "root" is created on every attach, and it starts with the visibility
        // held in layerVisible, which is false.
        rootLayer = wrapper.createLayer("root");
        rootLayer.setVisible(layerVisible);

        userLocationController.attach(wrapper, locationService);
    }

    public final MapObjectLayer<PlacemarkExtras> getLayer(NamedMapObjectLayers.LayerName layerName) {
        return Preconditions.checkNotNull(wrapper).getLayer(layerName);
    }

    /**
     * Rejects a second activation while this proxy is still on the controller's stack, then pushes
     * it and emits it to proxySubject in that order.
     */
    public final void activate() {
        MapController controller = Preconditions.checkNotNull(this.controller);
        if (controller.proxyStack.contains(this)) {
            throw new IllegalStateException("MapProxy has been already activated");
        }
        controller.proxyStack.push(this);
        controller.proxySubject.onNext(this);
    }

    public final void deactivate() {
        // Removal from the stack is left to the controller's onProxyRemoved.
        Preconditions.checkNotNull(controller).onProxyRemoved(this);
    }

    public final void publishRect(RelativeRect relativeRect) {
        relativeRectSubject.onNext(relativeRect);
    }


    public final CameraController getCameraController() {
        MapWrapper wrapper = Preconditions.checkNotNull(this.wrapper);
        return wrapper.getCameraController();
    }

    public final MapControlsLocator getControlsLocator() {
        return Preconditions.checkNotNull(controlsLocator);
    }

    public final void moveCamera(Function1<Position, Position> action) {
        moveCamera(action, animationDefault);
    }

    public final void moveCamera(Function1<Position, Position> action, Animation animation) {
        // Starts from the cached position when there is one, wraps it in a Position with a null
        // second argument, and sends the action's result with no callback.
        Position currentPosition = new Position(getCameraPosition(), null);
        Position newPosition = action.invoke(currentPosition);
        moveCamera(newPosition, animation, null);
    }

    public final void moveCamera(Position position) {
        moveCamera(position, animationDefault, null);
    }

    /**
     * Only queues the request on cameraMoveArgsSubject, so the camera moves only if something
     * subscribed to that subject acts on it.
     */
    public final void moveCamera(Position newPosition, Animation animation,
                                 MapWrapper.MoveCallback callback) {
        cameraMoveArgsSubject.onNext(new CameraMoveArgs(newPosition, animation, callback));
    }

    public final CameraPosition getCameraPosition() {
        CameraPosition cameraPosition = this.cameraPosition;
        if (cameraPosition != null) {
            return cameraPosition;
        }
        return Preconditions.checkNotNull(wrapper).getCameraPosition();
    }

    public final Range getZoomRange() {
        MapWrapper mapWrapper = Preconditions.checkNotNull(wrapper);
        // An inner-class instance tied to the attached wrapper.
        return mapWrapper.new MapZoomRange();
    }

    void onCameraMove(CameraMoveEvent event) {
        cameraPosition = event.getCameraPosition();
        cameraMoveSubject.onNext(event);
    }

    public final MapObjectLayer getRootLayer() {
        return Preconditions.checkNotNull(rootLayer);
    }

    /**
     * Both this method and clear pass a message to the not-null check on the wrapper.
     */
    public final void showGeoObject(GeoObject getObject) {
        MapWrapper mapWrapper = Preconditions.checkNotNull(wrapper, "MapProxy must be initialized");
        mapWrapper.selectGeoObject(getObject);
    }


    public final void clear() {
        MapWrapper mapWrapper = Preconditions.checkNotNull(wrapper, "MapProxy must be initialized");
        mapWrapper.deselectGeoObject();
    }

    /**
     * Immutable bundle for one move request, and callback is null when it comes from the shorter
     * moveCamera overloads.
     */
    static class CameraMoveArgs {

        public final Position position;
        public final Animation animation;
        public final MapWrapper.MoveCallback callback;

        CameraMoveArgs(Position newPosition, Animation animation,
                MapWrapper.MoveCallback callback) {
            this.position = newPosition;
            this.animation = animation;
            this.callback = callback;
        }
    }
}
