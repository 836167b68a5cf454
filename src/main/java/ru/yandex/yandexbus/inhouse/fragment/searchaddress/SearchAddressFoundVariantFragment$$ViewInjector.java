/*
 * Binds the views of SearchAddressFoundVariantFragment for ButterKnife. inject looks up each
 * required view by id in the source and assigns it to the fragment's package-private field, and
 * reset nulls those fields again. The quoted description names the field in the error raised when
 * an id is missing.
 */
package ru.yandex.yandexbus.inhouse.fragment.searchAddress;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import ru.yandex.yandexbus.inhouse.R;

public class SearchAddressFoundVariantFragment$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, SearchAddressFoundVariantFragment target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.searchAddressFoundVariantList, "field 'searchAddressFoundVariantList'");
        // The cast assumes the view with this id in the layout is a RecyclerView.
        target.searchAddressFoundVariantList = (RecyclerView) view;
        view = finder.findRequiredView(source, R.id.content_container, "field 'contentContainer'");
        target.contentContainer = view;
        view = finder.findRequiredView(source, R.id.not_found, "field 'noResult'");
        target.noResult = view;
    }

    public static void reset(SearchAddressFoundVariantFragment target) {
        target.searchAddressFoundVariantList = null;
        target.contentContainer = null;
        target.noResult = null;
    }
}
