/*
 * Connects a badge row of an organization card to its six views: the collapsed part, the badge and
 * arrow images, the description and title texts, and the details control. All six are looked up
 * once when the holder is built, and unbind empties every one of them so the holder keeps no
 * views.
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

public class OrganizationCardBadgeDescriptionDelegate$ViewHolder_ViewBinding implements Unbinder {
  private OrganizationCardBadgeDescriptionDelegate.ViewHolder target;

  @UiThread
  public OrganizationCardBadgeDescriptionDelegate$ViewHolder_ViewBinding(OrganizationCardBadgeDescriptionDelegate.ViewHolder target, View source) {
    this.target = target;

    // collapsedView and detailsButtonView are plain Views, so any type under their ids passes. The
    // other four must be the stated image or text types, or the lookup throws and names the field.
    target.collapsedView = Utils.findRequiredView(source, R.id.collapsed_view, "field 'collapsedView'");
    target.badgeView = Utils.findRequiredViewAsType(source, R.id.badge, "field 'badgeView'", ImageView.class);
    target.arrowView = Utils.findRequiredViewAsType(source, R.id.arrow, "field 'arrowView'", ImageView.class);
    target.descriptionView = Utils.findRequiredViewAsType(source, R.id.description, "field 'descriptionView'", TextView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleView'", TextView.class);
    target.detailsButtonView = Utils.findRequiredView(source, R.id.details_button, "field 'detailsButtonView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    OrganizationCardBadgeDescriptionDelegate.ViewHolder target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.collapsedView = null;
    target.badgeView = null;
    target.arrowView = null;
    target.descriptionView = null;
    target.titleView = null;
    target.detailsButtonView = null;
  }
}
