/*
 * Drives one tab's screen stack inside the tab fragment's child fragment manager. Screens come
 * from the ScreenCreator: the root screen lives under the tag "ROOT", and navigateTo commits
 * further screens, optionally pushing a back stack entry named after the screen. BackStack wraps
 * the same child manager and root name. Icepick saves and restores it, and its removedTags
 * together with screenChanges make up getBackstackChanges. pause sets a flag that ensureRoot and
 * setRoot clear; while it is set, isReady reports false, so TabBarNavigator.selectTab calls
 * ensureRoot again.
 */
package ru.yandex.yandexbus.inhouse.navigation;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.annimon.stream.Optional;

import icepick.Icepick;

import java.util.List;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.navbar.Tab;
import ru.yandex.yandexbus.inhouse.navbar.TransactionArgs;
import ru.yandex.yandexbus.inhouse.navbar.TransactionArgsFactoryMethod;
import ru.yandex.yandexbus.inhouse.utils.Screen;

import rx.Completable;
import rx.Observable;
import rx.Single;
import rx.subjects.PublishSubject;

public class TabFragmentNavigator implements TabNavigator<Screen, Args> {

    @NonNull
    private final ScreenCreator<Fragment> screenCreator;

    @NonNull
    protected final Tab tab;

    @NonNull
    protected final Fragment fragment;

    @NonNull
    protected final FragmentManager childFragmentManager;

    @NonNull
    private final Screen rootScreen;

    @Nullable
    private final Args rootArgs;

    /**
     * Always R.id.child_fragments_container; every screen, root included, goes into this
     * container.
     */
    protected final int containerId;

    protected final BackStack backStack;

    /**
     * While true, isReady returns false.
     */
    private boolean paused = false;

    /**
     * Emits each screen right after navigateTo commits its transaction; getBackstackChanges turns
     * these into ADDED events.
     */
    private PublishSubject<Screen> screenChanges = PublishSubject.create();

    public TabFragmentNavigator(@NonNull Tab tab,
                                @NonNull Fragment fragment,
                                @NonNull ScreenCreator<Fragment> screenCreator,
                                @NonNull Screen rootScreen,
                                @Nullable Args rootArgs) {
        this.tab = tab;
        this.fragment = fragment;
        this.containerId = R.id.child_fragments_container;
        this.childFragmentManager = fragment.getChildFragmentManager();
        this.screenCreator = screenCreator;
        this.rootScreen = rootScreen;
        this.rootArgs = rootArgs;
        // BackStack gets the root screen's enum name, e.g. "MAP", which getCurrentScreen falls
        // back to when no entries are stacked.
        backStack = new BackStack(childFragmentManager, rootScreen.name());
    }

    /**
     * Returns the id from commitAllowingStateLoss. Per FragmentTransaction, that id is the back
     * stack entry's id when addToBackStack was called and negative otherwise.
     */
    private Integer performTransaction(TransactionArgs transactionArgs,
                                       Screen screen,
                                       Args args,
                                       String backStackName) throws Exception {
        Fragment fragment = screenCreator.create(screen, args);
        if (transactionArgs == null) {
            // Null transaction args fall back to
            // TransactionArgsFactoryMethod.replaceWithoutContainer.
            transactionArgs = TransactionArgsFactoryMethod.replaceWithoutContainer;
        }
        FragmentTransaction transaction = childFragmentManager.beginTransaction();
        transaction.setTransition(transactionArgs.containerId);
        // Only the REPLACE and ADD actions put the new fragment into the container.
        switch (transactionArgs.action) {
            case REPLACE:
                transaction.replace(containerId, fragment);
                break;
            case ADD:
                transaction.add(containerId, fragment);
                break;
        }
        if (transactionArgs.addToBackStack) {
            // The entry takes the screen's enum name, which findBackstackTransaction and
            // getCurrentScreen read back.
            transaction.addToBackStack(backStackName);
        }
        return transaction.commitAllowingStateLoss();
    }

    private static BackstackChangeEvent<Screen> removedEvent(String name) {
        // Screen.valueOf needs the removed tag to match a Screen constant exactly; any other tag
        // throws IllegalArgumentException.
        return new BackstackChangeEvent<>(Screen.valueOf(name), BackstackChangeEvent.Type.REMOVED);
    }

    private Completable onTransactionCommitted(String backStackName,
                                               Screen screen,
                                               Integer transactionId) {
        Completable completable = backStack.awaitPop(transactionId, backStackName);
        // The screen is announced as soon as the commit returns, right after the Completable is
        // obtained from backStack.awaitPop, not when that Completable completes.
        screenChanges.onNext(screen);
        return completable;
    }

    private static BackstackChangeEvent<Screen> addedEvent(Screen screen) {
        return new BackstackChangeEvent<>(screen, BackstackChangeEvent.Type.ADDED);
    }

