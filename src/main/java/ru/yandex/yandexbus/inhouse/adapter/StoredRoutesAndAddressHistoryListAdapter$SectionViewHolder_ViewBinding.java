/*
 * Connects a SectionViewHolder to the single section_name TextView of a section header, and
 * releases it on unbind. The binding holds its holder until unbind clears both the reference and
 * the field; a second unbind throws.
 */
package ru.yandex.yandexbus.inhouse.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.yandex.yandexbus.R;

public class StoredRoutesAndAddressHistoryListAdapter$SectionViewHolder_ViewBinding implements Unbinder {
  private StoredRoutesAndAddressHistoryListAdapter.SectionViewHolder target;

  @UiThread
  public StoredRoutesAndAddressHistoryListAdapter$SectionViewHolder_ViewBinding(StoredRoutesAndAddressHistoryListAdapter.SectionViewHolder target,
      View source) {
    this.target = target;

    // This throws if section_name is missing from source or is not a TextView.
    target.sectionName = Utils.findRequiredViewAsType(source, R.id.section_name, "field 'sectionName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoredRoutesAndAddressHistoryListAdapter.SectionViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sectionName = null;
  }
}
