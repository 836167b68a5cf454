/*
 * Binds a CommentUserDelegate.ViewHolder's text, info-text and error-indicator fields to views
 * looked up by id in the row view, and unbind sets them to null so the holder stops referencing
 * those views.
 */
package ru.yandex.yandexbus.inhouse.road.events.card.delegate;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import ru.yandex.yandexbus.R;

public class CommentUserDelegate$ViewHolder_ViewBinding implements Unbinder {
  private CommentUserDelegate.ViewHolder target;

  public CommentUserDelegate$ViewHolder_ViewBinding(CommentUserDelegate.ViewHolder target,
      View source) {
    this.target = target;

    target.commentText = (TextView) source.findViewById(R.id.comment_text);
    target.commentInfoText = (TextView) source.findViewById(R.id.comment_info_text);
    target.commentError = source.findViewById(R.id.comment_error_info);
  }

  @Override public void unbind() {
    CommentUserDelegate.ViewHolder target = this.target;
    // Unbinding twice is rejected, since the first call already dropped target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commentText = null;
    target.commentInfoText = null;
    target.commentError = null;
  }
}
