/*
 * Fragment for the transport settings screen, built on the MVP base class. It gets its component
 * from a TransportSettingsInjector, injects itself through that component, supplies the layout id
 * and wraps the inflated view in a TransportSettingsView. newInstance stores the screen argument
 * that TransportSettingsFragmentBuilder later copies back into the fragment.
 */
package ru.yandex.yandexbus.inhouse.transport.settings;

import android.view.View;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.mvp.BaseMvpFragment;
import ru.yandex.yandexbus.inhouse.utils.Screen;

public class TransportSettingsFragment extends BaseMvpFragment {
	public static final String TAG = "TransportSettingsFragment";

	@Override
	public Object createComponent() {
		return getInjector(TransportSettingsInjector.class).getComponent();
	}

	@Override
	public final void injectDependencies(Object component) {
		((TransportSettingsInjector.Component) component).inject(TransportSettingsFragment.this);
	}

	@Override
	public final int getLayoutId() {
		return R.layout.fragment_transport_settings;
	}

	public static TransportSettingsFragment newInstance(Screen screen) {
		TransportSettingsFragmentBuilder builder = new TransportSettingsFragmentBuilder();
		// The key must match the one restoreArguments checks, or the screen field stays unset when
		// arguments are restored.
		builder.arguments.putSerializable("screen", screen);
		TransportSettingsFragment fragment = new TransportSettingsFragment();
		fragment.setArguments(builder.arguments);
		return fragment;
	}

	@Override
	public final Object bindView(View view) {
		return new TransportSettingsView(view);
	}
}
