/*
 * Wires the three views of a LoginOfferViewHolder from its item view and clears them again. The
 * constructor looks each view up by id in source and stores it in the matching holder field.
 * unbind sets those fields to null and then drops the holder reference, so a second unbind call
 * throws instead of quietly doing nothing.
 */
package ru.yandex.yandexbus.inhouse.favorites.common.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.yandex.yandexbus.R;

public class LoginOfferDelegate$LoginOfferViewHolder_ViewBinding implements Unbinder {
  private LoginOfferDelegate.LoginOfferViewHolder target;

  @UiThread
  public LoginOfferDelegate$LoginOfferViewHolder_ViewBinding(LoginOfferDelegate.LoginOfferViewHolder target, View source) {
    this.target = target;

    // The quoted text names the field in the error raised when the id is missing from source;
    // button stays a plain View, while description and logo are also cast to TextView and
    // ImageView.
    target.button = Utils.findRequiredView(source, R.id.login_button, "field 'button'");
    target.description = Utils.findRequiredViewAsType(source, R.id.login_description, "field 'description'", TextView.class);
    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
  }

  @Override
  @CallSuper public void unbind() {
    LoginOfferDelegate.LoginOfferViewHolder target = this.target;
    // target becomes null only at the end of unbind, so this check catches a repeated call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.button = null;
    target.description = null;
    target.logo = null;

    this.target = null;
  }
}
