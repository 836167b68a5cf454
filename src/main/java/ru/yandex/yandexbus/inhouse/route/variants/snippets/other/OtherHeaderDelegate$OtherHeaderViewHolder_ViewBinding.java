/*
 * Butter Knife binding for the header holder. Construction looks up the required expand_collapse
 * view in the source and stores it in the holder's field, and this must run on the UI thread.
 * unbind clears that field again.
 */
package ru.yandex.yandexbus.inhouse.route.variants.snippets.other;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.yandex.yandexbus.R;

public class OtherHeaderDelegate$OtherHeaderViewHolder_ViewBinding implements Unbinder {
  private OtherHeaderDelegate.OtherHeaderViewHolder target;

  @UiThread
  public OtherHeaderDelegate$OtherHeaderViewHolder_ViewBinding(
      OtherHeaderDelegate.OtherHeaderViewHolder target, View source) {
    this.target = target;

    target.expandCollapseView = Utils
        .findRequiredViewAsType(source, R.id.expand_collapse, "field 'expandCollapseView'",
            AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OtherHeaderDelegate.OtherHeaderViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling the target before clearing the field makes unbind one-shot, so a second call hits
    // the check above and throws.
    this.target = null;

    target.expandCollapseView = null;
  }
}
