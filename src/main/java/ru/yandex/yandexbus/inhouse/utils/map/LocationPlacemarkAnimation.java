/*
 * Moves a LocationPlacemark to a target position over DURATION milliseconds, with the given
 * LocationInterpolator choosing the path. Three variants do the same job with different Android
 * tools: a Handler loop, a ValueAnimator, and an ObjectAnimator with a custom Property. In each,
 * every frame computes an interpolated position and writes point and heading back to the
 * placemark, which moves its accuracy circle too.
 */
package ru.yandex.yandexbus.inhouse.utils.map;

import android.animation.ObjectAnimator;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Property;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

public class LocationPlacemarkAnimation {

    /**
     * Animation length in milliseconds for all three variants.
     */
    public static final int DURATION = 1000;

    /**
     * The start is captured when called, so a later call begins wherever the placemark is at that
     * moment. new Handler() binds to the calling thread's looper, so this must run on a looper
     * thread such as the main thread.
     */
    public static void animateMarkerToGB(final LocationPlacemark marker, final Position finalPosition,
                                         final LocationInterpolator locationInterpolator) {
        final Position startPosition = new Position();
        startPosition.setPoint(marker.getGeometry());
        startPosition.setHeading(marker.getHeading());

        final Handler handler = new Handler();
        final long start = SystemClock.uptimeMillis();
        final Interpolator interpolator = new AccelerateDecelerateInterpolator();
        handler.post(new Runnable() {
            long elapsed;
            float progress;
            float interpolatedProgress;

            @Override
            public void run() {
                elapsed = SystemClock.uptimeMillis() - start;
                // Elapsed time maps to progress, then the accelerate-decelerate curve eases it;
                // for example 500 ms elapsed gives progress 0.5, which the curve also maps to 0.5.
                progress = elapsed / (float) DURATION;
                interpolatedProgress = interpolator.getInterpolation(progress);

                Position position = locationInterpolator.interpolate(interpolatedProgress,
                        startPosition, finalPosition);
                marker.setGeometry(position.getPoint());
                marker.setHeading((float) position.getHeading());

                // Reposts itself about every 16 ms until progress reaches 1; the last frame may
                // see progress slightly above 1.
                if (progress < 1) {
                    handler.postDelayed(this, 16);
                }
            }
        });
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static void animateMarkerToHC(final LocationPlacemark marker,
                                         final Position finalPosition,
                                         final LocationInterpolator locationInterpolator) {
        final Position startPosition = new Position();
        startPosition.setPoint(marker.getGeometry());
        startPosition.setHeading(marker.getHeading());

        ValueAnimator valueAnimator = new ValueAnimator();
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The animated fraction already has the animator's default easing applied; the 0
                // to 1 float values are not read.
                float t = animation.getAnimatedFraction();
                Position newPosition = locationInterpolator.interpolate(t, startPosition, finalPosition);
                marker.setGeometry(newPosition.getPoint());
                marker.setHeading((float) newPosition.getHeading());
            }
        });
        valueAnimator.setFloatValues(0, 1);
        valueAnimator.setDuration(DURATION);
        valueAnimator.start();
    }

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public static void animateMarkerToICS(final LocationPlacemark marker,
                                          final Position finalPosition,
                                          final LocationInterpolator locationInterpolator) {
        // Lets the animator blend Position values through the chosen interpolator.
        TypeEvaluator<Position> typeEvaluator = new TypeEvaluator<Position>() {
            @Override
            public Position evaluate(float fraction, Position startValue, Position endValue) {
                return locationInterpolator.interpolate(fraction, startValue, endValue);
            }
        };

        // get builds the start Position from the placemark when the animator starts, since only
        // the end value is passed; set writes each frame back to the placemark.
        final Property<LocationPlacemark, Position> property =
                new Property<LocationPlacemark, Position>(Position.class, "position") {
                    @Override
                    public Position get(LocationPlacemark object) {
                        Position position = new Position();
                        position.setPoint(object.getGeometry());
                        position.setHeading(object.getHeading());
                        return position;
                    }

                    @Override
                    public void set(LocationPlacemark object, Position value) {
                        object.setGeometry(value.getPoint());
                        object.setHeading((float) value.getHeading());
                    }
                };
        ObjectAnimator animator = ObjectAnimator.ofObject(marker, property, typeEvaluator, finalPosition);
        animator.setDuration(DURATION);
        animator.start();
    }
}
