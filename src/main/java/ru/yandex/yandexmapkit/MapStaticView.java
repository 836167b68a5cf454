/*
 * Draws the map on an ordinary View and repaints through Android's own onDraw rather than a
 * separate render thread. Window visibility drives the lifecycle. Becoming visible tells the
 * MapController the surface exists and clears the paused flag, and going GONE pauses the view and
 * stops the controller. While unpaused, notifyRepaint posts MSG_REPAINT to the handler built in
 * init, and each onDraw queues another repaint a second later, so the map keeps refreshing while
 * drawing runs. Touch and trackball events go straight to the controller.
 */
package ru.yandex.yandexmapkit;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.Arrays;
import java.util.Map;
import java.util.Set;

import ru.yandex.core.CoreApplication;
import ru.yandex.yandexmapkit.overlay.IRender;
import ru.yandex.yandexmapkit.overlay.OverlayItem;


public class MapStaticView extends View implements MapViewInterface {

    public static final int MSG_REPAINT = 0;

    public static final int MSG_QUIT = MSG_REPAINT + 1;

    public static final int MSG_NONE = -1;

    private Handler handler;

    private MapView mParentViewGroup;

    private MapController mMapController;

    private int mWidth = 0;

    private int mHeight = 0;

    volatile boolean running;

    volatile boolean paused;

    public MapStaticView(Context context, AttributeSet attrs, MapView parent) {
        super(context, attrs);
        init(context, parent);
    }

    public MapStaticView(Context context, MapView parent) {
        super(context);
        init(context, parent);
    }

    private void init(Context context,MapView parent ) {
        CoreApplication.initOnce(context, new MapsCoreApplicationParams());

        mParentViewGroup = parent;
        getResources().getDisplayMetrics();

        mMapController = new MapController(this, mParentViewGroup);

        // Stays true until startAll runs when the window becomes visible, so notifyRepaint drops
        // any request made before the view is shown.
        paused = true;
        setFocusableInTouchMode(true);
        setFocusable(true);
        mHeight = 0;
        mWidth = 0;


        handler = new MapStaticViewHandler(this);
    }

    private void startAll() {
        setFocusable(true);
        setFocusableInTouchMode(true);
        mMapController.startAll();
        paused = false;
    }

    private void stopAll() {
        mMapController.stopAll();
    }

    @Override
    public MapController getMapController() {
        return mMapController;
    }

    @Override
    public synchronized void notifyRepaint() {
        if (paused) {
            return;
        }

        if (handler != null) {
            try {
                // Removing a pending MSG_REPAINT first collapses bursts of requests into one
                // queued message, including the delayed one queued by onDraw.
                handler.removeMessages(MSG_REPAINT);
                handler.sendEmptyMessage(MSG_REPAINT);
            } catch (Exception e) {
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(0xffffffff);
        // Runs outside the try block, so an exception from updateTiles reaches the caller instead
        // of being swallowed like drawing failures.
        mMapController.getTiledSurface().updateTiles();

        try {
            mMapController.drawMap(canvas);
            Map mor = mMapController.getOverlayManager().prepareDraw();
            Set objects = mor.keySet();
            // Overlay items are sorted by their own ordering, and the canvas paints them in that
            // order, so later items land on top of earlier ones.
            OverlayItem[] array = (OverlayItem[])objects.toArray(new OverlayItem[]{});
            Arrays.sort(array);
            for (OverlayItem item : array) {
                IRender render = (IRender)mor.get(item);
                render.draw(canvas, item);
            }
        } catch (Throwable e) {

        }


        // Each frame replaces any pending repaint with one due in 1000 ms, so the map redraws
        // about once a second even without notifyRepaint; this happens even while paused is true.
        if (handler != null) {
            handler.removeMessages(MSG_REPAINT);
            handler.sendEmptyMessageDelayed(MSG_REPAINT, 1000);
        }
    }


    @Override
    protected void onSizeChanged(int w, int h, int old_w, int old_h) {
        super.onSizeChanged(w, h, old_w, old_h);
        mWidth = w;
        mHeight = h;
        mMapController.sizeChanged(w, h);
        String msg = "w = " + w + " h = " + h;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return mMapController.onTouchEvent(ev);
    }

    @Override
    public boolean onTrackballEvent(MotionEvent ev) {
        return mMapController.onTrackballEvent(ev);
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // Only VISIBLE and GONE change state; INVISIBLE leaves the view as it was.
        if (visibility == View.VISIBLE) {

            mMapController.surfaceCreated();
            // startAll clears paused only after the controller has been told the surface exists.
            startAll();

        } else if (View.GONE == visibility) {
            paused = true;

            mMapController.surfaceDestroyed();

            mMapController.stopAll();
        }
    }
}
