/*
 * Shows instant search suggestions as text chips that wrap into at most maxLines rows, plus one
 * optional fact block beneath them. Child 0 is always the inflated fact view, and children from
 * index 1 on are the chip TextViews; every measure and layout loop relies on this ordering. A full
 * measure reads items from the Adapter, binds non-fact items to reused or recycled TextViews,
 * moves surplus chips into a RecycleBin, and binds the first fact-bearing item to the fact view.
 * Later measures at the same width only recompute bounds from the existing children. A data
 * change, a new adapter or a new text size sets needsMeasure so the next onMeasure rebinds, and
 * onLayout then places chips left to right with wrapping.
 */
package ru.yandex.searchlib.view;

import android.content.Context;
import android.net.Uri;
import android.content.res.TypedArray;
import android.database.Observable;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import junit.framework.Assert;

import ru.yandex.android.searchlib.suggestview.R;
import ru.yandex.searchlib.search.suggest.InstantSuggest;

public class InstantSuggestView extends ViewGroup {

    /**
     * Fired through Adapter.notifyDataChanged. It only marks the children stale and requests
     * layout; the actual rebinding happens in the next onMeasure.
     */
    private final AdapterDataObserver dataObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            needsMeasure = true;
            requestLayout();
        }
    };
    /**
     * A single Rect is reused by measureSuggests and computeBounds and then adjusted in onMeasure,
     * so its contents are valid only until the next measure pass.
     */
    private final Rect contentBounds = new Rect();
    private final RecycleBin recycleBin = new RecycleBin();
    @Nullable
    private Adapter adapter;

    /**
     * When false and the width is unchanged, onMeasure skips rebinding and reuses the children's
     * last measured sizes.
     */
    private boolean needsMeasure = false;
    private int maxLines = 2;
    private int lineSpacing = 0;
    private int suggestMargin = 0;
    private int suggestTextSize; // in pixels.
    @ColorInt
    private int suggestTextColor = Color.BLACK;
    @Nullable
    private Drawable suggestBackground = null;
    /**
     * Content width used by the last full measure. A different availWidth forces measureSuggests,
     * because the wrap points depend on it.
     */
    private int lastMaxLineWidth = 0;
    private View factView;
    @Nullable
    private SuggestClickListener suggestClickListener;
    @Nullable
    private SuggestClickListener factClickListener;

    public InstantSuggestView(final Context context) {
        super(context);

        initViews(context);
    }

    public InstantSuggestView(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        initViews(context);
        // initViews must run first: it sets the density-based default text size that
        // readAttributes compares the styled size against.
        readAttributes(context, attrs);
    }

    public InstantSuggestView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initViews(context);
        readAttributes(context, attrs);
    }

    private void initViews(final Context context) {
        // 14dp is converted to pixels for the current display density, truncated, and never
        // allowed below 1. For example, density 1.5 gives 21 px.
        suggestTextSize =
                Math.max(1, (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, context.getResources().getDisplayMetrics()));
        // Attach fact view to the ViewGroup.
        factView = LayoutInflater.from(context).inflate(R.layout.searchlib_suggest_fact, this, false);
        // Added before any chip so it stays at index 0. addViewInLayout attaches it without
        // requesting a new layout.
        addViewInLayout(factView, -1, factView.getLayoutParams());
        factView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View v) {
                // The tag is set by bindFact, so the listener receives the fact that is currently
                // bound.
                InstantSuggest suggest = (InstantSuggest)v.getTag();
                if (factClickListener != null) {
                    factClickListener.onSuggestClick(suggest);
                }
            }
        });
    }

    private void readAttributes(final Context context, final AttributeSet attrs) {
        TypedArray styles = context.obtainStyledAttributes(attrs, R.styleable.SearchlibInstantSuggestView);
        if (styles != null) {
            // Only attributes actually present in the XML are visited, so absent ones keep the
            // field defaults.
            for (int i = 0; i < styles.getIndexCount(); i++) {
                int attr = styles.getIndex(i);
                if (attr ==
                        R.styleable.SearchlibInstantSuggestView_searchlib_maxLines) {
                    maxLines = styles.getInteger(attr, 2);
                } else if (attr ==
                        R.styleable.SearchlibInstantSuggestView_searchlib_suggestMargin) {
                    suggestMargin = styles.getDimensionPixelSize(attr, 0);
                } else if (attr ==
                        R.styleable.SearchlibInstantSuggestView_searchlib_lineSpacing) {
                    lineSpacing = styles.getDimensionPixelSize(attr, 0);
                } else if (attr ==
                        R.styleable.SearchlibInstantSuggestView_searchlib_suggestTextSize) {
                    int textSize = styles.getDimensionPixelSize(attr, suggestTextSize);
                    // Skips the extra remeasure request when the XML size equals the density-based
                    // default.
                    if (textSize != suggestTextSize) {
                        setSuggestTextSize(textSize);
                    }
                } else if (attr ==
                        R.styleable.SearchlibInstantSuggestView_searchlib_suggestBackground) {
                    // Background, colour and size are applied only when RecycleBin.obtain creates
                    // a TextView, so values read here affect chips created afterwards.
                    suggestBackground = styles.getDrawable(attr);
                } else if (attr ==
                        R.styleable.SearchlibInstantSuggestView_searchlib_suggestTextColor) {
                    suggestTextColor = styles.getColor(attr, Color.BLACK);
                }
            }
            // Returns the TypedArray to the system pool; it must not be used after this call.
            styles.recycle();
        }
    }

    public void setAdapter(@Nullable Adapter adapter) {
        // The old adapter is detached first so its later notifications no longer trigger a layout
        // of this view. android.database.Observable throws if an observer is registered twice or
        // unregistered when absent.
        if (this.adapter != null) {
            this.adapter.unregisterObserver(dataObserver);
        }
        this.adapter = adapter;
        if (this.adapter != null) {
            this.adapter.registerObserver(dataObserver);
        }

        // Set even when the adapter is cleared to null, so the next measure does not reuse stale
        // bounds.
        needsMeasure = true;
        requestLayout();
    }

    public void setSuggestTextSize(int textSize) {
        suggestTextSize = textSize;
        // Text size changed. We need to measure all children of ViewGroup again.
        needsMeasure = true;
        requestLayout();
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        int horizontalPadding = getPaddingLeft() + getPaddingRight();
        int verticalPadding = getPaddingTop() + getPaddingBottom();

        int availWidth;
        // AT_MOST and EXACTLY both limit the chip rows to the spec size minus padding, clamped at
        // 0. UNSPECIFIED gives an unbounded width, so every chip fits on the first row.
        switch (MeasureSpec.getMode(widthMeasureSpec)) {
            case MeasureSpec.AT_MOST:
                // fall through
            case MeasureSpec.EXACTLY:
                availWidth = Math.max(MeasureSpec.getSize(widthMeasureSpec) - horizontalPadding, 0);
                break;
            case MeasureSpec.UNSPECIFIED:
            default:
                availWidth = Integer.MAX_VALUE;
                break;
        }
        Rect contentBounds;
        // Fast path: the children are already bound and measured for this width, so bounds are
        // recomputed from their stored sizes without reading the adapter.
        if (!needsMeasure && lastMaxLineWidth == availWidth) {
            contentBounds = computeBounds(availWidth);
        } else {
            contentBounds = measureSuggests(availWidth, widthMeasureSpec, heightMeasureSpec);
            needsMeasure = false;
            lastMaxLineWidth = availWidth;
            // Chip texts may have changed, so the view is redrawn.
            invalidate();
        }
        switch (MeasureSpec.getMode(widthMeasureSpec)) {
            case MeasureSpec.UNSPECIFIED:
                contentBounds.right += horizontalPadding;
                break;
            case MeasureSpec.AT_MOST:
                // Wraps the content up to the limit. For example, with padding 16 and a limit of
                // 100, content of 90 px gives 100 and content of 60 px gives 76.
                contentBounds.right = Math.min(contentBounds.right + horizontalPadding, MeasureSpec.getSize(widthMeasureSpec));
                break;
            case MeasureSpec.EXACTLY:
                contentBounds.right = MeasureSpec.getSize(widthMeasureSpec);
                break;
            default:
                // MeasureSpec has only three modes, so this branch runs only for an unexpected
                // value, where junit's Assert.fail throws.
                Assert.fail("Unknown mode:" + MeasureSpec.getMode(widthMeasureSpec));
                break;
        }

        switch (MeasureSpec.getMode(heightMeasureSpec)) {
            case MeasureSpec.UNSPECIFIED:
                // Padding is added only when there is content, so a view with no chips and no fact
                // measures zero tall.
                if (contentBounds.height() != 0) {
                    contentBounds.bottom += verticalPadding;
                }
                break;
            case MeasureSpec.AT_MOST:
                // Same rule under a limit: empty content measures 0 regardless of padding;
                // otherwise content plus padding is capped at the spec size.
                contentBounds.bottom = Math.min(contentBounds.height() != 0 ? contentBounds.bottom + verticalPadding : 0, MeasureSpec.getSize(heightMeasureSpec));
                break;
            case MeasureSpec.EXACTLY:
                contentBounds.bottom = MeasureSpec.getSize(heightMeasureSpec);
                break;
            default:
                Assert.fail("Unknown measureSpec" + MeasureSpec.getMode(heightMeasureSpec));
                break;
        }
        // left and top stay 0 from setEmpty, so width and height here equal right and bottom.
        setMeasuredDimension(contentBounds.width(), contentBounds.height());
    }

    @Override
    protected void onLayout(final boolean changed, final int left, final int top, final int right, final int bottom) {
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int line = 0;
        int lineHeight = 0;
        // Index 0 is the fact view, so the chip loop starts at 1.
        for (int i = 1; i < getChildCount() && line < maxLines; i++) {
            View child = getChildAt(i);
            // Wraps before placing a chip whose right edge would cross the inner right bound. Rows
            // are spaced by the tallest chip of the previous row plus lineSpacing.
            if (x + child.getMeasuredWidth() > getMeasuredWidth() - getPaddingRight()) {
                y += lineSpacing + lineHeight;
                lineHeight = 0;
                x = getPaddingLeft();
            }
            child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
            // A margin follows every chip; a wrap resets x, so a trailing margin never shifts
            // anything.
            x += child.getMeasuredWidth() + suggestMargin;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
        // y now marks the bottom of the last chip row.
        y += lineHeight;

        // Display fact view bound.
        if (factView.getVisibility() != View.GONE) {
            // The fact sits one lineSpacing below the chips, flush with the left padding, which
            // matches the height added for it in measureSuggests and computeBounds.
            y += lineSpacing;
            x = getPaddingLeft();
            factView.layout(x, y, x + factView.getMeasuredWidth(), y + factView.getMeasuredHeight());
        }
    }

    /**
     * Rebinds chips from the adapter and returns content bounds without padding: right is the
     * widest row and bottom is the sum of row heights and spacing.
     */
    private Rect measureSuggests(final int availWidth, final int widthMeasureSpec, final int heightMeasureSpec) {
        // Next chip slot; it starts at 1 because index 0 holds the fact view.
        int viewIndex = 1;
        int lineWidth = 0;
        int lineHeight = 0;
        int line = 0;
        contentBounds.setEmpty();
        if (adapter != null) {
            int count = adapter.getCount();
            for (int i = 0; i < count; i++) {
                InstantSuggest suggest = adapter.getSuggest(i);
                // Items that carry a fact never become chips; findFact handles them below.
                if (!TextUtils.isEmpty(suggest.getFact())) {
                    continue;
                }
                TextView suggestView;
                // Existing chip views are rebound in place. Only when the slots run out is a view
                // taken from the recycle bin, which appends it at the end, that is, at viewIndex.
                if (viewIndex < getChildCount()) {
                    suggestView = (TextView)getChildAt(viewIndex);
                } else {
                    suggestView = recycleBin.obtain();
                }
                suggestView.setText(suggest.getText());
                suggestView.setTag(suggest);

                measureChild(suggestView, widthMeasureSpec, heightMeasureSpec);
                // With availWidth 100, suggestMargin 10 and chip widths 40, 40, 30, lineWidth goes
                // to 50, then 100. 100+30 exceeds 100, so the third chip opens row two, right
                // becomes 100-10 = 90, and lineWidth restarts at 40.
                if (lineWidth + suggestView.getMeasuredWidth() > availWidth) {
                    line++;
                    if (line == maxLines) {
                        // The chip that would open row maxLines+1 is dropped, along with all later
                        // items. viewIndex is not advanced, so removeViewsFrom removes its view
                        // together with any later ones.
                        break;
                    }
                    // The trailing margin of the finished row is subtracted so it does not count
                    // as width.
                    contentBounds.right = Math.max(contentBounds.right, lineWidth - suggestMargin);
                    contentBounds.bottom += lineSpacing + lineHeight;
                    lineWidth = suggestView.getMeasuredWidth() + suggestMargin;
                    lineHeight = suggestView.getMeasuredHeight();
                } else {
                    lineWidth += suggestView.getMeasuredWidth() + suggestMargin;
                    lineHeight = Math.max(lineHeight, suggestView.getMeasuredHeight());
                }
                viewIndex++;
            }
            // Remove the remaining views.
            removeViewsFrom(viewIndex);
            // Closes the last row, which the loop never finalises. In the example above, right
            // stays max(90, 40-10) = 90.
            contentBounds.right = Math.max(contentBounds.right, lineWidth - suggestMargin);
            contentBounds.bottom += lineHeight;

            // Now find the fact.
            InstantSuggest fact = findFact(adapter);
            // Only the first fact-bearing item is shown. It is measured after binding so that its
            // height reflects the new text.
            if (fact != null) {
                factView.setVisibility(View.VISIBLE);
                bindFact(fact);
                measureChild(factView, widthMeasureSpec, heightMeasureSpec);
                contentBounds.bottom += lineSpacing + factView.getMeasuredHeight();
            } else {
                // GONE keeps the fact out of computeBounds and onLayout.
                factView.setVisibility(View.GONE);
            }
        }
        return contentBounds;
    }

    @Nullable
    private InstantSuggest findFact(@NonNull Adapter adapter) {
        final int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            InstantSuggest suggest = adapter.getSuggest(i);
            if (!TextUtils.isEmpty(suggest.getFact())) {
                return suggest;
            }
        }
        return null;
    }

    /**
     * Repeats the row arithmetic of measureSuggests over the current children's stored
     * measurements. It needs no maxLines check because the last full measure at this same width
     * already trimmed the children.
     */
    private Rect computeBounds(final int availWidth) {
        // Now compute bounds for all views.
        int lineWidth = 0;
        int lineHeight = 0;
        contentBounds.setEmpty();
        for (int i = 1; i < getChildCount(); i++) {
            View suggestView = getChildAt(i);
            if (lineWidth + suggestView.getMeasuredWidth() > availWidth) {
                contentBounds.right = Math.max(contentBounds.right, lineWidth - suggestMargin);
                contentBounds.bottom += lineSpacing + lineHeight;
                lineWidth = suggestView.getMeasuredWidth() + suggestMargin;
                lineHeight = suggestView.getMeasuredHeight();
            } else {
                lineWidth += suggestView.getMeasuredWidth() + suggestMargin;
                lineHeight = Math.max(lineHeight, suggestView.getMeasuredHeight());
            }
        }
        contentBounds.right = Math.max(contentBounds.right, lineWidth - suggestMargin);
        contentBounds.bottom += lineHeight;

        if (factView.getVisibility() != View.GONE) {
            contentBounds.bottom += lineSpacing + factView.getMeasuredHeight();
        }
        return contentBounds;
    }

    private void removeViewsFrom(final int startIndex) {
        // Removes from the end so views below startIndex keep their indices. recycle detaches each
        // view, so the loop ends once the count drops to startIndex.
        while (getChildCount() > startIndex) {
            recycleBin.recycle((TextView)getChildAt(getChildCount() - 1));
        }
    }

    private void bindFact(@NonNull InstantSuggest fact) {
        TextView factQueryView = (TextView)factView.findViewById(R.id.fact_query);
        CharSequence query = fact.getQuery();
        final Uri url = fact.getUrl();
        // A fact with a link shows its query underlined and in the link colour; otherwise the
        // plain query is shown.
        if (url != null) {
            SpannableString span = new SpannableString(query);
            span.setSpan(new UnderlineSpan(), 0, span.length(), 0);
            span.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.searchlib_suggest_query_completion_link_text_color)), 0, span.length(), 0);
            query = span;
        }
        factQueryView.setText(query);
        TextView factTextView = (TextView)factView.findViewById(R.id.fact_text);
        factTextView.setText(fact.getDescription());
        // The fact view's click listener reads this tag back.
        factView.setTag(fact);
    }

    public void setSuggestClickListener(@Nullable SuggestClickListener suggestClickListener) {
        this.suggestClickListener = suggestClickListener;
    }

    public void setFactClickListener(@Nullable SuggestClickListener factClickListener) {
        this.factClickListener = factClickListener;
    }

    /**
     * Holds up to 10 detached chip TextViews for reuse across measures. Views beyond that are
     * detached and not kept.
     */
    class RecycleBin {
        final List<TextView> views = new ArrayList<TextView>(10);

        void recycle(TextView view) {
            if (views.size() < 10) {
                views.add(view);
            }
            // The view is detached whether or not it is kept.
            removeViewInLayout(view);
        }

        TextView obtain() {
            TextView view;
            if (!views.isEmpty()) {
                // A reused view keeps the style and click listener it got at creation; the caller
                // sets its text and tag.
                view = views.remove(0);
            } else {
                view = new TextView(getContext());
                view.setTextColor(suggestTextColor);
                view.setTextSize(TypedValue.COMPLEX_UNIT_PX, suggestTextSize);
                // The listener reads the tag at click time, so a recycled view reports whichever
                // suggestion it was last bound to.
                view.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        if (suggestClickListener != null) {
                            suggestClickListener.onSuggestClick((InstantSuggest)v.getTag());
                        }
                    }
                });
                if (suggestBackground != null) {
                    // Each chip gets its own Drawable built from the constant state, so drawable
                    // state changes on one chip are not shared with the others.
                    Drawable background = suggestBackground.mutate().getConstantState().newDrawable();
                    view.setBackgroundDrawable(background);
                }
            }
            // Appended at the end without triggering a new layout, which is why measureSuggests
            // can treat it as slot viewIndex.
            addViewInLayout(view, -1, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            return view;
        }
    }

    public static abstract class Adapter extends Observable<AdapterDataObserver> {

        /**
         * @return The count of suggestions.
         */
        public abstract int getCount();

        /**
         * Returns suggest at pos index.
         * @param index The index of the suggest.
         * @return The instance of the suggest.
         */
        @NonNull
        public abstract InstantSuggest getSuggest(int index);

        /**
         * Call after the data changes. The observer registered by setAdapter then marks the view
         * for a full remeasure and requests layout.
         */
        protected void notifyDataChanged() {
            for (AdapterDataObserver observer : mObservers) {
                observer.onChanged();
            }
        }
    }

    /**
     * The default onChanged does nothing, so a subclass overrides it only when it needs the
     * notification.
     */
    public static abstract class AdapterDataObserver {
        public void onChanged() {

        }
    }

    /**
     * Receives the InstantSuggest taken from the clicked view's tag, either a chip's bound item or
     * the fact set by bindFact.
     */
    public interface SuggestClickListener {
        void onSuggestClick(@NonNull InstantSuggest suggest);
    }
}
