package ru.yandex.yandexbus.inhouse.favorites.stops;

import android.support.annotation.NonNull;
import android.view.View;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.di.Dagger;
import ru.yandex.yandexbus.inhouse.mvp.BaseMvpFragment;

import rx.subjects.BehaviorSubject;

public class FavoriteStopsFragment extends BaseMvpFragment {
    /**
     * BehaviorSubject replays the latest visibility to any late subscriber, such as a view created
     * after the hint was set.
     */
    private BehaviorSubject<Boolean> visibilitySubject;

    public FavoriteStopsFragment() {
        visibilitySubject = BehaviorSubject.create();
        // Seeds the subject with false so subscribers always receive a value before the page is
        // first shown.
        setUserVisibleHint(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recycler;
    }

    @NonNull
    protected FavoriteStopsContract.View createPresenterView(View view) {
        // Passes the subject to the view as an observable, so the view can read visibility but
        // cannot push values.
        return new FavoriteStopsView(view, visibilitySubject.asObservable());
    }

    protected void injectComponent(FavoriteStopsInjector.Component component) {
        component.inject(this);
    }

    @NonNull
    protected FavoriteStopsInjector.Component createComponent() {
        // The injector must come from the parent fragment, so this fragment only works when hosted
        // inside one that provides FavoriteStopsInjector.
        return Dagger.findInjector(getParentFragment(),
                FavoriteStopsInjector.class)
                .createComponent(new FavoriteStopsInjector.Module());
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Emits the value read back from getUserVisibleHint rather than the argument, so the
        // stream follows the stored state.
        visibilitySubject.onNext(getUserVisibleHint());
    }
}
