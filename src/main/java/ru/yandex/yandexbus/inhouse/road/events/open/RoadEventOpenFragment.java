/*
 * Hosts the road-event screen. The fragment reads its GeoModel argument, builds a scoped component
 * from it, gets a presenter injected, and wraps the inflated layout in a RoadEventOpenView. The
 * presenter is attached in onStart and detached in onStop, so it drives the view only while the
 * fragment is started. The presenter's comment draft is saved to the instance bundle and restored
 * from it through Icepick.
 */
package ru.yandex.yandexbus.inhouse.road.events.open;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hannesdorfmann.fragmentargs.FragmentArgs;

import icepick.Icepick;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.BusApplication;
import ru.yandex.yandexbus.inhouse.fragment.BaseFragment;
import ru.yandex.yandexbus.inhouse.model.GeoModel;
import ru.yandex.yandexbus.inhouse.road.events.open.di.RoadEventOpenComponent;
import ru.yandex.yandexbus.inhouse.road.events.open.di.RoadEventOpenModule;

public class RoadEventOpenFragment extends BaseFragment {
    /**
     * Arguments go through the builder so that injectArguments later finds the required geoModel
     * key.
     */
    public static RoadEventOpenFragment newInstance(GeoModel geoModel) {
        return new RoadEventOpenFragmentBuilder(geoModel).build();
    }

    RoadEventOpenContract.Presenter presenter;
    GeoModel geoModel;
    RoadEventOpenContract.View view;
    RoadEventOpenComponent component;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills geoModel from the arguments; getComponent passes that field to the module, so
        // calling it before this would give the module null.
        FragmentArgs.inject(this);
    }

    @Override
    public void injectDependencies(Bundle savedInstanceBundle) {
        getComponent().inject(this);
        // Restores the draft into the freshly injected presenter, so injection has to come first;
        // with a null bundle the restore leaves the field unchanged.
        Icepick.restoreInstanceState(presenter, savedInstanceBundle);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Icepick.saveInstanceState(presenter, outState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_road_event_open, container, false);
    }

    @Override
    public void onViewCreated(android.view.View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view wrapper gets the presenter so it can forward UI events to it.
        this.view = new RoadEventOpenView(getActivity(), view, presenter);
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.attachView(view);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Detaching also makes the presenter show progress and cancel pending repository work.
        presenter.detachView(view);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        view.destroy();
    }

    /**
     * Creates the component on first use and caches it, so later calls share the same graph; it
     * needs getActivity, so the fragment must be attached.
     */
    public RoadEventOpenComponent getComponent() {
        if (component == null) {
            component = BusApplication.getApplicationComponent()
                    .plus(new RoadEventOpenModule(getActivity(), geoModel));
        }
        return component;
    }
}
