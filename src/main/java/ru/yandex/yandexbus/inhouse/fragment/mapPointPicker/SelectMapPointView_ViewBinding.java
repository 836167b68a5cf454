/*
 * Connects a SelectMapPointView's annotated fields to views under a given root, and clears them
 * again on unbind. The constructor looks up each required view by id, with a type check where the
 * field is narrower than View. The string names the field in the error raised when a view is
 * missing or has the wrong type.
 */
package ru.yandex.yandexbus.inhouse.fragment.mapPointPicker;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.yandex.yandexbus.R;

public class SelectMapPointView_ViewBinding implements Unbinder {
  private SelectMapPointView target;

  @UiThread
  public SelectMapPointView_ViewBinding(SelectMapPointView target, View source) {
    this.target = target;

    target.tapOnMapAddress = Utils.findRequiredViewAsType(source, R.id.searchAddressTapOnMapAddress, "field 'tapOnMapAddress'", TextView.class);
    target.searchProgressBar = Utils.findRequiredView(source, R.id.tapOnMapProgressBar, "field 'searchProgressBar'");
    target.searchAddressFrameLayout = Utils.findRequiredViewAsType(source, R.id.searchAddressFrameLaoyout, "field 'searchAddressFrameLayout'", FrameLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.confirmButton = Utils.findRequiredView(source, R.id.confirm_button, "field 'confirmButton'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectMapPointView target = this.target;
    // unbind works only once: the target reference is dropped first, so a second call throws
    // instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tapOnMapAddress = null;
    target.searchProgressBar = null;
    target.searchAddressFrameLayout = null;
    target.toolbar = null;
    target.confirmButton = null;
  }
}
