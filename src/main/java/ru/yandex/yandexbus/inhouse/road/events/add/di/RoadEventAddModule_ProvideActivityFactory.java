/*
 * Dagger factory that hands out the activity stored in a RoadEventAddModule, returning the same
 * instance on every call.
 */
package ru.yandex.yandexbus.inhouse.road.events.add.di;

import android.support.v4.app.FragmentActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RoadEventAddModule_ProvideActivityFactory implements Factory {
    private final RoadEventAddModule module;

    public RoadEventAddModule_ProvideActivityFactory(RoadEventAddModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public Object get() {
        return create();
    }

    public FragmentActivity create() {
        // checkNotNull throws a NullPointerException with this message if the module holds null,
        // even though its field is marked @NonNull.
        return Preconditions.checkNotNull(
                module.getActivity(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<FragmentActivity> newInstance(RoadEventAddModule module) {
        return new RoadEventAddModule_ProvideActivityFactory(module);
    }
}
