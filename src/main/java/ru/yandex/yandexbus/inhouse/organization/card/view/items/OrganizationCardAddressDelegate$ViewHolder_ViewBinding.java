/*
 * Connects the address row of an organization card to its title text and its copy control, and
 * empties both on unbind so the holder keeps no views.
 */
package ru.yandex.yandexbus.inhouse.organization.card.view.items;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.yandex.yandexbus.R;

public class OrganizationCardAddressDelegate$ViewHolder_ViewBinding implements Unbinder {
  private OrganizationCardAddressDelegate.ViewHolder target;

  @UiThread
  public OrganizationCardAddressDelegate$ViewHolder_ViewBinding(OrganizationCardAddressDelegate.ViewHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // copy is taken as a plain View, so any view type under that id is accepted.
    target.copy = Utils.findRequiredView(source, R.id.copy, "field 'copy'");
  }

  @Override
  @CallSuper
  public void unbind() {
    OrganizationCardAddressDelegate.ViewHolder target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.copy = null;
  }
}
