/*
 * Hands out one process-wide Handler on a lazily started background thread named "Identifiers",
 * built once under double-checked locking.
 */
package com.yandex.android.startup.identifier.metricawrapper;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * Lazily creates a shared handler running on a background thread.
 */
class HandlerFactory {
  /**
   * volatile lets the unlocked first check see a handler fully built by another thread.
   */
  private static volatile Handler handler;
  private static final Object lock = new Object();

  public static Handler getHandler() {
    if (handler == null) {
      synchronized (lock) {
        if (handler == null) {
          HandlerThread thread = new HandlerThread("Identifiers");
          thread.start();
          handler = new Handler(thread.getLooper());
        }
      }
    }
    return handler;
  }
}
