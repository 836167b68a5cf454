/*
 * Binds the five views of SearchAddressTapOnMapFragment by id and wires the navigation button's
 * click to onClickCancelButton. inject must run against a hierarchy that holds all five ids,
 * because findRequiredView fails on any missing one. reset nulls the fields but leaves the click
 * listener on the button.
 */
package ru.yandex.yandexbus.inhouse.fragment.searchAddress;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ru.yandex.yandexbus.inhouse.R;

public class SearchAddressTapOnMapFragment$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final SearchAddressTapOnMapFragment target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.searchAddressTapOnMapAddress, "field 'tapOnMapAddress'");
        target.tapOnMapAddress = (TextView) view;
        view = finder.findRequiredView(source, R.id.tapOnMapProgressBar, "field 'searchProgressBar'");
        target.searchProgressBar = view;
        view = finder.findRequiredView(source, R.id.searchAddressFrameLaoyout, "field 'searchAddressFrameLaoyout'");
        target.searchAddressFrameLaoyout = (FrameLayout) view;
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = (TextView) view;
        view = finder.findRequiredView(source, R.id.nav_btn, "field 'navigationBtn' and method 'onClickCancelButton'");
        target.navigationBtn = (ImageButton) view;
        // DebouncingOnClickListener ignores further clicks until the current one is handled, so
        // rapid taps reach onClickCancelButton once.
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override public void doClick(
                    View p0
                ) {
                    target.onClickCancelButton();
                }
            });
    }

    public static void reset(SearchAddressTapOnMapFragment target) {
        target.tapOnMapAddress = null;
        target.searchProgressBar = null;
        target.searchAddressFrameLaoyout = null;
        target.title = null;
        target.navigationBtn = null;
    }
}
