/*
 * Looks up TopUpTravelCardsView's toolbar and recycler view by id in the source view and assigns
 * them, then nulls them again on unbind.
 */
package ru.yandex.yandexbus.inhouse.travelcard;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import ru.yandex.yandexbus.R;

public class TopUpTravelCardsView_ViewBinding implements Unbinder {
  private TopUpTravelCardsView target;

  public TopUpTravelCardsView_ViewBinding(TopUpTravelCardsView target, View source) {
    this.target = target;

    target.toolbar = (Toolbar) source.findViewById(R.id.toolbar);
    target.recyclerView = (RecyclerView) source.findViewById(R.id.recycler_view);
  }

  @Override
  public void unbind() {
    TopUpTravelCardsView target = this.target;
    // Unbinding works only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;
  }
}
