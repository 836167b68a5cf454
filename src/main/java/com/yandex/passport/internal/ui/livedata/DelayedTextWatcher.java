/*
 * Debounces text edits: each edit cancels the pending notice and schedules a new one, so
 * Callback.onDelayedChange runs on the main thread only after 300 ms pass with no further change.
 */
package com.yandex.passport.internal.ui.livedata;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

public final class DelayedTextWatcher implements TextWatcher {

  private final TextView textView;
  private final Callback callback;
  private final long delayMillis;
  private final Handler handler;

  public DelayedTextWatcher(TextView textView, Callback callback) {
    this.textView = textView;
    this.callback = callback;
    delayMillis = 300;
    handler = new Handler(Looper.getMainLooper()) {
      @Override
      public void handleMessage(Message msg) {
        callback.onDelayedChange();
      }
    };
  }

  public void cancelPending() {
    // Removes a scheduled message of type 1, the only type this class sends, so a pending callback
    // does not fire.
    handler.removeMessages(1);
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    cancelPending();
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
  }

  @Override
  public void afterTextChanged(Editable s) {
    String text = s.toString();
    Message message = handler.obtainMessage(1, text);
    // Example: with edits at 0 ms and 200 ms, the first message is cancelled at 200 ms and the
    // callback runs once, at about 500 ms.
    handler.sendMessageDelayed(message, delayMillis);
  }

  public interface Callback {
    void onDelayedChange();
  }
}
