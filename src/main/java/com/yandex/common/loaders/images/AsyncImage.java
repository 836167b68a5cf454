/*
 * Holds a bitmap that may arrive later, either as a real image or as a stub placeholder, and tells
 * listeners when it changes. setBitmap and setStubBitmap both go through updateBitmap, which swaps
 * the fields under the object's lock and notifies only on a real change. Listeners run on the main
 * thread: directly when the caller is already there, otherwise through a shared low-priority
 * handler or its plain handler. Subclasses override onBitmapChanged to react on the main thread.
 */
package com.yandex.common.loaders.images;

import android.graphics.Bitmap;
import android.os.Looper;

import com.yandex.common.app.LowPriorityHandler;
import com.yandex.common.util.UniNotifier;

public class AsyncImage {
	public interface ImageListener {
		public void onImageChanged(AsyncImage asyncImage, Bitmap image, Bitmap oldImage, boolean isStubImage);
	}

	private Bitmap bitmap;
	private final UniNotifier<ImageListener> listeners = new UniNotifier<ImageListener>();
	private boolean isStub;
	/**
	 * When false, off-thread changes always go through the plain main handler rather than the
	 * low-priority queue.
	 */
	private boolean lowPriorityEnabled;
	private Object source;

	public AsyncImage(boolean isLowPriorityEnabled) {
		lowPriorityEnabled = isLowPriorityEnabled;
	}

	public AsyncImage() {
		this(true);
	}

	public final void addListener(ImageListener listener) {
		addListener(listener, false);
	}

	public final void addListener(ImageListener listener, boolean weak) {
		listeners.addListener(listener, weak);
	}

	public final void removeListener(ImageListener listener) {
		listeners.removeListener(listener);
	}

	/**
	 * A stub counts as not loaded even though a bitmap is present.
	 */
	public final boolean isLoaded() {
		synchronized (this) {
			return bitmap != null && !isStub;
		}
	}

	public final Bitmap getBitmap() {
		synchronized (this) {
			return bitmap;
		}
	}

	/**
	 * Resets the fields without notifying listeners.
	 */
	public final void clear() {
		synchronized (this) {
			bitmap = null;
			isStub = false;
			source = null;
		}
	}

	public final void setBitmap(Bitmap bitmap) {
		setBitmap(bitmap, true);
	}

	public final void setBitmap(Bitmap bitmap, boolean async) {
		updateBitmap(bitmap, false, async);
	}

	public final void setStubBitmap(Bitmap bitmap) {
		setStubBitmap(bitmap, true);
	}

	public final void setStubBitmap(Bitmap bitmap, boolean async) {
		updateBitmap(bitmap, true, async);
	}

	private void updateBitmap(Bitmap bitmap, boolean isStub, boolean async) {
		boolean changed = false;
		Bitmap oldBitmap = null;
		synchronized (this) {
			// Compares by identity: setting the same bitmap again does nothing, but switching
			// between stub and real triggers a notification.
			if (this.bitmap != bitmap || this.isStub != isStub) {
				oldBitmap = this.bitmap;
				this.isStub = isStub;
				this.bitmap = bitmap;
				changed = true;
			}
		}

		if (changed) {
			// Listeners are called outside the lock, so they can call back into this object.
			notifyBitmapChanged(bitmap, oldBitmap, async);
		}
	}

	/**
	 * Must be called on main thread
	 */
	protected void onBitmapChanged(final Bitmap bitmap, final Bitmap oldBitmap) {
		notifyListeners(bitmap, oldBitmap);
	}

	private static final LowPriorityHandler lowPriorityHandler = LowPriorityHandler.createMain();

	protected void notifyBitmapChanged(final Bitmap bitmap, final Bitmap oldBitmap, final boolean allowAsync) {
		if (Looper.myLooper() == Looper.getMainLooper()) {
			onBitmapChanged(bitmap, oldBitmap);
		} else {
			// Delay bitmap notifying until UI thread is idle, if allowed
			Runnable r = new Runnable() {

				@Override
				public void run() {
					// Re-enters with allowAsync false; once on the main thread this reaches
					// onBitmapChanged directly.
					notifyBitmapChanged(bitmap, oldBitmap, false);
				}
			};

			if (allowAsync && lowPriorityEnabled) {
				lowPriorityHandler.post(r);
			} else {
				lowPriorityHandler.getHandler().post(r);
			}
		}
	}

	private void notifyListeners(Bitmap bitmap, Bitmap oldBitmap) {
		for (ImageListener l : listeners) {
			// isStub is read at delivery time, so a delayed notification reports the current flag
			// rather than the one at the change.
			l.onImageChanged(this, bitmap, oldBitmap, isStub);
		}
	}
}
