/*
 * Fragment hosting the map point picker. newInstance stores channelId and pointType as arguments,
 * and buildComponent turns those fields into a SelectMapPointInjector.Module to create the
 * dependency component. The base class is given a SelectMapPointView over the inflated layout. The
 * injected MapProxy is kept active only while the fragment is started.
 */
package ru.yandex.yandexbus.inhouse.route.mapPointPicker;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.map.MapProxy;
import ru.yandex.yandexbus.inhouse.model.PointType;
import ru.yandex.yandexbus.inhouse.mvp.BaseMvpFragment;
import ru.yandex.yandexbus.inhouse.utils.Screen;

public class SelectMapPointFragment extends BaseMvpFragment {

    public static final String TAG = SelectMapPointFragment.class.getName();

    /**
     * Set by SelectMapPointFragment_MembersInjector and null until that injection runs.
     */
    MapProxy mapProxy;

    /**
     * Copied from the arguments by SelectMapPointFragmentBuilder.inject.
     */
    Integer channelId;

    @Nullable
    PointType pointType;


    public static SelectMapPointFragment newInstance(@NonNull SelectPointArgs args, Screen screen) {
        return new SelectMapPointFragmentBuilder(args.channelId, args.pointType)
            .setScreen(screen)
            .build();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.select_map_point_fragment;
    }

    @NonNull
    protected SelectMapPointContract.View createView(View root) {
        return new SelectMapPointView(root);
    }

    protected void inject(SelectMapPointInjector.Component component) {
        component.inject(this);
    }
    /**
     * Reads the channelId and pointType fields, so they must already be filled from the arguments,
     * otherwise the Module receives nulls.
     */
    @NonNull
    protected SelectMapPointInjector.Component buildComponent() {
        return getInjector(SelectMapPointInjector.class)
            .createComponent(new SelectMapPointInjector.Module(channelId, pointType));
    }

    @Override
    protected void injectDependencies(Object component) {
        // The cast matches the type that buildComponent returns through createComponent.
        inject((SelectMapPointInjector.Component) component);
    }

    @NonNull
    @Override
    protected Object bindView(View v) {
        return createView(v);
    }

    @NonNull
    @Override
    protected Object createComponent() {
        return buildComponent();
    }

    @Override
    public void onStart() {
        // The proxy is activated before super.onStart and deactivated after super.onStop, so it
        // stays active across the whole started span the base class sees.
        mapProxy.activate();
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        mapProxy.deactivate();
    }
}
