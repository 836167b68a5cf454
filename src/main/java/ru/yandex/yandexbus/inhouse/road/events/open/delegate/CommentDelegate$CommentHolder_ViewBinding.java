/*
 * Fills CommentHolder's text and avatar views from the item layout in the constructor. unbind()
 * nulls them and throws if the binding was already cleared.
 */
package ru.yandex.yandexbus.inhouse.road.events.open.delegate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.yandex.yandexbus.R;

public class CommentDelegate$CommentHolder_ViewBinding implements Unbinder {
  private CommentDelegate.CommentHolder target;

  @UiThread
  public CommentDelegate$CommentHolder_ViewBinding(CommentDelegate.CommentHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the row layout or has the wrong view type.
    target.commentText = Utils.findRequiredViewAsType(source, R.id.comment_text, "field 'commentText'", TextView.class);
    target.commentAvatar = Utils.findRequiredViewAsType(source, R.id.comment_avatar, "field 'commentAvatar'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentDelegate.CommentHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commentText = null;
    target.commentAvatar = null;
  }
}
