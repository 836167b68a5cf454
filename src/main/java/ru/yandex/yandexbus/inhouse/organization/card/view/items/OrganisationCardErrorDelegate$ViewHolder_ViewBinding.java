/*
 * Connects the error row of an organization card to its name text and refresh control. Both are
 * looked up in the row's view when the holder is built and emptied on unbind.
 */
package ru.yandex.yandexbus.inhouse.organization.card.view.items;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.yandex.yandexbus.R;

public class OrganisationCardErrorDelegate$ViewHolder_ViewBinding implements Unbinder {
  private OrganisationCardErrorDelegate.ViewHolder target;

  @UiThread
  public OrganisationCardErrorDelegate$ViewHolder_ViewBinding(OrganisationCardErrorDelegate.ViewHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.name, "field 'title'", TextView.class);
    // refreshButton is taken as a plain View, so any view type under that id is accepted.
    target.refreshButton = Utils.findRequiredView(source, R.id.refresh, "field 'refreshButton'");
  }

  @Override
  @CallSuper
  public void unbind() {
    OrganisationCardErrorDelegate.ViewHolder target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.refreshButton = null;
  }
}
