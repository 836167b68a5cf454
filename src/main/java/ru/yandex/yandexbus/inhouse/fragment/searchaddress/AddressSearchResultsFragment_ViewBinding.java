/*
 * Fills the three view fields of AddressSearchResultsFragment by id from an inflated layout, using
 * required lookups. unbind later sets those same fields back to null.
 */
package ru.yandex.yandexbus.inhouse.fragment.searchAddress;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.yandex.yandexbus.R;

public class AddressSearchResultsFragment_ViewBinding implements Unbinder {
  private AddressSearchResultsFragment target;

  @UiThread
  public AddressSearchResultsFragment_ViewBinding(AddressSearchResultsFragment target,
      View source) {
    this.target = target;

    target.searchAddressFoundVariantList = Utils.findRequiredViewAsType(source, R.id.searchAddressFoundVariantList, "field 'searchAddressFoundVariantList'", RecyclerView.class);
    target.contentContainer = Utils.findRequiredView(source, R.id.content_container, "field 'contentContainer'");
    target.noResult = Utils.findRequiredView(source, R.id.not_found, "field 'noResult'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressSearchResultsFragment target = this.target;
    // unbind works only once: the target reference is cleared before the fields, so a second call
    // throws here instead of touching the fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchAddressFoundVariantList = null;
    target.contentContainer = null;
    target.noResult = null;
  }
}
