/*
 * Hosts the region picker screen. It supplies the layout, wraps the inflated view in a RegionsView
 * and gets its dependencies from the RegionsInjector component. newInstance stores the target
 * Screen under the "screen" argument key, and RegionsFragmentBuilder.bindArguments reads that key
 * back into the fragment.
 */
package ru.yandex.yandexbus.inhouse.account.settings.regions;

import android.view.View;

import androidx.fragment.app.Fragment;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.mvp.BaseMvpFragment;
import ru.yandex.yandexbus.inhouse.utils.Screen;

public class RegionsFragment extends BaseMvpFragment {

    @Override
    public final int getLayoutId() {
        return R.layout.activity_regions;
    }

    @Override
    public final Object bindView(View view) {
        return new RegionsView(view);
    }

    @Override
    public final void injectDependencies(Object component) {
        ((RegionsInjector.Component) component).inject(this);
    }

    @Override
    public Object createComponent() {
        return getInjector(RegionsInjector.class).getComponent();
    }

    public static Fragment newInstance(Screen screen) {
        RegionsFragmentBuilder builder = new RegionsFragmentBuilder();
        // This key must match the one bindArguments reads.
        builder.mArguments.putSerializable("screen", screen);
        RegionsFragment fragment = new RegionsFragment();
        fragment.setArguments(builder.mArguments);
        return fragment;
    }
}
