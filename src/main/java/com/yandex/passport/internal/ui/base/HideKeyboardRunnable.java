/*
 * Runnable that hides the soft keyboard for the held view through DimensionUtils;
 * BaseFragment.hideKeyboard posts it for the view's next queue pass.
 */
package com.yandex.passport.internal.ui.base;

import android.view.View;

import com.yandex.passport.internal.util.DimensionUtils;

final class HideKeyboardRunnable implements Runnable {

  private final View view;

  private HideKeyboardRunnable(View view) {
    this.view = view;
  }

  public static Runnable create(View view) {
    return new HideKeyboardRunnable(view);
  }

  @Override
  public void run() {
    DimensionUtils.hideKeyboard(view);
  }
}
