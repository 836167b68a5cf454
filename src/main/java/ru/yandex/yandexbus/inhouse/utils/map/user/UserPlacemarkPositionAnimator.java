/*
 * Moves the user placemark in a straight line of latitude and longitude steps on a background
 * thread. Each step is posted to the view's UI thread every 20 ms, and the constructor precomputes
 * the step count and step sizes.
 */
package ru.yandex.yandexbus.inhouse.utils.map.user;

import android.view.View;

import com.yandex.mapkit.geometry.Point;

public class UserPlacemarkPositionAnimator implements Runnable {
    /**
     * Durations of 5000 ms or more are replaced by 500 ms.
     */
    private static long maxDuration = 5000;
    private static long fallbackDuration = 500;
    private final long stepDelayMs;
    private boolean stopRequested;
    private UserPlacemark userPlacemark;
    private Point targetPoint;
    private int steps;
    private double latStep;
    private double lonStep;
    private Point currentPoint;
    private volatile boolean running;
    private View view;

    public UserPlacemarkPositionAnimator(UserPlacemark userPlacemark, View view, Point from, Point to, long duration) {
        this.stepDelayMs = 20;

        this.userPlacemark = userPlacemark;
        this.view = view;

        // too long animations are replaced by a short one
        if (duration >= maxDuration) {
            duration = fallbackDuration;
        }

        targetPoint = new Point(to.getLatitude(), to.getLongitude());
        currentPoint = new Point(from.getLatitude(), from.getLongitude());

        // For example, 1000 ms gives 50 steps, each adding a fiftieth of the latitude and
        // longitude difference. A replaced duration of 500 ms gives 25 steps.
        steps = (int) (duration / stepDelayMs);
        latStep = (targetPoint.getLatitude() - currentPoint.getLatitude()) / steps;
        lonStep = (targetPoint.getLongitude() - currentPoint.getLongitude()) / steps;
    }

    public void stop() {
        // Checked before each step. Steps that are already posted still run.
        stopRequested = true;
    }

    @Override
    public void run() {
        running = true;
        try {
            view.post(new Runnable() {
                @Override
                public void run() {
                    // The start point is shown first, so the animation begins from the given
                    // origin.
                    userPlacemark.setPosition(currentPoint);
                }
            });

            for (int i = 0; i < steps && !stopRequested; i++) {
                view.post(new Runnable() {
                    @Override
                    public void run() {
                        // The step is added to currentPoint when the post runs, so the position
                        // advances once for each post executed.
                        Point point = new Point(currentPoint.getLatitude() + latStep, currentPoint.getLongitude() + lonStep);
                        userPlacemark.setPosition(point);
                        currentPoint = point;
                    }
                });
                Thread.sleep(stepDelayMs);
            }
        } catch (InterruptedException e) {
            // An interrupt ends the loop early, and the placemark stays at the last step that ran.
            e.printStackTrace();
        }
        running = false;
    }
}
