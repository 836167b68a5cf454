/*
 * Fills CommentUserHolder's text, info text and error views from the item layout in the
 * constructor. unbind() nulls them and throws if the binding was already cleared.
 */
package ru.yandex.yandexbus.inhouse.road.events.open.delegate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.yandex.yandexbus.R;

public class CommentUserDelegate$CommentUserHolder_ViewBinding implements Unbinder {
  private CommentUserDelegate.CommentUserHolder target;

  @UiThread
  public CommentUserDelegate$CommentUserHolder_ViewBinding(CommentUserDelegate.CommentUserHolder target,
      View source) {
    this.target = target;

    target.commentText = Utils.findRequiredViewAsType(source, R.id.comment_text, "field 'commentText'", TextView.class);
    target.commentInfoText = Utils.findRequiredViewAsType(source, R.id.comment_info_text, "field 'commentInfoText'", TextView.class);
    // The error view is bound as a plain View because the holder only toggles its visibility.
    target.commentError = Utils.findRequiredView(source, R.id.comment_error_info, "field 'commentError'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentUserDelegate.CommentUserHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commentText = null;
    target.commentInfoText = null;
    target.commentError = null;
  }
}
