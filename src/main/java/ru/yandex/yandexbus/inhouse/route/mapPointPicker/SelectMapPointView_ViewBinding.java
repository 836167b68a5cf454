/*
 * ButterKnife binding for SelectMapPointView. The constructor fills the view's five widget fields
 * from a source view by resource id. unbind clears those fields and can run only once.
 */
package ru.yandex.yandexbus.inhouse.route.mapPointPicker;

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

        // Each findRequired call fails at once if the id is missing from source or, for the typed
        // variants, if the view has the wrong class. This means the view never starts with a null
        // widget.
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
        // The first unbind sets target to null, so a second call throws instead of clearing the
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, any SelectMapPointView method that touches a widget, for example showData,
        // would hit a null field.
        target.tapOnMapAddress = null;
        target.searchProgressBar = null;
        target.searchAddressFrameLayout = null;
        target.toolbar = null;
        target.confirmButton = null;
    }
}
