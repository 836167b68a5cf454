/*
 * A RecyclerView decoration that draws a solid divider after items of a linear list, inset from
 * both ends, and can reserve space for it. A position gets no divider when the adapter cannot
 * place it, when it is the adapter's last item, or when the optional filter returns false. The
 * static factories build such filters from the item classes of a CommonItemDelegationAdapter.
 * Instances come only from Builder.build, which checks the height, color and orientation.
 */
package ru.yandex.yandexbus.inhouse.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemDelegationAdapter;
import ru.yandex.yandexbus.inhouse.view.adapter.Item;

import rx.functions.Func1;

public class InsetDividerDecoration extends RecyclerView.ItemDecoration {

    /**
     * Matches positions whose item's class equals the given class exactly; subclasses do not
     * match.
     */
    public static Func1<Integer, Boolean> createClassPredicate(CommonItemDelegationAdapter adapter, Class<? extends Item> item) {
        return position -> isSameClass(adapter, item, position);
    }

    private static Boolean isSameClass(CommonItemDelegationAdapter adapter, Class item, Integer position) {
        return ((Item) ((List) adapter.getItems()).get(position)).getClass().equals(item);
    }

    public static Func1<Integer, Boolean> createAdjacentClassPredicate(CommonItemDelegationAdapter adapter, Class<? extends Item> item) {
        Collection classes = Collections.singleton(item);
        return position -> isAdjacentInClasses(classes, adapter, position);
    }

    /**
     * @param adapter {@link CommonItemDelegationAdapter} to extract items from
     * @param classes {@link Collection< Class >} of classes to catch position
     * @return {@link Func1}
     */
    public static Func1<Integer, Boolean> createClassesPredicate(CommonItemDelegationAdapter adapter, Collection<Class<? extends Item>> classes) {
        return position -> isAdjacentInClasses(classes, adapter, position);
    }

    /**
     * Serves both createAdjacentClassPredicate, with a single class, and createClassesPredicate.
     * It is true when the item and the one after it have the same class and the item is an
     * instance of a listed class; an empty collection matches nothing. Reading position + 1 needs
     * a next item, which the decoration guarantees by testing for the last position before calling
     * the filter.
     */
    private static Boolean isAdjacentInClasses(Collection classes, CommonItemDelegationAdapter adapter, Integer position) {
        if (classes.isEmpty()) {
            return Boolean.FALSE;
        }
        List<? extends Item> items = (List) adapter.getItems();
        Item current = items.get(position);
        Item next = items.get(position + 1);
        return next != null
                && current.getClass().equals(next.getClass())
                && isInstanceOfAny(current, classes);
    }

    /**
     * Matches a position when both its item and the next one are instances of the given classes.
     *
     * @param adapter            {@link CommonItemDelegationAdapter} of recyclerView
     * @param dividerSkipperItem classes of items to check
     * @return {@link Func1} returns true when position's adjacent view must  have divider
     */
    public static Func1<Integer, Boolean> createAdjacentClassesPredicate(CommonItemDelegationAdapter adapter,
                                                                         Collection<Class<? extends Item>> dividerSkipperItem) {
        return position -> isAdjacentDividerSkipped(dividerSkipperItem, adapter, position);
    }

    /**
     * When both items share a class, the current item alone decides. When the classes differ, both
     * items must be instances of listed classes. Example with listed classes A and B: A then A
     * matches, A then B matches, A then C does not.
     */
    private static Boolean isAdjacentDividerSkipped(Collection dividerSkipperItem, CommonItemDelegationAdapter adapter, Integer position) {
        if (dividerSkipperItem.isEmpty()) {
            return Boolean.FALSE;
        }
        List<? extends Item> items = (List) adapter.getItems();
        Item current = items.get(position);
        Item next = items.get(position + 1);
        if (next == null) {
            return Boolean.FALSE;
        }
        if (current.getClass().equals(next.getClass())) {
            return isInstanceOfAny(current, dividerSkipperItem);
        } else {
            return isInstanceOfAny(current, dividerSkipperItem) && isInstanceOfAny(next, dividerSkipperItem);
        }
    }

    /**
     * Uses isInstance, so subclasses of a listed class also match, unlike isSameClass.
     */
    private static <T> boolean isInstanceOfAny(T item, Iterable<Class<? extends T>> classes) {
        for (Class klass : classes) {
            if (klass.isInstance(item)) {
                return true;
            }
        }
        return false;
    }

    private int color;
    private Paint paint;

    /**
     * Divider thickness in pixels: a height for vertical lists and a width for horizontal ones.
     */
    int height;
    int orientation;
    int insetStart;
    int insetEnd;
    /**
     * When true, the divider is drawn over the last height pixels of the item and no space is
     * reserved. When false, it is drawn just past the item and getItemOffsets reserves that space.
     * In both cases the adapter's last item gets no divider.
     */
    boolean includeLast;
    /**
     * Optional; a false result for a position hides its divider.
     */
    Func1<Integer, Boolean> filter;

