/*
 * Fragment hosting the add-road-event screen. It inflates its layout and wraps the inflated root
 * in a RoadEventAddView that the presenter drives. It also builds a dependency component through
 * which its award and request fields are filled.
 */
package ru.yandex.yandexbus.inhouse.road.events.add;

import android.view.View;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.mvp.BaseMvpFragment;
import ru.yandex.yandexbus.inhouse.service.award.AwardService;
import ru.yandex.yandexbus.inhouse.service.system.RequestDispatcher;
import ru.yandex.yandexbus.inhouse.utils.Screen;

public class RoadEventAddFragment extends BaseMvpFragment {
    AwardService awardService;
    RequestDispatcher requestDispatcher;

    /**
     * Stores the screen in a fresh argument bundle under the key "screen", so the builder's
     * argument copier can read it back under the same key.
     */
    public static RoadEventAddFragment newInstance(Screen screen) {
        RoadEventAddFragmentBuilder builder = new RoadEventAddFragmentBuilder();
        builder.mArguments.putSerializable("screen", screen);
        RoadEventAddFragment fragment = new RoadEventAddFragment();
        fragment.setArguments(builder.mArguments);
        return fragment;
    }

    @Override
    public final Object bindView(View view) {
        return new RoadEventAddView(view);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_road_event_add;
    }

    @Override
    public Object createComponent() {
        return getInjector(RoadEventAddInjector.class)
                .createComponent(new RoadEventAddInjector.Module());
    }

    @Override
    public final void injectDependencies(Object component) {
        ((RoadEventAddInjector.Component) component).inject(this);
    }
}
