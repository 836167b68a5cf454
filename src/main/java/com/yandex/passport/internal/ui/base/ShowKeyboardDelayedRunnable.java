/*
 * Runnable that shows the soft keyboard for the held view through DimensionUtils;
 * BaseFragment.focusAndShowKeyboard posts it with a 250 ms delay.
 */
package com.yandex.passport.internal.ui.base;

import android.view.View;

import com.yandex.passport.internal.util.DimensionUtils;

final class ShowKeyboardDelayedRunnable implements Runnable {

  private final View view;

  private ShowKeyboardDelayedRunnable(View view) {
    this.view = view;
  }

  public static Runnable create(View view) {
    return new ShowKeyboardDelayedRunnable(view);
  }

  @Override
  public void run() {
    DimensionUtils.showKeyboard(view);
  }
}
