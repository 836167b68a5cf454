/*
 * Binds the icon and title views of a RouteAddSuggestViewHolder by looking them up by id inside
 * the given item view. unbind() clears them again.
 */
package ru.yandex.yandexbus.inhouse.ui.main.suggests;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import ru.yandex.yandexbus.R;

public final class RouteAddSuggestViewHolder_ViewBinding implements Unbinder {
  private RouteAddSuggestViewHolder target;

  public RouteAddSuggestViewHolder_ViewBinding(RouteAddSuggestViewHolder target, View source) {
    this.target = target;

    target.icon = (ImageView) source.findViewById(R.id.icon);
    target.title = (TextView) source.findViewById(R.id.title);
  }

  @Override
  public void unbind() {
    RouteAddSuggestViewHolder target = this.target;
    // A second unbind() fails fast rather than silently clearing a holder it no longer tracks.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.title = null;
  }
}
