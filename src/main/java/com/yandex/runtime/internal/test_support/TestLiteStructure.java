/*
 * Plain value holder with a flag, one required string, one nullable string and two longs,
 * serializable field by field through an Archive.
 */
package com.yandex.runtime.internal.test_support;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;

public class TestLiteStructure implements Serializable {
    public TestLiteStructure(
        boolean b,
        @NonNull String text,
        @Nullable String optionalText,
        long interval,
        long timestamp) {
        this.b = b;
        // Only text is checked; optionalText may be null.
        if (text == null) {
            throw new IllegalArgumentException("Required field \"text\" cannot be null");
        }
        this.text = text;
        this.optionalText = optionalText;
        this.interval = interval;
        this.timestamp = timestamp;
    }

    public TestLiteStructure() {}

    public boolean getB() {
        return b;
    }

    @NonNull public String getText() {
        return text;
    }

    @Nullable public String getOptionalText() {
        return optionalText;
    }

    public long getInterval() {
        return interval;
    }

    public long getTimestamp() {
        return timestamp;
    }

    /**
     * The same call sequence reads or writes depending on the archive, each add returning the
     * value to store back, so the field order here is the wire order. The second argument is false
     * for the required text and true for the nullable optionalText.
     */
    @Override
    public void serialize(Archive archive) {
        b = archive.add(b);
        text = archive.add(text, false);
        optionalText = archive.add(optionalText, true);
        interval = archive.add(interval);
        timestamp = archive.add(timestamp);
    }

    private boolean b;
    @NonNull private String text;
    @Nullable private String optionalText;
    private long interval;
    private long timestamp;
}
