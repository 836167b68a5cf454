/*
 * Fills the four view fields of a PedestrianGuidanceView from a layout root and clears them again
 * on unbind. The constructor looks up each view by id and fails if a view is missing or, for the
 * toolbar and route panel, has the wrong type.
 */
package ru.yandex.yandexbus.inhouse.guidance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.ToolbarEx;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.view.RouteView;

public class PedestrianGuidanceView_ViewBinding implements Unbinder {
    private PedestrianGuidanceView target;

    @UiThread
    public PedestrianGuidanceView_ViewBinding(PedestrianGuidanceView target, View source) {
        this.target = target;
        // The description string names the field in the exception thrown when the view cannot be
        // found.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolbarEx.class);
        target.routeView = Utils.findRequiredViewAsType(source, R.id.route_view, "field 'routeView'", RouteView.class);
        target.detailsButton = Utils.findRequiredView(source, R.id.details_btn, "field 'detailsButton'");
        target.mapWindow = Utils.findRequiredView(source, R.id.map_window, "field 'mapWindow'");
    }

    @Override
    @CallSuper
    public void unbind() {
        PedestrianGuidanceView target = this.target;
        // unbind works only once; a second call finds target already cleared and throws
        // IllegalStateException.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.toolbar = null;
        target.routeView = null;
        target.detailsButton = null;
        target.mapWindow = null;
    }
}
