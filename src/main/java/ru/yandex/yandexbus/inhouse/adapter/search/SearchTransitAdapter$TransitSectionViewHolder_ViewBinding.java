/*
 * Connects a TransitSectionViewHolder's sectionName field to the TextView with id section_name
 * inside the header view, and sets it back to null when unbind is called.
 */
package ru.yandex.yandexbus.inhouse.adapter.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import ru.yandex.yandexbus.R;

public class SearchTransitAdapter$TransitSectionViewHolder_ViewBinding implements Unbinder {
    private SearchTransitAdapter.TransitSectionViewHolder target;

    @UiThread
    public SearchTransitAdapter$TransitSectionViewHolder_ViewBinding(SearchTransitAdapter.TransitSectionViewHolder target, View source) {
        this.target = target;

        target.sectionName = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.section_name, "field 'sectionName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchTransitAdapter.TransitSectionViewHolder target = this.target;
        // A second unbind call fails here, because the first call already cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.sectionName = null;
    }
}
