/*
 * Binds a FavoriteTransportView's toolbar and transport list to views looked up by id. unbind
 * clears both fields and the target, and throws on a second call.
 */
package ru.yandex.yandexbus.inhouse.favorites.transport;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import ru.yandex.yandexbus.R;

public final class FavoriteTransportView_ViewBinding implements Unbinder {
  private FavoriteTransportView target;

  public FavoriteTransportView_ViewBinding(FavoriteTransportView target, View source) {
    this.target = target;

    // A layout missing either id leaves the matching field null, since findViewById returns null.
    target.toolbar = (Toolbar) source.findViewById(R.id.toolbar);
    target.transportList = (RecyclerView) source.findViewById(R.id.recycler_view);
  }

  @Override
  public void unbind() {
    FavoriteTransportView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.transportList = null;
  }
}
