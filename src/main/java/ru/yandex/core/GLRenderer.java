/*
 * All flags live on the view and are read and written under the view's monitor, which threads
 * waiting for a frame also use.
 */
package ru.yandex.core;

import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Renderer of KDSurfaceView. A new GL context makes the view usable for redraws; a context made
 * after an earlier one was lost is flagged, so the next redraw request tells the core. Each frame
 * asked for by kdGFXRequestRedraw is drawn by the core, then the waiting request is released.
 */
class GLRenderer implements GLSurfaceView.Renderer {
    private final KDSurfaceView view;
    /**
     * Set on the first surface creation. The renderer outlives GL contexts, so any later
     * onSurfaceCreated means a new context replaced one that was lost.
     */
    private boolean hadContext;

    GLRenderer(KDSurfaceView view) {
        this.view = view;
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        synchronized (view) {
            if (hadContext) {
                // Set only from the second context on.
                view.isContextLost = true;
            }
            hadContext = true;
            view.isContext = true;
        }
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        // The viewport follows the surface size.
        gl.glViewport(0, 0, width, height);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        synchronized (view) {
            if (view.isRedrawRequired) {
                CoreApplication.redraw();
                view.isRedrawRequired = false;
            }
            // Wakes waiters on every frame, whether or not a redraw ran, so a waiter has to check
            // isRedrawRequired again.
            view.notifyAll();
        }
    }
}
