/*
 * Carries PedestrianGuidanceFragment's arguments in a Bundle and restores them. The constructor
 * stores pos and route, withScreen adds an optional screen, and build() attaches the Bundle to a
 * new fragment. The static inject() later reads the same keys back into the fragment's fields,
 * requiring route and pos.
 */
package ru.yandex.yandexbus.inhouse.guidance;

import android.os.Bundle;
import android.support.annotation.NonNull;

import ru.yandex.yandexbus.inhouse.model.route.RouteModel;
import ru.yandex.yandexbus.inhouse.utils.Screen;

public final class PedestrianGuidanceFragmentBuilder {

	private final Bundle args;

	/**
	 * Takes pos before route; the keys "pos", "route" and "screen" must match those read in
	 * inject().
	 */
	public PedestrianGuidanceFragmentBuilder(final int pos, @NonNull final RouteModel route) {
		args = new Bundle();
		args.putInt("pos", pos);
		args.putParcelable("route", route);
	}

	public PedestrianGuidanceFragmentBuilder withScreen(@NonNull final Screen screen) {
		args.putSerializable("screen", screen);
		return this;
	}

	/**
	 * Route and pos are required and checked in that order; screen is optional, and when it is
	 * absent fragment.screen keeps its previous value.
	 */
	public static final void inject(@NonNull final PedestrianGuidanceFragment fragment) {
		Bundle args = fragment.getArguments();
		if (args == null) {
			throw new IllegalStateException(
					"No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
		}
		if (!args.containsKey("route")) {
			throw new IllegalStateException("required argument route is not set");
		}
		fragment.route = args.getParcelable("route");

		if (!args.containsKey("pos")) {
			throw new IllegalStateException("required argument pos is not set");
		}
		fragment.pos = args.getInt("pos");

		if (args != null && args.containsKey("screen")) {
			fragment.screen = (Screen) args.getSerializable("screen");
		}
	}

	@NonNull
	public PedestrianGuidanceFragment build() {
		PedestrianGuidanceFragment fragment = new PedestrianGuidanceFragment();
		// Every fragment from this builder receives the Bundle built so far, including any screen
		// set before build().
		fragment.setArguments(args);
		return fragment;
	}
}