    private InsetDividerDecoration() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
    }

    public final void setColor(int color) {
        this.color = color;
        paint.setColor(color);
    }

    /**
     * Runs after the children are drawn, so the divider sits on top of item content. Positions
     * follow the item's laid-out edge plus its margin and current translation, so dividers move
     * with animating items. Example, vertical: item bottom 100, bottom margin 0, no translation,
     * height 2. With includeLast the rect spans 98 to 100; otherwise it spans 100 to 102.
     */
    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        int top;
        int bottom;
        int left;
        int right;
        if (orientation == LinearLayoutManager.VERTICAL) {
            // Left and right are the same for every row: the list's inner width shrunk by the
            // insets.
            left = parent.getPaddingLeft() + insetStart;
            right = parent.getWidth() - parent.getPaddingRight() - insetEnd;
            int n = parent.getChildCount();
            for (int i = 0; i < n; i++) {
                View view = parent.getChildAt(i);
                if (!isExcludedPosition(parent, parent.getChildAdapterPosition(view))) {
                    final RecyclerView.LayoutParams layoutParams =
                            (RecyclerView.LayoutParams) view.getLayoutParams();
                    if (includeLast) {
                        bottom = view.getBottom() + layoutParams.bottomMargin
                                + Math.round(ViewCompat.getTranslationY(view));
                        top = bottom - height;
                    } else {
                        top = view.getBottom() + layoutParams.bottomMargin
                                + Math.round(ViewCompat.getTranslationY(view));
                        bottom = top + height;
                    }
                    canvas.drawRect(left, top, right, bottom, paint);
                }
            }
        } else {
            // For horizontal lists the insets apply to top and bottom, and the divider runs
            // vertically after each item's right edge.
            top = parent.getPaddingTop() + insetStart;
            bottom = parent.getHeight() - parent.getPaddingBottom() - insetEnd;
            int n = parent.getChildCount();
            for (int i = 0; i < n; i++) {
                View view = parent.getChildAt(i);
                int position = parent.getChildAdapterPosition(view);
                if (!isExcludedPosition(parent, position)) {
                    final RecyclerView.LayoutParams layoutParams =
                            (RecyclerView.LayoutParams) view.getLayoutParams();
                    if (includeLast) {
                        right = view.getRight() + layoutParams.rightMargin
                                + Math.round(ViewCompat.getTranslationX(view));
                        left = right - height;
                    } else {
                        left = view.getRight() + layoutParams.rightMargin
                                + Math.round(ViewCompat.getTranslationX(view));
                        right = left + height;
                    }
                    canvas.drawRect(left, top, right, bottom, paint);
                }
            }
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                               RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // No space is reserved when the divider is drawn inside the item or when the position gets
        // no divider; the base call leaves the rect empty.
        if (includeLast || isExcludedPosition(parent, position)) {
            super.getItemOffsets(outRect, view, parent, state);
            return;
        }

        if (orientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, height);
        } else {
            outRect.set(0, 0, height, 0);
        }
    }

    private boolean isExcludedPosition(RecyclerView parent, int position) {
        // The order matters: the filter runs only for real positions that are not last, which lets
        // the adjacency filters read the next item.
        return position == RecyclerView.NO_POSITION ||
                isLastPosition(parent, position) ||
                (filter != null && !filter.call(position));
    }

    private static boolean isLastPosition(RecyclerView parent, int position) {
        RecyclerView.Adapter adapter = parent.getAdapter();
        // Without an adapter, no position counts as last.
        return adapter != null && position == adapter.getItemCount() - 1;
    }

    /**
     * A builder made with the constructor has color 0, which build rejects, so the color must be
     * set unless create was used.
     */
    public static class Builder {
        public int color;
        public int orientation;
        public int height;
        public boolean includeLast = true;
        public Func1<Integer, Boolean> filter;
        private int insetStart;
        private int insetEnd;
        private Context context;

        /**
         * Starts from a vertical list with the separator color and the common divider height from
         * resources.
         */
        public static Builder create(Context context) {
            Resources res = context.getResources();
            int c = ResourcesCompat.getColor(res, R.color.separator_color, null);
            int h = res.getDimensionPixelSize(R.dimen.common_divider_height);
            Builder builder = new Builder(context);
            builder.orientation = LinearLayoutManager.VERTICAL;
            builder.height = h;
            builder.color = c;
            return builder;
        }

        public Builder(Context context) {
            this.context = context;
        }

        public final Builder setInsets(int start, int end) {
            this.insetStart = start;
            this.insetEnd = end;
            return this;
        }

        public final InsetDividerDecoration build() {
            InsetDividerDecoration instance = new InsetDividerDecoration();

            // A height of 0 falls back to the common divider height from resources; negative
            // heights are rejected.
            if (height == 0) {
                instance.height = context.getResources().getDimensionPixelSize(R.dimen.common_divider_height);
            } else if (height > 0) {
                instance.height = height;
            } else {
                throw new IllegalArgumentException("Divider's height can't be negative.");
            }

            // Negative insets are clamped to 0 instead of being rejected.
            instance.insetStart = insetStart < 0 ? 0 : insetStart;
            instance.insetEnd = insetEnd < 0 ? 0 : insetEnd;

            // 0 is refused as a color, so a fully transparent black divider cannot be configured.
            if (color != 0) {
                instance.setColor(this.color);
            } else {
                throw new IllegalArgumentException("Don't forget to set color");
            }

            if (orientation == LinearLayoutManager.HORIZONTAL || orientation == LinearLayoutManager.VERTICAL) {
                instance.orientation = orientation;
            } else {
                throw new IllegalArgumentException("Invalid orientation");
            }

            instance.includeLast = includeLast;
            instance.filter = filter;
            return instance;
        }
    }
}
