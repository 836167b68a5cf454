/*
 * Binds InfoFragment's three view fields to views in a source layout and routes clicks on the OK
 * button to onButtonClick. The constructor does every lookup at once. unbind reverses it by
 * clearing the fields and the click listener, and it can succeed only once per binding.
 */
package ru.yandex.yandexbus.inhouse.account.smartcard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.yandex.yandexbus.R;

public class InfoFragment_ViewBinding implements Unbinder {
  private InfoFragment target;

  private View buttonOkView;

  @UiThread
  public InfoFragment_ViewBinding(final InfoFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.buttonOk, "field 'buttonOk' and method 'onButtonClick'");
    target.buttonOk = Utils.castView(view, R.id.buttonOk, "field 'buttonOk'", Button.class);
    buttonOkView = view;
    // A debouncing listener, so rapid repeated taps do not each reach onButtonClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClick();
      }
    });
    target.imgRefillInfo = Utils.findRequiredViewAsType(source, R.id.imgRefillInfo, "field 'imgRefillInfo'", ImageView.class);
    target.descriptionRefill = Utils.findRequiredViewAsType(source, R.id.descriptionRefill, "field 'descriptionRefill'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InfoFragment target = this.target;
    // A second unbind fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonOk = null;
    target.imgRefillInfo = null;
    target.descriptionRefill = null;

    // Detaching the listener stops the button from holding the anonymous listener, which
    // references the fragment.
    buttonOkView.setOnClickListener(null);
    buttonOkView = null;
  }
}
