/*
 * Defines a logger that reports whether background logging is on, plus a mutable record of one
 * background event (time, action, category, label, URI) built so it can be reused.
 */
package ru.yandex.searchlib;

import android.net.Uri;

public interface BackgroundLogger {
    boolean isEnabled();

    final class BackgroundEntry {
        public long timestamp;
        public String action;
        public String category;
        public String label;
        public Uri uri;

        BackgroundEntry(long timestamp, String action, String category, String label, Uri uri) {
            set(timestamp, action, category, label, uri);
        }

        /**
         * Overwrites all five fields so a pooled entry can be recycled without a new allocation.
         * The constructor delegates here, so new and reused entries are filled the same way.
         */
        final void set(long timestamp, String action, String category, String label, Uri uri) {
            this.timestamp = timestamp;
            this.action = action;
            this.category = category;
            this.label = label;
            this.uri = uri;
        }
    }
}
