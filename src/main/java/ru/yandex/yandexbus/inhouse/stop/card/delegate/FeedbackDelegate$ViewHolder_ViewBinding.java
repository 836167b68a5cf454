/*
 * Connects a FeedbackDelegate holder to its inflated view. The constructor finds the feedback
 * button by id and stores it on the holder, and unbind clears it again.
 */
package ru.yandex.yandexbus.inhouse.stop.card.delegate;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import ru.yandex.yandexbus.R;

public class FeedbackDelegate$ViewHolder_ViewBinding implements Unbinder {
  private FeedbackDelegate.ViewHolder target;

  @UiThread
  public FeedbackDelegate$ViewHolder_ViewBinding(FeedbackDelegate.ViewHolder target, View source) {
    this.target = target;

    target.feedbackButton = source.findViewById(R.id.feedback_button);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackDelegate.ViewHolder target = this.target;
    // A second unbind finds target already null and throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.feedbackButton = null;
  }
}
