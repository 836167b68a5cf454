/*
 * Fills the stop card holder's view fields from an inflated card and clears them again on unbind.
 * The constructor looks up each view by id in the source view and fails at once if one is absent
 * or, where a type is given, of another type; unbind then nulls the same five fields.
 */
package ru.yandex.yandexbus.inhouse.favorites.stops.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.yandex.yandexbus.R;

public class StopItemDelegate$StopViewHolder_ViewBinding implements Unbinder {

    private StopItemDelegate.StopViewHolder target;

    @UiThread
    public StopItemDelegate$StopViewHolder_ViewBinding(StopItemDelegate.StopViewHolder target, View source) {
        this.target = target;

        // Each lookup names its field in the message, so a layout lacking an id reports which
        // field could not be filled.
        target.headerLayout = Utils.findRequiredViewAsType(source, R.id.header_layout, "field 'headerLayout'", RelativeLayout.class);
        target.stopUserName = Utils.findRequiredViewAsType(source, R.id.stop_user_name, "field 'stopUserName'", TextView.class);
        target.stopName = Utils.findRequiredViewAsType(source, R.id.stop_name, "field 'stopName'", TextView.class);
        target.menuImage = Utils.findRequiredViewAsType(source, R.id.menu_image, "field 'menuImage'", ImageView.class);
        target.error = Utils.findRequiredView(source, R.id.error, "field 'error'");
    }

    @Override
    @CallSuper
    public void unbind() {
        StopItemDelegate.StopViewHolder target = this.target;
        // A second unbind throws, because the first call drops the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headerLayout = null;
        target.stopUserName = null;
        target.stopName = null;
        target.menuImage = null;
        target.error = null;
    }
}
