/*
 * Wires a CommentDelegate.ViewHolder's comment text and avatar fields to the views found by id in
 * its item view, and clears both fields again on unbind.
 */
package ru.yandex.yandexbus.inhouse.road.events.card.delegate;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import ru.yandex.yandexbus.R;

public class CommentDelegate$ViewHolder_ViewBinding implements Unbinder {
  private CommentDelegate.ViewHolder target;

  public CommentDelegate$ViewHolder_ViewBinding(CommentDelegate.ViewHolder target, View source) {
    this.target = target;

    target.commentText = (TextView) source.findViewById(R.id.comment_text);
    target.commentAvatar = (ImageView) source.findViewById(R.id.comment_avatar);
  }

  @Override public void unbind() {
    CommentDelegate.ViewHolder target = this.target;
    // A second unbind call fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commentText = null;
    target.commentAvatar = null;
  }
}
