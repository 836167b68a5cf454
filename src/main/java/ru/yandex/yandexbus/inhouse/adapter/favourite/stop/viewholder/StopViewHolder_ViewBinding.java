/*
 * Connects a StopViewHolder to its card view and later disconnects it. The constructor resolves
 * each of the seven ids in the source view and assigns the matching holder field. unbind drops all
 * of those references along with the target, and may run only once.
 */
package ru.yandex.yandexbus.inhouse.adapter.favourite.stop.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.yandex.yandexbus.R;

public class StopViewHolder_ViewBinding implements Unbinder {
    private StopViewHolder target;

    @UiThread
    public StopViewHolder_ViewBinding(StopViewHolder target, View source) {
        this.target = target;

        // Typed lookups throw with the quoted field name if the id is absent or the view is not of
        // the requested class, so a layout change that removes or retypes a view fails here at
        // bind time.
        target.headerLayout = Utils.findRequiredViewAsType(source, R.id.header_layout, "field 'headerLayout'", RelativeLayout.class);
        target.stopUserName = Utils.findRequiredViewAsType(source, R.id.stop_user_name, "field 'stopUserName'", TextView.class);
        target.stopName = Utils.findRequiredViewAsType(source, R.id.stop_name, "field 'stopName'", TextView.class);
        target.menuImage = Utils.findRequiredViewAsType(source, R.id.menu_image, "field 'menuImage'", ImageView.class);
        target.vehicleList = Utils.findRequiredViewAsType(source, R.id.vehicle_list, "field 'vehicleList'", LinearLayout.class);
        // These two lookups require only that the id exists, matching the plain View field types.
        target.loadingSpinner = Utils.findRequiredView(source, R.id.loading_spinner, "field 'loadingSpinner'");
        target.error = Utils.findRequiredView(source, R.id.error, "field 'error'");
    }

    @Override
    @CallSuper
    public void unbind() {
        StopViewHolder target = this.target;
        // target doubles as the bound flag: null means already unbound, and a repeated call throws
        // instead of silently passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field releases the holder's hold on the card's views, so a holder kept
        // after unbind does not retain them.
        target.headerLayout = null;
        target.stopUserName = null;
        target.stopName = null;
        target.menuImage = null;
        target.vehicleList = null;
        target.loadingSpinner = null;
        target.error = null;
    }
}
