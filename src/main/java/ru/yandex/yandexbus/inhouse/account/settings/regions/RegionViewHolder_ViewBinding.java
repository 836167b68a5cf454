/*
 * Connects a RegionViewHolder to its region name, no-data text, transport types layout and current
 * region flag by id, and nulls them on unbind. Unbind works once only: after the target has been
 * cleared, another unbind throws.
 */
package ru.yandex.yandexbus.inhouse.account.settings.regions;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import ru.yandex.yandexbus.R;

public final class RegionViewHolder_ViewBinding implements Unbinder {

    private RegionViewHolder target;

    public RegionViewHolder_ViewBinding(RegionViewHolder target, View source) {
        this.target = target;

        target.regionName = (TextView) source.findViewById(R.id.region_name);
        target.textNoData = (TextView) source.findViewById(R.id.text_no_data);
        target.transportTypesLayout = (LinearLayout) source.findViewById(R.id.transport_types_layout);
        // Assigned without a cast, so this field takes any View type.
        target.currentRegionFlag = source.findViewById(R.id.current_region_flag);
    }

    @Override
    public final void unbind() {
        RegionViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first, so a second unbind reaches the exception above instead of nulling the
        // fields again.
        this.target = null;

        target.regionName = null;
        target.textNoData = null;
        target.transportTypesLayout = null;
        target.currentRegionFlag = null;
    }
}
