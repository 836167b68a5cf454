/*
 * Connects the loading row of an organization card to its title text and placeholder image. Both
 * lookups fail at once if the row lacks the id or holds another view type there, and unbind
 * empties both fields.
 */
package ru.yandex.yandexbus.inhouse.organization.card.view.items;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.yandex.yandexbus.R;

public class OrganisationCardLoadingDelegate$ViewHolder_ViewBinding implements Unbinder {
  private OrganisationCardLoadingDelegate.ViewHolder target;

  @UiThread
  public OrganisationCardLoadingDelegate$ViewHolder_ViewBinding(OrganisationCardLoadingDelegate.ViewHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.name, "field 'title'", TextView.class);
    // The placeholder must be an ImageView; any other view under that id throws at bind time.
    target.loadingPlaceholder = Utils.findRequiredViewAsType(source, R.id.loading_placeholder, "field 'loadingPlaceholder'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrganisationCardLoadingDelegate.ViewHolder target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.loadingPlaceholder = null;
  }
}
