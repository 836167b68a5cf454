/*
 * Keeps the back stack of a screen-hosting activity as a list of entries, with the top at the end.
 * push turns an ErrorTranslator into an entry: it either replaces the top entry when the request
 * isn't meant to stay on the stack, or pops when it is a pop request. Every change is reported to
 * the registered listeners, which decide what to show. createTransition then hands back the top
 * entry's fragment, tag and transition. When the entry came back from a parcel without a fragment,
 * it rebuilds one from the class name and arguments.
 */
package com.yandex.passport.internal.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The screens of a back stack activity, topmost last: each entry keeps its fragment's class and
 * arguments, so the stack outlives the fragments (and the activity, in its saved state).
 */
public final class FragmentBackStack {
    /**
     * Public and mutable, and callers read its size directly. The last element is the screen on
     * top.
     */
    public final List<BackStackEntry> entries = new ArrayList<>();
    private final List<OnChangeListener> listeners = new ArrayList<>();

    public interface OnChangeListener {
        void onBackStackChanged(FragmentBackStack backStack);
    }

    public void addListener(OnChangeListener listener) {
        listeners.add(listener);
    }

    public void removeListener(OnChangeListener listener) {
        listeners.remove(listener);
    }

    /** A pop entry drops the top screen; an entry that doesn't go on the back stack replaces it. */
    public void push(ErrorTranslator entry) {
        // A pop request creates no fragment. On an empty stack it changes nothing and notifies no
        // one.
        if (entry.isPopEntry()) {
            popEntry();
            return;
        }
        // Replaces rather than stacks. With entries [A, B] and addToBackStack false, pushing C
        // gives [A, C], so back from C returns to A. On an empty stack the entry is simply added.
        if (!entry.addToBackStack && !entries.isEmpty()) {
            entries.remove(entries.size() - 1);
        }
        // The fragment is created at push time, and the entry captures its class name and
        // arguments right away.
        Fragment fragment = entry.createFragment();
        entries.add(new BackStackEntry(fragment, entry.tag, entry.transition));
        notifyListeners();
    }

    public void popEntry() {
        if (!entries.isEmpty()) {
            entries.remove(entries.size() - 1);
            notifyListeners();
        }
    }

    private void notifyListeners() {
        // Iterates over a copy, so a listener can add or remove listeners inside its callback
        // without a ConcurrentModificationException.
        for (OnChangeListener listener : new ArrayList<>(listeners)) {
            listener.onBackStackChanged(this);
        }
    }

    /** The top screen's fragment, made again from its class and arguments after a restore. */
    public Result createTransition(Context context, FragmentManager fragmentManager) {
        // Returns null when nothing is on the stack, and callers have to handle that.
        if (entries.isEmpty()) {
            return null;
        }
        BackStackEntry top = entries.get(entries.size() - 1);
        // fragment is transient and never written to the parcel. Entries restored from saved state
        // therefore have it null until this first call creates and caches a new instance.
        if (top.fragment == null) {
            top.fragment = Fragment.instantiate(context, top.className, top.arguments);
        }
        return new Result(top.fragment, top.tag, top.transition);
    }

    public static final class Result {
        public final Fragment fragment;
        public final String tag;
        private final int transition;

        Result(Fragment fragment, String tag, int transition) {
            this.fragment = fragment;
            this.tag = tag;
            this.transition = transition;
        }

        /** Enter and exit animations. */
        public int[] getAnimations() {
            // Only BACKWARD transitions slide in from the left and out to the right. Every other
            // value gets a plain cross-fade.
            return transition == ErrorTranslator.TransitionType.BACKWARD
                    ? new int[]{android.R.anim.slide_in_left, android.R.anim.slide_out_right}
                    : new int[]{android.R.anim.fade_in, android.R.anim.fade_out};
        }
    }

    public static final class BackStackEntry implements Parcelable {
        final String className;
        final String tag;
        final int transition;
        public Bundle arguments;
        /**
         * Not parceled; it exists only while this process holds the entry.
         */
        public transient Fragment fragment;

        BackStackEntry(Fragment fragment, String tag, int transition) {
            this.fragment = fragment;
            this.className = fragment.getClass().getName();
            this.tag = tag;
            this.transition = transition;
            // Taken when the entry is made, so a bundle the fragment is given later through
            // setArguments isn't picked up.
            this.arguments = fragment.getArguments();
        }

        BackStackEntry(Parcel in) {
            // Reads the fields in exactly the order writeToParcel writes them. Changing one side
            // needs the same change on the other.
            className = in.readString();
            tag = in.readString();
            transition = in.readInt();
            // Uses the entry's own class loader so the bundle can hold the app's Parcelable types.
            arguments = in.readBundle(getClass().getClassLoader());
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(className);
            dest.writeString(tag);
            dest.writeInt(transition);
            dest.writeBundle(arguments);
        }

        public static final Creator<BackStackEntry> CREATOR = new Creator<BackStackEntry>() {
            @Override
            public BackStackEntry createFromParcel(Parcel in) {
                return new BackStackEntry(in);
            }

            @Override
            public BackStackEntry[] newArray(int size) {
                return new BackStackEntry[size];
            }
        };
    }
}
