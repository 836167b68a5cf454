/*
 * ButterKnife binding that finds the routes block, shadow, all-routes button, progress, info text
 * and refresh views in a source View and stores them on an OrganizationRoutesView. unbind clears
 * all of them and may be called only once.
 */
package ru.yandex.yandexbus.inhouse.organization.card.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.ui.main.LetsGoButton;

public final class OrganizationRoutesView_ViewBinding implements Unbinder {
  private OrganizationRoutesView target;

  public OrganizationRoutesView_ViewBinding(OrganizationRoutesView target, View source) {
    this.target = target;

    // These views are kept as plain View objects with no cast, so any view type fits; a missing id
    // leaves the field null.
    target.routesBlock = source.findViewById(R.id.routes_block);
    target.shadowView = source.findViewById(R.id.routes_elevation);
    // The cast fails if this id points to anything other than a LetsGoButton.
    target.allRoutesButton = (LetsGoButton) source.findViewById(R.id.all_routes);
    target.progress = source.findViewById(R.id.progress);
    target.infoText = (TextView) source.findViewById(R.id.info_text);
    target.refresh = source.findViewById(R.id.refresh);
  }

  @Override
  public void unbind() {
    OrganizationRoutesView target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.routesBlock = null;
    target.shadowView = null;
    target.allRoutesButton = null;
    target.progress = null;
    target.infoText = null;
    target.refresh = null;
  }
}
