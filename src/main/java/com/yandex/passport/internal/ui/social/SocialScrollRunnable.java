/*
 * Scrolls the holder's scroll container to its right edge.
 */
package com.yandex.passport.internal.ui.social;

import android.view.View;
import android.widget.HorizontalScrollView;

final class SocialScrollRunnable implements Runnable {
  private final SocialButtonsHolder holder;

  private SocialScrollRunnable(SocialButtonsHolder holder) {
    this.holder = holder;
  }

  public static Runnable create(SocialButtonsHolder holder) {
    return new SocialScrollRunnable(holder);
  }

  @Override
  public final void run() {
    // Any container that is not a HorizontalScrollView, including null, is left untouched, since
    // instanceof is false for null.
    if (this.holder.scrollView instanceof HorizontalScrollView) {
      ((HorizontalScrollView) this.holder.scrollView).fullScroll(View.FOCUS_RIGHT);
    }
  }
}
