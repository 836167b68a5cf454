/*
 * Builds the arguments Bundle for MapContextMenuFragment and later copies it back into the
 * fragment's fields. The target is required and the screen is optional.
 */
package ru.yandex.yandexbus.inhouse.mapcontextmenu.card;

import android.os.Bundle;

import com.yandex.mapkit.geometry.Point;

import ru.yandex.yandexbus.inhouse.utils.Screen;
import ru.yandex.yandexbus.inhouse.utils.util.mapkit.MapkitParcel;

public final class MapContextMenuFragmentBuilder {
    final Bundle mArguments;

    public MapContextMenuFragmentBuilder(MapkitParcel<Point> target) {
        mArguments = new Bundle();

        mArguments.putParcelable("target", target);
    }

    public static void injectArguments(MapContextMenuFragment target) {
        Bundle extras = target.getArguments();
        // Missing arguments fail fast with an exception rather than leaving fields null.
        if (extras == null) {
            throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
        }
        // The screen is optional; if the key is absent the fragment's screen field keeps its
        // current value.
        if (extras != null && extras.containsKey("screen")) {
            target.screen = (Screen) extras.getSerializable("screen");
        }
        // The target is mandatory, so a bundle without it throws instead of yielding a null point.
        if (!extras.containsKey("target")) {
            throw new IllegalStateException("required argument target is not set");
        }
        target.target = extras.getParcelable("target");
    }
}
