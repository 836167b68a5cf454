/*
 * Sets the target's favorites toggle field from the source view by id and clears it on unbind; a
 * second unbind throws.
 */
package ru.yandex.yandexbus.inhouse.view.mapcontrols.favorites;

import android.view.View;

import butterknife.Unbinder;

import ru.yandex.yandexbus.R;

public class FavoritesControlsViewImpl_ViewBinding implements Unbinder {
  private FavoritesControlsViewImpl target;

  public FavoritesControlsViewImpl_ViewBinding(FavoritesControlsViewImpl target, View source) {
    this.target = target;

    // No cast here, so any View type under this id is accepted.
    target.favoriteToggle = source.findViewById(R.id. favorites_only_button);
  }

  @Override
  public void unbind() {
    FavoritesControlsViewImpl target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.favoriteToggle = null;
  }
}
