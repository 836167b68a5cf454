/*
 * Fragment hosting the time selection screen. newInstance packs the arguments into a Bundle,
 * createComponent reads them back into initialTime and requestId and builds the injection
 * component from them, and bindView wraps the inflated layout in a TimeSelectionView.
 */
package ru.yandex.yandexbus.inhouse.route.time;

import android.view.View;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.mvp.BaseMvpFragment;
import ru.yandex.yandexbus.inhouse.route.time.items.TimeItem;
import ru.yandex.yandexbus.inhouse.utils.Screen;

public class TimeSelectionFragment extends BaseMvpFragment {
    TimeItem initialTime;
    int requestId;

    @Override
    public final void injectDependencies(Object component) {
        ((TimeSelectionInjector.Component) component).inject(this);
    }

    public static TimeSelectionFragment newInstance(TimeSelectionArgs timeSelectionArgs, Screen screen) {
        // The hour from the args is stored under the requestID key, so after injection it becomes
        // this fragment's requestId.
        TimeSelectionFragmentBuilder builder = new TimeSelectionFragmentBuilder(timeSelectionArgs.getInitialTime(), timeSelectionArgs.getHour());
        // Screen is added to the same Bundle and is read back only when present.
        builder.mArguments.putSerializable("screen", screen);
        TimeSelectionFragment fragment = new TimeSelectionFragment();
        fragment.setArguments(builder.mArguments);
        return fragment;
    }

    @Override
    public Object createComponent() {
        // Must run before the Module is built, because it fills initialTime and requestId; it
        // throws if the arguments or either required key are missing.
        TimeSelectionFragmentBuilder.injectArguments(this);
        return getInjector(TimeSelectionInjector.class)
                .createComponent(new TimeSelectionInjector.Module(requestId, initialTime));
    }

    @Override
    public final Object bindView(View view) {
        return new TimeSelectionView(view);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_time_selection;
    }
}
