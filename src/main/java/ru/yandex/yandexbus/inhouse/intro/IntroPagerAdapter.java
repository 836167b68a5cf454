/*
 * Feeds the intro ViewPager a fixed number of pages. Each page is a fresh IntroStepLayout from the
 * supplied factory, wrapped in a holder that records its position. Holders are kept by position so
 * the activity can fetch a page's layout and style it when that page is selected.
 */
package ru.yandex.yandexbus.inhouse.intro;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

public class IntroPagerAdapter extends PagerAdapter {

    private static class IntroStepViewHolder {
        private final int position;
        private final IntroStepLayout layout;

        public IntroStepViewHolder(int position, IntroStepLayout layout) {
            this.position = position;
            this.layout = layout;
        }
    }

    public interface IntroStepLayoutFactory {
        IntroStepLayout createLayout();
    }

    private final SparseArray<IntroStepViewHolder> viewHolders;
    private final int count;
    private final IntroStepLayoutFactory layoutFactory;

    public IntroPagerAdapter(@NonNull IntroStepLayoutFactory layoutFactory, int count) {
        this.layoutFactory = layoutFactory;
        this.count = count;
        // The count only sizes the array at the start; it does not limit how many entries can be
        // stored.
        viewHolders = new SparseArray<>(count);
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The pager's key for a page is the holder, not the view, so a view matches when it is
        // that holder's layout.
        return view.equals(toViewHolder(object).layout);
    }

    @Override
    public int getItemPosition(Object object) {
        return toViewHolder(object).position;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A new layout is made on every call; instantiating a position again replaces the holder
        // stored for it.
        final IntroStepLayout layout = layoutFactory.createLayout();
        container.addView(layout);

        final IntroStepViewHolder holder = new IntroStepViewHolder(position, layout);
        viewHolders.put(position, holder);

        return holder;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Only the view leaves the container; the holder stays in viewHolders.
        container.removeView(toViewHolder(object).layout);
    }

    @Nullable
    public IntroStepLayout getStepLayout(int index) {
        // Example: with holders stored for positions 0 and 1, size is 2, so index 1 returns its
        // layout and index 2 returns null.
        return index >= 0 && index < viewHolders.size() ? viewHolders.get(index).layout : null;
    }

    private static IntroStepViewHolder toViewHolder(Object object) {
        return (IntroStepViewHolder) object;
    }
}
