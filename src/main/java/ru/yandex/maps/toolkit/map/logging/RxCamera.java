/*
 * Adapts map camera-listener callbacks into one shared observable of CameraMove snapshots.
 * Subscribing registers a listener on the map, and each callback is converted by CameraMove.create
 * and pushed to the emitter. Cancelling the emitter removes the listener again.
 */
package ru.yandex.maps.toolkit.map.logging;

import android.support.annotation.NonNull;

import com.yandex.mapkit.map.CameraListener;
import com.yandex.mapkit.map.CameraPosition;
import com.yandex.mapkit.map.CameraUpdateSource;
import com.yandex.mapkit.map.Map;

import rx.Emitter;
import rx.Observable;
import rx.functions.Action1;
import rx.functions.Cancellable;

public class RxCamera {

    @NonNull
    private final Observable<CameraMove> cameraMoves;

    public RxCamera(@NonNull final Map map) {
        // LATEST keeps only the newest undelivered move when a subscriber falls behind. Because of
        // share, one listener serves all concurrent subscribers; after the last one unsubscribes
        // the listener is removed, and a later subscriber registers a new one.
        cameraMoves = Observable.create(
                new Action1<Emitter<CameraMove>>() {
                    @Override
                    public void call(final Emitter<CameraMove> cameraMoveEmitter) {
                        addCameraListener(map, cameraMoveEmitter);
                    }
                },
                Emitter.BackpressureMode.LATEST
        ).share();
    }

    private static void addCameraListener(@NonNull final Map map, final Emitter<CameraMove> cameraMoveEmitter) {
        final CameraListener cameraListener = new CameraListener() {
            @Override
            public void onCameraPositionChanged(final Map changedMap, final CameraPosition cameraPosition, final CameraUpdateSource cameraUpdateSource,
                                                final boolean finished) {
                emitCameraMove(cameraMoveEmitter, map, changedMap, cameraPosition, cameraUpdateSource, finished);
            }
        };
        map.addCameraListener(cameraListener);
        // Ties the listener's lifetime to the subscription, so the map stops calling an emitter
        // nobody reads.
        cameraMoveEmitter.setCancellation(new Cancellable() {
            @Override
            public void cancel() throws Exception {
                removeCameraListener(map, cameraListener);
            }
        });
    }

    static void emitCameraMove(final Emitter<CameraMove> cameraMoveEmitter, @NonNull final Map map, final Map m, final CameraPosition cameraPosition, final CameraUpdateSource cameraUpdateSource, final boolean finished) {
        // The visible region is computed by the map given to the constructor, for the reported
        // position.
        cameraMoveEmitter.onNext(CameraMove.create(
                map, cameraPosition, cameraUpdateSource, finished));
    }

    private static void removeCameraListener(@NonNull final Map map, final CameraListener cameraListener) throws Exception {
        map.removeCameraListener(cameraListener);
    }

    public Observable<CameraMove> getCameraMoves() {
        return cameraMoves;
    }

}
