/*
 * Looks up the not-found view and the suggestion list for AddressSuggestResultsFragment by
 * required id lookups. unbind clears both fields again.
 */
package ru.yandex.yandexbus.inhouse.fragment.searchAddress;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.yandex.yandexbus.R;

public class AddressSuggestResultsFragment_ViewBinding implements Unbinder {
  private AddressSuggestResultsFragment fragment;

  @UiThread
  public AddressSuggestResultsFragment_ViewBinding(AddressSuggestResultsFragment target,
      View source) {
    fragment = target;

    target.noResult = Utils.findRequiredView(source, R.id.not_found, "field 'noResult'");
    target.searchAddressList = Utils.findRequiredViewAsType(source, R.id.searchAddressList, "field 'searchAddressList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressSuggestResultsFragment target = fragment;
    // Clearing the stored fragment before nulling its fields makes a repeated unbind throw rather
    // than run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    fragment = null;

    target.noResult = null;
    target.searchAddressList = null;
  }
}
