/*
 * Reads the fragment's arguments back into its fields. injectFields sets screen only when the
 * bundle exists and holds a screen key; otherwise the field is left untouched.
 */
package ru.yandex.yandexbus.inhouse.promocode.view;

import android.os.Bundle;

import ru.yandex.yandexbus.inhouse.utils.Screen;

public final class PromoCodesFragmentBuilder {
  final Bundle bundle = new Bundle();

  public static final void injectFields(PromoCodesFragment target) {
    Bundle bundle = target.getArguments();
    if (bundle != null) {
      if (bundle.containsKey("screen")) {
        target.screen = (Screen) bundle.getSerializable("screen");
      }
    }
  }
}
