/*
 * Binds the search suggestion view's widgets by resource id in the constructor and releases them
 * in unbind(), after which the binder cannot be reused.
 */
package ru.yandex.yandexbus.inhouse.search.suggest;

import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import ru.yandex.yandexbus.R;

public final class SearchSuggestView_ViewBinding implements Unbinder {
    private SearchSuggestView target;

    public SearchSuggestView_ViewBinding(SearchSuggestView target, View source) {
        this.target = target;

        // findViewById returns null when an id is absent from the layout, so a missing view leaves
        // its field null rather than failing here; the casts fail only if a view is found with a
        // different type.
        target.toolbar = (Toolbar) source.findViewById(R.id.toolbar);
        target.searchInputView = (EditText) source.findViewById(R.id.search_input_view);
        target.searchInputClear = source.findViewById(R.id.search_input_clear);
        target.searchResultsList = (RecyclerView) source.findViewById(R.id.search_results_list);
        target.nothingFoundStub = (ViewStub) source.findViewById(R.id.nothing_found_stub);
        target.searchNoHistoryStub = (ViewStub) source.findViewById(R.id.search_no_history_stub);
    }

    @Override
    public final void unbind() {
        SearchSuggestView target = this.target;
        // A second unbind() throws, because target is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.searchInputView = null;
        target.searchInputClear = null;
        target.searchResultsList = null;
        target.nothingFoundStub = null;
        target.searchNoHistoryStub = null;
    }
}
