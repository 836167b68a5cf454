/*
 * Binds a StopCardView's root field to the R.id.root ViewGroup found in the source view, on top of
 * the base card bindings, and clears it again in unbind().
 */
package ru.yandex.yandexbus.inhouse.stop.card;

import android.view.View;
import android.view.ViewGroup;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.common.cards.AbsBaseCardView_ViewBinding;

public final class StopCardView_ViewBinding extends AbsBaseCardView_ViewBinding {
  private ru.yandex.yandexbus.inhouse.stop.card.StopCardView target;

  public StopCardView_ViewBinding(ru.yandex.yandexbus.inhouse.stop.card.StopCardView target,
      View source) {
    super(target, source);
    this.target = target;

    target.root = (ViewGroup) source.findViewById(R.id.root);
  }

  @Override
  public void unbind() {
    ru.yandex.yandexbus.inhouse.stop.card.StopCardView target = this.target;
    // A second unbind() throws, because the first call sets the target reference to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root = null;

    super.unbind();
  }
}
