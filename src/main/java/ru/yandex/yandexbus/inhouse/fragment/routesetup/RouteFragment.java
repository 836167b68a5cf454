/*
 * Hosts the route setup screen: it reads start point, end point, map region and source screen from
 * its arguments, builds a dependency component through the hosting activity, and wires a presenter
 * to a view built from the inflated layout. The presenter is attached in onStart and detached in
 * onStop. Its Icepick state lives in one Bundle that is filled on stop and on save, and stored
 * under "presenterState". On recreation that Bundle is read back and restored into the presenter
 * before each attach.
 */
package ru.yandex.yandexbus.inhouse.fragment.routeSetup;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hannesdorfmann.fragmentargs.FragmentArgs;
import com.yandex.mapkit.map.VisibleRegion;

import icepick.Icepick;

import ru.yandex.maps.toolkit.datasync.binding.DataSyncManager;
import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.activity.RouteActivity;
import ru.yandex.yandexbus.inhouse.fragment.BaseFragment;
import ru.yandex.yandexbus.inhouse.fragment.routeSetup.di.RouteSetupComponent;
import ru.yandex.yandexbus.inhouse.fragment.routeSetup.di.RouteSetupModule;
import ru.yandex.yandexbus.inhouse.fragment.routesetup.RouteSetupContract;
import ru.yandex.yandexbus.inhouse.fragment.routesetup.RouteSetupView;
import ru.yandex.yandexbus.inhouse.model.route.RoutePoint;
import ru.yandex.yandexbus.inhouse.service.auth.AuthService;
import ru.yandex.yandexbus.inhouse.utils.util.mapkit.MapkitParcel;

public class RouteFragment extends BaseFragment {

    public static final String TAG = RouteFragment.class.getSimpleName();

    /**
     * Start and end points; either may be null, since newInstance accepts a missing point and the
     * argument checks let a stored null through.
     */
    @Nullable
    RoutePoint pointA;

    @Nullable
    RoutePoint pointB;

    /**
     * Map region wrapped in a parcelable holder so it can travel in the arguments Bundle; it is
     * deserialized back to VisibleRegion when the component module is built.
     */
    MapkitParcel<VisibleRegion> visibleRegion;

    RouteActivity.SourceScreen sourceScreen;

    /**
     * authService, dataSyncManager and presenter are filled by member injection from the
     * component, not from the arguments.
     */
    AuthService authService;

    DataSyncManager dataSyncManager;

    RouteSetupContract.Presenter presenter;

    private RouteSetupContract.View setupView;
    /**
     * Holds the presenter's saved fields between stop and start and across recreation; created
     * lazily by ensurePresenterState, so it stays null until first needed.
     */
    private Bundle presenterState;

    public static RouteFragment newInstance(@Nullable RoutePoint fromPoint,
                                            @Nullable RoutePoint toPoint,
                                            @NonNull VisibleRegion visibleRegion,
                                            @NonNull RouteActivity.SourceScreen sourceScreen) {
        return RouteFragmentBuilder.create(fromPoint, toPoint, sourceScreen, new MapkitParcel<>(visibleRegion));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills pointA, pointB, visibleRegion and sourceScreen from the arguments Bundle, throwing
        // IllegalStateException if any key is absent.
        FragmentArgs.inject(this);
    }

    /**
     * The hosting activity must implement Injector or the cast fails. The module reads
     * visibleRegion, so the arguments must already be injected; otherwise deserialize is called on
     * null.
     */
    @Override
    public void injectDependencies(Bundle savedInstanceState) {
        ((Injector) getActivity())
                .createComponent(new RouteSetupModule(getActivity(), pointA, pointB, visibleRegion.deserialize(VisibleRegion.class)))
                .inject(this);

        // Restore presenter state from save instance state
        if (savedInstanceState != null) {
            // Only the Bundle is kept here; it is applied to the presenter later in onStart, just
            // before the view is attached.
            presenterState = savedInstanceState.getBundle("presenterState");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        ensurePresenterState();
        // presenter can still be null if injection has not run; then the earlier snapshot,
        // possibly empty, is saved unchanged.
        if (presenter != null) {
            Icepick.saveInstanceState(presenter, presenterState);
        }
        // Stored even when empty, so a recreated fragment finds a Bundle under this key.
        outState.putBundle("presenterState", presenterState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_route, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view wrapper is rebuilt for each new layout; onStart attaches whichever instance is
        // current.
        setupView = new RouteSetupView(view);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Restoring before attachView lets the presenter see its earlier fields when the view
        // arrives; presenterState is null only on a first start with no saved state.
        if (presenterState != null) {
            Icepick.restoreInstanceState(presenter, presenterState);
        }
        presenter.attachView(setupView);
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.detachView(setupView);

        // Snapshot taken after detaching, so the next onStart can restore state even if
        // onSaveInstanceState never runs in between.
        ensurePresenterState();
        Icepick.saveInstanceState(presenter, presenterState);
    }

    private void ensurePresenterState() {
        if (presenterState == null) {
            presenterState = new Bundle();
        }
    }

    /**
     * Implemented by the hosting activity to supply the component that injects this fragment.
     */
    public interface Injector {
        RouteSetupComponent createComponent(RouteSetupModule module);
    }
}
