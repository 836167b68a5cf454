/*
 * Binds StartAlertActivity's message text field and wires a debounced click on the OK button to
 * the activity's okButton method. The button itself is not kept in a field, so reset only has to
 * clear the message view.
 */
package ru.yandex.yandexbus.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ru.yandex.yandexbus.R;

public class StartAlertActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ru.yandex.yandexbus.activity.StartAlertActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.alertMessageTextView, "field 'alertMessageTextView'");
    target.alertMessageTextView = (TextView) view;
    view = finder.findRequiredView(source, R.id.okButton, "method 'okButton'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.okButton();
        }
      });
  }

  public static void reset(ru.yandex.yandexbus.activity.StartAlertActivity target) {
    target.alertMessageTextView = null;
  }
}
