/*
 * Fragment that hosts the blocking screen. newInstance packs the screen argument, the injector
 * subcomponent supplies dependencies, and bindView wraps the inflated layout in BlockingView.
 */
package ru.yandex.yandexbus.inhouse.blocking.interstitial;

import android.view.View;

import androidx.fragment.app.Fragment;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.mvp.BaseMvpFragment;
import ru.yandex.yandexbus.inhouse.utils.Screen;

public class BlockingFragment extends BaseMvpFragment {

    /**
     * Stores the screen under the "screen" key, which BlockingFragmentBuilder.injectArguments
     * reads back.
     */
    public static Fragment newInstance(Screen screen) {
        BlockingFragmentBuilder builder = new BlockingFragmentBuilder();
        builder.arguments.putSerializable("screen", screen);
        BlockingFragment fragment = new BlockingFragment();
        fragment.setArguments(builder.arguments);
        return fragment;
    }

    /**
     * The component passed in must be a BlockingInjector.Component, otherwise the cast throws.
     */
    @Override
    public final void injectDependencies(Object component) {
        ((BlockingInjector.Component) component).inject(this);
    }

    @Override
    public Object createComponent() {
        return getInjector(BlockingInjector.class).component(new BlockingInjector.Module());
    }

    @Override
    public final Object bindView(View root) {
        return new BlockingView(root);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.blocking_fragment;
    }
}
