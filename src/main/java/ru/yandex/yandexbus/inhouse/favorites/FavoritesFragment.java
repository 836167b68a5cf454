/*
 * Hosts the favorites screen. createComponent builds a Dagger component from the parent's
 * FavoritesInjector, and injectDependencies uses it to fill arrivalViewAppearanceProvider.
 * bindView then wraps the root view in a FavoritesView that receives that provider. getInjector
 * lets children reach the same component by casting it.
 */
package ru.yandex.yandexbus.inhouse.favorites;

import android.view.View;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.di.InjectorProvider;
import ru.yandex.yandexbus.inhouse.mvp.BaseMvpFragment;
import ru.yandex.yandexbus.inhouse.ui.main.arrival.ArrivalViewAppearanceProvider;
import ru.yandex.yandexbus.inhouse.utils.Screen;

public class FavoritesFragment extends BaseMvpFragment implements InjectorProvider {
    ArrivalViewAppearanceProvider arrivalViewAppearanceProvider;

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_favorites_root;
    }

    @Override
    public final void injectDependencies(Object injector) {
        ((FavoritesInjector.Component) injector).inject(this);
    }

    public static FavoritesFragment newInstance(Screen screen) {
        FavoritesFragmentBuilder builder = new FavoritesFragmentBuilder();
        // The "screen" key must match the key that FavoritesFragmentBuilder.restoreArguments reads
        // back.
        builder.arguments.putSerializable("screen", screen);
        FavoritesFragment fragment = new FavoritesFragment();
        fragment.setArguments(builder.arguments);
        return fragment;
    }

    @Override
    public Object createComponent() {
        return getParentInjector(FavoritesInjector.class).createComponent(new FavoritesInjector.Module());
    }

    @Override
    public final <T> T getInjector(Class<T> injectorClass) {
        // Class.cast throws ClassCastException if the component does not implement the requested
        // injector type.
        return injectorClass.cast(componentProvider.get());
    }

    @Override
    public final Object bindView(View view) {
        // Relies on injectDependencies having run first; otherwise a null appearance provider
        // reaches FavoritesView and its adapter.
        return new FavoritesView(view, arrivalViewAppearanceProvider);
    }
}
