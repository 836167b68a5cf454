/*
 * Binds the section title view of a section row to sectionName, and clears it again in reset.
 */
package ru.yandex.yandexbus.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import ru.yandex.yandexbus.R;

public class StoredRoutesAndAddressHistoryListAdapter$SectionViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ru.yandex.yandexbus.adapter.StoredRoutesAndAddressHistoryListAdapter.SectionViewHolder target, Object source) {
    View view;
    // Fails with the quoted field description when the layout has no section_name view.
    view = finder.findRequiredView(source, R.id.section_name, "field 'sectionName'");
    target.sectionName = (TextView) view;
  }

  public static void reset(ru.yandex.yandexbus.adapter.StoredRoutesAndAddressHistoryListAdapter.SectionViewHolder target) {
    target.sectionName = null;
  }
}
