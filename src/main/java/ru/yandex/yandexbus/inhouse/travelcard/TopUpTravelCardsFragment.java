/*
 * MVP fragment for the travel-card list. It builds its component through TopUpTravelCardsInjector,
 * injects itself, and binds TopUpTravelCardsView to a toolbar-plus-list layout.
 */
package ru.yandex.yandexbus.inhouse.travelcard;

import android.view.View;

import androidx.fragment.app.Fragment;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.mvp.BaseMvpFragment;
import ru.yandex.yandexbus.inhouse.utils.Screen;

public class TopUpTravelCardsFragment extends BaseMvpFragment {

    public static Fragment newInstance(Screen screen) {
        TopUpTravelCardsFragmentBuilder builder = new TopUpTravelCardsFragmentBuilder();
        // The screen is written straight into the builder's bundle under the key that
        // TopUpTravelCardsFragmentBuilder.injectArguments reads back.
        builder.arguments.putSerializable("screen", screen);
        TopUpTravelCardsFragment fragment = new TopUpTravelCardsFragment();
        fragment.setArguments(builder.arguments);
        return fragment;
    }

    @Override
    public final void injectDependencies(Object component) {
        ((TopUpTravelCardsInjector.Component) component).inject(this);
    }

    @Override
    public Object createComponent() {
        // The component comes from the injector looked up by class, and injectDependencies later
        // receives it and casts it back to Component.
        return getInjector(TopUpTravelCardsInjector.class).component();
    }

    @Override
    public final Object bindView(View view) {
        return new TopUpTravelCardsView(view);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_toolbar_recycler;
    }
}
