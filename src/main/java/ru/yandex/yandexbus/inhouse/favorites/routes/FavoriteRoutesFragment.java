/*
 * Hosts the favorite routes screen on a recycler layout. It builds its component from a parent
 * FavoriteRoutesInjector, injects itself, and creates a FavoriteRoutesView that receives the
 * fragment's visibility as a stream. Each setUserVisibleHint call pushes the current hint into a
 * BehaviorSubject.
 */
package ru.yandex.yandexbus.inhouse.favorites.routes;

import android.support.annotation.NonNull;
import android.view.View;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.di.Dagger;
import ru.yandex.yandexbus.inhouse.mvp.BaseMvpFragment;

import rx.subjects.BehaviorSubject;

public class FavoriteRoutesFragment extends BaseMvpFragment<FavoriteRoutesInjector.Component, FavoriteRoutesContract.View, FavoriteRoutesContract.Presenter> {

    /**
     * A BehaviorSubject replays its latest value, so a subscriber that attaches after a hint
     * change still gets the current visibility.
     */
    private BehaviorSubject<Boolean> visibilitySubject = BehaviorSubject.create();

    public FavoriteRoutesFragment() {
        // Calling this in the constructor gives the subject a false value before any view
        // subscribes.
        setUserVisibleHint(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recycler;
    }

    @NonNull
    @Override
    protected FavoriteRoutesContract.View bindView(View v) {
        // The view gets visibilitySubject.asObservable() rather than the subject itself.
        return new FavoriteRoutesView(v, visibilitySubject.asObservable());
    }

    @Override
    protected void injectDependencies(FavoriteRoutesInjector.Component component) {
        inject(component);
    }

    protected void inject(FavoriteRoutesInjector.Component favoriteStopsComponent) {
        favoriteStopsComponent.inject(this);
    }

    @NonNull
    @Override
    protected FavoriteRoutesInjector.Component createComponent() {
        return getParentInjector(FavoriteRoutesInjector.class)
                .createComponent(new FavoriteRoutesInjector.Module());
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This emits getUserVisibleHint() and not the argument, so subscribers see the value the
        // superclass actually stored.
        visibilitySubject.onNext(getUserVisibleHint());
    }
}
