/*
 * Butter Knife binding for FiltersButtonView: the constructor finds the filters button and its
 * badge counter inside the given source view and stores them on the target, and unbind() clears
 * both fields so the views can be released.
 */
package ru.yandex.yandexbus.inhouse.route.variants;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.yandex.yandexbus.R;

public class EtaRouteVariantsView$FiltersButtonView_ViewBinding implements Unbinder {
    private EtaRouteVariantsView.FiltersButtonView target;

    @UiThread
    public EtaRouteVariantsView$FiltersButtonView_ViewBinding(EtaRouteVariantsView.FiltersButtonView target, View source) {
        this.target = target;
        target.rootView = Utils.findRequiredView(source, R.id.filters_button, "field 'rootView'");
        target.counter = Utils.findRequiredViewAsType(source, R.id.badge_counter, "field 'counter'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EtaRouteVariantsView.FiltersButtonView target = this.target;
        // target is nulled on the first unbind, so a second call throws instead of silently doing
        // nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.rootView = null;
        target.counter = null;
    }
}
