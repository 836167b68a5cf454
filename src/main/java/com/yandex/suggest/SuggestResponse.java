/*
 * Models a suggest server answer, made of the query plus four lists of typed suggests, and the
 * class hierarchy of suggest kinds. Every kind reports an integer code from getType: word 0,
 * navigation 1, fact 2, text 3, url 4, url-what-you-type 5 and application 6. The static
 * predicates and the URL decorator switch on these codes rather than on instanceof. BaseSuggest
 * holds text, weight and flags, FullSuggest adds a target URL, referer and params, and
 * DescribedSuggest adds a separate suggest text and description. Public constructors fill defaults
 * and delegate to package-private ones that take a ready Uri, referer and params, which the
 * decorator uses to rebuild suggests.
 */
package com.yandex.suggest;

import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public class SuggestResponse extends BaseSuggestResponse {
    /**
     * Response without any suggests.
     */
    public static final SuggestResponse EMPTY = new SuggestResponse("", Collections.<WordSuggest>emptyList(), null, null, null);

    /**
     * Each list is stored as the reference passed in, and any of them may be null, as in EMPTY.
     */
    public final List<WordSuggest> wordSuggests;
    public final List<NavigationSuggest> navigationSuggests;
    public final List<FactSuggest> factSuggests;
    public final List<TextSuggest> textSuggests;

    private final String query;

    public SuggestResponse(String query, List<WordSuggest> wordSuggests, List<NavigationSuggest> navigationSuggests, List<FactSuggest> factSuggests, List<TextSuggest> textSuggests) {
        this.query = query;
        this.wordSuggests = wordSuggests;
        this.navigationSuggests = navigationSuggests;
        this.factSuggests = factSuggests;
        this.textSuggests = textSuggests;
    }

    /**
     * True for navigational, fact and text suggests.
     */
    public static boolean isSearchPhrase(BaseSuggest s) {
        // Codes 2 and 3 are fact and text, so with the navigational codes only a word suggest (0)
        // or an application suggest (6) returns false.
        final int type = s.getType();
        return isNavigational(s) || (type == 2) || (type == 3);
    }

    /**
     * True for navigation, url and url-what-you-type suggests.
     */
    public static boolean isNavigational(BaseSuggest s) {
        // UrlSuggest and UrlWhatYouTypeSuggest override the 1 inherited from NavigationSuggest, so
        // all three codes must be listed to catch every navigation subclass.
        final int type = s.getType();
        return (type == 1) || (type == 4) || (type == 5);
    }

    public static class FactSuggest extends DescribedSuggest {
        /**
         * Null when built by the public constructor; the URL decorator reads it directly when it
         * rebuilds a fact suggest.
         */
        final Drawable icon;

        /**
         * Builds a fact with no icon, weight 0, no referer or params, and a search URI carrying
         * the suggest text as its query, with deletable false and removable true.
         */
        public FactSuggest(final String suggest, final String description, final String serverSource) {
            this(suggest, description, null, 0, TextSuggest.buildSearchUri(suggest), null, null, serverSource, null, false, true);
        }

        FactSuggest(final String suggest, final String description, Drawable icon, double weight, final Uri url, final String referer,
                    Map<String, String> params, String subtitle, String serverSource, boolean deletable, boolean removable) {
            super(suggest, description, weight, url, referer, params, subtitle, serverSource, deletable, removable);
            this.icon = icon;
        }

        /**
         * Returns the same value as getDescription2, and being final it cannot be changed by
         * subclasses.
         */
        public final String getDescription() {
            return super.getDescription2();
        }

        @Override
        final public int getType() {
            // Final, so every fact subclass keeps code 2, which the decorator relies on to cast
            // back to FactSuggest.
            return 2;
        }

        @Override
        public String toString() {
            return "FactSuggest{" +
                    "mText='" + text + '\'' +
                    ", mWeight=" + weight +
                    ", mReferer='" + referer + '\'' +
                    ", mUrl=" + url +
                    ", mSuggest='" + getSuggest3() + '\'' +
                    ", mDescription='" + getDescription2() + '\'' +
                    '}';
        }
    }

    /**
     * A UrlSuggest whose getType returns 5 instead of 4; construction goes through UrlSuggest, so
     * its suggest text and description are empty strings.
     */
    public static class UrlWhatYouTypeSuggest extends UrlSuggest {
        public UrlWhatYouTypeSuggest(final String shortUrl, final String url, double weight, String subtitle,
                                     String serverSrc, boolean deletable, boolean removable) {
            super(shortUrl, url, weight, subtitle, serverSrc, deletable, removable);
        }

        @Override
        final public int getType() {
            return 5;
        }
    }

    public static class NavigationSuggest extends DescribedSuggest {
        /**
         * Short display form of the URL, which the decorator carries over unchanged when it
         * rebuilds the suggest.
         */
        public final String shortUrl;

        public NavigationSuggest(final String suggest,
                                 final String description,
                                 double weight,
                                 final String shortUrl,
                                 final String url,
                                 String subtitle,
                                 String serverSource,
                                 boolean deletable, boolean removable) {
            // The URL string goes through Uri.parse, and the referer and params start as null, to
            // be filled in later by the decorator.
            this(suggest, description, weight, shortUrl, Uri.parse(url), null, null, subtitle, serverSource, deletable, removable);
        }

        NavigationSuggest(final String suggest,
                          final String description,
                          double weight,
                          final String shortUrl,
                          final Uri url,
                          final String referrer,
                          Map<String, String> params,
                          String subtitle,
                          String serverSource, boolean deletable, boolean removable) {
            super(suggest, description, weight, url, referrer, params, subtitle, serverSource, deletable, removable);
            this.shortUrl = shortUrl;
        }

        @Override
        public String toString() {
            return getClass().getSimpleName() + "{" +
                    "mText='" + text + '\'' +
                    ", mWeight=" + weight +
                    ", mReferer='" + referer + '\'' +
                    ", mUrl=" + url +
                    ", mSuggest='" + getSuggest3() + '\'' +
                    ", mDescription='" + getDescription2() + '\'' +
                    ", mShortUrl='" + shortUrl + '\'' +
                    '}';
        }

        @Override
        public int getType() {
            return 1;
        }
    }

    public static class UrlSuggest extends NavigationSuggest {

        public UrlSuggest(final String shortUrl, final String url, double weight, String subtitle,
                          String serverSrc, boolean deletable, boolean removable) {
            // Uses empty strings as the suggest text and the description, so only shortUrl and url
            // carry content.
            this("", "", weight, shortUrl, url, subtitle, serverSrc, deletable, removable);
        }

        private UrlSuggest(String suggest, String description, double weight, String shortUrl, final String url,
                           String subtitle, String serverSrc, boolean deletable, boolean removable) {
            super(suggest, description, weight, shortUrl, url, subtitle, serverSrc, deletable, removable);
        }

        @Override
        public int getType() {
            return 4;
        }
    }

    /**
     * Stores the suggest string twice, once as BaseSuggest.text through the superclass and once
     * here, so text and getSuggest3 return the same value.
     */
    static abstract class DescribedSuggest extends FullSuggest {
        private final String suggest;
        private final String description;

        DescribedSuggest(final String suggest, final String description, double weight,
                         final Uri url, final String referrer, Map<String, String> params,
                         String subtitle, String serverSource, boolean deletable, boolean removable) {
            super(suggest, weight, url, referrer, params, subtitle, serverSource, deletable, removable);
            this.suggest = suggest;
            this.description = description;
        }

        public String getSuggest3() {
            return suggest;
        }

        public String getDescription2() {
            return description;
        }
    }

    public static class TextSuggest extends FullSuggest {
        /**
         * The first argument is used as the suggest text and, through buildSearchUri, as the query
         * of the search URL; removable is always true here.
         */
        public TextSuggest(String url, double weight, String subtitle, String serverSrc, boolean deletable) {
            this(url, weight, buildSearchUri(url), null, null, subtitle, serverSrc, deletable, true);
        }

        public TextSuggest(String suggest, double weight, String url,
                           String subtitle, String serverSource, boolean deletable, boolean removable) {
            // Parses a ready URL string as it is, without building a search URI.
            this(suggest, weight, Uri.parse(url), null, null, subtitle, serverSource, deletable, removable);
        }

        TextSuggest(String suggest, double weight, Uri url, String referrer, Map<String, String> params,
                    String subtitle, String serverSource, boolean deletable, boolean removable) {
            super(suggest, weight, url, referrer, params, subtitle, serverSource, deletable, removable);
        }

        @Override
        final public int getType() {
            return 3;
        }

        @Override
        public String toString() {
            return "TextSuggest{" +
                    "mText='" + text + '\'' +
                    ", mWeight=" + weight +
                    ", mReferer='" + referer + '\'' +
                    ", mUrl=" + url +
                    ", mServerSrc='" + serverSource + '\'' +
                    '}';
        }

        /**
         * Appends the query as the text parameter of a fixed search page URL; Uri.Builder encodes
         * the value, so spaces or ampersands in the query cannot break the URL.
         */
        public static Uri buildSearchUri(String query) {
            return Uri.parse("https://yandex.ru/search").buildUpon()
                    .appendQueryParameter("text", query)
                    .build();
        }
    }

    public static final class WordSuggest extends BaseSuggest {
        public final String shownText;

        private final int startIndex;
        private final int commonPrefixLength;

        public WordSuggest(String query, double weight, int startIndex,
                           int commonPrefixLength, String subtitle) {
            // The shown text is the tail of the query from startIndex, so for "new york" with
            // startIndex 4 it is "york". A startIndex below 0 or above the query length makes
            // substring throw.
            this(query, weight, startIndex, commonPrefixLength, query.substring(startIndex, query.length()), subtitle);
        }

        private WordSuggest(String query, double weight, int startIndex,
                            int commonPrefixLength, String shownWord, String subtitle) {
            // Words carry no server source and pass deletable false and removable true, which
            // BaseSuggest stores as isRemote and isLocal.
            super(query, weight, subtitle, null, false, true);
            this.startIndex = startIndex;
            this.commonPrefixLength = commonPrefixLength;
            this.shownText = shownWord;
        }

        @Override
        final public int getType() {
            return 0;
        }

        @Override
        final public String toString() {
            return "WordSuggest{" +
                    "mStartIndex=" + startIndex +
                    ", mCommonPrefixLength=" + commonPrefixLength +
                    ", mShownText='" + shownText + '\'' +
                    super.toString() +
                    "} ";
        }
    }

    public static class ApplicationSuggest extends IntentSuggest {
        public final String packageName;

        private final String activityName;
        private final int position;

        public ApplicationSuggest(final ActivityInfo packageInfo, String label, int position, String serverSource) {
            // The label becomes the suggest text, with weight 0, no subtitle, and deletable and
            // removable both false.
            super(label, 0, serverSource, null, false, false);
            // Copies the package and activity names out of the ActivityInfo instead of keeping the
            // object.
            this.packageName = packageInfo.packageName;
            this.activityName = packageInfo.name;
            this.position = position;
        }

        @Override
        public final int getType() {
            return 6;
        }
    }

    public static abstract class IntentSuggest extends BaseSuggest {

        protected IntentSuggest(String suggest, double weight, String subtitle,
                                String serverSource, boolean deletable, boolean removable) {
            super(suggest, weight, subtitle, serverSource, deletable, removable);
        }
    }

    public abstract static class FullSuggest extends IntentSuggest {
        /**
         * These are the fields the URL decorator reads and replaces. Because they are final,
         * decoration builds a new suggest instead of changing an existing one.
         */
        final String referer;
        public final Uri url;
        public final Map<String, String> params;

        FullSuggest(String suggest, double weight, Uri url, final String referer, Map<String, String> params, String subtitle,
                    String serverSource, boolean deletable, boolean removable) {
            super(suggest, weight, subtitle, serverSource, deletable, removable);
            this.referer = referer;
            this.url = url;
            this.params = params;
        }
    }

    public abstract static class BaseSuggest {
        public final String text;
        public final double weight;
        public final String subtitle;
        public final String serverSource;
        /**
         * The constructor's fifth and sixth arguments land in these two fields. Subclasses pass
         * their deletable and removable flags in those slots, and the decorator passes these
         * fields back as deletable and removable.
         */
        public final boolean isRemote;
        public final boolean isLocal;

        protected BaseSuggest(String suggest, double weight, String subtitle, String serverSource, boolean isRemote, boolean isLocal) {
            this.text = suggest;
            this.weight = weight;
            this.subtitle = subtitle;
            this.serverSource = serverSource;
            this.isRemote = isRemote;
            this.isLocal = isLocal;
        }

        public abstract int getType();

        @Override
        public String toString() {
            return "BaseSuggest{" +
                    "mText='" + text + '\'' +
                    ", mWeight=" + weight +
                    '}';
        }
    }
}
