/*
 * Turns the raw camera-move stream into two derived streams of settled positions. Moves are
 * observed on one scheduler and only finished moves are kept. They are then passed through
 * DistinctLastEmittedOperator with isSimilar as its comparison, the first result is dropped, and
 * the output is shared. getStops samples that shared stream after a 2-second quiet period in the
 * raw moves, and getThrottledMoves limits it to one item per second, both timed on the same
 * scheduler.
 */
package ru.yandex.maps.toolkit.map.logging;

import android.support.annotation.NonNull;

import com.yandex.mapkit.geometry.Geo;
import com.yandex.mapkit.geometry.Point;

import java.util.concurrent.TimeUnit;

import ru.yandex.maps.toolkit.map.logging.utils.DistinctLastEmittedOperator;

import rx.Observable;
import rx.Scheduler;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.internal.util.UtilityFunctions;
import rx.schedulers.Schedulers;

public class MapMovementDetector {

    @NonNull
    private final Scheduler scheduler;

    @NonNull
    private final Metric<Point> metric;

    @NonNull
    private final Observable<CameraMove> cameraMoves;
    @NonNull
    private final Observable<CameraMove> filteredMoves;

    /**
     * Defaults to the computation scheduler and to Geo.distance between points as the metric.
     */
    public MapMovementDetector(@NonNull final RxCamera camera) {
        this(
                camera,
                Schedulers.computation(),
                new Metric<Point>() {
                    @Override
                    public double distance(final Point left, final Point right) {
                        return Geo.distance(left, right);
                    }
                }
        );
    }

    public MapMovementDetector(
            @NonNull final RxCamera camera,
            @NonNull final Scheduler scheduler,
            @NonNull final Metric<Point> metric) {
        this.scheduler = scheduler;
        this.metric = metric;
        this.cameraMoves = camera.getCameraMoves();

        filteredMoves = cameraMoves
                .observeOn(scheduler)
                .filter(new Func1<CameraMove, Boolean>() {
                    @Override
                    public Boolean call(final CameraMove cameraMove) {
                        return cameraMove.isFinished();
                    }
                })
                .lift(new DistinctLastEmittedOperator<>(
                        UtilityFunctions.<CameraMove>identity(),
                        new Func2<CameraMove, CameraMove, Boolean>() {
                            @Override
                            public Boolean call(final CameraMove first, final CameraMove second) {
                                return isSimilar(first, second);
                            }
                        }
                ))
                .skip(1)
                .share();
    }

    @NonNull
    public Observable<CameraMove> getStops() {
        // Each time the raw stream has been silent for 2 seconds, emits the latest filtered move
        // seen since the previous emission, if there is one.
        return filteredMoves.sample(cameraMoves.debounce(2L, TimeUnit.SECONDS, scheduler));
    }

    @NonNull
    public Observable<CameraMove> getThrottledMoves() {
        return filteredMoves.throttleFirst(1L, TimeUnit.SECONDS, scheduler);
    }

    // Moves are similar when tilt, visible area size and target shift all stay within bounds.
    final boolean isSimilar(@NonNull final CameraMove first, @NonNull final CameraMove second) {
        // Example: tilts 30 and 45 differ by 15 and fail here. Diagonals of 1000 m and 1400 m give
        // a ratio of 1.4 and pass. Targets 300 m apart with widths of 800 m and 1000 m give
        // 300/800 = 0.375 and pass, so the moves are similar.
        if (Math.abs(first.getTilt() - second.getTilt()) > 10) {
            return false;
        }

        final double change = Math.max(first.getDiagonal(), second.getDiagonal()) /
                Math.min(first.getDiagonal(), second.getDiagonal());
        if (change > 1.5) {
            return false;
        }

        if (metric.distance(first.getTarget(), second.getTarget()) /
                Math.min(first.getWidth(), second.getWidth()) > 0.5) {
            return false;
        }

        return true;
    }

}
