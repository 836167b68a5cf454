/*
 * OpenGL surface view that draws only on request and turns touches into calls to a native gesture
 * recognizer plus CoreApplication events. The recognizer is created on the first touch from the
 * config given to setupGestureRecognizers, and is released from the main thread when the view is
 * finalized. kdGFXRequestRedraw and onPause share the view's monitor, so redraws happen only while
 * isContext is true. Size queries read the display size captured in init and the view size set by
 * onSizeChanged.
 */
package ru.yandex.core;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.MotionEvent;
import android.view.WindowManager;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;


public class KDSurfaceView extends GLSurfaceView {
	private static native void touchesBegan(long handle, 
			float[] xs, float[] ys, long time);
	private static native void touchesMoved(long handle, 
			float[] xs, float[] ys, long time);
	private static native void touchesEnded(long handle, 
			float[] xs, float[] ys, long time);
	private static native void touchesCancelled(long handle, 
			float[] xs, float[] ys, long time);
	private static native long initGestureRecognizers(int config);
	public static native void shutdownGestureRecognizers(long handle);
	
	private int gestureConfig;
	private long coreGestureRecognizer = 0L;
	private MotionEventProxy eventProxy = MotionEventProxy.create();

    /** The bar size of this device */
    int barSize;

    /** The native width of this device */
    int displayWidth;
    
    /** The native height of this device */
    int displayHeight;
    
    int width;
    int height;
    
    public boolean isRedrawRequired = false;
    public boolean isContext = false;
    public boolean isContextLost = false;

    
    /* Creation methods */

    public KDSurfaceView(Context ctx) {
        super(ctx);
        init();
    }

    public KDSurfaceView(Context ctx, AttributeSet attrs) {
        super(ctx, attrs);
        init();
    }

    
    /* Event handling methods */
    
