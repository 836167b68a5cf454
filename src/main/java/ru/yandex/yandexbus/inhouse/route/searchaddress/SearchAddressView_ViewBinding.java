/*
 * Attaches the address search view's toolbar, result list, text input, clear button and not-found
 * view to the view's fields by id. unbind then nulls them once, and a second unbind throws
 * IllegalStateException.
 */
package ru.yandex.yandexbus.inhouse.route.searchaddress;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import ru.yandex.yandexbus.R;

public final class SearchAddressView_ViewBinding implements Unbinder {
    private SearchAddressView target;

    public SearchAddressView_ViewBinding(SearchAddressView target, View source) {
        this.target = target;

        target.toolbar = (Toolbar) source.findViewById(R.id.toolbar);
        target.recyclerView = (RecyclerView) source.findViewById(R.id.recycler_view);
        target.searchInputView = (EditText) source.findViewById(R.id.search_input);
        // The clear button and not-found view are stored as plain View, so no cast is made and any
        // widget type fits those ids.
        target.searchInputClear = source.findViewById(R.id.clear_search_input);
        target.noResults = source.findViewById(R.id.not_found);
    }

    @Override
    public final void unbind() {
        SearchAddressView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.recyclerView = null;
        target.searchInputView = null;
        target.searchInputClear = null;
        target.noResults = null;
    }
}
