/*
 * Binds the payments screen's icon and message views into the activity's fields and attaches a
 * debounced click listener that calls excellentButtonClick when the OK button is tapped. Each
 * lookup fails if its id is missing from source. reset nulls the two stored view references.
 */
package ru.yandex.yandexbus.inhouse.activity;

import android.view.View;

import butterknife.ButterKnife;

import ru.yandex.yandexbus.inhouse.R;

public class AvailablePaymentsActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ru.yandex.yandexbus.inhouse.activity.AvailablePaymentsActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.icon, "field 'mIconView'");
    target.mIconView = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.message, "field 'mMessageView'");
    target.mMessageView = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.okButton, "method 'excellentButtonClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.excellentButtonClick();
        }
      });
  }

  /**
   * Only the field references are cleared; the click listener set in inject stays on the OK button
   * view.
   */
  public static void reset(ru.yandex.yandexbus.inhouse.activity.AvailablePaymentsActivity target) {
    target.mIconView = null;
    target.mMessageView = null;
  }
}
