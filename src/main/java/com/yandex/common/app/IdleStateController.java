/*
 * Tracks one global idle flag, which starts as idle, and notifies listeners only when it flips.
 * The constructor registers itself as the single instance and throws if one already exists.
 * updateIdle changes the flag under a lock, and idleRunnable sets it back to idle when run.
 */
package com.yandex.common.app;

import android.os.Handler;

import com.yandex.common.util.Logger;
import com.yandex.common.util.UniNotifier;

public class IdleStateController {
	
	final static Logger logger = Logger.create("IdleState");

	public interface IdleListener {

		void onIdleStateChanged(boolean idle);

	}

	final Object lock = new Object();
	final UniNotifier<IdleListener> listeners = new UniNotifier<IdleListener>();
	final Handler handler = new Handler();
	
	boolean idle = true;

	public IdleStateController() {
		if (instance != null) throw new IllegalStateException();
	    instance = this;
	}
	
	/**
	 * Returns a token that the caller later passes to removeListener; LowPriorityHandler keeps it
	 * in pendingToken.
	 */
	public final int addListener(IdleListener listener) {
		return listeners.addListener(listener);
	}

	public final void removeListener(int i) {
		listeners.removeListenerAt(i);
	}
	
	public final boolean isIdle() {
	    synchronized (lock) {
			return idle;
		}
	}
	

	
	Runnable idleRunnable = new Runnable() {

        @Override
        public final void run() {
            updateIdle(true);
		}

	};


	
	final void updateIdle(boolean isIdle) {
		boolean dispatch = false;
	    synchronized (lock) {
			dispatch = this.idle != isIdle;
			if (dispatch) {		
				this.idle = isIdle;
				logger.debug("Idle - %b", isIdle);
			}
			
		}
		if (dispatch) {		
			// Listeners are called after the lock is released, so listener work never holds it.
			for (IdleListener l : listeners) l.onIdleStateChanged(isIdle);
		}
	}

	static IdleStateController instance;
	
	public final static IdleStateController getInstance() {
		return instance;
	}

}
