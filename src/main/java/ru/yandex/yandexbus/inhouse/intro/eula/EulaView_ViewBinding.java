/*
 * Binds EulaView's three view fields by id and clears them again. unbind sets the fields to null
 * and forgets the target, so a second call throws IllegalStateException.
 */
package ru.yandex.yandexbus.inhouse.intro.eula;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import ru.yandex.yandexbus.R;

public class EulaView_ViewBinding implements Unbinder {
  private EulaView target;

  public EulaView_ViewBinding(EulaView target, View view) {
    this.target = target;

    target.mainBlock = view.findViewById(R.id.main_block);
    target.okButton = ((TextView) view.findViewById(R.id.button_ok));
    target.description = ((TextView) view.findViewById(R.id.description));
  }

  @Override
  public void unbind() {
    EulaView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainBlock = null;
    target.okButton = null;
    target.description = null;
  }
}
