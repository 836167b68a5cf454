/*
 * Base for screen navigators that push fragments onto the activity's support FragmentManager back
 * stack. Fragments are either added or replaced, in android.R.id.content by default or in a given
 * container. Every push commits a transaction with addToBackStack. When a callback is given, a
 * back-stack listener is registered that runs the callback once the committed entry's id is gone
 * from the stack, then unregisters itself. Helpers pop entries by name and search entries by id or
 * by case-insensitive name.
 */
package ru.yandex.yandexbus.inhouse.fragment;

import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.annimon.stream.Stream;

import rx.functions.Action0;

public class BaseFragmentNavigator {

    @NonNull
    protected final FragmentActivity activity;

    @NonNull
    protected final FragmentManager fragmentManager;

    protected BaseFragmentNavigator(@NonNull final FragmentActivity activity) {
        this.activity = activity;
        // Fetched once, so the navigator stays bound to this activity instance.
        this.fragmentManager = activity.getSupportFragmentManager();
    }

    public void goBack() {
        // Delegates to the activity, so this acts like a press of the system back button.
        activity.onBackPressed();
    }

    protected void addFragment(@NonNull final Fragment fragment,
                               @Nullable final String tag,
                               @Nullable final String backstackName,
                               @Nullable final Action0 onPopBackCallback) {
        // android.R.id.content is the activity's root content frame.
        addFragmentToContainer(android.R.id.content, fragment, tag, backstackName, onPopBackCallback);
    }

    protected void addFragmentToContainer(@IdRes int containerId, @NonNull final Fragment fragment,
                                          @Nullable final String tag, @Nullable final String backstackName,
                                          @Nullable final Action0 onPopBackCallback) {
        addFragmentWithTransition(containerId, fragment, tag, backstackName, onPopBackCallback, true);
    }

    private void addFragmentWithTransition(@IdRes int containerId,
                                           @NonNull final Fragment fragment,
                                           @Nullable final String tag,
                                           @Nullable final String backstackName,
                                           @Nullable final Action0 onPopBackCallback,
                                           boolean isTransitionAnimated) {
        // Because addToBackStack is called, commit() returns the new back-stack entry's id. The
        // commit runs asynchronously on the main thread, so the entry appears later.
        int backStackEntryId = fragmentManager.beginTransaction()
                .setTransition(isTransitionAnimated ? FragmentTransaction.TRANSIT_FRAGMENT_OPEN : FragmentTransaction.TRANSIT_NONE)
                .add(containerId, fragment, tag)
                .addToBackStack(backstackName)
                .commit();
        if (onPopBackCallback != null) {
            setBackStackPopListener(backStackEntryId, onPopBackCallback);
        }
    }

    protected void addFragmentWithoutTransition(@NonNull final Fragment fragment,
                                                @Nullable final String tag,
                                                @Nullable final String backstackName,
                                                @Nullable final Action0 onPopBackCallback) {
        addFragmentWithTransition(android.R.id.content, fragment, tag, backstackName, onPopBackCallback, false);
    }

    protected void replaceFragment(@NonNull final Fragment fragment,
                                   @Nullable final String tag,
                                   @Nullable final String backstackName,
                                   @Nullable final Action0 onPopBackCallback) {
        replaceFragmentInContainer(android.R.id.content, fragment, tag, backstackName, onPopBackCallback);
    }

    protected void replaceFragmentInContainer(@IdRes final int containerId,
                                    @NonNull final Fragment fragment,
                                    @Nullable final String tag,
                                    @Nullable final String backstackName,
                                    @Nullable final Action0 onPopBackCallback) {
        // replace() removes any fragments already in the container before adding the new one. The
        // entry still goes on the back stack, so popping it brings them back.
        int backStackEntryId = fragmentManager.beginTransaction()
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                .replace(containerId, fragment, tag)
                .addToBackStack(backstackName)
                .commit();
        if (onPopBackCallback != null) {
            setBackStackPopListener(backStackEntryId, onPopBackCallback);
        }
    }

    protected void popBackStack(final String tagToPop) {
        // With POP_BACK_STACK_INCLUSIVE, the named entry is popped along with every entry above
        // it.
        fragmentManager.popBackStack(tagToPop, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    private void setBackStackPopListener(final int backStackEntryId, final Action0 onPopBackCallback) {
        // Called on every back-stack change. The callback runs once, when the entry id is no
        // longer found, and the listener then removes itself so it never fires again.
        fragmentManager.addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                if (!hasBackStackEntry(backStackEntryId)) {
                    onPopBackCallback.call();
                    fragmentManager.removeOnBackStackChangedListener(this);
                }
            }
        });
    }

    private boolean hasBackStackEntry(int backStackEntryId) {
        //noinspection ConstantConditions
        return backStackEntryId >= 0 && Stream.range(0, fragmentManager.getBackStackEntryCount())
                .anyMatch(entry -> isBackStackEntryWithId(backStackEntryId, entry));
    }

    boolean isBackStackEntryWithId(final int backStackEntryId, final Integer entry) {
        // entry is an index from 0 to count - 1, boxed by Stream.range.
        return fragmentManager.getBackStackEntryAt(entry).getId() == backStackEntryId;
    }

    protected boolean hasBackStackEntryWithTag(@NonNull final String tag) {
        return Stream.range(0, fragmentManager.getBackStackEntryCount())
                .anyMatch(entry -> isBackStackEntryWithTag(tag, entry));
    }

    boolean isBackStackEntryWithTag(@NonNull final String tag, final Integer entry) {
        // Entries without a name give null, which equalsIgnoreCase never matches. "Map" does match
        // a name of "map".
        return tag.equalsIgnoreCase(fragmentManager.getBackStackEntryAt(entry).getName());
    }
}
