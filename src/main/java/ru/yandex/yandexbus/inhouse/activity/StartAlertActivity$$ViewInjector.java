/*
 * Binds the start alert's message view into alertMessageTextView and wires the OK button to a
 * debounced listener calling okButton. Both lookups fail if the id is absent from source. reset
 * clears only the text view reference.
 */
package ru.yandex.yandexbus.inhouse.activity;

import android.view.View;

import butterknife.ButterKnife;

import ru.yandex.yandexbus.inhouse.R;

public class StartAlertActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ru.yandex.yandexbus.inhouse.activity.StartAlertActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.alertMessageTextView, "field 'alertMessageTextView'");
    target.alertMessageTextView = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.okButton, "method 'okButton'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.okButton();
        }
      });
  }

  public static void reset(ru.yandex.yandexbus.inhouse.activity.StartAlertActivity target) {
    target.alertMessageTextView = null;
  }
}
