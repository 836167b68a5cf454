/*
 * Passes the edited text to a Consumer after every change, with no delay, unlike
 * DelayedTextWatcher; the other two TextWatcher hooks do nothing.
 */
package com.yandex.passport.internal.ui.livedata;

import android.text.Editable;
import android.text.TextWatcher;

import com.yandex.passport.internal.async.Consumer;

public final class ValidatingTextWatcher implements TextWatcher {

  private final Consumer<Editable> callback;

  public ValidatingTextWatcher(Consumer<Editable> callback) {
    this.callback = callback;
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
  }

  @Override
  public void afterTextChanged(Editable s) {
    callback.accept(s);
  }
}
