/*
 * Sends one geocoder request for a point through the download queue and parses the reply into a
 * GeoCode for the listener. onCreateDownloadJob builds the address, onFinishDownload unpacks and
 * parses a 200 reply, and a missing or unreadable answer asks for another attempt until the last.
 */
package ru.yandex.yandexmapkit.net;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.zip.GZIPInputStream;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

import ru.yandex.yandexmapkit.StartupData;
import ru.yandex.yandexmapkit.map.GeoCode;
import ru.yandex.yandexmapkit.map.GeoCodeListener;
import ru.yandex.yandexmapkit.utils.CoordConversion;
import ru.yandex.yandexmapkit.utils.GeoPoint;
import ru.yandex.yandexmapkit.utils.Utils;

/**
 * Asks the geocoder what is at a point (<code>/geocode/?ll=lon,lat</code>) and hands the answer to
 * the listener, or null when none comes by the last attempt. The reply, plain or gzipped:
 * <code>&lt;geocode&gt;&lt;title/&gt;&lt;subtitle/&gt;&lt;kind/&gt;&lt;zoomid/&gt;&lt;ll&gt;lat,lon&lt;/ll&gt;&lt;/geocode&gt;</code>.
 */
public class GeoCodeDownloadHandler implements DownloadHandler {
    private final GeoCodeListener listener;
    private final GeoPoint point;

    public GeoCodeDownloadHandler(GeoCodeListener listener, GeoPoint point) {
        this.listener = listener;
        this.point = point;
    }

    @Override
    public DownloadJob onCreateDownloadJob(int kind) {
        // The job keeps the kind it is given; the point is sent longitude first.
        return new DownloadJob(kind, Downloader.getServer(StartupData.GEOCODER_SERVER) + "/geocode/?ll="
                + point.getLon() + "," + point.getLat(), this);
    }

    @Override
    public void onStartDownload(int jobId) {
    }

    @Override
    public boolean onFinishDownload(DownloadJob job, boolean lastAttempt) {
        GeoCode geoCode = null;
        byte[] body = job.getRequestBody();
        if (job.getKind() == 200 && body != null) {
            // Any exception while unpacking or parsing, including a zoomid that is not a number,
            // leaves geoCode null and counts as no answer.
            try {
                InputStream in = new ByteArrayInputStream(body);
                // Utils.isGzip picks between the gzip stream and the raw bytes, so one parser
                // reads both forms.
                geoCode = parse(Utils.isGzip(body) ? new GZIPInputStream(in) : in);
            } catch (Exception e) {
                // not a geocoder reply
            }
        }
        // The listener is called only when the job ends, once per job.
        if (geoCode == null && !lastAttempt) {
            return false;
        }
        listener.onFinishGeoCode(geoCode);
        return true;
    }

    private static GeoCode parse(InputStream in) throws Exception {
        XmlPullParser parser = XmlPullParserFactory.newInstance().newPullParser();
        // A null encoding lets the parser detect it from the document.
        parser.setInput(in, null);
        GeoCode geoCode = null;
        for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            if (event != XmlPullParser.START_TAG) {
                continue;
            }
            String tag = parser.getName();
            // Each geocode start tag begins a new GeoCode, so with several the last one is
            // returned.
            if ("geocode".equals(tag)) {
                geoCode = new GeoCode();
            } else if (geoCode == null) {
                continue;
            } else if ("title".equals(tag)) {
                geoCode.setTitle(parser.nextText());
            } else if ("subtitle".equals(tag)) {
                geoCode.setSubtitle(parser.nextText());
            } else if ("kind".equals(tag)) {
                geoCode.setKind(parser.nextText());
            } else if ("zoomid".equals(tag)) {
                geoCode.setZoomid(Integer.parseInt(parser.nextText().trim()));
            } else if ("ll".equals(tag)) {
                // The point is kept both as parsed and as converted by CoordConversion.toXY; text
                // that gives no point leaves both unset.
                GeoPoint geoPoint = Utils.parseGeoPoint(parser.nextText().trim(), true);
                if (geoPoint != null) {
                    geoCode.setGeoPoint(geoPoint);
                    geoCode.setPoint(CoordConversion.toXY(geoPoint, null));
                }
            }
        }
        return geoCode;
    }
}
