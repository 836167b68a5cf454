/*
 * Holds one request to the location server and its answer in the same object. The caller fills the
 * public request fields. parse fills latitude, longitude and accuracy, or errorMessage, from the
 * reply stream, and hasError tells which answer came. Equality and hashing look only at the cell's
 * identity, not at signal, Wi-Fi or answer fields.
 */
package ru.yandex.yandexmapkit.overlay.location;

import java.io.InputStream;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * The serving cell (area code, cell id, network and country codes, signal strength) with the
 * Wi-Fi networks around, which the location server turns into a position. Its reply, parsed into
 * the same object: <code>&lt;location lat="" lon="" accuracy=""/&gt;</code> (accuracy in metres) or
 * <code>&lt;error&gt;message&lt;/error&gt;</code>. Two cell infos are equal when they name the same cell.
 */
public class CellInfo {
    public int lac;
    public int cellId;
    public String operatorId;
    public String countryCode;
    public boolean hasSignalStrength;
    public int signalStrength;
    public String wifiNetworks;

    public double latitude;
    public double longitude;
    public int accuracy;
    public String errorMessage;
    /**
     * Set only by parse; false until a reply is parsed.
     */
    private boolean error;

    public boolean hasError() {
        return error;
    }

    /**
     * True when the reply held a location or an error.
     */
    public boolean parse(InputStream in) throws Exception {
        XmlPullParser parser = XmlPullParserFactory.newInstance().newPullParser();
        parser.setInput(in, null);
        // Walks the start tags in document order and stops at the first location or error element;
        // any other element is skipped.
        for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            if (event != XmlPullParser.START_TAG) {
                continue;
            }
            if ("location".equals(parser.getName())) {
                latitude = Double.parseDouble(parser.getAttributeValue(null, "lat"));
                longitude = Double.parseDouble(parser.getAttributeValue(null, "lon"));
                String acc = parser.getAttributeValue(null, "accuracy");
                // A missing accuracy becomes 0, and a fractional one is cut: "35.7" gives 35.
                accuracy = acc != null ? (int) Double.parseDouble(acc) : 0;
                // Cleared here, so an object parsed again after an error reports the new location.
                error = false;
                return true;
            }
            if ("error".equals(parser.getName())) {
                errorMessage = parser.nextText().trim();
                error = true;
                return true;
            }
        }
        // Nothing was recognised, so the answer fields keep their earlier values.
        return false;
    }

    /**
     * Equality that allows null: two nulls match, but a null and a string do not.
     */
    private static boolean same(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof CellInfo)) {
            return false;
        }
        CellInfo other = (CellInfo) obj;
        return lac == other.lac && cellId == other.cellId && same(operatorId, other.operatorId)
                && same(countryCode, other.countryCode);
    }

    @Override
    public int hashCode() {
        // Uses only lac and cellId, which equals also compares, so equal infos hash alike; lac 10
        // and cid 5 give 315.
        return lac * 31 + cellId;
    }
}
