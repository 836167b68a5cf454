/*
 * Base presenter that forwards view binding and subscriptions to a delegate and adds Icepick
 * saving of annotated fields on top of the delegate's bundle.
 */
package ru.yandex.yandexbus.inhouse.mvp;

import android.os.Bundle;

import icepick.Icepick;

import rx.Subscription;

public abstract class AbsBasePresenter<V> implements BasePresenter<V> {

    public final BasePresenterImplDelegate<V> delegate = new BasePresenterImplDelegate<>();

    @Override
    public void attachView(final V view) {
        delegate.attachView(view);
    }

    @Override
    public void detachView(final V view) {
        delegate.detachView(view);
    }

    @Override
    public final Bundle saveState() {
        final Bundle bundle = delegate.saveState();
        // The subclass hook runs before Icepick copies fields, so any field it updates is written
        // into the bundle.
        onSaveState();
        Icepick.saveInstanceState(this, bundle);
        return bundle;
    }

    protected void onSaveState() {
    }

    @Override
    public final void restoreState(final Bundle bundle) {
        delegate.restoreState(bundle);
        // Restoring runs the other way round: Icepick fills the fields first, so onRestoreState
        // already sees the restored values.
        Icepick.restoreInstanceState(this, bundle);
        onRestoreState();
    }

    protected void onRestoreState() {
    }

    public final V getView() {
        // This throws when no view is attached, because the delegate keeps an empty Optional
        // between a detach and the next attach.
        return delegate.view.get();
    }

    @Override
    public final void addSubscription(final Subscription subscription, final Subscription... subscriptions) {
        delegate.addSubscription(subscription, subscriptions);
    }
}
