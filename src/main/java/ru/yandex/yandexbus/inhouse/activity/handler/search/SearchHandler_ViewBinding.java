/*
 * Connects a SearchHandler to the views of its layout and later disconnects it. The constructor
 * looks up each required view by id in the source view, casts where a typed field needs it, and
 * assigns it to the target's fields. It also attaches click listeners that forward to the target's
 * onSearchBoxClicked and onCancelClicked. The two clickable views are kept so unbind can detach
 * their listeners. Unbind nulls every bound field and works once per instance.
 */
package ru.yandex.yandexbus.inhouse.activity.handler.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yandex.mapkit.mapview.MapView;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.view.SearchLineWidget;

public class SearchHandler_ViewBinding implements Unbinder {

  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  private SearchHandler target;

  /**
   * Kept only so unbind can remove the listener; the cancel button has no field on the target.
   */
  private View searchLineWidgetView;
  private View cancelButtonView;

  @UiThread
  public SearchHandler_ViewBinding(final SearchHandler target, View source) {
    this.target = target;

    View view;
    // A missing id throws at bind time, and the description string names the field and method in
    // the error.
    view = Utils.findRequiredView(source, R.id.search_line_widget, "field 'searchLineWidget' and method 'onSearchBoxClicked'");
    target.searchLineWidget = Utils.castView(view, R.id.search_line_widget, "field 'searchLineWidget'", SearchLineWidget.class);
    searchLineWidgetView = view;
    // The debouncing listener suppresses repeated clicks arriving in quick succession, so one tap
    // opens search once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onSearchBoxClicked(view);
      }
    });
    target.searchFrame = Utils.findRequiredView(source, R.id.search_wrapper, "field 'searchFrame'");
    target.searchHistoryEmptyView = Utils.findRequiredView(source, R.id.search_no_history, "field 'searchHistoryEmptyView'");
    target.searchNotFound = Utils.findRequiredView(source, R.id.search_not_found, "field 'searchNotFound'");
    target.accountButton = Utils.findRequiredViewAsType(source, R.id.account_button, "field 'accountButton'", AppCompatImageView.class);
    target.searchResultsList = Utils.findRequiredViewAsType(source, R.id.list, "field 'searchResultsList'", RecyclerView.class);
    target.map = Utils.findRequiredViewAsType(source, R.id.map, "field 'map'", MapView.class);
    target.searchPlace = Utils.findRequiredView(source, R.id.search_place, "field 'searchPlace'");
    target.navigationButtons = Utils.findRequiredView(source, R.id.map_navigation_buttons, "field 'navigationButtons'");
    target.searchContainer = Utils.findRequiredView(source, R.id.search_container, "field 'searchContainer'");
    // Bound only for its click handler, so no target field is set.
    view = Utils.findRequiredView(source, R.id.cancel_search_button, "method 'onCancelClicked'");
    cancelButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onCancelClicked(view);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchHandler target = this.target;
    // A second unbind fails here instead of dereferencing null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchLineWidget = null;
    target.searchFrame = null;
    target.searchHistoryEmptyView = null;
    target.searchNotFound = null;
    target.accountButton = null;
    target.searchResultsList = null;
    target.map = null;
    target.searchPlace = null;
    target.navigationButtons = null;
    target.searchContainer = null;

    // The anonymous listeners capture the target, so they are removed to stop the views holding
    // it.
    searchLineWidgetView.setOnClickListener(null);
    searchLineWidgetView = null;
    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
  }
}
