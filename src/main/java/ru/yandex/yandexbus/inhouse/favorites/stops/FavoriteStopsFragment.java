/*
 * Hosts the favorite stops screen. It inflates the shared recycler layout, gets its component from
 * a parent FavoriteStopsInjector, and builds a FavoriteStopsView from the injected arrival
 * appearance provider and a stream of the fragment's user-visible hint. Each change to that hint
 * is pushed into a BehaviorSubject, so the view receives the latest visibility value whenever it
 * subscribes.
 */
package ru.yandex.yandexbus.inhouse.favorites.stops;

import android.support.annotation.NonNull;
import android.view.View;

import javax.inject.Inject;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.di.Dagger;
import ru.yandex.yandexbus.inhouse.mvp.BaseMvpFragment;
import ru.yandex.yandexbus.inhouse.ui.main.arrival.ArrivalViewAppearanceProvider;

import rx.subjects.BehaviorSubject;

public class FavoriteStopsFragment extends BaseMvpFragment<FavoriteStopsInjector.Component, FavoriteStopsContract.View, FavoriteStopsContract.Presenter> {

    @Inject
    ArrivalViewAppearanceProvider arrivalViewAppearanceProvider;
    /**
     * A BehaviorSubject replays its latest value to new subscribers, so the view created later in
     * bindView still gets the current visibility.
     */
    private BehaviorSubject<Boolean> visibilitySubject;

    /**
     * The subject must exist before setUserVisibleHint(false), because the overridden setter emits
     * into it and would throw a NullPointerException otherwise. The initial false means the first
     * value any subscriber sees is "not visible".
     */
    public FavoriteStopsFragment() {
        visibilitySubject = BehaviorSubject.create();
        setUserVisibleHint(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recycler;
    }

    @NonNull
    @Override
    protected FavoriteStopsContract.View bindView(View view) {
        // asObservable hides the subject, so the view can read visibility but cannot emit into it.
        return new FavoriteStopsView(view, visibilitySubject.asObservable(), arrivalViewAppearanceProvider);
    }

    @Override
    protected void injectDependencies(FavoriteStopsInjector.Component component) {
        component.inject(this);
    }

    @NonNull
    @Override
    protected FavoriteStopsInjector.Component createComponent() {
        return getParentInjector(FavoriteStopsInjector.class)
                .createComponent(new FavoriteStopsInjector.Module());
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This emits getUserVisibleHint() rather than the argument, so the stream carries the
        // value the base class actually stored.
        visibilitySubject.onNext(getUserVisibleHint());
    }
}
