/*
 * Shows a list of word suggests as FlowLayout children, one inflated item per suggest.
 * bindSuggests rebinds existing children in order and takes extra views from a pool of up to 20
 * before inflating new ones. Surplus children go back to the pool, so repeated binds can avoid
 * inflation. Each item's holder is stored as the view's tag, which lets reused and pooled views
 * find their title view. Flow settings come from styled attributes read once in the constructor.
 */
package com.yandex.suggest.richview.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.util.Pools;

import com.yandex.suggest.SuggestFontProvider;
import com.yandex.suggest.SuggestResponse;
import com.yandex.suggest.richview.R;
import com.yandex.suggest.richview.adapters.SuggestItemListener;
import com.yandex.suggest.utils.FontsInflater;

import java.util.List;

public final class WordSuggestsView extends FlowLayout {

    /**
     * Caches the title view lookup for one item view.
     */
    static final class WordSuggestHolder {
        public final View itemView;
        public final TextView titleView;

        WordSuggestHolder(final View itemView) {
            this.itemView = itemView;
            this.titleView = (TextView) itemView.findViewById(R.id.suggest_richview_title);
        }
    }

    /**
     * SimplePool keeps at most 20 released views; releases beyond that are dropped.
     */
    public Pools.Pool<View> viewPool = new Pools.SimplePool<>(20);

    public SuggestFontProvider fontProvider = SuggestFontProvider.DEFAULT;

    public WordSuggestsView(final Context context) {
        this(context, (AttributeSet) null);
    }

    public final void setSuggestFontProvider(final SuggestFontProvider fontProvider) {
        this.fontProvider = fontProvider;
    }

    public final void bindSuggests(List<SuggestResponse.WordSuggest> wordSuggests, SuggestItemListener suggestItemListener) {

        final int size = wordSuggests.size();
        // The inflater is built with the font provider set at bind time.
        final LayoutInflater inflater = FontsInflater.create(getContext(), fontProvider);

        for (int i = 0; i < size; i++) {
            final SuggestResponse.WordSuggest s = wordSuggests.get(i);
            final WordSuggestHolder holder;

            final int childCount = getChildCount();
            // Existing children are rebound in place, so their padding is not reapplied.
            if (i < childCount) {
                holder = (WordSuggestHolder) getChildAt(i).getTag();
            } else {
                View itemView = viewPool.acquire();
                if (itemView != null) {
                    holder = (WordSuggestHolder) itemView.getTag();
                } else {
                    itemView = inflater.inflate(R.layout.suggest_richview_word_suggest_item, this, false);
                    holder = new WordSuggestHolder(itemView);
                    itemView.setTag(holder);
                }
                // Integer.MIN_VALUE marks the attribute as absent, leaving the item's own
                // horizontal padding.
                if (itemHorizontalPadding != Integer.MIN_VALUE) {
                    final int top = itemView.getPaddingTop(), bottom = itemView.getPaddingBottom();
                    itemView.setPadding(itemHorizontalPadding, top, itemHorizontalPadding, bottom);
                }
                // addViewInLayout adds the child without a layout request per child; the single
                // requestLayout at the end covers the whole bind.
                addViewInLayout(itemView, childCount, generateDefaultLayoutParams());
            }

            holder.titleView.setText(s.shownText);
            holder.titleView.requestLayout();
            // A new listener on each bind captures the current suggest and index; a null listener
            // clears click handling.
            holder.itemView.setOnClickListener(
                    suggestItemListener != null ? new WordClickListener(holder, suggestItemListener, s, i) : null);
        }

        final int childCount = getChildCount();
        // Children beyond the new list size are released to the pool before removal; for example,
        // 5 children bound to 3 suggests return the last 2.
        if ((childCount > 0) && (childCount > size)) {
            for (int i = size; i < childCount; ++i) {
                viewPool.release(getChildAt(i));
            }
            removeViewsInLayout(size, childCount - size);
        }

        requestLayout();
    }

    private WordSuggestsView(final Context context, final AttributeSet params) {
        super(context);

        final TypedArray a = context.obtainStyledAttributes(params,
                R.styleable.SuggestRichView, 0, R.style.SuggestRichview_RichView_Words);
        try {
            // The defaults match the initial FlowLayout fields, apart from the padding marker.
            scrollable = a.getBoolean(R.styleable.SuggestRichView_wordSuggests_scrollable, false);
            maxLines = a.getInt(R.styleable.SuggestRichView_wordSuggests_maxLines, 1);
            horizontalSpacing = a.getDimensionPixelSize(R.styleable.SuggestRichView_wordSuggests_horizontalSpacing, 0);
            verticalSpacing = a.getDimensionPixelSize(R.styleable.SuggestRichView_wordSuggests_verticalSpacing, 0);
            itemHorizontalPadding = a.getDimensionPixelSize(
                    R.styleable.SuggestRichView_wordSuggests_wordHorizontalPadding, Integer.MIN_VALUE);
        } finally {
            a.recycle();
        }

        // A maxLines of 0 is kept and hides all items; only negative values are reset to one row.
        if (maxLines < 0) {
            maxLines = 1;
        }

        if (horizontalSpacing < 0) {
            horizontalSpacing = 0;
        }

        if (verticalSpacing < 0) {
            verticalSpacing = 0;
        }
    }
}
