/*
 * Holds a map from text views to their DelayedTextWatcher, plus one Callback that they share.
 */
package com.yandex.passport.internal.ui.livedata;

import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

public final class TextWatcherRegistry {

  public final Map<TextView, DelayedTextWatcher> watchers = new HashMap<>();
  public final DelayedTextWatcher.Callback callback;

  public TextWatcherRegistry(DelayedTextWatcher.Callback callback) {
    this.callback = callback;
  }
}
