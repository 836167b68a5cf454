/*
 * Wires the authorization screen's OK and cancel buttons to the activity: inject looks up each
 * view in source and attaches a debounced click listener that calls authButton or closeButton on
 * target. reset has nothing to clear because no view fields are stored on the activity.
 */
package ru.yandex.yandexbus.inhouse.activity;

import android.view.View;

import butterknife.ButterKnife;

import ru.yandex.yandexbus.inhouse.R;

public class AuthorizationRequestActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ru.yandex.yandexbus.inhouse.activity.AuthorizationRequestActivity target, Object source) {
    View view;
    // findRequiredView fails if the id is absent from source, and the quoted text names the bound
    // method in that failure message.
    view = finder.findRequiredView(source, R.id.okButton, "method 'authButton'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.authButton();
        }
      });
    view = finder.findRequiredView(source, R.id.btnCancel, "method 'closeButton'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.closeButton();
        }
      });
  }

  public static void reset(ru.yandex.yandexbus.inhouse.activity.AuthorizationRequestActivity target) {
  }
}
