/*
 * Implements BaseHandler on a Handler bound to the main looper, so posted and delayed runnables
 * run on the main thread; removeCallbacks cancels a runnable that is still pending.
 */
package com.yandex.common.app;

import android.os.Handler;
import android.os.Looper;

public class AndroidHandler implements BaseHandler {

    final Handler handler;

	public static AndroidHandler create() {
		return new AndroidHandler(new Handler(Looper.getMainLooper()));
	}

    private AndroidHandler(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void post(Runnable r) {
        handler.post(r);
    }

    public void postDelayed(Runnable r, long delay) {
        handler.postDelayed(r, delay);
    }

    public void removeCallbacks(Runnable r) {
        handler.removeCallbacks(r);
    }
}
