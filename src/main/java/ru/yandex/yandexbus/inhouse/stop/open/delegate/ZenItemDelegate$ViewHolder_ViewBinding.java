/*
 * Binds the six views of a ZenItemDelegate.ViewHolder by looking up their ids in the inflated item
 * view and storing them in the holder's fields. unbind() reverses this. It nulls the same six
 * fields and drops the reference to the holder, so a binding can be cleared only once.
 */
package ru.yandex.yandexbus.inhouse.stop.open.delegate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.yandex.yandexbus.R;

public class ZenItemDelegate$ViewHolder_ViewBinding implements Unbinder {
  private ZenItemDelegate.ViewHolder target;

  @UiThread
  public ZenItemDelegate$ViewHolder_ViewBinding(ZenItemDelegate.ViewHolder target, View source) {
    this.target = target;

    // Butter Knife's findRequiredView throws IllegalStateException naming the field if the id is
    // absent from the layout, so a layout edit that removes one of these ids fails here rather
    // than later.
    target.cardView = Utils.findRequiredView(source, R.id.zen_card_content, "field 'cardView'");
    target.zenImage = Utils.findRequiredViewAsType(source, R.id.card_photo, "field 'zenImage'", ImageView.class);
    target.zenLogo = Utils.findRequiredViewAsType(source, R.id.card_domain_logo, "field 'zenLogo'", ImageView.class);
    target.zenTitle = Utils.findRequiredViewAsType(source, R.id.card_title, "field 'zenTitle'", TextView.class);
    target.zenDesc = Utils.findRequiredViewAsType(source, R.id.card_text, "field 'zenDesc'", TextView.class);
    target.cardActionBar = Utils.findRequiredView(source, R.id.card_action_bar, "field 'cardActionBar'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ZenItemDelegate.ViewHolder target = this.target;
    // target is nulled just below, so a second unbind() on the same binding lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardView = null;
    target.zenImage = null;
    target.zenLogo = null;
    target.zenTitle = null;
    target.zenDesc = null;
    target.cardActionBar = null;
  }
}
