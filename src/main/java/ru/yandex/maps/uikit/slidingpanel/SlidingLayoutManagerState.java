/*
 * Carries the layout manager's current anchor and anchor list through instance-state saving,
 * wrapped around LinearLayoutManager's own saved state. save wraps the super state, and restore
 * unwraps it after copying the two fields back into the manager.
 */
package ru.yandex.maps.uikit.slidingpanel;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;
import androidx.core.os.ParcelableCompat;
import androidx.core.os.ParcelableCompatCreatorCallbacks;
import androidx.customview.view.AbsSavedState;

import java.util.ArrayList;

class SlidingLayoutManagerState extends AbsSavedState {

    public static final Creator<SlidingLayoutManagerState> CREATOR =
        ParcelableCompat.newCreator(new ParcelableCompatCreatorCallbacks<SlidingLayoutManagerState>() {
            @Override
            public final SlidingLayoutManagerState createFromParcel(Parcel p, ClassLoader cl) {
                return new SlidingLayoutManagerState(p, cl);
            }

            @Override
            public final SlidingLayoutManagerState[] newArray(int size) {
                return new SlidingLayoutManagerState[size];
            }
        });

    @Nullable
    Anchor currentAnchor;
    ArrayList<Anchor> anchors;

    /**
     * Reads in the same order writeToParcel writes: super state, current anchor, anchor list;
     * changing one side alone breaks restoring.
     */
    SlidingLayoutManagerState(final Parcel source, final ClassLoader loader) {
        super(source, loader);
        currentAnchor = source.readParcelable(Anchor.class.getClassLoader());
        anchors = source.createTypedArrayList(Anchor.CREATOR);
    }

    SlidingLayoutManagerState(final Parcelable parcelable) {
        super(parcelable);
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(currentAnchor, flags);
        dest.writeTypedList(anchors);
    }

    /**
     * Copies anchors and current anchor into returning SavedState of super class
     * @see #restore(SlidingLayoutManager, Parcelable)
     * @return SavedState that will be used
     * in SlidingLayoutManager#onSaveInstanceState() method
     */
    static Parcelable save(final SlidingLayoutManager manager, final Parcelable superState) {
        final SlidingLayoutManagerState savedState = new SlidingLayoutManagerState(superState);
        savedState.currentAnchor = manager.currentAnchor;
        // The manager's list is shared, not copied.
        savedState.anchors = manager.anchors;
        return savedState;
    }

    /**
     * Restores anchors and current anchor from saved state of super class
     * @see #save(SlidingLayoutManager, Parcelable)
     * @return restored parcelable that will be used in SlidingLayoutManager#onRestoreInstanceState() method
     */
    static Parcelable restore(final SlidingLayoutManager manager, final Parcelable state) {
        // A state not made by save, such as one from a plain LinearLayoutManager, is passed
        // through with the anchors left as they are.
        if (state instanceof SlidingLayoutManagerState) {
            final SlidingLayoutManagerState parsed = (SlidingLayoutManagerState) state;
            manager.currentAnchor = parsed.currentAnchor;
            manager.anchors = parsed.anchors;
            return parsed.getSuperState();
        }
        return state;
    }
}