    private boolean dispatchGesture(MotionEvent event, TouchPoints points) {
        // Created lazily, so setupGestureRecognizers must run before the first touch for its
        // config to count; KDView calls it right after construction.
        if (coreGestureRecognizer == 0L) {
            coreGestureRecognizer = initGestureRecognizers(gestureConfig);
        }
        boolean result = true;
        // Masking removes the pointer index, so extra pointers going down or up are reported as
        // moves carrying the new point set. Unlisted actions return false, and dispatchTouchEvent
        // then falls back to super.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                touchesBegan(coreGestureRecognizer, points.xs, points.ys, event.getEventTime());
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP:
                touchesMoved(coreGestureRecognizer, points.xs, points.ys, event.getEventTime());
                break;
            case MotionEvent.ACTION_MOVE:
                eventProxy.ev = event;
                touchesMoved(coreGestureRecognizer, points.xs, points.ys, event.getEventTime());
                break;
            case MotionEvent.ACTION_CANCEL:
                touchesCancelled(coreGestureRecognizer, points.xs, points.ys, event.getEventTime());
                break;
            case MotionEvent.ACTION_UP:
                touchesEnded(coreGestureRecognizer, points.xs, points.ys, event.getEventTime());
                break;
            default:
                result = false;
                break;
        }
        return result;
    }
    
    private boolean doDispatchTouchEvent(MotionEvent event) {
    	TouchPoints points = prepareForCore(event);
    	
    	// The raw action equals ACTION_DOWN or ACTION_UP only for the first pointer down and the
    	// last pointer up. These two events, 1 for press and 0 for release, therefore bracket the
    	// whole gesture.
    	if (event.getAction() == MotionEvent.ACTION_DOWN) {
    		CoreApplication.sendEvent(new int[]{57, 16387, (int)event.getX(), (int)event.getY(), 1});
    	}
    	boolean result = dispatchGesture(event, points);
    	if (event.getAction() == MotionEvent.ACTION_UP) {
    		CoreApplication.sendEvent(new int[]{57, 16387, (int)event.getX(), (int)event.getY(), 0});
    	}
    	return result;
   	}
    
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        return (doDispatchTouchEvent(event) ? true: super.dispatchTouchEvent(event));
    }
    
    /* Core initialization methods */
    
    private void init() {
    	
        DisplayMetrics metrics = new DisplayMetrics();
        
        // Obtain the WindowManager
        WindowManager window = (WindowManager) CoreApplication.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        
        // Obtain the display size
        Display display = window.getDefaultDisplay();
        display.getMetrics(metrics);

        // width and height are later replaced by onSizeChanged, while displayWidth and
        // displayHeight keep these values. barSize scales 25 by density over 160, giving 25 at 160
        // dpi and 50 at 320 dpi.
        width = displayWidth = metrics.widthPixels;
        height = displayHeight = metrics.heightPixels;

        // Calculate the bar size
        barSize = (int) Math.ceil(25 * metrics.densityDpi / 160);
        
        GLRenderer r = new GLRenderer(this);
        
        // Set the renderer
        setRenderer(r);
        
        // Frames are drawn only when requestRender is called, as kdGFXRequestRedraw does.
        setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
        
        // The method is looked up by reflection only from SDK 11; any failure is ignored and the
        // view keeps the default pause behavior.
        if (CoreApplication.SDK_INT >= 11) {
	        try {
	        	Method m = GLSurfaceView.class.getMethod("setPreserveEGLContextOnPause", new Class[]{boolean.class});
	        	m.invoke(this, true);
	        } catch (SecurityException e) {
	        } catch (NoSuchMethodException e) {
	        } catch (IllegalArgumentException e) {
	        } catch (IllegalAccessException e) {
	        } catch (InvocationTargetException e) {
	        }
        }
    }
    
    /**
     * Copies each pointer's coordinates into new arrays; with the pre-SDK 5 proxy the count is 1.
     */
    private TouchPoints prepareForCore(MotionEvent event) {
        eventProxy.ev = event;
        int count = eventProxy.getPointerCount();
        TouchPoints points = new TouchPoints(new float[count], new float[count]);
        for (int i = 0; i < points.xs.length; i += 1) {
            points.xs[i] = eventProxy.getX(i);
            points.ys[i] = eventProxy.getY(i);
        }
        return points;
    }
    
    @Override
    protected void finalize() throws Throwable {
        // Hands the native handle to a task on the main thread handler instead of releasing it on
        // the finalizer thread, then zeroes the field so the handle is handed over once.
        if (coreGestureRecognizer != 0L) {
            CoreApplication.getMainThreadHandler().post(
                new GestureRecognizersShutdownTask(coreGestureRecognizer));
            coreGestureRecognizer = 0L;
        }
        super.finalize();
    }
    
    /* Core api methods */
    
    int kdGFXQueryMainContextYAN(int name) {
        // 1 and 2 give the current view size, 4 and 5 the display size from init, 6 the bar size,
        // 3 always 0, and any other name -1.
        int result = -1;
        switch (name) {
            case 6: result=barSize; break;
            case 3: result=0; break;
            case 2: result=height; break;
            case 1: result=width; break;
            case 4: result=displayWidth; break;
            case 5: result=displayHeight; break;
        }
        return result;
    }
        
    void kdGFXInitLoaderYAN() {
        // do nothing
    }
    
    void kdGFXEnterLoaderYAN() {
        // do nothing
    }
    
    void kdGFXLeaveLoaderYAN() {
        // do nothing
    }
    
    void kdGFXShutdownLoaderYAN() {
        // do nothing
    }
    
    void kdGFXChangeLoaderYAN(boolean blocking) {
        // do nothing
    }
    
    void kdGFXRequestRedraw() {
        // Works only while isContext holds. It flags the redraw, requests a frame and sends a
        // one-off event if the context was marked lost. It then waits up to 100 ms on this
        // monitor, releasing the lock until a notify or the timeout, and clears the flag.
        synchronized (this) {
            if (isContext) {
                isRedrawRequired = true;
                requestRender();
				
                if (isContextLost) {
                    CoreApplication.sendEvent(new int[]{106});
                    isContextLost = false;
                }
                
                try {
                    wait(100);
                } catch (InterruptedException e) { }
                
                isRedrawRequired = false;
            }
        }
    }
    
    @Override
    public void onPause() {
        super.onPause();
        
        // Cleared under the same lock as kdGFXRequestRedraw, so redraw requests after a pause do
        // nothing.
        synchronized (this) {
            isContext = false;
        }
    }
    
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        width = w;
        height = h;
        super.onSizeChanged(w, h, oldw, oldh);
        
        // Send resize event
        CoreApplication.sendEvent(new int[]{48});
    }
    
    void setupGestureRecognizers(int gestureConfig) {
        this.gestureConfig = gestureConfig;
    }
}
