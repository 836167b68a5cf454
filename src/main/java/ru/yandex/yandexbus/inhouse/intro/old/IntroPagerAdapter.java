/*
 * PagerAdapter with a fixed page count. It makes a fresh IntroStepLayout for each instantiated
 * page through the supplied factory and wraps it in an IntroStepViewHolder that carries the page
 * position. Holders are kept in a SparseArray keyed by position, so the activity can reach a
 * page's layout through getStepLayout.
 */
package ru.yandex.yandexbus.inhouse.intro.old;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

public class IntroPagerAdapter extends PagerAdapter {

    private final IntroStepLayoutFactory layoutFactory;
    private final SparseArray<IntroStepViewHolder> viewHolders;
    private final int count;

    /**
     * Creates a pager adapter for intro steps.
     * @param layoutFactory Factory of step layouts for this pager.
     * @param itemCount Number of different steps.
     */
    public IntroPagerAdapter(@NonNull IntroStepLayoutFactory layoutFactory,
                             int itemCount) {
        this.layoutFactory = layoutFactory;
        this.count = itemCount;
        // The SparseArray is sized to the step count as an initial capacity.
        viewHolders = new SparseArray<>(count);
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The pager's key object is the holder, so a view matches when it is that holder's layout.
        return view.equals(toViewHolder(object).layout);
    }

    @Override
    public int getItemPosition(Object object) {
        // Returns the position stored when the page was instantiated.
        return toViewHolder(object).position;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        IntroStepLayout layout = layoutFactory.createStepLayout();
        // The layout is added to the container before the holder is returned, as the pager
        // expects.
        container.addView(layout);

        IntroStepViewHolder viewHolder = new IntroStepViewHolder(position, layout);
        // Instantiating a position again replaces the earlier holder, so getStepLayout returns the
        // newest layout.
        viewHolders.put(position, viewHolder);

        return viewHolder;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Only the view is removed; the holder stays in viewHolders.
        container.removeView(toViewHolder(object).layout);
    }

    @Nullable
    public IntroStepLayout getStepLayout(int position) {
        // Returns null for negative positions or for positions at or past the number of stored
        // holders. For example, before any page exists the size is 0, so every position gives
        // null.
        if (position >= 0 && position < viewHolders.size()) {
            return viewHolders.get(position).layout;
        } else {
            return null;
        }
    }

    private static IntroStepViewHolder toViewHolder(Object object) {
        return (IntroStepViewHolder) object;
    }

    private static class IntroStepViewHolder {
        private final int position;
        private final IntroStepLayout layout;

        public IntroStepViewHolder(int pos, IntroStepLayout view) {
            position = pos;
            layout = view;
        }
    }

    /**
     * Supplied by the activity so that each page is built with the shared controls.
     */
    public interface IntroStepLayoutFactory {
        IntroStepLayout createStepLayout();
    }

}
