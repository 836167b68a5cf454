/*
 * Binds the noResult and searchAddressList fields of SearchAddressListFragment to the views with
 * ids not_found and searchAddressList in the given source. A missing id fails with the quoted
 * field name, and reset clears both fields.
 */
package ru.yandex.yandexbus.inhouse.fragment.searchAddress;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import ru.yandex.yandexbus.inhouse.R;

public class SearchAddressListFragment$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, SearchAddressListFragment target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.not_found, "field 'noResult'");
        target.noResult = view;
        view = finder.findRequiredView(source, R.id.searchAddressList, "field 'searchAddressList'");
        target.searchAddressList = (RecyclerView) view;
    }

    public static void reset(SearchAddressListFragment target) {
        target.noResult = null;
        target.searchAddressList = null;
    }
}
