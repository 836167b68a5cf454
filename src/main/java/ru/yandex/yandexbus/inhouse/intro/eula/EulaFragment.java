/*
 * Fragment hosting the agreement screen: the base MVP fragment inflates view_user_agreement, wraps
 * it in an EulaView and gets its presenter through EulaInjector. newInstance stores the Screen
 * under "screen" in the arguments, and EulaFragmentBuilder.readArguments reads it back into the
 * fragment.
 */
package ru.yandex.yandexbus.inhouse.intro.eula;

import android.view.View;

import androidx.fragment.app.Fragment;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.mvp.BaseMvpFragment;
import ru.yandex.yandexbus.inhouse.utils.Screen;

public class EulaFragment extends BaseMvpFragment {

    @Override
    public final int getLayoutId() {
        return R.layout.view_user_agreement;
    }

    @Override
    public final Object bindView(View rootView) {
        return new EulaView(rootView);
    }

    @Override
    public Object createComponent() {
        // A new Module is built per component; it holds only a static binding, so it carries no
        // state.
        return getInjector(EulaInjector.class).component(new EulaInjector.Module());
    }

    @Override
    public final void injectDependencies(Object component) {
        ((EulaInjector.Component) component).inject(this);
    }

    public static Fragment newInstance(Screen screen) {
        EulaFragmentBuilder builder = new EulaFragmentBuilder();
        builder.arguments.putSerializable("screen", screen);
        EulaFragment fragment = new EulaFragment();
        fragment.setArguments(builder.arguments);
        return fragment;
    }
}
