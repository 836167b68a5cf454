/*
 * Connects a RouteCommonSuggestViewHolder to its layout. The constructor finds the root, icon,
 * title and travel time views by id and writes them into the holder. unbind() then nulls those
 * fields so the holder stops referencing the views.
 */
package ru.yandex.yandexbus.inhouse.ui.main.suggests;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import ru.yandex.yandexbus.R;

public final class RouteCommonSuggestViewHolder_ViewBinding implements Unbinder {
  private RouteCommonSuggestViewHolder target;

  public RouteCommonSuggestViewHolder_ViewBinding(RouteCommonSuggestViewHolder target, View source) {
    this.target = target;

    // findViewById yields null if no view has the id, and a view of another type causes a
    // ClassCastException here.
    target.root = (ViewGroup) source.findViewById(R.id.suggest_root);
    target.icon = (ImageView) source.findViewById(R.id.icon);
    target.title = (TextView) source.findViewById(R.id.title);
    target.travelTime = (TextView) source.findViewById(R.id.travel_time);
  }

  @Override
  public void unbind() {
    RouteCommonSuggestViewHolder target = this.target;
    // Clearing target before the fields means a repeated unbind() hits the exception above.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root = null;
    target.icon = null;
    target.title = null;
    target.travelTime = null;
  }
}
