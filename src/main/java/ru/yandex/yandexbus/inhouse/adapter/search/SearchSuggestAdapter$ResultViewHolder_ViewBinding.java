/*
 * Connects a ResultViewHolder's title and distance fields to the TextViews with ids name and
 * distance inside the given row view, and clears both fields again when unbind is called.
 */
package ru.yandex.yandexbus.inhouse.adapter.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import ru.yandex.yandexbus.R;

public class SearchSuggestAdapter$ResultViewHolder_ViewBinding implements Unbinder {
    private SearchSuggestAdapter.ResultViewHolder target;

    @UiThread
    public SearchSuggestAdapter$ResultViewHolder_ViewBinding(SearchSuggestAdapter.ResultViewHolder target, View source) {
        this.target = target;

        target.title = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.name, "field 'title'", TextView.class);
        target.distance = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.distance, "field 'distance'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchSuggestAdapter.ResultViewHolder target = this.target;
        // A second unbind call fails here, because the first call already dropped the target
        // reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.distance = null;
    }
}
