/*
 * Binds and releases a GoViewHolder's distance text and go button. The constructor looks up each
 * required view by its id in the source view and stores it on the holder. unbind clears those
 * fields one time.
 */
package ru.yandex.yandexbus.inhouse.velobike.card.delegates;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.view.View;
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
    target.goButton = Utils.findRequiredViewAsType(source, R.id.go_btn, "field 'goButton'", AppCompatButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoDelegate.GoViewHolder target = this.target;
    // A second unbind call fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.distanceTextView = null;
    target.goButton = null;
  }
}
