/*
 * Fills PromoView's toolbar and list fields from a root view and clears them again on unbind. Both
 * lookups are required, so a missing or wrongly typed view makes the constructor fail. unbind may
 * run only once.
 */
package ru.yandex.yandexbus.inhouse.promocode.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.yandex.yandexbus.R;

public class PromoView_ViewBinding implements Unbinder {
  private PromoView boundView;

  @UiThread
  public PromoView_ViewBinding(PromoView binding, View source) {
    this.boundView = binding;

    binding.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    binding.promoList = Utils.findRequiredViewAsType(source, android.R.id.list, "field 'promoList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PromoView binding = this.boundView;
    if (binding == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing boundView first makes a second unbind throw instead of passing silently.
    this.boundView = null;

    binding.toolbar = null;
    binding.promoList = null;
  }
}
