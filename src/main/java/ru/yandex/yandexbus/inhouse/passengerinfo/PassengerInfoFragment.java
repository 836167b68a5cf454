/*
 * Hosts the passenger info screen on the MVP fragment base. It injects itself from the component
 * obtained through PassengerInfoInjector and wraps the inflated toolbar-and-recycler layout in a
 * PassengerInfoView. It can be created with a Screen stored in its arguments.
 */
package ru.yandex.yandexbus.inhouse.passengerinfo;

import android.view.View;

import androidx.fragment.app.Fragment;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.mvp.BaseMvpFragment;
import ru.yandex.yandexbus.inhouse.utils.Screen;

public class PassengerInfoFragment extends BaseMvpFragment {

    @Override
    public final void injectDependencies(Object component) {
        ((PassengerInfoInjector.Component) component).inject(this);
    }

    /**
     * Stores the screen under the "screen" key, which PassengerInfoFragmentBuilder.injectArguments
     * reads back. The builder serves here only as the holder of the bundle.
     */
    public static Fragment newInstance(Screen screen) {
        PassengerInfoFragmentBuilder passengerInfoFragmentBuilder = new PassengerInfoFragmentBuilder();
        passengerInfoFragmentBuilder.arguments.putSerializable("screen", screen);
        PassengerInfoFragment passengerInfoFragment = new PassengerInfoFragment();
        passengerInfoFragment.setArguments(passengerInfoFragmentBuilder.arguments);
        return passengerInfoFragment;
    }

    @Override
    public Object createComponent() {
        return getInjector(PassengerInfoInjector.class).getComponent();
    }

    @Override
    public final Object bindView(View view) {
        return new PassengerInfoView(view);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_toolbar_recycler;
    }
}
