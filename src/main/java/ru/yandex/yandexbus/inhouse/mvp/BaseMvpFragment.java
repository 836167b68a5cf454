/*
 * Fragment base that ties a presenter to the fragment lifecycle. A lazily built component injects
 * the presenter, and the inflated layout is bound to a view object in onViewCreated. The presenter
 * attaches that view in onStart and detaches it in onStop. Its state travels inside the fragment's
 * saved bundle under the PRESENTER_STATE key. Subclasses supply the layout id, the binding, the
 * component and the injection step.
 */
package ru.yandex.yandexbus.inhouse.mvp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import dagger.internal.SingleCheck;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.fragment.BaseFragment;
import ru.yandex.yandexbus.inhouse.mvp.mvp_new.BaseView;

import timber.log.Timber;

public abstract class BaseMvpFragment<COMPONENT, VIEW, PRESENTER extends BasePresenter<VIEW>> extends BaseFragment {

    protected PRESENTER presenter;

    /**
     * SingleCheck caches the first component built, so later injections reuse it instead of
     * calling createComponent again.
     */
    protected final Provider<COMPONENT> componentProvider = SingleCheck.provider(this::createComponent);

    protected VIEW view;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Timber.d("MVP: onCreate " + this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Timber.d("MVP: onDestroy " + this);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        Timber.d("MVP: onCreateView " + this);
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public final void injectPresenterDependencies() {
        injectDependencies(componentProvider.get());
    }

    @Override
    public final Bundle onSaveState() {
        final Bundle bundle = super.onSaveState();
        // While no presenter is set, saving is skipped and the bundle simply has no
        // PRESENTER_STATE entry.
        if (presenter != null) {
            Timber.d("MVP: onSaveState " + this);
            bundle.putBundle("PRESENTER_STATE", presenter.saveState());
        }
        return bundle;
    }

    @Override
    public final void onRestoreState(final Bundle savedState) {
        super.onRestoreState(savedState);
        // Unlike saving, this step assumes a presenter is set. If the PRESENTER_STATE entry is
        // missing, getBundle returns null and restoreState receives null.
        presenter.restoreState(savedState.getBundle("PRESENTER_STATE"));
        Timber.d("MVP: onRestoreState " + this);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view object must exist before onStart attaches it. A BaseView implementation is told
        // here that binding has finished.
        this.view = bindView(view);
        if (this.view instanceof BaseView) {
            ((BaseView) this.view).onViewReady();
        }
        Timber.d("MVP: onViewCreated " + this);
    }

    protected abstract int getLayoutId();

    protected abstract VIEW bindView(View view);

    protected abstract COMPONENT createComponent();

    protected abstract void injectDependencies(COMPONENT component);

    @Override
    public void onStart() {
        super.onStart();
        Timber.d("MVP: onStart " + this);
        // Attach and detach are paired per start and stop. With AbsBasePresenter's delegate,
        // attaching a second time without a detach throws.
        presenter.attachView(view);
    }

    @Override
    public void onStop() {
        super.onStop();
        Timber.d("MVP: onStop " + this);
        // This passes the same object that was bound in onViewCreated, which the delegate requires
        // to equal the attached view.
        presenter.detachView(view);
    }
}
