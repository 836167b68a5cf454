/*
 * Handles the more button: it copies every allowed button into the holder's visible list, shows
 * them all, and hides itself.
 */
package com.yandex.passport.internal.ui.social;

import android.view.View;

final class SocialMoreClickListener implements View.OnClickListener {
  private final SocialButtonsHolder holder;

  private SocialMoreClickListener(SocialButtonsHolder holder) {
    this.holder = holder;
  }

  public static View.OnClickListener create(SocialButtonsHolder holder) {
    return new SocialMoreClickListener(holder);
  }

  @Override
  public final void onClick(View __) {
    final SocialButtonsHolder holder = this.holder;
    holder.visibleButtons.clear();
    holder.visibleButtons.addAll(holder.allButtons);

    for (final View view : holder.visibleButtons) {
      view.setVisibility(View.VISIBLE);
    }

    holder.moreButton.setVisibility(View.GONE);
    if (holder.scrollView != null) {
      // If a scroll container exists, the scroll is posted to the view's message queue instead of
      // running inside this click handler.
      holder.scrollView.post(SocialScrollRunnable.create(holder));
    }
  }
}
