/*
 * Hosts the address search screen in the fragment-based MVP setup. newInstance packs the channel
 * id, point type and screen into the fragment's arguments through SearchAddressFragmentBuilder,
 * and SearchAddressFragmentBuilder.injectArguments copies them back into the package-private
 * fields. createComponent passes those fields into the DI module, and bindView wraps the inflated
 * layout in SearchAddressView.
 */
package ru.yandex.yandexbus.inhouse.fragment.searchaddress;

import android.support.annotation.NonNull;
import androidx.fragment.app.Fragment;
import android.view.View;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.model.PointType;
import ru.yandex.yandexbus.inhouse.mvp.BaseMvpFragment;
import ru.yandex.yandexbus.inhouse.utils.Screen;

public class SearchAddressFragment extends BaseMvpFragment<ru.yandex.yandexbus.inhouse.fragment.searchaddress.SearchAddressInjector.Component,
        ru.yandex.yandexbus.inhouse.fragment.searchaddress.SearchAddressContract.View,
        ru.yandex.yandexbus.inhouse.fragment.searchaddress.SearchAddressContract.Presenter> {

    public static final String TAG = SearchAddressFragment.class.getName();

    /**
     * Boxed so that it reads as null until the arguments are injected; the channel id factory
     * rejects null with a NullPointerException.
     */
    Integer channelId;
    PointType pointType;

    public static Fragment newInstance(SearchAddressArgs args, Screen screen) {
        // The screen is stored as an optional extra argument alongside the two required ones.
        return new SearchAddressFragmentBuilder(args.channelId, args.pointType).setScreen(screen).build();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_address;
    }

    @Override
    @NonNull
    protected ru.yandex.yandexbus.inhouse.fragment.searchaddress.SearchAddressInjector.Component createComponent() {
        // Reads channelId and pointType at call time, so the arguments must already have been
        // copied into the fields.
        return getInjector(SearchAddressInjector.class)
                .createComponent(new SearchAddressInjector.Module(channelId, pointType));
    }

    @Override
    @NonNull
    protected ru.yandex.yandexbus.inhouse.fragment.searchaddress.SearchAddressContract.View bindView(View fragmentLayout) {
        return new SearchAddressView(fragmentLayout);
    }

    @Override
    protected void injectDependencies(ru.yandex.yandexbus.inhouse.fragment.searchaddress.SearchAddressInjector.Component component) {
        component.inject(this);
    }

    /**
     * Android recreates fragments through the public no-argument constructor, which is why state
     * travels in the arguments bundle rather than through constructor parameters.
     */
    public SearchAddressFragment() {
    }
}
