/*
 * Keeps two angles, the one being drawn and a target, both held in [0, 360) by normalize, and
 * eases the first toward the second on a thread of its own. setAngle and setBearing only move the
 * target and wake that thread. Each step turns a third of the shorter signed difference and asks
 * the controller to repaint. toPointF and fromPointF turn a point around the same pivot in
 * opposite directions, so each undoes the other; TileBitmaps uses them to go between view pixels
 * and the unturned map.
 */
package ru.yandex.yandexmapkit;

import android.graphics.PointF;

import ru.yandex.yandexmapkit.utils.Point;
import ru.yandex.yandexmapkit.utils.ScreenPoint;

/**
 * Turns the map by an angle in degrees (the drawn map is rotated by -angle, so a travel bearing
 * points up) around a pivot: the anchor point's place on screen, or the view's centre without an
 * anchor. While rotation is enabled and not suspended (during gestures) the angle follows the
 * bearing. setAngle animates on the rotator's thread (between start and stop) by a third of the
 * remaining turn per 40 ms step.
 */
public class MapRotator implements Runnable {
    /**
     * Milliseconds between steps. A 90 degree turn shrinks by a factor of 2/3 per step and is
     * within 1 degree after 12 steps, then snaps, so it takes about half a second.
     */
    private static final int STEP_TIME = 40;

    private final MapController controller;
    /**
     * Read without the lock by drawing code, hence volatile; only run and setAngleNoAnimation
     * write it.
     */
    private volatile float angle;
    private volatile float targetAngle;
    private boolean enabled;
    private boolean suspended;
    /**
     * Readers copy this into a local first, so one computation never mixes two anchors when
     * setAnchorPoint runs meanwhile.
     */
    private volatile Point anchor;
    private Thread thread;
    private volatile boolean running;

    public MapRotator(MapController controller) {
        this.controller = controller;
    }

    private static float normalize(float angle) {
        // Java's % keeps the sign of the dividend, so -90 stays -90 here and becomes 270 below;
        // 720 gives 0.
        angle %= 360f;
        return angle < 0 ? angle + 360f : angle;
    }

    public synchronized void setAngle(float angle) {
        targetAngle = normalize(angle);
        // Wakes run if it sat in its untimed wait because the angle already equalled the old
        // target.
        notifyAll();
    }

    public synchronized void setAngleNoAnimation(int angle) {
        // Setting both leaves the thread nothing to animate, so it keeps waiting; the repaint is
        // asked for here instead.
        this.angle = targetAngle = normalize(angle);
        controller.notifyRepaint();
    }

    public float getAngle() {
        return angle;
    }

    public boolean isRotated() {
        return angle != 0f;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        if (!enabled) {
            // Switching rotation off animates back to 0 rather than jumping.
            setAngle(0);
        }
    }

    public void setBearing(float bearing) {
        // A bearing that arrives while suspended is dropped, not kept for later; the angle stays
        // put until the next bearing.
        if (enabled && !suspended) {
            setAngle(bearing);
        }
    }

    public boolean isSuspended() {
        return suspended;
    }

    public void setSuspended(boolean suspended) {
        this.suspended = suspended;
    }

    public void setAnchorPoint(Point anchor) {
        // A copy, so later changes to the caller's Point don't move the pivot.
        this.anchor = anchor != null ? new Point(anchor.x, anchor.y) : null;
    }

    /**
     * The pivot on screen: where the anchor is drawn before turning, or the view's centre.
     */
    public ScreenPoint getCenter() {
        float cx = controller.getWidth() / 2f;
        float cy = controller.getHeight() / 2f;
        Point a = anchor;
        if (a == null) {
            return new ScreenPoint(cx, cy);
        }
        MapModel model = controller.getMapModel();
        float scale = controller.getTiledSurface().getScale();
        // Example: an anchor 100 units right of the model's centre at scale 0.5 puts the pivot 50
        // pixels right of the view's centre.
        return new ScreenPoint(cx + (a.x - model.getX()) * scale, cy + (a.y - model.getY()) * scale);
    }

    /**
     * The map centre that shows the map point (x, y) at the view's centre on the turned map: the
     * point turned by -angle around the anchor (unchanged without an anchor).
     */
    public PointF rotatePoint(long x, long y) {
        Point a = anchor;
        if (a == null) {
            return new PointF(x, y);
        }
        // Example: at angle 90, a point 10 units east of the anchor comes out 10 units north of it
        // (smaller y), since the turn is by -90.
        double rad = Math.toRadians(-angle);
        double dx = x - a.x;
        double dy = y - a.y;
        return new PointF((float) (a.x + dx * Math.cos(rad) - dy * Math.sin(rad)),
                (float) (a.y + dx * Math.sin(rad) + dy * Math.cos(rad)));
    }

    /**
     * Where a point shown at (x, y) on the turned map lies before turning.
     */
    public PointF toPointF(float x, float y) {
        ScreenPoint pivot = getCenter();
        // Turns by +angle, where fromPointF turns by -angle around the same pivot. Example at
        // angle 90 with the pivot at (0, 0): fromPointF(10, 0) gives (0, -10), and toPointF(0,
        // -10) gives (10, 0) back.
        double rad = Math.toRadians(angle);
        double dx = x - pivot.getX();
        double dy = y - pivot.getY();
        return new PointF((float) (pivot.getX() + dx * Math.cos(rad) - dy * Math.sin(rad)),
                (float) (pivot.getY() + dx * Math.sin(rad) + dy * Math.cos(rad)));
    }

    /**
     * Where a point at (x, y) before turning is shown on the turned map.
     */
    public PointF fromPointF(float x, float y) {
        ScreenPoint pivot = getCenter();
        double rad = Math.toRadians(-angle);
        double dx = x - pivot.getX();
        double dy = y - pivot.getY();
        return new PointF((float) (pivot.getX() + dx * Math.cos(rad) - dy * Math.sin(rad)),
                (float) (pivot.getY() + dx * Math.sin(rad) + dy * Math.cos(rad)));
    }

    public synchronized void start() {
        // A second start while a thread exists does nothing, so only one thread steps the angle.
        if (thread == null) {
            running = true;
            thread = new Thread(this, "ymm-map-rotator");
            thread.start();
        }
    }

    public synchronized void stop() {
        // Clearing running and notifying wakes a waiting run so it returns; the null thread lets a
        // later start create a new one.
        running = false;
        thread = null;
        notifyAll();
    }

    @Override
    public void run() {
        while (running) {
            synchronized (this) {
                try {
                    // The untimed wait costs nothing while idle, and setAngle or stop wakes it.
                    // Otherwise the timed wait paces the steps.
                    if (angle == targetAngle) {
                        wait();
                    } else {
                        wait(STEP_TIME);
                    }
                } catch (InterruptedException e) {
                    return;
                }
                // Checked again after waking, since stop wakes the thread through the same
                // notifyAll.
                if (!running) {
                    return;
                }
                float diff = targetAngle - angle;
                // the shorter way round: from 350 to 10 turns 20 degrees forward
                if (diff > 180f) {
                    diff -= 360f;
                } else if (diff < -180f) {
                    diff += 360f;
                }
                // Example from 0 towards 90: 30, then 50, then about 63.3, each step a third of
                // what remains. Once less than 1 degree remains, the angle snaps exactly to the
                // target, so the equality test above reaches the untimed wait.
                angle = Math.abs(diff) < 1f ? targetAngle : normalize(angle + diff / 3f);
            }
            // Called outside the lock, so the controller's repaint never runs while the rotator's
            // monitor is held.
            controller.notifyRepaint();
        }
    }
}
