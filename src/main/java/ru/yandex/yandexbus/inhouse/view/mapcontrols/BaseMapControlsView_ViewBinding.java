/*
 * Fills the nine @BindView fields of a BaseMapControlsView by looking up each resource id under a
 * source view, and sets them back to null when unbind is called. The target is kept only until
 * unbind, so the binding can be cleared only once.
 */
package ru.yandex.yandexbus.inhouse.view.mapcontrols;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.view.CompassButton;

public class BaseMapControlsView_ViewBinding implements Unbinder {
    private BaseMapControlsView target;

    @UiThread
    public BaseMapControlsView_ViewBinding(BaseMapControlsView target, View source) {
        this.target = target;

        // Each lookup throws if the id is not found under source, and the quoted field name goes
        // into that error message. The AsType variants also check that the view has the expected
        // class.
        target.compass = Utils.findRequiredViewAsType(source, R.id.map_compass_button, "field 'compass'", CompassButton.class);
        target.jamsButton = Utils.findRequiredViewAsType(source, R.id.jams_button, "field 'jamsButton'", ImageButton.class);
        target.zoomInButton = Utils.findRequiredView(source, R.id.zoom_in_button, "field 'zoomInButton'");
        target.zoomOutButton = Utils.findRequiredView(source, R.id.zoom_out_button, "field 'zoomOutButton'");
        target.myLocationMapButton = Utils.findRequiredView(source, R.id.my_location_map_button, "field 'myLocationMapButton'");
        target.jamsLevel = Utils.findRequiredViewAsType(source, R.id.jams_level, "field 'jamsLevel'", TextView.class);
        target.jamsLayout = Utils.findRequiredView(source, R.id.jams_layout, "field 'jamsLayout'");
        target.navigationButtons = Utils.findRequiredView(source, R.id.map_navigation_buttons, "field 'navigationButtons'");
        target.rootView = Utils.findRequiredView(source, R.id.map_controls_container, "field 'rootView'");
    }

    @Override
    @CallSuper
    public void unbind() {
        BaseMapControlsView target = this.target;
        // A second call to unbind throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first stops this binding from being reused, and nulling the fields below
        // drops the object's references to the views.
        this.target = null;

        target.compass = null;
        target.jamsButton = null;
        target.zoomInButton = null;
        target.zoomOutButton = null;
        target.myLocationMapButton = null;
        target.jamsLevel = null;
        target.jamsLayout = null;
        target.navigationButtons = null;
        target.rootView = null;
    }
}
