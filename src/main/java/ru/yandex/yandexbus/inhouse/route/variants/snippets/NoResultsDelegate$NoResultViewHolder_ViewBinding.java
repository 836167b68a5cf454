/*
 * Attaches and clears the explanation TextView of a NoResultViewHolder. The constructor looks the
 * view up by R.id.explanation and keeps the holder, and unbind sets the field back to null.
 */
package ru.yandex.yandexbus.inhouse.route.variants.snippets;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.yandex.yandexbus.R;

public class NoResultsDelegate$NoResultViewHolder_ViewBinding implements Unbinder {
  private NoResultsDelegate.NoResultViewHolder viewHolder;

  @UiThread
  public NoResultsDelegate$NoResultViewHolder_ViewBinding(NoResultsDelegate.NoResultViewHolder target, View source) {
    this.viewHolder = target;
    // This lookup fails when the source view has no R.id.explanation child.
    target.explanationTextView = Utils.findRequiredViewAsType(source, R.id.explanation, "field 'explanationTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoResultsDelegate.NoResultViewHolder target = viewHolder;
    // A second unbind throws, because the first call sets viewHolder to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    viewHolder = null;

    target.explanationTextView = null;
  }
}
