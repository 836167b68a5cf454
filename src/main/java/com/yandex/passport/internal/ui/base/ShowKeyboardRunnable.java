/*
 * Runnable that shows the soft keyboard for the held view through DimensionUtils;
 * BaseFragment.focusAndShowKeyboard posts it for the view's next queue pass.
 */
package com.yandex.passport.internal.ui.base;

import android.view.View;

import com.yandex.passport.internal.util.DimensionUtils;

final class ShowKeyboardRunnable implements Runnable {

  private final View view;

  private ShowKeyboardRunnable(View view) {
    this.view = view;
  }

  public static Runnable create(View view) {
    return new ShowKeyboardRunnable(view);
  }

  @Override
  public void run() {
    DimensionUtils.showKeyboard(view);
  }
}
