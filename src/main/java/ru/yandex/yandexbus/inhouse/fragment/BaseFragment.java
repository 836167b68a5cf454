/*
 * Gives screens a fixed lifecycle skeleton. onCreate calls a chain of empty hooks that subclasses
 * override, and onSaveInstanceState merges their onSaveState bundle into the saved state.
 * Injectors are looked up through the parent fragment or the activity. Actions queued by
 * addTransitionResultAction wait for the next onResume, or run at once if the fragment is already
 * resumed.
 */
package ru.yandex.yandexbus.inhouse.fragment;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import ru.yandex.yandexbus.inhouse.di.Dagger;
import ru.yandex.yandexbus.inhouse.di.InjectorProvider;
import ru.yandex.yandexbus.inhouse.utils.Screen;

import rx.functions.Action0;

/**
 * Base of the app's screens. In onCreate it runs the injection hooks that its subclasses
 * override, then hands them the saved state (or tells them there is none); it binds the
 * fragment's annotated views once the view is created and keeps what the screen transaction
 * sets on it.
 */
public abstract class BaseFragment extends Fragment {

    /** The screen that the fragment stands for; its builder sets it from the "screen" argument. */
    public Screen screen;

    /**
     * Pending actions, in the order they were added; each runs once and is then dropped.
     */
    private final List<Action0> transitionResultActions = new ArrayList<>();

    private boolean showMapFlag = true;

    @Nullable
    private Unbinder unbinder;

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initInjector runs first, then the injection hooks, then the restore hooks, always in
        // this order, so restore code can rely on injected fields.
        initInjector();
        inject();
        inject(savedInstanceState);
        injectDependencies();
        injectDependencies(savedInstanceState);
        injectPresenterDependencies();
        // A null bundle means a fresh start, and only onEmpty runs. Otherwise onRestoreState and
        // then restoreState both receive the same bundle.
        if (savedInstanceState == null) {
            onEmpty();
        } else {
            onRestoreState(savedInstanceState);
            restoreState(savedInstanceState);
        }
        // These two run in both cases, after state has been set up or restored.
        onScreenSetup();
        onFragmentCreated(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        // putAll copies every key from onSaveState over what the superclass wrote, so a clashing
        // key replaces the framework's value.
        outState.putAll(onSaveState());
    }

    @Override
    public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The Unbinder is kept so that onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, view);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs the actions that were queued while the fragment was not resumed.
        runTransitionResultActions();
    }

    @Override
    public void onDestroyView() {
        // onInfoClosed runs before unbinding, while the bound views are still set.
        onInfoClosed();
        // unbinder is null when no binding took place or the binding was already released. Setting
        // it back to null makes a second call do nothing.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }

    /** Builds the screen's component before anything is injected. */
    public void initInjector() {
    }

    public void inject() {
    }

    public void inject(@Nullable final Bundle savedInstanceState) {
    }

    public void injectDependencies() {
    }

    public void injectDependencies(@Nullable final Bundle savedInstanceState) {
    }

    public void injectPresenterDependencies() {
    }

    /** Called instead of the restore hooks when the screen starts with no saved state. */
    public void onEmpty() {
    }

    /** Gets the state that {@link #onSaveState()} put into the saved bundle. */
    public void onRestoreState(final Bundle savedState) {
    }

    public void restoreState(final Bundle savedInstanceState) {
    }

    /** What the screen keeps across re-creation; it is put into the saved instance state. */
    public Bundle onSaveState() {
        return new Bundle();
    }

    public void onScreenSetup() {
    }

    public void onFragmentCreated(@Nullable final Bundle savedInstanceState) {
    }

    /** Called when the screen's view goes away. */
    public void onInfoClosed() {
    }

    /**
     * The injector of the enclosing screen: the parent fragment's when it gives injectors,
     * otherwise the activity's.
     */
    public <T> T getInjector(final Class<T> injectorClass) {
        return getParentInjector(injectorClass);
    }

    protected final <T> T getParentInjector(final Class<T> injectorClass) {
        final Fragment parent = getParentFragment();
        // Only the direct parent is checked. If it is not an InjectorProvider, the activity hosts
        // the injector.
        final Object host = parent instanceof InjectorProvider ? parent : getActivity();
        return Dagger.getInjector(host, injectorClass);
    }

    public void setShowMapFlag(final boolean showMapFlag) {
        this.showMapFlag = showMapFlag;
    }

    /**
     * Runs the action once the transaction that shows this screen has put it in place (the screen
     * resumed); a screen that is already resumed runs it at once.
     */
    public void addTransitionResultAction(final Action0 action) {
        // For example, two actions added while paused wait in the list and both run, in order, on
        // the next onResume. An action added while resumed runs now, together with anything still
        // pending.
        transitionResultActions.add(action);
        if (isResumed()) {
            runTransitionResultActions();
        }
    }

    private void runTransitionResultActions() {
        // The list is copied and cleared before running, so each action runs once. An action that
        // adds another while the fragment is resumed triggers a nested run of the new one instead
        // of changing the list being iterated.
        final List<Action0> actions = new ArrayList<>(transitionResultActions);
        transitionResultActions.clear();
        for (Action0 action : actions) {
            action.call();
        }
    }
}
