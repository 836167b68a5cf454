/*
 * Fragment that ties the transport screen's presenter and view to the Android lifecycle. onCreate
 * reads the arguments. Dependencies come from a component that is cached and built from the
 * activity's overlay component. The view wrapper is created in onViewCreated. The presenter is
 * attached in onStart and detached in onStop, and Icepick saves and restores its state across
 * recreation.
 */
package ru.yandex.yandexbus.inhouse.transport.open;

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
import ru.yandex.yandexbus.inhouse.di.component.OverlayComponent;
import ru.yandex.yandexbus.inhouse.fragment.BaseFragment;
import ru.yandex.yandexbus.inhouse.transport.TransportModel;
import ru.yandex.yandexbus.inhouse.transport.open.di.TransportOpenComponent;
import ru.yandex.yandexbus.inhouse.transport.open.di.TransportOpenModule;

public class TransportOpenFragment extends BaseFragment {

    public static final String TAG = TransportOpenFragment.class.getSimpleName();

    TransportModel transportModel;

    @BindView(R.id.btn_close_slide)
    ImageButton imageButton;

    TransportOpenContract.Presenter presenter;

    TransportOpenComponent component;

    TransportOpenContract.View view;


    /**
     * Goes through the generated builder so the model is stored in the arguments bundle and
     * survives recreation. A fragment made with the bare constructor has no arguments, and
     * injection of them then throws.
     */
    public static TransportOpenFragment newInstance(final TransportModel transportModel) {
        return new TransportOpenFragmentBuilder(transportModel).build();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_transport_open, container, false);
    }

    @Override
    public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Wraps the root view with the presenter, so the presenter must already be injected by
        // now. This wrapper is the object attached and detached by the presenter.
        this.view = new TransportOpenView(getView(), presenter);

        // show a back arrow instead of the close icon when there is a screen to return to
        if (getFragmentManager().getBackStackEntryCount() > 1) {
            imageButton.setImageResource(R.drawable.toolbar_back_white);
        }
    }

    @Override
    public void injectDependencies(@Nullable Bundle savedInstanceState) {
        // The cast means this fragment works only inside a BusActivity.
        obtainComponent(((BusActivity) getActivity()).getOverlayComponent()).inject(this);
        // Runs after injection because the presenter must exist before Icepick can write restored
        // fields into it.
        Icepick.restoreInstanceState(presenter, savedInstanceState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills transportModel from the arguments; throws IllegalStateException if the fragment
        // was not built with its builder.
        FragmentArgs.inject(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Pairs with detachView in onStop, so the presenter drives the view only between start and
        // stop.
        presenter.attachView(view);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Icepick.saveInstanceState(presenter, outState);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Uses the same view instance that onStart attached.
        presenter.detachView(view);
    }

    /**
     * Creates the component once per fragment instance; later calls ignore the passed overlay
     * component and return the cached one. transportModel must be set first, since it goes into
     * the module.
     */
    public TransportOpenComponent obtainComponent(final OverlayComponent overlayComponent) {
        if (component == null) {
            component = overlayComponent.createTransportOpenComponent(new TransportOpenModule(getActivity(), transportModel));
        }
        return component;
    }
}
