/*
 * Connects a FullDescriptionViewHolder to its layout's views, finding the text views and the two
 * LinearLayout blocks by id in source and putting them into the holder's fields; unbind clears
 * them. Each binding can be unbound once, and a second unbind throws.
 */
package ru.yandex.yandexbus.inhouse.carsharing.card.delegate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.yandex.yandexbus.R;

public class FullDescriptionDelegate$FullDescriptionViewHolder_ViewBinding implements Unbinder {
  private FullDescriptionDelegate.FullDescriptionViewHolder target;

  @UiThread
  public FullDescriptionDelegate$FullDescriptionViewHolder_ViewBinding(FullDescriptionDelegate.FullDescriptionViewHolder target, View source) {
    this.target = target;

    target.fullDescriptionTextView = Utils.findRequiredViewAsType(source, R.id.full_description, "field 'fullDescriptionTextView'", TextView.class);
    target.rulesLinkTextView = Utils.findRequiredViewAsType(source, R.id.rules_link, "field 'rulesLinkTextView'", TextView.class);
    target.rulesBlock = Utils.findRequiredViewAsType(source, R.id.rules_block, "field 'rulesBlock'", LinearLayout.class);
    // The help phone's view has the id help_link, which differs from the field name, so a layout
    // change must keep that id.
    target.helpPhoneTextView = Utils.findRequiredViewAsType(source, R.id.help_link, "field 'helpPhoneTextView'", TextView.class);
    target.helpBlock = Utils.findRequiredViewAsType(source, R.id.help_block, "field 'helpBlock'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FullDescriptionDelegate.FullDescriptionViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail the null check instead of touching the
    // released holder.
    this.target = null;

    target.fullDescriptionTextView = null;
    target.rulesLinkTextView = null;
    target.rulesBlock = null;
    target.helpPhoneTextView = null;
    target.helpBlock = null;
  }
}
