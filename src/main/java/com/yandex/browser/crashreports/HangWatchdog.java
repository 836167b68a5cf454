/*
 * Detects a stalled main thread by having a background thread post a tiny task to the main looper
 * and check each second whether it ran. The class never starts that thread; callers start the
 * public watchdog field and interrupt it to stop the checks.
 */
package com.yandex.browser.crashreports;

import android.os.Debug;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public class HangWatchdog {
  public interface HangListener {
    void onHang();
  }

  private static final long intervalMs = TimeUnit.SECONDS.toMillis(1);

  final HangListener listener;
  private final Handler mainHandler = new Handler(Looper.getMainLooper());
  public final Thread watchdog = new WatchdogThread();

  /**
   * Set to true on the main thread, and reset and read on the watchdog thread, so it is atomic.
   */
  private final AtomicBoolean responded = new AtomicBoolean();
  private final Runnable markRespondedTask = new Runnable() {
    @Override
    public void run() {
      responded.set(true);
    }
  };

  public HangWatchdog(HangListener listener) {
    this.listener = listener;
  }

  class WatchdogThread extends Thread {

    // Posts a task to the main looper and reports a hang once it has stayed
    // unprocessed for four consecutive checks.
    @Override public void run() {
      boolean awaitingResponse = false;
      int counter = 0;
      while (!isInterrupted()) {
        if (!awaitingResponse) {
          responded.set(false);
          mainHandler.post(markRespondedTask);
          counter = 0;
        }

        try {
          Thread.sleep(intervalMs);
        } catch (InterruptedException e) {
          return;
        }

        boolean hung = !responded.get();

        if (hung) {
          // The equality test gives one report per stall, because later misses push counter past
          // 4. If a debugger is attached at the fourth check, that stall is not reported.
          if (++counter == 4 && !Debug.isDebuggerConnected()) {
            listener.onHang();
          }
          awaitingResponse = true;
          continue;
        }
        awaitingResponse = false;
      }
    }
  }
}
