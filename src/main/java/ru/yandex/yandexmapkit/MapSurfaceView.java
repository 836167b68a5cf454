/*
 * Renders the map onto a SurfaceView from a dedicated looper thread named "ymm-main".
 * surfaceCreated starts that thread and a quit message ends it. Surface callbacks drive the
 * lifecycle. surfaceCreated clears surfaceDestroyed, starts the thread if needed and unpauses, and
 * surfaceDestroyed pauses, tells the controller and posts MSG_QUIT. doRepaint runs on the render
 * thread and draws only when the invalidate flag was raised by notifyRepaint or by new tiles, then
 * reschedules itself every 700 ms. Codes held in delayedMessages are flushed to the handler once
 * it exists.
 */
package ru.yandex.yandexmapkit;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import ru.yandex.core.CoreApplication;
import ru.yandex.yandexmapkit.overlay.IRender;
import ru.yandex.yandexmapkit.overlay.OverlayItem;
import ru.yandex.yandexmapkit.utils.Point;


public final class MapSurfaceView extends SurfaceView implements SurfaceHolder.Callback,
        Runnable, MapViewInterface {

    public static final int MSG_REPAINT = 0;

    public static final int MSG_QUIT = MSG_REPAINT + 1;

    public static final int MSG_NONE = -1;

    private MapController mMapController;

    /**
     * Integer message codes waiting for the handler; processDelayedMessages sends them in list
     * order and then empties the list.
     */
    private ArrayList delayedMessages;

    private SurfaceHolder surfaceHolder;

    private Handler handler;

    private Thread mainThread;

    private MapView mParentViewGroup;

    private int mWidth = 0;

    private int mHeight = 0;

    volatile boolean running;

    volatile boolean paused;

    public Point bufPoint = new Point();

    public PointF bufPointF = new PointF();

    public boolean mapMoved;

    int notifiedNewsId;

    boolean findTownWarningWasShown;

    /**
     * Dirty flag set by notifyRepaint or when updateTiles reports a change, and cleared by
     * doRepaint just before drawing, so one request yields one frame.
     */
    boolean invalidate = false;

    private boolean isInvalidate(){
        return invalidate;
    }

    boolean firstRun;

    /**
     * Starts true in init; while set, doRepaint skips drawing and doQuit may stop the thread.
     */
    volatile boolean surfaceDestroyed;


    public MapSurfaceView(Context context, AttributeSet attrs, MapView parent) {
        super(context, attrs);
        init(context, parent);
    }

    public MapSurfaceView(Context context, MapView parent) {
        super(context);
        init(context, parent);
    }

    private void init(Context context,MapView parent ) {
        CoreApplication.initOnce(context, new MapsCoreApplicationParams());

        mParentViewGroup = parent;
        getResources().getDisplayMetrics();

        mMapController = new MapController(this, mParentViewGroup);

        firstRun = false;
        delayedMessages = new ArrayList();
        surfaceHolder = getHolder();
        surfaceHolder.addCallback(this);
        paused = true;
        findTownWarningWasShown = false;
        surfaceDestroyed = true;
        mapMoved = false;
        setFocusableInTouchMode(true);
        setFocusable(true);
        mHeight = 0;
        mWidth = 0;

    }

    public void setInvalidate(boolean i){
        invalidate = i;
    }

    private synchronized void processDelayedMessages() {
        // When no handler exists yet, this waits once for 250 ms; the list is cleared whether or
        // not the handler appeared, so codes queued before then are discarded.
        if (!delayedMessages.isEmpty()) {
            if (handler == null) {
                try {
                    Thread.sleep(250);
                } catch (Exception e) {
                }
            }

            if (handler != null) {
                Iterator iterator = delayedMessages.iterator();
                while (iterator.hasNext()) {
                    handler.sendEmptyMessage((Integer)iterator.next());
                }
            }

            delayedMessages.clear();
        }
    }

    private void startAll() {
        setFocusable(true);
        setFocusableInTouchMode(true);
        mMapController.startAll();
        paused = false;
        notifyRepaint();
    }

    private void stopAll() {

        mMapController.stopAll();

        if (handler != null) {
            try {
                handler.sendEmptyMessage(MSG_QUIT);
            } catch (Exception e) {
            }
        }
    }

    public synchronized void doQuit() {
        // A surface recreated before this message was handled keeps using this thread.
        if (!surfaceDestroyed) {
            return;
        }
        running = false;
        handler = null;
        // Looper.myLooper() is the caller's looper, so only a call on the render thread ends its
        // loop; running is cleared so the next surfaceCreated starts a new thread.
        Looper.myLooper().quit();

    }

    public void doRepaint() {


            Canvas canvas = null;

            if(mMapController.getTiledSurface().updateTiles())
                setInvalidate(true);

            // nothing is drawn while the surface is gone
            if(surfaceDestroyed)
                setInvalidate(false);

            if(isInvalidate()){
                setInvalidate(false);
                try {
                    // The canvas is posted in the finally block even when drawing throws, so the
                    // surface is not left locked.
                    canvas = surfaceHolder.lockCanvas(null);
                    mMapController.drawMap(canvas);
                    Map mor = mMapController.getOverlayManager().prepareDraw();
                    Set objects = mor.keySet();
                    OverlayItem[] array = (OverlayItem[])objects.toArray(new OverlayItem[]{});
                    // Items are sorted by their own ordering so later items paint over earlier
                    // ones.
                    Arrays.sort(array);
                    for (OverlayItem item : array) {
                        IRender render = (IRender)mor.get(item);
                        render.draw(canvas, item);
                    }
                } catch (Throwable e) {
                } finally {
                    if (canvas != null) {
                        surfaceHolder.unlockCanvasAndPost(canvas);
                    }
                }

            }


        // While the handler exists, the next pass is queued 700 ms later whether or not this one
        // drew, so tile changes are polled on that period.
        if (handler != null) {
            handler.removeMessages(MSG_REPAINT);
            handler.sendEmptyMessageDelayed(MSG_REPAINT, 700);
        }
    }


    @Override
    public MapController getMapController() {
        return mMapController;
    }

    @Override
    public synchronized void notifyRepaint() {
        // The flag is raised even when paused or before the thread runs, so the first doRepaint
        // after startup draws the pending change.
        setInvalidate(true);
        if (!paused && handler != null && running) {
            try {
                handler.removeMessages(MSG_REPAINT);
                handler.sendEmptyMessage(MSG_REPAINT);
            } catch (Exception e) {
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return mMapController.onTouchEvent(ev);
    }

    @Override
    public boolean onTrackballEvent(MotionEvent ev) {
        return mMapController.onTrackballEvent(ev);
    }

    public void run() {
        Looper.prepare();
        // The handler is assigned before the synchronized processDelayedMessages call because
        // surfaceCreated holds this object's lock while it spins on handler; the reverse order
        // would leave both threads waiting on each other.
        handler = new MapSurfaceViewHandler(this);
        processDelayedMessages();
        Looper.loop();
    }


    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
        try {
            // Size reaches the controller here; any exception from sizeChanged is dropped.
            mWidth = w;
            mHeight = h;
            mMapController.sizeChanged(w, h);
        } catch (Exception e) {
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        synchronized (this) {
            surfaceDestroyed = false;
            // A thread still running from an earlier surface, because doQuit declined to stop it,
            // is reused instead of starting a second one.
            if (!running) {
                running = true;
                mainThread = new Thread(this, "ymm-main");
                mainThread.start();
                // Busy-waits until run() has built the handler on the new thread, so the rest of
                // this method can post to it.
                while (handler == null) {
                    Thread.yield();
                }
            }
        }
        processDelayedMessages();

        mMapController.surfaceCreated();

        // startAll clears paused and then calls notifyRepaint, which posts the first repaint only
        // with paused false, handler set and running true.
        startAll();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Set before stopAll posts MSG_QUIT, so a doQuit run before a new surface appears lets the
        // thread end.
        surfaceDestroyed = true;
        paused = true;
        mMapController.surfaceDestroyed();
        stopAll();
    }



}
