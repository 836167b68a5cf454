/*
 * Attaches the four views of a collapsible stops-group row to a
 * StopsGroupDelegate.StopsGroupViewHolder: the line, the point marker, the spoiler label and the
 * expand arrow. Each view is looked up by id in source and cast to the field's type, and a missing
 * id throws at construction. unbind clears the same four fields and throws if the binding was
 * already cleared.
 */
package ru.yandex.yandexbus.inhouse.route.card.delegate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.yandex.yandexbus.R;

public class StopsGroupDelegate$StopsGroupViewHolder_ViewBinding implements Unbinder {
  private StopsGroupDelegate.StopsGroupViewHolder boundHolder;

  @UiThread
  public StopsGroupDelegate$StopsGroupViewHolder_ViewBinding(
      StopsGroupDelegate.StopsGroupViewHolder target, View source) {
    this.boundHolder = target;

    target.travelLine = Utils.findRequiredView(source, R.id.travel_line, "field 'travelLine'");
    // travel_point is cast to ImageView because the holder tints its image drawable through
    // getDrawable.
    target.travelPoint = Utils.findRequiredViewAsType(source, R.id.travel_point, "field 'travelPoint'", ImageView.class);
    target.buttonSpoiler = Utils.findRequiredViewAsType(source, R.id.button_spoiler, "field 'buttonSpoiler'", TextView.class);
    target.expandButton = Utils.findRequiredViewAsType(source, R.id.expand_button, "field 'expandButton'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StopsGroupDelegate.StopsGroupViewHolder target = this.boundHolder;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.boundHolder = null;

    target.travelLine = null;
    target.travelPoint = null;
    target.buttonSpoiler = null;
    target.expandButton = null;
  }
}
