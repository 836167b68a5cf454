/*
 * Moves a LocationPlacemark from its current geometry and rotation to a target Position over
 * DURATION milliseconds. Each frame passes a fraction to the given LocationInterpolator and writes
 * the result back into the marker's geometry and heading. There are three variants: a Handler
 * loop, a ValueAnimator, and an ObjectAnimator with a custom Property. The first two capture the
 * start position when called, and the third reads it through the Property.
 */
package ru.yandex.yandexbus.utils.map;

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
     * Animation length in milliseconds, shared by all three variants.
     */
    public static final int DURATION = 1000;

    public static void animateMarkerToGB(final LocationPlacemark marker, final Position finalPosition, final LocationInterpolator locationInterpolator) {
        final Position startPosition = new Position();
        startPosition.setPoint(marker.getGeometry());
        startPosition.setHeading(marker.getHeading());

        // A Handler built this way binds to the calling thread's Looper, so this must be called on
        // a thread that has one, and every frame runs on that thread.
        final Handler handler = new Handler();
        final long start = SystemClock.uptimeMillis();
        final Interpolator interpolator = new AccelerateDecelerateInterpolator();

        handler.post(new Runnable() {
            long elapsed;
            float t;
            float v;

            @Override
            public void run() {
                // Calculate progress using interpolator
                elapsed = SystemClock.uptimeMillis() - start;
                // t is not clamped, so the last frame's t can go past 1, for example elapsed 1008
                // gives 1.008.
                t = elapsed / (float) DURATION;
                // The accelerate-decelerate curve eases the raw time fraction before it reaches
                // the location interpolator.
                v = interpolator.getInterpolation(t);

                Position newPosition = locationInterpolator.interpolate(v, startPosition, finalPosition);


                marker.setGeometry(newPosition.getPoint());
                marker.setHeading((float) newPosition.getHeading());

                if (t < 1) {
                    // Reschedules about every 16 ms, and stops after the first frame whose t is 1
                    // or more.
                    handler.postDelayed(this, 16);
                }
            }
        });
    }


    /**
     * ValueAnimator variant, for API level 11 and up.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static void animateMarkerToHC(final LocationPlacemark marker, final Position finalPosition, final LocationInterpolator locationInterpolator) {

        final Position startPosition = new Position();
        startPosition.setPoint(marker.getGeometry());
        startPosition.setHeading(marker.getHeading());

        final ValueAnimator valueAnimator = new ValueAnimator();
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // getAnimatedFraction returns the fraction after the animator's own time
                // interpolator, so no separate easing is applied here.
                float v = animation.getAnimatedFraction();
                Position newPosition = locationInterpolator.interpolate(v, startPosition, finalPosition);

                marker.setGeometry(newPosition.getPoint());
                marker.setHeading((float) newPosition.getHeading());
            }
        });
        // The listener reads only the fraction, so the 0 to 1 range just gives the animator
        // something to run over.
        valueAnimator.setFloatValues(0, 1); // Ignored.
        valueAnimator.setDuration(DURATION);
        valueAnimator.start();
    }

    /**
     * ObjectAnimator variant: the start value comes from Property.get when the animation starts,
     * and every frame goes through Property.set.
     */
    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public static void animateMarkerToICS(final LocationPlacemark marker, final Position finalPosition, final LocationInterpolator locationInterpolator) {
        // Delegates to the location interpolator, which therefore receives the animator's
        // already-eased fraction.
        TypeEvaluator<Position> typeEvaluator = new TypeEvaluator<Position>() {
            @Override
            public Position evaluate(float fraction, Position startValue, Position endValue) {
                return locationInterpolator.interpolate(fraction, startValue, endValue);
            }
        };
        Property<LocationPlacemark, Position> property = new Property<LocationPlacemark, Position>(Position.class, "position") {
            @Override
            public Position get(LocationPlacemark object) {
                // Builds a fresh snapshot from the marker, which serves as the animation's start
                // value.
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
        // With only an end value given, ObjectAnimator reads the start value through the
        // property's get.
        ObjectAnimator animator = ObjectAnimator.ofObject(marker, property, typeEvaluator, finalPosition);
        animator.setDuration(DURATION);
        animator.start();
    }
}
