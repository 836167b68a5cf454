/*
 * An immutable pairing of a compiled pattern and its callback, which receives the URL that
 * matched.
 */
package com.yandex.auth.util;

import java.util.regex.Pattern;

/**
 * A URL pattern of the web view and what runs when a loading URL matches it whole.
 */
public class PatternHandler {
    public final Pattern pattern;
    public final PatternCallback callback;

    public PatternHandler(Pattern pattern, PatternCallback callback) {
        this.pattern = pattern;
        this.callback = callback;
    }

    public interface PatternCallback {
        void onMatch(String url);
    }
}
