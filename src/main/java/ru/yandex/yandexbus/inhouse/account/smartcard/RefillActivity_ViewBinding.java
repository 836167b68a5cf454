/*
 * Binds RefillActivity's web view from the source view on top of the base bar's binding, and
 * clears it again on unbind.
 */
package ru.yandex.yandexbus.inhouse.account.smartcard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.internal.Utils;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.activity.BaseActionBarActivity_ViewBinding;

public class RefillActivity_ViewBinding extends BaseActionBarActivity_ViewBinding {
  private RefillActivity target;

  @UiThread
  public RefillActivity_ViewBinding(RefillActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the source has no R.id.webview view of type WebView, naming the field in the
    // message.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RefillActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;

    // The base binding is cleared after this class's own field.
    super.unbind();
  }
}
