/*
 * Supplies the per-suggest view holders that SuggestViewHolderProvider callers request by type
 * number. Each holder inflates its own layout in inflate and keeps the views it needs, so inflate
 * must run before bind. In bind, each holder casts the suggest to the concrete class it expects,
 * lets the base class bind it, then fills its views. Text and app rows pass their text through
 * highlight, which bolds a leading match of the query using one shared StyleSpan.
 */
package com.yandex.suggest.richview.adapters;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.yandex.suggest.SuggestResponse;
import com.yandex.suggest.adapter.BaseSuggestViewHolder;
import com.yandex.suggest.adapter.SuggestViewHolder;
import com.yandex.suggest.adapter.SuggestViewHolderProvider;
import com.yandex.suggest.helpers.SuggestHelper;
import com.yandex.suggest.richview.R;
import com.yandex.suggest.utils.ViewUtils;

final class SuggestViewHolderFactory implements SuggestViewHolderProvider {

    /**
     * Created on first use and then reused, so every highlighted string carries this same span
     * instance.
     */
    private static StyleSpan boldSpan;

    public static StyleSpan getBoldSpan() {
        if (boldSpan == null) {
            boldSpan = new StyleSpan(Typeface.BOLD);
        }
        return boldSpan;
    }

    @Override
    public final SuggestViewHolder createViewHolder(int type) {
        // Types 4 and 5 share the URL holder. Any type not listed, including 0 or negatives, gets
        // an EmptyViewHolder rather than an error.
        switch (type) {
            case 1: {
                return new NavigationViewHolder();
            }
            case 2: {
                return new FactViewHolder();
            }
            case 3: {
                return new TextViewHolder();
            }
            case 4:
            case 5: {
                return new UrlViewHolder();
            }
            case 6: {
                return new AppViewHolder();
            }
            default: {
                return new EmptyViewHolder();
            }
        }
    }

    @Deprecated
    static class LegacyViewHolder extends RecyclerView.ViewHolder {
        String text;

        public LegacyViewHolder(View itemView) {
            super(itemView);
        }
    }

    static final class EmptyViewHolder extends BaseSuggestViewHolder {
        private EmptyViewHolder() {
            /* noop */
        }

        @Override
        public final void inflate(LayoutInflater inflater, ViewGroup parent) {
            // Creates a bare View instead of inflating a layout, and hides it with GONE so the row
            // takes no space.
            view = new View(parent.getContext());
            view.setVisibility(View.GONE);
        }
    }

    static final class AppViewHolder extends SuggestItemViewHolder {
        private TextView titleView;
        private ImageView iconView;

        AppViewHolder() {
        }

        @Override
        public final void bind(String query, SuggestResponse.BaseSuggest baseSuggest, int index) {
            // Assumes holders of this class are bound only with ApplicationSuggest; any other
            // suggest class makes this cast throw ClassCastException.
            SuggestResponse.ApplicationSuggest sugg = (SuggestResponse.ApplicationSuggest) baseSuggest;
            super.bind(query, sugg, index);

            // The icon is looked up with findViewById, so the layout may lack it; in that case
            // this step is skipped.
            if (iconView != null) {
                // Any failure while loading the icon is swallowed, for example a package that is
                // not installed. The image view then keeps its current drawable.
                try {
                    Drawable icon = view.getContext().getPackageManager()
                            .getApplicationIcon(sugg.packageName);
                    iconView.setImageDrawable(icon);
                } catch (Exception ignored) {
                }
            }

            titleView.setText(highlight(query, sugg.text));
        }

        @Override
        public final void inflate(LayoutInflater inflater, ViewGroup parent) {
            view = inflater.inflate(R.layout.suggest_richview_app_suggest_item, parent, false);
            titleView = (TextView) view.findViewById(R.id.suggest_richview_title);
            iconView = (ImageView) view.findViewById(R.id.suggest_richview_app_icon);
        }
    }

    static final class UrlViewHolder extends SuggestItemViewHolder {
        private TextView titleView;

        UrlViewHolder() {
        }

        @Override
        public final void bind(String query, SuggestResponse.BaseSuggest baseSuggest, int index) {
            // Shows only the short URL; the NavigationSuggest cast is a precondition, as in the
            // other holders.
            SuggestResponse.NavigationSuggest sugg = (SuggestResponse.NavigationSuggest) baseSuggest;
            super.bind(query, sugg, index);

            titleView.setText(sugg.shortUrl);
        }

