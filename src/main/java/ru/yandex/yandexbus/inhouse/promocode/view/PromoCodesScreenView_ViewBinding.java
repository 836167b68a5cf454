/*
 * Butter Knife binding for PromoCodesScreenView. It looks up the toolbar, the list, the loading
 * view and the empty placeholder by id, and sets them back to null on unbind.
 */
package ru.yandex.yandexbus.inhouse.promocode.view;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import ru.yandex.yandexbus.R;

public final class PromoCodesScreenView_ViewBinding implements Unbinder {
  private PromoCodesScreenView target;

  public PromoCodesScreenView_ViewBinding(PromoCodesScreenView target, View source) {
    this.target = target;

    target.toolbar = (Toolbar) source.findViewById(R.id.toolbar);
    target.recyclerView = (RecyclerView) source.findViewById(R.id.recycler_view);
    // The loading and placeholder views are typed as plain View, so a view of any type with these
    // ids fits. A missing id leaves the field null.
    target.loadingView = source.findViewById(R.id.loading_view);
    target.emptyPlaceHolderView = source.findViewById(R.id.empty_placeholder);
  }

  @Override
  public void unbind() {
    PromoCodesScreenView target = this.target;
    // A second unbind throws, since target is cleared during the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;
    target.loadingView = null;
    target.emptyPlaceHolderView = null;
  }
}
