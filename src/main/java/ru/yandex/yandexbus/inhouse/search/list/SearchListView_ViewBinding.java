/*
 * Binds SearchListView's cancel button, open button and search panel background to views looked up
 * by id under the given root, after the superclass binds its own fields. unbind() clears these
 * three fields and then lets the superclass clear its part, so the view no longer holds onto those
 * child views.
 */
package ru.yandex.yandexbus.inhouse.search.list;

import android.view.View;
import android.widget.TextView;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.common.cards.AbsBaseCardView_ViewBinding;

/**
 * Binds the views of {@link SearchListView}.
 */
public final class SearchListView_ViewBinding extends AbsBaseCardView_ViewBinding {
  private SearchListView target;

  public SearchListView_ViewBinding(SearchListView target, View view) {
    super(target, view);

    this.target = target;

    target.cancelButton = view.findViewById(R.id.cancel_button);
    // The cast throws ClassCastException if the view with this id is not a TextView. findViewById
    // returns null for an id that is not found, and that null is stored in the field without a
    // check.
    target.openButton = (TextView) view.findViewById(R.id.open_button);
    target.searchPanelBackground = view.findViewById(R.id.search_panel_background);
  }

  @Override
  public final void unbind() {
    SearchListView target = this.target;
    // The target reference is cleared before the fields are, so a second unbind() throws
    // IllegalStateException instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancelButton = null;
    target.openButton = null;
    target.searchPanelBackground = null;

    super.unbind();
  }
}
