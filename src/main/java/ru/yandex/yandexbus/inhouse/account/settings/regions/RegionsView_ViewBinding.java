/*
 * Connects a RegionsView to its list, search box parts, toolbar parts and current region text by
 * id, and nulls all eight references on unbind. A target can be unbound only once, because the
 * target reference is cleared before the fields and a second unbind then throws.
 */
package ru.yandex.yandexbus.inhouse.account.settings.regions;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import ru.yandex.yandexbus.R;

public final class RegionsView_ViewBinding implements Unbinder {
    private RegionsView target;

    public RegionsView_ViewBinding(RegionsView target, View source) {
        this.target = target;

        // Each lookup gives null if the id is missing from the layout, which leaves that field
        // null instead of failing here.
        target.recyclerView = (RecyclerView) source.findViewById(R.id.regions_list);
        // Taken as a plain View with no cast, like searchClearButton below.
        target.searchBoxLayout = source.findViewById(R.id.search_box_layout);
        target.searchBox = (EditText) source.findViewById(R.id.search_input);
        target.searchClearButton = source.findViewById(R.id.clear_search_input);
        target.toolbar = (Toolbar) source.findViewById(R.id.toolbar);
        target.toolbarMenuButton = (ImageView) source.findViewById(R.id.toolbar_menu_button);
        target.currentRegionText = (TextView) source.findViewById(R.id.current_region);
        target.toolbarFrame = (ViewGroup) source.findViewById(R.id.toolbar_frame);
    }

    @Override
    public final void unbind() {
        // Read into a local, so the fields can still be cleared after this.target is nulled.
        RegionsView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.recyclerView = null;
        target.searchBoxLayout = null;
        target.searchBox = null;
        target.searchClearButton = null;
        target.toolbar = null;
        target.toolbarMenuButton = null;
        target.currentRegionText = null;
        target.toolbarFrame = null;
    }
}
