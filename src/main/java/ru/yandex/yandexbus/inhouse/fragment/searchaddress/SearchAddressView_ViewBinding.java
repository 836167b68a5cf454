/*
 * Connects a SearchAddressView's widget fields to views in its inflated layout, and later clears
 * them. The constructor looks up each id under the source view and assigns it, cast to
 * RecyclerView, EditText or ImageView where the field's type needs it. unbind nulls the same
 * twelve fields and drops the target, so a binding can be cleared only once. A new bound field has
 * to be added to both methods, or it stays set after unbind.
 */
package ru.yandex.yandexbus.inhouse.fragment.searchaddress;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.yandex.yandexbus.R;

public class SearchAddressView_ViewBinding implements Unbinder {
    private SearchAddressView target;

    @UiThread
    public SearchAddressView_ViewBinding(SearchAddressView target, View source) {
        this.target = target;
        // Every lookup here is required: if an id is missing from the layout, it fails at once,
        // and the quoted field description appears in the error.
        target.searchContainer = Utils.findRequiredView(source, R.id.search_results, "field 'searchContainer'");
        target.suggestContainer = Utils.findRequiredView(source, R.id.suggest_results, "field 'suggestContainer'");
        target.historyContainer = Utils.findRequiredView(source, R.id.history_results, "field 'historyContainer'");
        target.historyAddressList = Utils.findRequiredViewAsType(source, R.id.searchAddressHistoryList, "field 'historyAddressList'", RecyclerView.class);
        target.searchProgressBar = Utils.findRequiredView(source, R.id.searchProgressBar, "field 'searchProgressBar'");
        target.searchLineEditText = Utils.findRequiredViewAsType(source, R.id.searchEditText, "field 'searchLineEditText'", EditText.class);
        target.searchButtonStop = Utils.findRequiredViewAsType(source, R.id.searchButtonStop, "field 'searchButtonStop'", ImageView.class);
        target.backButton = Utils.findRequiredView(source, R.id.searchAddressButtonBack, "field 'backButton'");
        // focusSink is taken from the generic linearLayout id, so renaming that id in the layout
        // breaks this lookup.
        target.focusSink = Utils.findRequiredView(source, R.id.linearLayout, "field 'focusSink'");
        target.noResults = Utils.findRequiredView(source, R.id.not_found, "field 'noResults'");
        target.suggestAddressList = Utils.findRequiredViewAsType(source, R.id.searchAddressList, "field 'suggestAddressList'", RecyclerView.class);
        target.searchAddressFoundVariantList = Utils.findRequiredViewAsType(source, R.id.searchAddressFoundVariantList, "field 'searchAddressFoundVariantList'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchAddressView target = this.target;
        // A null target means unbind already ran; a second call throws rather than passing
        // silently.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before the fields, so any later unbind hits the check above.
        this.target = null;
        target.searchContainer = null;
        target.suggestContainer = null;
        target.historyContainer = null;
        target.historyAddressList = null;
        target.searchProgressBar = null;
        target.searchLineEditText = null;
        target.searchButtonStop = null;
        target.backButton = null;
        target.focusSink = null;
        target.noResults = null;
        target.suggestAddressList = null;
        target.searchAddressFoundVariantList = null;
    }
}
