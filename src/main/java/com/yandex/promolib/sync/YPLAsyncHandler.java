/*
 * Runs posted Runnables one after another on a single background HandlerThread, which is started
 * once when the class loads. The class has only static members and cannot be instantiated.
 */
package com.yandex.promolib.sync;

import android.os.Handler;
import android.os.HandlerThread;

final class YPLAsyncHandler {
  private static final HandlerThread mHandlerThread = new HandlerThread("YPLAsyncHandler");
  private static final Handler mHandler;

  static {
    mHandlerThread.start();
    mHandler = new Handler(mHandlerThread.getLooper());
  }

  private YPLAsyncHandler() {
  }

  public static void post(Runnable r) {
    mHandler.post(r);
  }
}
