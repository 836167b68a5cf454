/*
 * Derives the display fields of a parsed suggestion from the text the user typed. normalize sets a
 * URL when the suggestion is a web address that has a fact. It sets the text to the part of the
 * suggestion that completes the typed query, or to the whole suggestion when no such part is
 * found.
 */
package ru.yandex.searchlib.search.suggest;

import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.VisibleForTesting;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;

class SuggestHelper {

    /**
     * The URL is set only when query and fact are both non-null and the trimmed query matches
     * Patterns.WEB_URL; in every other case it is reset to null. An empty suggestion or a null
     * suffix leaves the text equal to the raw query.
     */
    public static void normalize(@Nullable final String query, @NonNull final InstantSuggest
            instantSuggest) {
        String queryStr = instantSuggest.getQuery();
        Uri uri = (queryStr != null && instantSuggest.getFact() != null
                && Patterns.WEB_URL.matcher(queryStr.trim()).matches())
                ? getUri(queryStr) : null;

        instantSuggest.setUrl(uri);

        String suggestText = queryStr;
        if (!TextUtils.isEmpty(queryStr)) {
            String suffix = getCompletionSuffix(query, queryStr);
            if (suffix != null) {
                suggestText = suffix;
            }
        }
        instantSuggest.setText(suggestText);
    }

    @Nullable
    @VisibleForTesting
    static String getCompletionSuffix(@Nullable final String query, @NonNull String suggest) {
        String result = null;

        if (query != null && !query.isEmpty()) {
            final int queryLen = query.length();
            int offset = 0;
            int suggestLen = suggest.length();
            boolean ok = true;
            boolean prevQuerySpace = false;
            char suggestCh;
            int completionStart = -1;
            int suggestOffset = offset;
            // ignore trailing spaces of the suggest
            while (suggestLen > 0) {
                suggestCh = suggest.charAt(suggestLen - 1);
                if (!Character.isSpaceChar(suggestCh)) {
                    break;
                }
                suggestLen--;
            }
            // Only a suggestion at least as long as the query can contain it; offset is always 0
            // here.
            if (queryLen - offset <= suggestLen - offset) {
                suggestOffset = offset;
                int offset2 = offset;
                while (suggestOffset < suggestLen) {
                    char queryCh = query.charAt(offset2);
                    boolean querySpace = Character.isSpaceChar(queryCh);
                    // A query space right after another query space is skipped, unless it is the
                    // last query character, so "foo  b" still matches "foo bar" and yields "bar".
                    if (!prevQuerySpace || !querySpace || offset2 >= queryLen - 1) {
                        prevQuerySpace = querySpace;
                        suggestCh = suggest.charAt(suggestOffset);
                        boolean suggestSpace = Character.isSpaceChar(suggestCh);
                        suggestOffset++;
                        offset2++;
                        if (suggestSpace && querySpace) {
                            completionStart = suggestOffset;
                        }
                        if (Character.toLowerCase(suggestCh) != Character.toLowerCase(queryCh)) {
                            break;
                        } else if (offset2 >= queryLen) {
                            // The query ended exactly before a space in the suggestion, so the
                            // completion starts after that space; this requires at least one more
                            // character beyond it.
                            if (suggestOffset < suggestLen - 1
                                    && Character.isSpaceChar(suggest.charAt(suggestOffset))) {
                                completionStart = suggestOffset + 1;
                            }
                            break;
                        }
                    } else {
                        // skip repeated spaces in the query
                        offset2++;
                    }
                }
                if (completionStart == -1) {
                    completionStart = offset;
                } else if (completionStart >= suggestLen || suggestOffset >= suggestLen) {
                    ok = false;
                }
                if (ok) {
                    if (completionStart < suggestLen) {
                        result = suggest.substring(completionStart, suggestLen);
                    }
                }
                return result;
            }
        }

        return result;
    }

    private static Uri getUri(@NonNull final String queryStr) {
        Uri result;
        try {
            result = Uri.parse(queryStr);
            if (TextUtils.isEmpty(result.getScheme())) {
                result = Uri.parse("http://" + queryStr);
            }
        } catch (IllegalArgumentException e) {
            Log.e("SuggestHelper", "bad uri: " + queryStr);
            result = null;
        }
        return result;
    }

}
