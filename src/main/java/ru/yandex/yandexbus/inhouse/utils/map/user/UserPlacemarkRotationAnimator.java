/*
 * Turns the user placemark from its heading at construction to a target heading in 15 equal steps
 * 20 ms apart, taking the shorter way round. The constructor fixes the start and the signed step
 * once. run() sleeps between steps, so it belongs on a worker thread, and it hands each heading to
 * the view's thread with post. stop() sets a volatile flag that run() checks before each step.
 */
package ru.yandex.yandexbus.inhouse.utils.map.user;

import android.view.View;

/**
 * Turns the user placemark to a heading the shorter way round, one step every 20 ms over 300 ms;
 * like UserPlacemarkPositionAnimator it runs on its own thread and posts each step to the view.
 */
public class UserPlacemarkRotationAnimator implements Runnable {
    private static final long STEP_DELAY_MS = 20;
    private static final int STEPS = 15;
    private final UserPlacemark userPlacemark;
    private final View view;
    private final float from;
    private final float step;
    private volatile boolean stopRequested;

    public UserPlacemarkRotationAnimator(UserPlacemark userPlacemark, View view, float heading) {
        this.userPlacemark = userPlacemark;
        this.view = view;
        from = userPlacemark.getHeading();
        // e.g. from 350 to 10 turns +20 degrees, not -340
        float delta = ((heading - from) % 360 + 540) % 360 - 180;
        // delta lies in [-180, 180), so a step is at most 12 degrees; turning from 350 to 10 gives
        // 20 / 15, about 1.33 degrees each.
        step = delta / STEPS;
    }

    public void stop() {
        stopRequested = true;
    }

    @Override
    public void run() {
        try {
            for (int i = 1; i <= STEPS && !stopRequested; i++) {
                // Wrapped into [0, 360): starting from 350, the last step gives about 370 % 360 =
                // 10.
                final float heading = ((from + step * i) % 360 + 360) % 360;
                // Each iteration captures its own final heading; steps already posted still apply
                // after stop().
                view.post(() -> userPlacemark.setHeading(heading));
                Thread.sleep(STEP_DELAY_MS);
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
