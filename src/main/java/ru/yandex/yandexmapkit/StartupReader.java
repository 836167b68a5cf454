/*
 * Reads the whole reply into a string first, because it is parsed twice. The first pass,
 * readValues, takes the root, uuid, hosts and features. Unless the reply says ready, a second pass
 * by MapLayer.parseLayers takes the layers. Any exception on the way, including a reply without a
 * startup root, ends with ready set to true. Values stored in data before the failure stay there.
 */
package ru.yandex.yandexmapkit;

import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

import ru.yandex.yandexmapkit.map.MapLayer;

/**
 * Reads a startup reply:
 * <pre>
 * &lt;startup&gt;
 *   &lt;uuid&gt;...&lt;/uuid&gt;
 *   &lt;host id="2"&gt;https://...&lt;/host&gt;
 *   &lt;feature name="scaleline" min_zoom="5" max_zoom="17"/&gt;
 *   &lt;map_layers&gt;&lt;l request="map" id="1" name="Scheme"/&gt;&lt;/map_layers&gt;
 * &lt;/startup&gt;
 * </pre>
 * A root with ready="1" says the client's data is current. A reply that can't be read is marked
 * ready too, so nothing of it is applied.
 */
final class StartupReader {
    /**
     * Static methods only; no instances.
     */
    private StartupReader() {
    }

    static void read(StartupData data, Reader reader) {
        try {
            StringBuilder sb = new StringBuilder();
            char[] buffer = new char[1024];
            int n;
            // Reads 1024 chars at a time until the reader reports its end.
            while ((n = reader.read(buffer)) != -1) {
                sb.append(buffer, 0, n);
            }
            String text = sb.toString();
            readValues(data, newParser(text));
            // A ready reply adds no layers.
            if (!data.ready) {
                List layers = MapLayer.parseLayers(newParser(text));
                // If parseLayers gives null, nothing is added.
                if (layers != null) {
                    data.layers.addAll(layers);
                }
            }
        } catch (Exception e) {
            // Any exception, including IOException, parser errors or the missing root, ends here,
            // so read itself never throws.
            data.ready = true;
        }
    }

    private static XmlPullParser newParser(String text) throws Exception {
        XmlPullParser parser = XmlPullParserFactory.newInstance().newPullParser();
        parser.setInput(new StringReader(text));
        return parser;
    }

    private static void readValues(StartupData data, XmlPullParser parser) throws Exception {
        boolean root = false;
        // Looks at start tags at any depth, in document order. A host id or feature name that
        // repeats keeps its last value, and so does a repeated uuid.
        for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            if (event != XmlPullParser.START_TAG) {
                continue;
            }
            String tag = parser.getName();
            if ("startup".equals(tag)) {
                root = true;
                // Only the exact text "1" counts as ready; a missing attribute or any other value
                // gives false.
                data.ready = "1".equals(parser.getAttributeValue(null, "ready"));
            } else if ("uuid".equals(tag)) {
                // nextText moves the parser to the element's end tag, and trim drops the
                // whitespace around the value.
                data.uuid = parser.nextText().trim();
            } else if ("host".equals(tag)) {
                String id = parser.getAttributeValue(null, "id");
                String url = parser.nextText().trim();
                // A host without an id, or with empty text, is skipped.
                if (id != null && url.length() > 0) {
                    data.servers.put(id, url);
                }
            } else if ("feature".equals(tag)) {
                String name = parser.getAttributeValue(null, "name");
                if (name != null) {
                    // A missing or non-numeric bound falls back to the full range: min_zoom="5"
                    // alone gives {5, MapModel.MAX_ZOOM}.
                    data.features.put(name, new int[]{
                            parseInt(parser.getAttributeValue(null, "min_zoom"), MapModel.MIN_ZOOM),
                            parseInt(parser.getAttributeValue(null, "max_zoom"), MapModel.MAX_ZOOM)});
                }
            }
        }
        // Raised after the walk, so a document whose root isn't startup marks the data ready
        // through read's catch.
        if (!root) {
            throw new IOException("not a startup reply");
        }
    }

    private static int parseInt(String value, int fallback) {
        try {
            // "12" gives 12; null or text like "12a" gives the fallback.
            return value != null ? Integer.parseInt(value) : fallback;
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
