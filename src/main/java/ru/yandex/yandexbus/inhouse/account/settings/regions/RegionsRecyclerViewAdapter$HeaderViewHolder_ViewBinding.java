/*
 * Wires the header holder's current-region TextView from the inflated row view when constructed,
 * and releases it on unbind. The target reference is nulled before the field is cleared, so unbind
 * works once per binding and a second call throws.
 */
package ru.yandex.yandexbus.inhouse.account.settings.regions;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.yandex.yandexbus.R;

public class RegionsRecyclerViewAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
    private RegionsRecyclerViewAdapter.HeaderViewHolder target;

    @UiThread
    public RegionsRecyclerViewAdapter$HeaderViewHolder_ViewBinding(RegionsRecyclerViewAdapter.HeaderViewHolder target, View source) {
        this.target = target;

        // The lookup is required, so a layout without this id fails here at once instead of
        // leaving the field null.
        target.currentRegion = Utils.findRequiredViewAsType(source, R.id.current_region, "field 'currentRegion'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RegionsRecyclerViewAdapter.HeaderViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.currentRegion = null;
    }
}