        @Override
        public final void inflate(LayoutInflater inflater, ViewGroup parent) {
            view = inflater.inflate(R.layout.suggest_richview_url_what_you_type_item, parent, false);
            titleView = (TextView) ViewUtils.requireView(view, R.id.suggest_richview_title);
        }
    }

    static final class NavigationViewHolder extends SuggestItemViewHolder {
        private TextView titleView;
        private TextView subtitleView;

        NavigationViewHolder() {
        }

        @Override
        public final void bind(String query, SuggestResponse.BaseSuggest baseSuggest, int index) {
            SuggestResponse.NavigationSuggest sugg = (SuggestResponse.NavigationSuggest) baseSuggest;
            super.bind(query, sugg, index);

            // The title comes from getSuggest3 and the subtitle from shortUrl, so a navigation row
            // has two lines where the URL row above has one.
            titleView.setText(sugg.getSuggest3());
            subtitleView.setText(sugg.shortUrl);
        }

        @Override
        public final void inflate(LayoutInflater inflater, ViewGroup parent) {
            view = inflater.inflate(R.layout.suggest_richview_navigation_suggest_item, parent, false);
            titleView = (TextView) ViewUtils.requireView(view, R.id.suggest_richview_title);
            subtitleView = (TextView) ViewUtils.requireView(view, R.id.suggest_richview_subtitle);
        }
    }

    static final class FactViewHolder extends SuggestItemViewHolder {
        private TextView titleView;
        private TextView subtitleView;

        FactViewHolder() {
        }

        @Override
        public final void bind(String query, SuggestResponse.BaseSuggest baseSuggest, int index) {
            SuggestResponse.FactSuggest sugg = (SuggestResponse.FactSuggest) baseSuggest;
            super.bind(query, sugg, index);

            // The description becomes the title and the suggest text becomes the subtitle, which
            // is the reverse of the text-only row.
            titleView.setText(sugg.getDescription2());
            subtitleView.setText(sugg.text);
        }

        @Override
        public final void inflate(LayoutInflater inflater, ViewGroup parent) {
            view = inflater.inflate(R.layout.suggest_richview_fact_suggest_item, parent, false);
            titleView = (TextView) ViewUtils.requireView(view, R.id.suggest_richview_title);
            subtitleView = (TextView) ViewUtils.requireView(view, R.id.suggest_richview_subtitle);
        }
    }

    static final class TextViewHolder extends SuggestItemViewHolder {
        private TextView titleView;

        TextViewHolder() {
        }

        @Override
        public final void bind(String query, SuggestResponse.BaseSuggest baseSuggest, int index) {
            // The cast to TextSuggest still checks the suggest's class even though the result is
            // kept as BaseSuggest.
            SuggestResponse.BaseSuggest sugg = (SuggestResponse.TextSuggest) baseSuggest;
            super.bind(query, sugg, index);

            titleView.setText(highlight(query, sugg.text));
        }

        @Override
        public final void inflate(LayoutInflater inflater, ViewGroup parent) {
            view = inflater.inflate(R.layout.suggest_richview_text_suggest_item, parent, false);
            titleView = (TextView) ViewUtils.requireView(view, R.id.suggest_richview_title);
        }
    }

    static abstract class SuggestItemViewHolder<T extends SuggestResponse.BaseSuggest> extends BaseSuggestViewHolder<T> {
        /**
         * Bolds the start of text only when the lower-cased text begins with the normalized query.
         * For example, if normalization yields "wea" and the text is "Weather", the span covers
         * 0..3 and "Wea" is bolded. Otherwise text is returned unchanged as a plain String.
         */
        protected static CharSequence highlight(String query, String text) {
            // TextUtils.isEmpty also treats null as empty, so a null or empty query skips
            // highlighting.
            if (TextUtils.isEmpty(query)) {
                return text;
            }

            final String lowerCaseQuery = SuggestHelper.normalizeQuery(query);

            // Only a match at index 0 counts; a query that appears only later in the text gives -1
            // and no highlight.
            final int startIndex = text.toLowerCase().startsWith(lowerCaseQuery) ? 0 : -1;

            if (startIndex < 0) {
                return text;
            }
            int endIndex = startIndex + lowerCaseQuery.length();
            // Lower-casing can change a string's length, so a length measured on lower-cased
            // strings can run past the original text. Clamping keeps setSpan within its bounds.
            if (endIndex > text.length()) {
                endIndex = text.length();
            }

            SpannableString spannableText = new SpannableString(text);

            spannableText.setSpan(getBoldSpan(), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            return spannableText;
        }
    }
}
