/*
 * Binds the expand button of a button row to its holder field in inject, and drops that reference
 * again in reset.
 */
package ru.yandex.yandexbus.adapter;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import ru.yandex.yandexbus.R;

public class StoredRoutesAndAddressHistoryListAdapter$ButtonViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ru.yandex.yandexbus.adapter.StoredRoutesAndAddressHistoryListAdapter.ButtonViewHolder target, Object source) {
    View view;
    // A missing id makes findRequiredView fail, naming the field; a view that is not a Button
    // fails the cast.
    view = finder.findRequiredView(source, R.id.expand_button, "field 'expandButton'");
    target.expandButton = (Button) view;
  }

  public static void reset(ru.yandex.yandexbus.adapter.StoredRoutesAndAddressHistoryListAdapter.ButtonViewHolder target) {
    target.expandButton = null;
  }
}
