/*
 * Wires the four views of a region list row (name, transport icon strip, first-letter marker and
 * check box) into the item holder when constructed, and nulls them again on unbind. The target
 * reference is the only state. Once unbind has cleared it, any further unbind throws, so each
 * binding can be released only once.
 */
package ru.yandex.yandexbus.inhouse.account.settings.regions;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.yandex.yandexbus.R;

public class RegionsRecyclerViewAdapter$ItemViewHolder_ViewBinding implements Unbinder {
    private RegionsRecyclerViewAdapter.ItemViewHolder target;

    @UiThread
    public RegionsRecyclerViewAdapter$ItemViewHolder_ViewBinding(RegionsRecyclerViewAdapter.ItemViewHolder target, View source) {
        this.target = target;

        // Each lookup is required, so a row layout missing any of these ids fails while the holder
        // is being created, not later during binding.
        target.regionName = Utils.findRequiredViewAsType(source, R.id.region_name, "field 'regionName'", TextView.class);
        target.transportTypesLayout = Utils.findRequiredViewAsType(source, R.id.transport_types_layout, "field 'transportTypesLayout'", LinearLayout.class);
        target.firstLetter = Utils.findRequiredViewAsType(source, R.id.first_letter, "field 'firstLetter'", TextView.class);
        target.checkBox = Utils.findRequiredViewAsType(source, R.id.region_check_box, "field 'checkBox'", CheckBox.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RegionsRecyclerViewAdapter.ItemViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.regionName = null;
        target.transportTypesLayout = null;
        target.firstLetter = null;
        target.checkBox = null;
    }
}
