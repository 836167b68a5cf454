/*
 * Binds the row for a collapsed group of stops: travel line, travel point, the spoiler TextView
 * and the expand ImageView, all found by id in the source view. The holder is kept until unbind
 * nulls these four fields; a second unbind throws.
 */
package ru.yandex.yandexbus.inhouse.ui.main.routetab.details.card.items;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.yandex.yandexbus.R;

public class StopsGroupDelegate$StopsGroupViewHolder_ViewBinding implements Unbinder {
  private StopsGroupDelegate.StopsGroupViewHolder target;

  @UiThread
  public StopsGroupDelegate$StopsGroupViewHolder_ViewBinding(StopsGroupDelegate.StopsGroupViewHolder target, View source) {
    this.target = target;

    target.travelLine = Utils.findRequiredView(source, R.id.travel_line, "field 'travelLine'");
    target.travelPoint = Utils.findRequiredViewAsType(source, R.id.travel_point, "field 'travelPoint'", ImageView.class);
    // The spoiler is checked as a TextView and the expand button as an ImageView; a view of
    // another class makes the constructor throw.
    target.buttonSpoiler = Utils.findRequiredViewAsType(source, R.id.button_spoiler, "field 'buttonSpoiler'", TextView.class);
    target.expandButton = Utils.findRequiredViewAsType(source, R.id.expand_button, "field 'expandButton'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StopsGroupDelegate.StopsGroupViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the null check above rejects any unbind after the first.
    this.target = null;

    target.travelLine = null;
    target.travelPoint = null;
    target.buttonSpoiler = null;
    target.expandButton = null;
  }
}
