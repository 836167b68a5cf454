/*
 * Assigns LetsGoButton's button text and travel time views by id from the source view, and clears
 * both on unbind.
 */
package ru.yandex.yandexbus.inhouse.ui.main;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import ru.yandex.yandexbus.R;

public final class LetsGoButton_ViewBinding implements Unbinder {
	private LetsGoButton target;

	public LetsGoButton_ViewBinding(LetsGoButton target, View source) {
		this.target = target;

		target.buttonText = (TextView) source.findViewById(R.id.button_text);
		target.travelTime = (TextView) source.findViewById(R.id.travel_time);
	}

	@Override
	public final void unbind() {
		LetsGoButton target = this.target;
		// The target is dropped on the first unbind, so calling unbind a second time throws
		// instead of clearing fields twice.
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;

		target.buttonText = null;
		target.travelTime = null;
	}
}
