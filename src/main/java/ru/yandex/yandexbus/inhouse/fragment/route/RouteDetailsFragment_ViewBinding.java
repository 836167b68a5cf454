/*
 * Binds the route-details fragment's views. Three views are type-checked and stored directly into
 * the fragment's fields, and the toolbar back button gets a debouncing listener that forwards to
 * onBackClick. unbind() nulls those fields and the listener, then clears target, so a second
 * unbind throws.
 */
package ru.yandex.yandexbus.inhouse.fragment.route;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.yandex.yandexbus.R;

public class RouteDetailsFragment_ViewBinding<T extends RouteDetailsFragment> implements Unbinder {
    protected T target;

    private View backButtonView;

    @UiThread
    public RouteDetailsFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType checks the view's class as well, so an id that points at
        // something other than a TextView fails here, naming the field.
        target.estimatedTimeText = Utils.findRequiredViewAsType(source, R.id.estimated_time, "field 'estimatedTimeText'", TextView.class);
        target.transfersCountText = Utils.findRequiredViewAsType(source, R.id.transfers_count, "field 'transfersCountText'", TextView.class);
        target.routeLayout = Utils.findRequiredViewAsType(source, R.id.route, "field 'routeLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.toolbar_back_button, "method 'onBackClick'");
        backButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view p0 is passed on, so onBackClick receives the back button
                // itself.
                target.onBackClick(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // target is read into a local before the null check, and the same reference is used for
        // these writes, which release the fragment's hold on its views.
        target.estimatedTimeText = null;
        target.transfersCountText = null;
        target.routeLayout = null;

        backButtonView.setOnClickListener(null);
        backButtonView = null;

        this.target = null;
    }
}
