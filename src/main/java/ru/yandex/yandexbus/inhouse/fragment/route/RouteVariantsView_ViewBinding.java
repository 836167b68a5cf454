/*
 * Binds eight child views of the route-variants layout into fields of a RouteVariantsView and
 * clears them again. The constructor looks up each view by id in the source view and assigns it to
 * a field of the target. Construction fails if a required view is missing. unbind nulls every one
 * of those fields. It may run once per binding, because a second call finds the stored target
 * already cleared and throws.
 */
package ru.yandex.yandexbus.inhouse.fragment.route;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import ru.yandex.yandexbus.R;

public class RouteVariantsView_ViewBinding implements Unbinder {

    /**
     * Holds the target until unbind; null afterwards marks this binding as cleared.
     */
    private RouteVariantsView boundView;

    @UiThread
    public RouteVariantsView_ViewBinding(RouteVariantsView target, View source) {
        this.boundView = target;

        // findRequiredViewAsType fails when the id is not found or the view has another class, and
        // the quoted field name labels that failure.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.alternatives, "field 'recyclerView'", RecyclerView.class);
        target.header = Utils.findRequiredView(source, R.id.header, "field 'header'");
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.route_page_adapter_tab_container, "field 'tabLayout'", TabLayout.class);
        // android.R.id.empty and android.R.id.progress are platform ids, unlike the app's own R
        // ids around them.
        target.emptyView = Utils.findRequiredView(source, android.R.id.empty, "field 'emptyView'");
        target.progressView = Utils.findRequiredViewAsType(source, android.R.id.progress, "field 'progressView'", MaterialProgressBar.class);
        target.vehicleFilters = Utils.findRequiredView(source, R.id.vehicle_filters, "field 'vehicleFilters'");
        target.mapWindow = Utils.findRequiredView(source, R.id.map_window, "field 'mapWindow'");
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RouteVariantsView target = boundView;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the stored target makes any later unbind throw instead of touching the view
        // again.
        boundView = null;

        target.recyclerView = null;
        target.header = null;
        target.tabLayout = null;
        target.emptyView = null;
        target.progressView = null;
        target.vehicleFilters = null;
        target.mapWindow = null;
        target.toolbar = null;
    }
}
