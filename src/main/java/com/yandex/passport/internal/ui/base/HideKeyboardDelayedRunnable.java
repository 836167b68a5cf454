/*
 * Runnable that hides the soft keyboard for the held view through DimensionUtils;
 * BaseFragment.hideKeyboard posts it with a 250 ms delay.
 */
package com.yandex.passport.internal.ui.base;

import android.view.View;

import com.yandex.passport.internal.util.DimensionUtils;

final class HideKeyboardDelayedRunnable implements Runnable {

  private final View view;

  private HideKeyboardDelayedRunnable(View view) {
    this.view = view;
  }

  public static Runnable create(View view) {
    return new HideKeyboardDelayedRunnable(view);
  }

  @Override
  public void run() {
    DimensionUtils.hideKeyboard(view);
  }
}
