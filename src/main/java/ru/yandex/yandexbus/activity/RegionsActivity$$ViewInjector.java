/*
 * Binds RegionsActivity's search and list views from the given source and routes three buttons to
 * its click handlers. reset clears the bound fields. The base activity's views are bound first and
 * are also cleared first.
 */
package ru.yandex.yandexbus.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ru.yandex.yandexbus.R;

public class RegionsActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final RegionsActivity target, Object source) {
    BaseActionBarActivity$$ViewInjector.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.regions_list, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.search_box_layout, "field 'searchBoxLayout'");
    target.searchBoxLayout = view;
    view = finder.findRequiredView(source, R.id.action_bar_layout, "field 'actionBarLayout'");
    target.actionBarLayout = view;
    view = finder.findRequiredView(source, R.id.search_box, "field 'searchBox'");
    target.searchBox = (EditText) view;
    // This view is both stored in a field and given a listener, so the description names both for
    // the error raised when its id is missing.
    view = finder.findRequiredView(source, R.id.search_clear_button, "field 'searchClearButton' and method 'onSearchClearClicked'");
    target.searchClearButton = view;
    // Each listener here is debouncing. A click that arrives too soon after the previous one is
    // dropped, so a quick double tap calls the handler once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onSearchClearClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.back_arrow, "method 'onBackClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onBackClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.search_button, "method 'onSearchClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onSearchClicked();
        }
      });
  }

  /**
   * Only the fields are cleared; the click listeners set in inject stay on their views.
   */
  public static void reset(RegionsActivity target) {
    BaseActionBarActivity$$ViewInjector.reset(target);

    target.recyclerView = null;
    target.searchBoxLayout = null;
    target.actionBarLayout = null;
    target.searchBox = null;
    target.searchClearButton = null;
  }
}
