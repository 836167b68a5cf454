/*
 * Connects a GoViewHolder to its distance text and go button, both looked up by id in source, and
 * clears them in unbind; a second unbind throws.
 */
package ru.yandex.yandexbus.inhouse.common.cards.delegate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.yandex.yandexbus.R;

public class GoDelegate$GoViewHolder_ViewBinding implements Unbinder {
  private GoDelegate.GoViewHolder target;

  @UiThread
  public GoDelegate$GoViewHolder_ViewBinding(GoDelegate.GoViewHolder target, View source) {
    this.target = target;

    target.distanceTextView = Utils.findRequiredViewAsType(source, R.id.distance_text_view, "field 'distanceTextView'", TextView.class);
    // Declared as Button, so the view with id go_btn must be a Button or a subclass of it, or the
    // lookup throws.
    target.goButton = Utils.findRequiredViewAsType(source, R.id.go_btn, "field 'goButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoDelegate.GoViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.distanceTextView = null;
    target.goButton = null;
  }
}
