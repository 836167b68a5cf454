package com.yandex.passport.internal.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.yandex.passport.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The screens of a back stack activity, top last. An entry not added to the back stack takes the
 * place of the top one; a pop entry removes the top. Restored entries hold their arguments only
 * and make their fragment again when shown.
 */
public final class FragmentBackStack {

    public final List<BackStackEntry> entries = new ArrayList<>();
    private final List<OnChangeListener> listeners = new ArrayList<>();

    public void push(ErrorTranslator screen) {
        if (screen.isPopEntry()) {
            popEntry();
            return;
        }
        if (!screen.addToBackStack && !entries.isEmpty()) {
            entries.remove(entries.size() - 1);
        }
        Fragment fragment = screen.createFragment();
        entries.add(new BackStackEntry(fragment.getClass().getName(), screen.tag, fragment.getArguments(), screen.transition, fragment));
        notifyListeners();
    }

    public void popEntry() {
        if (!entries.isEmpty()) {
            entries.remove(entries.size() - 1);
            notifyListeners();
        }
    }

    /** The top screen's fragment, made again from its arguments when it has none; null when empty. */
    public Result createTransition(Context context, FragmentManager fragmentManager) {
        if (entries.isEmpty()) {
            return null;
        }
        BackStackEntry entry = entries.get(entries.size() - 1);
        if (entry.fragment == null) {
            entry.fragment = Fragment.instantiate(context, entry.className, entry.arguments);
        }
        return new Result(entry.fragment, entry.tag, entry.transition);
    }

    public void addListener(OnChangeListener listener) {
        listeners.add(listener);
    }

    public void removeListener(OnChangeListener listener) {
        listeners.remove(listener);
    }

    private void notifyListeners() {
        for (OnChangeListener listener : new ArrayList<>(listeners)) {
            listener.onBackStackChanged(this);
        }
    }

    public interface OnChangeListener {
        void onBackStackChanged(FragmentBackStack backStack);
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

        /** Enter and exit animations of the screen's transition. */
        public int[] getAnimations() {
            if (transition == ErrorTranslator.TransitionType.FADE) {
                return new int[]{android.R.anim.fade_in, android.R.anim.fade_out};
            }
            return new int[]{R.anim.passport_slide_right_in, R.anim.passport_slide_right_out};
        }
    }

    public static final class BackStackEntry implements Parcelable {
        final String className;
        final String tag;
        public Bundle arguments;
        final int transition;
        public Fragment fragment;

        BackStackEntry(String className, String tag, Bundle arguments, int transition, Fragment fragment) {
            this.className = className;
            this.tag = tag;
            this.arguments = arguments;
            this.transition = transition;
            this.fragment = fragment;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(className);
            dest.writeString(tag);
            dest.writeBundle(arguments);
            dest.writeInt(transition);
        }

        public static final Creator<BackStackEntry> CREATOR = new Creator<BackStackEntry>() {
            @Override
            public BackStackEntry createFromParcel(Parcel in) {
                return new BackStackEntry(in.readString(), in.readString(), in.readBundle(BackStackEntry.class.getClassLoader()), in.readInt(), null);
            }

            @Override
            public BackStackEntry[] newArray(int size) {
                return new BackStackEntry[size];
            }
        };
    }
}
