/*
 * Builds suggests tagged with one source name. Text suggests get a search URL made from a fixed
 * base, with the query as a text parameter. Application suggests take the activity's label, with
 * line breaks turned into spaces, and its icon resource. Creating an application suggest returns
 * null instead of throwing when the label is missing or any step fails.
 */
package com.yandex.suggest;

import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.yandex.suggest.utils.Log;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Suggest factory that creates {@link SuggestResponse.BaseSuggest suggest objects}
 * specifically for one {@link com.yandex.suggest.composite.SuggestsSource source}.
 */
public class SuggestFactoryImpl implements SuggestFactory {
    /**
     * Matches a lone LF, CRLF or a lone CR. CRLF is tried before CR, so a CRLF break becomes one
     * space rather than two.
     */
    static final Pattern NEWLINE_PATTERN = Pattern.compile("(\n|\r\n|\r)", Pattern.MULTILINE);

    protected final String sourceName;
    protected final String searchUrl;
    protected final String queryParameterName;

    public SuggestFactoryImpl(final String sourceName) {
        this.sourceName = sourceName;

        searchUrl = "https://yandex.ru/search";
        queryParameterName = "text";
    }

    @Override
    public final SuggestResponse.TextSuggest createTextSuggest(final String query, final String subtitle, final double score, final boolean fromHistory, final boolean preserveRemovedTags) {
        // appendQueryParameter percent-encodes the query, so a query of a b&c is stored as
        // text=a%20b%26c.
        final String searchUrl = Uri.parse(this.searchUrl).buildUpon()
                .appendQueryParameter(queryParameterName, query)
                .build()
                .toString();

        return new SuggestResponse.TextSuggest(query, score, searchUrl, sourceName, subtitle, fromHistory, preserveRemovedTags);
    }

    @Override
    public final SuggestResponse.ApplicationSuggest createApplicationSuggest(final ActivityInfo info, final PackageManager packageManager) {
        try {
            final CharSequence labelCS = info.loadLabel(packageManager);
            if (labelCS == null) {
                return null;
            }

            final String label = labelCS.toString();
            final Matcher newlineMatcher = NEWLINE_PATTERN.matcher(label);
            // find runs first, so a label without line breaks is reused as it is instead of being
            // rebuilt by replaceAll.
            final String labelWithReplacedNewlines = newlineMatcher.find()
                    ? newlineMatcher.replaceAll(" ")
                    : label;

            return new SuggestResponse.ApplicationSuggest(info,
                    labelWithReplacedNewlines,
                    info.icon,
                    sourceName);
        } catch (final Exception e) {
            Log.debugWithThrowable("[SSDK:FactoryImpl]", "Application suggest was not created", e);
            return null;
        }
    }
}