    /**
     * Searches the stack from the top, so the newest matching entry wins, and names are compared
     * case-insensitively. With entries [MAP, PROFILE, MAP], looking up MAP finds i = 2 and yields
     * index 3. The root matches, with index 0, only when no entry does. No match gives an empty
     * Optional.
     */
    public final Optional<Transaction<Screen>> findBackstackTransaction(Screen screen) {
        String name = screen.name();
        FragmentManager fragmentManager = backStack.fragmentManager;
        // Back stack entries sit above the root, so a match at entry i has index i + 1; the root has index 0.
        int index = -1;
        for (int i = fragmentManager.getBackStackEntryCount() - 1; i >= 0; i--) {
            if (name.equalsIgnoreCase(fragmentManager.getBackStackEntryAt(i).getName())) {
                index = i + 1;
                break;
            }
        }
        if (index == -1 && backStack.rootName.equalsIgnoreCase(name)) {
            index = 0;
        }
        return Optional.ofNullable(index == -1 ? null : new ScreenTransaction(screen, index));
    }

    @NonNull
    public final Completable navigateTo(@NonNull final Screen screen,
                                        @Nullable final Args args,
                                        @Nullable final TransactionArgs transactionArgs) {

        String backStackName = screen.name();
        // Nothing is created or committed until the result is subscribed; an exception from
        // performTransaction surfaces as an error of the Completable.
        return Single.fromCallable(() -> performTransaction(transactionArgs, screen, args, backStackName))
                .flatMapCompletable(transactionId -> onTransactionCommitted(backStackName, screen, transactionId));
    }

    @Override
    public final void ensureRoot() {
        paused = false;
        // The root fragment is added only when none is tagged "ROOT". commitNow runs synchronously
        // and, unlike the commit in setRoot, does not allow state loss.
        backStack.popOneOrSkip();

        if (childFragmentManager.findFragmentByTag("ROOT") == null) {
            childFragmentManager.beginTransaction()
                    .setTransition(FragmentTransaction.TRANSIT_NONE)
                    .replace(containerId,
                            screenCreator.create(rootScreen, rootArgs),
                            "ROOT")
                    .commitNow();
        }
    }

    @Override
    public final void saveState(@NonNull Bundle outState) {
        Icepick.saveInstanceState(backStack, outState);
    }

    /**
     * Unlike ensureRoot, this always replaces the root, even when one exists. When async is set
     * and the fragment supports it, view creation is skipped before the commit.
     */
    public final void setRoot(@NonNull Args rootArgs, boolean async) {
        paused = false;
        backStack.popOneOrSkip();

        Fragment fragment = screenCreator.create(rootScreen, rootArgs);
        if (async && fragment instanceof SupportsSkippingViewCreation) {
            ((SupportsSkippingViewCreation) fragment).skipViewCreation();
        }
        childFragmentManager.beginTransaction()
                .replace(containerId, fragment, "ROOT")
                .commitNowAllowingStateLoss();
    }

    @Override
    public final void restoreState(@NonNull Bundle savedState) {
        Icepick.restoreInstanceState(backStack, savedState);
    }

    @Override
    public final boolean isReady() {
        List<Fragment> fragments = childFragmentManager.getFragments();
        // getFragments may return null, which counts as not ready, the same as an empty list.
        return (fragments != null && !fragments.isEmpty()) && !paused;
    }

    public final boolean hasScreen(Screen screen) {
        return backStack.popToName(screen.name());
    }

    public void pause() {
        paused = true;
    }

    public final Observable<BackstackChangeEvent<Screen>> getBackstackChanges() {
        // Removals come from BackStack tag names and additions from navigateTo commits; both are
        // mapped to Screen events.
        return Observable.merge(backStack.removedTags.map(TabFragmentNavigator::removedEvent),
                screenChanges.map(TabFragmentNavigator::addedEvent));
    }

    @NonNull
    public final BackStack getBackStack() {
        return backStack;
    }

    public final Screen getCurrentScreen() {
        // The top entry's name, or the root name when the stack is empty. Screen.valueOf is
        // case-sensitive, unlike the lookup in findBackstackTransaction.
        String name = backStack.fragmentManager.getBackStackEntryCount() > 0
                ? backStack.fragmentManager
                .getBackStackEntryAt(backStack.fragmentManager.getBackStackEntryCount() - 1)
                .getName()
                : backStack.rootName;

        return Screen.valueOf(name);
    }

    /**
     * Its constructor is private, so only the enclosing navigator creates these, with the index
     * worked out in findBackstackTransaction.
     */
    class ScreenTransaction extends Transaction<Screen> {
        private ScreenTransaction(@NonNull final Screen screenType, final int index) {
            super(screenType, index);
        }
    }
}
