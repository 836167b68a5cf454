/*
 * Owns the argument bundle for the settings fragment and copies the saved screen back into a
 * fragment.
 */
package ru.yandex.yandexbus.inhouse.transport.settings;

import android.os.Bundle;

import ru.yandex.yandexbus.inhouse.utils.Screen;

public final class TransportSettingsFragmentBuilder {
	final Bundle arguments = new Bundle();

	public static final void restoreArguments(TransportSettingsFragment fragment) {
		Bundle arguments = fragment.getArguments();
		// A missing bundle or missing key leaves the fragment's screen field as it was.
		if (arguments != null && arguments.containsKey("screen")) {
			fragment.screen = (Screen)arguments.getSerializable("screen");
		}
	}
}
