/*
 * Binds the showcase card holder's button and support views from the source view by id when
 * constructed. It keeps the holder so that unbind can null those fields later, which lets the
 * views be released; each instance can be unbound only once.
 */
package ru.yandex.yandexbus.inhouse.transport2maps.showcase.card.view.items;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.yandex.yandexbus.R;

public class ShowcaseCardDelegate$ViewHolder_ViewBinding implements Unbinder {
  private ShowcaseCardDelegate.ViewHolder target;

  @UiThread
  public ShowcaseCardDelegate$ViewHolder_ViewBinding(ShowcaseCardDelegate.ViewHolder target, View source) {
    this.target = target;

    // Both views are fetched as plain Views with no class check, so any view kind in the layout is
    // accepted.
    target.ymapsButton = Utils.findRequiredView(source, R.id.follow_in_ymaps_button_item, "field 'ymapsButton'");
    target.ymapsLinkSupport = Utils.findRequiredView(source, R.id.showcase_support, "field 'ymapsLinkSupport'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowcaseCardDelegate.ViewHolder target = this.target;
    // The first call nulls target before it clears the fields, so a second call stops here with an
    // exception instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ymapsButton = null;
    target.ymapsLinkSupport = null;
  }
}
