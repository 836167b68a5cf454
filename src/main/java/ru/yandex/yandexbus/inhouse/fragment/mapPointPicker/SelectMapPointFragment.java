/*
 * Hosts the point picker screen. It reads a channel id and an optional point type from its
 * arguments and builds a dependency component from them. That component injects the presenter and
 * a map proxy, and a view is bound over the inflated layout. The map proxy is activated on start
 * and deactivated on stop, around the base class's own lifecycle work.
 */
package ru.yandex.yandexbus.inhouse.fragment.mapPointPicker;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.hannesdorfmann.fragmentargs.annotation.Arg;
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;

import javax.inject.Inject;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.map.MapProxy;
import ru.yandex.yandexbus.inhouse.model.PointType;
import ru.yandex.yandexbus.inhouse.mvp.BaseMvpFragment;
import ru.yandex.yandexbus.inhouse.utils.Screen;

@FragmentWithArgs
public class SelectMapPointFragment extends BaseMvpFragment<SelectMapPointInjector.Component,
    SelectMapPointContract.View, SelectMapPointContract.Presenter> {

    public static final String TAG = SelectMapPointFragment.class.getName();

    @Arg
    @Nullable
    PointType pointType;

    @Arg
    Integer channelId;

    @Inject
    MapProxy mapProxy;

    /**
     * Arguments are packed into the builder's Bundle under fixed keys, with the screen under its
     * own key, and are read back from that Bundle later.
     */
    public static SelectMapPointFragment newInstance(@NonNull SelectPointArgs args, Screen screen) {
        return new SelectMapPointFragmentBuilder(args.channelId, args.pointType).withScreen(screen).build();
    }

    @NonNull
    @Override
    protected SelectMapPointContract.View bindView(View containerView) {
        return new SelectMapPointView(containerView);
    }

    @Override
    protected void injectDependencies(SelectMapPointInjector.Component component) {
        component.inject(this);
    }

    @NonNull
    @Override
    protected SelectMapPointInjector.Component createComponent() {
        // Passes the argument fields into the module. They become the channel id and point type
        // that the navigator and other bindings receive from this component.
        return getInjector(SelectMapPointInjector.class).buildComponent(new SelectMapPointInjector.Module(channelId, pointType));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.select_map_point_fragment;
    }

    @Override
    public void onStart() {
        // The proxy is activated before super.onStart(), so it is live while the base class
        // starts. onStop mirrors this and deactivates it only after super.onStop().
        mapProxy.activate();
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        mapProxy.deactivate();
    }
}
