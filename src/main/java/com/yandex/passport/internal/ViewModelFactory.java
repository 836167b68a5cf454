/*
 * Connects androidx ViewModelProvider to Callable-based construction: each factory serves one
 * model class and builds it by calling its Callable. getForActivity uses a class the caller
 * supplies. getForFragment creates the model first, takes its runtime class, and wraps that
 * instance in a ViewModelCallable so the provider receives that same object.
 */
package com.yandex.passport.internal;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.yandex.passport.internal.ui.base.BaseViewModel;

import java.util.concurrent.Callable;

public final class ViewModelFactory<Z extends BaseViewModel> implements ViewModelProvider.Factory {

    private final Class<Z> modelClass;
    private final Callable<Z> callable;

    private ViewModelFactory(Class<Z> modelClass, Callable<Z> callable) {
        this.modelClass = modelClass;
        this.callable = callable;
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> cls) {
        // Compares class objects by reference, so a subclass or any other class is rejected.
        if (cls != modelClass) {
            throw new IllegalStateException("Unknown ViewModel class");
        } else {
            try {
                // Unchecked cast. Checked exceptions from the callable are wrapped in
                // RuntimeException, while runtime exceptions pass through unchanged.
                return (T) callable.call();
            } catch (RuntimeException e) {
                throw e;
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * ViewModelProvider calls the factory only when the activity has no stored model for that
     * class, so otherwise the callable never runs.
     */
    public static <T extends BaseViewModel> T getForActivity(FragmentActivity activity,
                                                             Class<T> modelClass,
                                                             Callable<T> callable) {

        ViewModelFactory<T> factory = new ViewModelFactory<>(modelClass, callable);
        return ViewModelProviders.of(activity, factory).get(modelClass);
    }

    /**
     * Calls the callable right away to learn the concrete class, even when the fragment already
     * holds a model. In that case the provider returns the stored model and the new instance goes
     * unused.
     */
    public static <T extends BaseViewModel> T getForFragment(Fragment fragment,
                                                             Callable<T> callable) {

        T viewModel;
        try {
            viewModel = callable.call();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        Class<T> modelClass = (Class<T>) viewModel.getClass();
        Callable<T> newCallable = (Callable<T>) ViewModelCallable.of(viewModel);
        ViewModelFactory<T> factory = new ViewModelFactory<>(modelClass, newCallable);
        return ViewModelProviders.of(fragment, factory).get(modelClass);
    }
}
