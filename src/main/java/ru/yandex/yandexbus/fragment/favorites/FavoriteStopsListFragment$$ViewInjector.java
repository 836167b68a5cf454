/*
 * Binds the stops fragment's views by resource id and wires its reload button. inject looks up
 * each required view, casts the list to RecyclerView and attaches a debouncing click listener that
 * calls onUpdateClicked. reset nulls the three view fields.
 */
package ru.yandex.yandexbus.fragment.favorites;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ru.yandex.yandexbus.R;

public class FavoriteStopsListFragment$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final ru.yandex.yandexbus.fragment.favorites.FavoriteStopsListFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list, "field 'list'");
    target.list = (RecyclerView) view;
    // The empty-state view here is nothing_found_layout, not the routes fragment's
    // nothing_found_routs_layout, though both fragments inflate fragment_favorites.
    view = finder.findRequiredView(source, R.id.nothing_found_layout, "field 'nothingFoundLayout'");
    target.nothingFoundLayout = view;
    view = finder.findRequiredView(source, R.id.error_layout, "field 'errorLayout'");
    target.errorLayout = view;
    view = finder.findRequiredView(source, R.id.reloadAlertButton, "method 'onUpdateClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onUpdateClicked();
        }
      });
  }
  public static void reset(ru.yandex.yandexbus.fragment.favorites.FavoriteStopsListFragment target) {
    target.list = null;
    target.nothingFoundLayout = null;
    target.errorLayout = null;
  }
}
