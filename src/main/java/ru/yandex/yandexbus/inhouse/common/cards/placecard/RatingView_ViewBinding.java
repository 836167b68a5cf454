/*
 * Binds RatingView's two text views from an inflated view by id, and clears them again on unbind.
 * ButterKnife.bind in RatingView locates this class by its name.
 */
package ru.yandex.yandexbus.inhouse.common.cards.placecard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import ru.yandex.yandexbus.R;

public class RatingView_ViewBinding implements Unbinder {
  private RatingView target;

  @UiThread
  public RatingView_ViewBinding(RatingView target, View source) {
    this.target = target;

    // findViewById returns null when the id is absent, which would leave the field null.
    target.ratingScore = (TextView) source.findViewById(R.id.rating_score);
    target.ratingCountView = (TextView) source.findViewById(R.id.rating_count);
  }

  @Override
  @CallSuper
  public void unbind() {
    RatingView target = this.target;
    // Unbinding twice throws, because the first call drops the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ratingScore = null;
    target.ratingCountView = null;
  }
}
