/*
 * ButterKnife binding that finds the sliding panel, the two toolbars and the search panel
 * background in a source View and stores them on an OrganizationCardView. unbind clears those
 * fields and may be called only once.
 */
package ru.yandex.yandexbus.inhouse.organization.card.view;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import ru.yandex.maps.uikit.slidingpanel.SlidingRecyclerView;
import ru.yandex.yandexbus.R;

public final class OrganizationCardView_ViewBinding implements Unbinder {
  private OrganizationCardView target;

  public OrganizationCardView_ViewBinding(OrganizationCardView target, View source) {
    this.target = target;

    // The cast fails if the view with this id is not a SlidingRecyclerView; a missing id only
    // leaves the field null.
    target.slidingPanel = (SlidingRecyclerView) source.findViewById(R.id.sliding_panel);
    target.toolbar = (Toolbar) source.findViewById(R.id.toolbar);
    target.backgroundToolbar = (Toolbar) source.findViewById(R.id.backgroundToolbar);
    // Stored as a plain View, so no cast is done.
    target.searchPanelBackground = source.findViewById(R.id.search_panel_background);
  }

  @Override
  public void unbind() {
    OrganizationCardView target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slidingPanel = null;
    target.toolbar = null;
    target.backgroundToolbar = null;
    target.searchPanelBackground = null;
  }
}
