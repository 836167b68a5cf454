/*
 * Hosts the stop card. It reads a StopModel from its arguments and builds a component from the
 * activity's ZenKitManagerComponent to inject the presenter. It then wraps the inflated layout in
 * StopOpenView and keeps the presenter attached to that view between onStart and onStop. Icepick
 * carries the presenter's state across recreation.
 */
package ru.yandex.yandexbus.inhouse.stop.open;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import butterknife.BindView;

import com.hannesdorfmann.fragmentargs.FragmentArgs;

import icepick.Icepick;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.activity.BusActivity;
import ru.yandex.yandexbus.inhouse.di.component.ZenKitManagerComponent;
import ru.yandex.yandexbus.inhouse.fragment.BaseFragment;
import ru.yandex.yandexbus.inhouse.stop.StopModel;
import ru.yandex.yandexbus.inhouse.stop.open.di.StopOpenComponent;
import ru.yandex.yandexbus.inhouse.stop.open.di.StopOpenModule;

public class StopOpenFragment extends BaseFragment {
    public static final String TAG = StopOpenFragment.class.getSimpleName();

    StopModel stopModel;

    StopOpenContract.View view;

    StopOpenContract.Presenter presenter;

    @BindView(R.id.btn_close_slide)
    ImageButton imageButton;

    StopOpenComponent component;

    public static StopOpenFragment newInstance(StopModel stopModel) {
        return new StopOpenFragmentBuilder(stopModel).build();
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills stopModel from the arguments bundle written by StopOpenFragmentBuilder;
        // getComponent passes it on to StopOpenModule.
        FragmentArgs.inject(this);
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        Icepick.saveInstanceState(presenter, outState);
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_stop_open, container, false);
    }

    @Override
    public void injectDependencies(final Bundle savedInstanceState) {
        // The host activity must be a BusActivity; any other activity fails this cast.
        getComponent(((BusActivity) getActivity()).getZenKitManagerComponent())
                .inject(this);
        // Restoring comes after injection because it writes into the injected presenter.
        Icepick.restoreInstanceState(presenter, savedInstanceState);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        this.view = new StopOpenView(view, presenter);

        // More than one back stack entry means this card sits on top of another entry, so the
        // close button shows a back arrow instead.
        if (getFragmentManager().getBackStackEntryCount() > 1)
            imageButton.setImageResource(R.drawable.toolbar_back_white);
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.attachView(view);
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.detachView(view);
    }

    /**
     * Builds the component on the first call and returns the cached one afterwards; the module
     * receives stopModel, so the arguments must be injected first.
     */
    public StopOpenComponent getComponent(final ZenKitManagerComponent component) {
        if (this.component == null) {
            this.component = component.createStopOpenComponent(new StopOpenModule(getActivity(), stopModel));
        }

        return this.component;
    }
}
