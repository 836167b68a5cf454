/*
 * Abstract base for map screens. It inflates a shared layout holding a map view and a bottom
 * frame, and fills a ViewStub with a toolbar layout that subclasses may choose. Subclasses set up
 * the map in initMap once the view exists. The map resumes and pauses with fragment start and
 * stop. Back navigation pops the fragment back stack when it has more than one entry and otherwise
 * defers to the activity, and a camera controller is built on demand and dropped with the view.
 */
package ru.yandex.yandexbus.inhouse.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import butterknife.BindView;

import com.yandex.mapkit.map.CameraListener;
import com.yandex.mapkit.map.InputListener;
import com.yandex.mapkit.mapview.MapView;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.utils.map.CameraController;

public abstract class BaseMapFragment extends BaseFragment {

    @BindView(R.id.map)
    protected MapView map;

    @Nullable
    @BindView(R.id.toolbar_menu_button)
    protected ImageButton toolbarMenuButton;

    @Nullable
    @BindView(R.id.toolbar)
    protected Toolbar toolbar;

    @BindView(R.id.bottomFrameLayout)
    protected FrameLayout bottomFrameLayout;

    /** The map's traffic button; a screen that shows no traffic hides it. */
    @Nullable
    @BindView(R.id.jams_button)
    protected ImageButton jamsButton;

    @Nullable
    private CameraController cameraController;

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_map_base, container, false);
        ViewStub toolbarStub = (ViewStub) view.findViewById(R.id.toolbar_stub);
        // The stub's layout must be set before inflate(). Subclasses override getToolbarLayoutRes
        // to change it.
        toolbarStub.setLayoutResource(getToolbarLayoutRes());
        toolbarStub.inflate();
        return view;
    }

    @Override
    public void onFragmentCreated(final Bundle savedInstanceState) {

    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initMap(map);
        // toolbar is dereferenced without a null check here, so the toolbar layout must contain
        // R.id.toolbar.
        toolbar.setNavigationOnClickListener(this::onNavigationClick);
    }

    protected abstract void initMap(MapView map);

    void onNavigationClick(View v) {
        navigateBack();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropped so the next view gets a controller built around its own MapView.
        cameraController = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The map follows onStart and onStop rather than onResume and onPause.
        map.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
        map.onPause();
    }

    @LayoutRes
    protected int getToolbarLayoutRes() {
        return R.layout.common_toolbar;
    }

    protected void navigateBack() {
        // With 2 entries, one pop returns to the first. With 0 or 1, the activity handles back
        // instead.
        if (getFragmentManager() != null && getFragmentManager().getBackStackEntryCount() > 1) {
            getFragmentManager().popBackStack();
        } else {
            Activity activity = getActivity();
            if (activity != null) {
                activity.onBackPressed();
            }
        }
    }

    public void addInputListener(final InputListener inputListener) {
        map.getMap().addInputListener(inputListener);
    }

    public void addCameraListener(final CameraListener cameraListener) {
        map.getMap().addCameraListener(cameraListener);
    }

    /** The camera of this screen's map, made when first asked for. */
    protected CameraController getCameraController() {
        if (cameraController == null) {
            // Built around the current map on the first call and reused until onDestroyView clears
            // it.
            cameraController = new CameraController(map);
        }
        return cameraController;
    }

    public void setBottomView(final View view) {
        // Clears any previous content first, so the frame holds at most one child view.
        bottomFrameLayout.removeAllViews();
        bottomFrameLayout.addView(view);
    }
}
