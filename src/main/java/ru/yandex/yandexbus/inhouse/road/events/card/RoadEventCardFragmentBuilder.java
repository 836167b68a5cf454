/*
 * Stores the card's arguments in a Bundle and copies them back onto the fragment, using the same
 * string keys on both sides.
 */
package ru.yandex.yandexbus.inhouse.road.events.card;

import android.os.Bundle;

import ru.yandex.yandexbus.inhouse.model.GeoModel;
import ru.yandex.yandexbus.inhouse.utils.Screen;

public final class RoadEventCardFragmentBuilder {
    final Bundle arguments = new Bundle();

    public RoadEventCardFragmentBuilder(GeoModel geoModel) {
        arguments.putParcelable("geoModel", geoModel);
    }

    public static final void bindArguments(RoadEventCardFragment f) {
        Bundle args = f.getArguments();
        // A fragment created without a bundle fails here; geoModel is required, while screen is
        // optional.
        if (args == null) {
            throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
        }
        if (!args.containsKey("geoModel")) {
            throw new IllegalStateException("required argument geoModel is not set");
        }
        f.geoModel = args.getParcelable("geoModel");
        // Screen is copied only when its key is present, so an absent key leaves the field as it
        // was.
        if (args != null && args.containsKey("screen")) {
            f.screen = (Screen) args.getSerializable("screen");
        }
    }
}
