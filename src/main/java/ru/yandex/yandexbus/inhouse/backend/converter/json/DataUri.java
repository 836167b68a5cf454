/*
 * Parses and holds a base64 data URI, split into its MIME type and payload. It also keeps the full
 * source string, which alone decides equality, hash code and string form.
 */
package ru.yandex.yandexbus.inhouse.backend.converter.json;

import java.io.Serializable;

public final class DataUri implements Serializable {

    private final String mimeType;

    public final String data;

    /**
     * the source data uri
     */
    private final String source;

    /**
     * Returns null unless the input starts with "data:", has a comma, ends its header with
     * ";base64" and has a non-empty payload. For "data:image/png;base64,XYZ" the MIME type is
     * "image/png" and the data is "XYZ". The argument must be non-null.
     */
    public static DataUri parse(String dataUri) {
        if (!dataUri.startsWith("data:"))
            return null;

        int commaPos = dataUri.indexOf(',');
        if (commaPos == -1)
            return null;

        final String substring = dataUri.substring(0, commaPos);
        if (!substring.endsWith(";base64"))
            return null;

        if (dataUri.length() <= commaPos + 1)
            return null;

        // The MIME type ends at the first semicolon, so any parameters between it and ";base64"
        // are dropped.
        String mimeType = dataUri.substring("data:".length(), dataUri.indexOf(';'));
        String data = dataUri.substring(commaPos + 1);
        return new DataUri(mimeType, data, dataUri);
    }

    private DataUri(String mimeType, String data, String source) {
        this.mimeType = mimeType;
        this.data = data;

        this.source = source;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other)
            return true;
        if (other == null || getClass() != other.getClass())
            return false;

        DataUri otherDataUri = (DataUri) other;
        return this.source.equals(otherDataUri.source);
    }

    @Override
    public final int hashCode() {
        return this.source.hashCode();
    }

    @Override
    public final String toString() {
        return this.source;
    }
}
