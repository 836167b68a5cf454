/*
 * Fills the card's sliding panel and both toolbars by view id; a toolbar absent from the layout
 * stays null, which the card checks for. unbind clears all three fields and throws if called
 * twice.
 */
package ru.yandex.yandexbus.inhouse.common.cards;

import android.view.View;

import butterknife.Unbinder;

import ru.yandex.yandexbus.R;

public class AbsBaseCardView_ViewBinding implements Unbinder {
  private AbsBaseCardView target;

  public AbsBaseCardView_ViewBinding(AbsBaseCardView target, View view) {
    this.target = target;

    target.slidingPanel = view.findViewById(R.id.sliding_panel);
    target.toolbar = view.findViewById(R.id.toolbar);
    target.backgroundToolbar = view.findViewById(R.id.backgroundToolbar);
  }

  @Override
  public void unbind() {
    AbsBaseCardView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slidingPanel = null;
    target.toolbar = null;
    target.backgroundToolbar = null;
  }
}
