/*
 * Binds the dialog fragment's title, text and two buttons to views found by id in a given root
 * view. unbind clears those fields again. Each binding object serves one target and can be unbound
 * only once; a second unbind throws.
 */
package ru.yandex.yandexbus.inhouse.ui.main.unsupportedcity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import ru.yandex.yandexbus.R;

public final class UnsupportedCityDialogFragment_ViewBinding implements Unbinder {
  private UnsupportedCityDialogFragment target;

  public UnsupportedCityDialogFragment_ViewBinding(UnsupportedCityDialogFragment target,
      View source) {
    this.target = target;

    // findViewById returns null when the id is absent, so a field may stay null. A view of another
    // class makes the cast throw.
    target.title = (TextView) source.findViewById(R.id.title);
    target.text = (TextView) source.findViewById(R.id.text);
    target.closeButton = (Button) source.findViewById(R.id.button_close);
    target.moreButton = (Button) source.findViewById(R.id.button_more);
  }

  @Override
  public final void unbind() {
    UnsupportedCityDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.text = null;
    target.closeButton = null;
    target.moreButton = null;
  }
}
