/*
 * Collects arguments for a RouteDetailsFragment in a Bundle, and build() attaches that Bundle to a
 * new fragment. Later, injectArguments copies the values back into the fragment's fields.
 * fromScreen and routeModel are required and come through the constructor; screen is optional and
 * set by setScreen.
 */
package ru.yandex.yandexbus.inhouse.fragment.route;

import android.os.Bundle;
import android.support.annotation.NonNull;

import ru.yandex.yandexbus.inhouse.model.route.RouteModel;
import ru.yandex.yandexbus.inhouse.utils.Screen;

public final class RouteDetailsFragmentBuilder {

    /**
     * The keys written here, "fromScreen", "routeModel" and "screen", must match the keys
     * injectArguments reads.
     */
    private final Bundle args = new Bundle();

    public RouteDetailsFragmentBuilder(@NonNull Screen fromScreen, @NonNull RouteModel routeModel) {
        args.putSerializable("fromScreen", fromScreen);
        args.putParcelable("routeModel", routeModel);
    }

    public RouteDetailsFragmentBuilder setScreen(@NonNull Screen screen) {
        args.putSerializable("screen", screen);
        return this;
    }

    /**
     * Throws IllegalStateException when the fragment has no Bundle or lacks either required key.
     * It assigns fromScreen before checking routeModel, so a failure can leave fromScreen already
     * set.
     */
    public static final void injectArguments(@NonNull RouteDetailsFragment fragment) {
        Bundle args = fragment.getArguments();
        if (args == null) {
            throw new IllegalStateException(
                    "No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
        }
        if (!args.containsKey("fromScreen")) {
            throw new IllegalStateException("required argument fromScreen is not set");
        }
        //noinspection ResourceType
        fragment.fromScreen = (Screen) args.getSerializable("fromScreen");
        if (!args.containsKey("routeModel")) {
            throw new IllegalStateException("required argument routeModel is not set");
        }
        fragment.routeModel = (RouteModel) args.getParcelable("routeModel");
        // Screen is optional: when the key is absent, the fragment's screen field keeps whatever
        // value it already had.
        if (args != null && args.containsKey("screen")) {
            //noinspection ResourceType
            fragment.screen = (Screen) args.getSerializable("screen");
        }
    }

    @NonNull
    public RouteDetailsFragment build() {
        // Each call creates a fresh fragment but attaches this builder's own Bundle to it.
        RouteDetailsFragment fragment = new RouteDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
