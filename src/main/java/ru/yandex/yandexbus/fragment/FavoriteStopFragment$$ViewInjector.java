/*
 * Binds the fragment's list and spinner fields to the views with those ids under the source, and
 * reset clears both to null.
 */
package ru.yandex.yandexbus.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import ru.yandex.yandexbus.R;

public class FavoriteStopFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final FavoriteStopFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.vehicle_list, "field 'list'");
    target.list = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.loading_spinner, "field 'spinner'");
    // The spinner stays a plain View, since only its visibility and animation are used.
    target.spinner = view;
  }

  public static void reset(FavoriteStopFragment target) {
    target.list = null;
    target.spinner = null;
  }
}
