// Stand-in of the map SDK (MapKit): search and suggest over the data. Organisations (BIZ) match by
// name or category, or, for a query of chains ("chain_id:(X) provider:p | ..."), by the chains that
// it names; addresses (GEO) by their text, stops and lines (TRANSIT) by name; a match at the start
// of a word ranks first, then the nearer to the user (or to the search area). A point finds what is
// nearest to it.
package com.yandex.mapkit.search;

import com.yandex.mapkit.GeoObject;
import com.yandex.mapkit.LocalizedValue;
import com.yandex.mapkit.SpannableString;
import com.yandex.mapkit.geometry.Geo;
import com.yandex.mapkit.geometry.Geometry;
import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.internal.MapData;
import com.yandex.mapkit.internal.MapRequest;
import com.yandex.mapkit.transport.masstransit.MasstransitInfoService;
import com.yandex.mapkit.uri.Uri;
import com.yandex.mapkit.uri.UriObjectMetadata;
import com.yandex.runtime.Error;
import com.yandex.runtime.any.Collection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import org.json.JSONArray;

public class SearchManager {
    private MapRequest<SuggestListener> suggest;

    SearchManager() {}

    public Session submit(String text, Geometry area, SearchOptions options, Session.SearchListener listener) {
        // Unlike MapKit, which queries its search server, this stub matches the text against the
        // local data. Results are ordered by distance from the options' user position or, without
        // one, from the point that Session hands in.
        return new Session((o, center) -> found(text, o.getSearchTypes(), o.getUserPosition() != null ? o.getUserPosition() : center), options, area, listener);
    }

    /**
     * The zoom is ignored in this stub, which returns every object of the requested types sorted
     * nearest first, whereas MapKit takes the zoom into account for a point search.
     */
    public Session submit(Point point, Integer zoom, SearchOptions options, Session.SearchListener listener) {
        return new Session((o, center) -> nearest(point, o.getSearchTypes()), options, null, listener);
    }

    public Session submit(Point point, SearchOptions options, Session.SearchListener listener) { return submit(point, null, options, listener); }
    public Session submit(String text, Point near, SearchOptions options, Session.SearchListener listener) { return submit(text, Geometry.fromPoint(near), options, listener); }

    public Session resolveURI(String uri, SearchOptions options, Session.SearchListener listener) {
        return new Session((o, center) -> resolve(uri), options, null, listener);
    }

    public SuggestSession createSuggestSession() { return new SuggestSession(); }

    /**
     * The window is ignored in this stub, unlike MapKit, whose suggestions depend on it; only the
     * text, the types and the user position count here.
     */
    public void suggest(String text, com.yandex.mapkit.geometry.BoundingBox window, SearchOptions options, SuggestListener listener) {
        cancelSuggest();
        suggest = new MapRequest<>(listener, l -> l.onSuggestResponse(suggestions(text, options.getSearchTypes(), options.getUserPosition())));
    }

    public void cancelSuggest() { if (suggest != null) suggest.cancel(); }

    /** The objects whose text matches, best first. */
    static List<GeoObject> found(String text, int types, Point user) {
        List<Object[]> matches = new ArrayList<>();  // {rank, distance, object}
        MapData data = MapData.get();
        for (MapData.Place place : data.places) {
            if (text.contains("chain_id:(")) {  // a query of chains: the places of the chains that it names
                if ((types & SearchType.BIZ.value) != 0 && text.contains("chain_id:(" + place.chain + ")")) matches.add(new Object[] {0, user == null ? 0.0 : Geo.distance(user, place.point), placeObject(place, user)});
                continue;
            }
            if ((types & SearchType.BIZ.value) != 0) add(matches, text, place.point, user, () -> placeObject(place, user), place.name, place.category);
            if ((types & SearchType.GEO.value) != 0) add(matches, text, place.point, user, () -> addressObject(place), place.address);
        }
        if ((types & SearchType.TRANSIT.value) != 0) {
            for (MapData.Stop stop : data.stops.values()) add(matches, text, stop.point, user, () -> MasstransitInfoService.stopObject(stop, MapData.now()), stop.name);
            for (MapData.Line line : data.lines.values()) add(matches, text, line.threads.get(0).stops.get(0).point, user, () -> lineObject(line), line.name, line.type + " " + line.name);
        }
        matches.sort(Comparator.<Object[]>comparingInt(m -> (int) m[0]).thenComparingDouble(m -> (double) m[1]));
        List<GeoObject> objects = new ArrayList<>();
        for (Object[] m : matches) objects.add((GeoObject) m[2]);
        return objects;
    }

    private static void add(List<Object[]> matches, String text, Point point, Point user, java.util.function.Supplier<GeoObject> object, String... texts) {
        int rank = Integer.MAX_VALUE;
        for (String t : texts) rank = Math.min(rank, rank(t, text));
        if (rank < Integer.MAX_VALUE) matches.add(new Object[] {rank, user == null ? 0.0 : Geo.distance(user, point), object.get()});
    }

    /** 0 when the text starts a word of the name, 1 when it is inside, none when it isn't there. */
    private static int rank(String name, String text) {
        String n = name.toLowerCase(Locale.ROOT), q = text.trim().toLowerCase(Locale.ROOT);
        int at = q.isEmpty() ? -1 : n.indexOf(q);
        if (at < 0) return Integer.MAX_VALUE;
        return at == 0 || !Character.isLetterOrDigit(n.charAt(at - 1)) ? 0 : 1;
    }

    /** The objects nearest to a point, nearest first. */
    static List<GeoObject> nearest(Point point, int types) {
        List<GeoObject> objects = new ArrayList<>();
        MapData data = MapData.get();
        for (MapData.Place place : data.places) {
            if ((types & SearchType.GEO.value) != 0) objects.add(addressObject(place));
            if ((types & SearchType.BIZ.value) != 0) objects.add(placeObject(place, point));
        }
        if ((types & SearchType.TRANSIT.value) != 0) for (MapData.Stop stop : data.stops.values()) objects.add(MasstransitInfoService.stopObject(stop, MapData.now()));
        objects.sort(Comparator.comparingDouble(o -> Geo.distance(point, o.getGeometry().get(0).getPoint())));
        return objects;
    }

    /** The object of an address of the services ("ymapsbm1://org?oid=", "ymapsbm1://transit/stop?id=", "ymapsbm1://transit/line?id=", "ymapsbm1://pin?ll="). */
    static List<GeoObject> resolve(String uri) {
        String id = uri.substring(uri.indexOf('=') + 1);
        MapData data = MapData.get();
        if (uri.startsWith("ymapsbm1://org?oid=")) for (MapData.Place place : data.places) if (place.id.equals(id)) return Collections.singletonList(placeObject(place, null));
        if (uri.startsWith("ymapsbm1://transit/stop?id=") && data.stops.containsKey(id)) return Collections.singletonList(MasstransitInfoService.stopObject(data.stops.get(id), MapData.now()));
        if (uri.startsWith("ymapsbm1://transit/line?id=") && data.lines.containsKey(id)) return Collections.singletonList(lineObject(data.lines.get(id)));
        if (uri.startsWith("ymapsbm1://pin?ll=")) {
            String[] lonLat = id.replace("%2C", ",").split(",");
            List<GeoObject> nearest = nearest(new Point(Double.parseDouble(lonLat[1]), Double.parseDouble(lonLat[0])), SearchType.GEO.value);
            return nearest.subList(0, Math.min(1, nearest.size()));
        }
        return Collections.emptyList();
    }

    static List<SuggestItem> suggestions(String text, int types, Point user) {
        List<SuggestItem> items = new ArrayList<>();
        for (GeoObject o : found(text, types, user)) {
            String name = o.getName();
            int at = name.toLowerCase(Locale.ROOT).indexOf(text.trim().toLowerCase(Locale.ROOT));
            List<SpannableString.Span> spans = at < 0 ? Collections.emptyList() : Collections.singletonList(new SpannableString.Span(at, at + text.trim().length()));
            SuggestItem.Type type = o.getMetadataContainer().getItem(BusinessObjectMetadata.class) != null ? SuggestItem.Type.BUSINESS
                    : o.getMetadataContainer().getItem(ToponymObjectMetadata.class) != null ? SuggestItem.Type.TOPONYM : SuggestItem.Type.TRANSIT;
            UriObjectMetadata uris = o.getMetadataContainer().getItem(UriObjectMetadata.class);
            LocalizedValue distance = user == null ? null : LocalizedValue.ofMetres(Geo.distance(user, o.getGeometry().get(0).getPoint()));
            items.add(new SuggestItem(type, new SpannableString(name, spans), new SpannableString(o.getDescriptionText() != null ? o.getDescriptionText() : "", Collections.emptyList()),
                    distance, name, name, uris != null ? uris.getUris().get(0).getValue() : null, Collections.emptyList(), SuggestItem.Action.SEARCH, null));
        }
        return items;
    }

    private static GeoObject placeObject(MapData.Place place, Point user) {
        String[] hours = place.hours.split("-");
        int from = seconds(hours[0]), to = seconds(hours[1]);
        WorkingHours workingHours = new WorkingHours(place.hours, Collections.singletonList(new Availability(Availability.EVERYDAY,
                Collections.singletonList(to - from >= 86400 ? new TimeRange(true, null, null) : new TimeRange(false, from, to)))));
        BusinessObjectMetadata business = new BusinessObjectMetadata(place.id, place.name, new Address(place.address, null),
                Collections.singletonList(new Category(place.category, place.category.toLowerCase(Locale.ROOT), Collections.emptyList())),
                Collections.singletonList(new Phone(PhoneType.PHONE, place.phone, null, null, null, null, null)), workingHours,
                user == null ? null : LocalizedValue.ofMetres(Geo.distance(user, place.point)), advert(place));
        return object(place.name, place.address, place.point, "ymapsbm1://org?oid=" + place.id, business);
    }

    /** The place's advert: its promo, no products. */
    private static Advertisement advert(MapData.Place place) {
        if (place.promo == null) return null;
        List<String> disclaimers = new ArrayList<>();
        JSONArray array = place.promo.optJSONArray("disclaimers");
        for (int i = 0; array != null && i < array.length(); i++) disclaimers.add(array.optString(i));
        return new Advertisement(new Advertisement.Promo(place.promo.optString("title", null), place.promo.optString("details", null), disclaimers,
                place.promo.optString("url", null), null), Collections.emptyList(), null, null);
    }

    private static GeoObject addressObject(MapData.Place place) {
        String uri = String.format(Locale.US, "ymapsbm1://pin?ll=%.6f%%2C%.6f", place.point.getLongitude(), place.point.getLatitude());
        return object(place.address, null, place.point, uri, new ToponymObjectMetadata(new Address(place.address, null)));
    }

    private static GeoObject lineObject(MapData.Line line) {
        return object(line.name, line.type, line.threads.get(0).stops.get(0).point, "ymapsbm1://transit/line?id=" + line.id,
                new TransitObjectMetadata(line.id, Collections.singletonList(line.type)));
    }

    private static GeoObject object(String name, String description, Point point, String uri, Object metadata) {
        return new GeoObject(name, description, Collections.singletonList(Geometry.fromPoint(point)), null, Collections.emptyMap(),
                new Collection(metadata, new UriObjectMetadata(Collections.singletonList(new Uri(uri)))), Collections.emptyList());
    }

    private static int seconds(String time) { return Integer.parseInt(time.substring(0, 2)) * 3600 + Integer.parseInt(time.substring(3, 5)) * 60; }

    public interface SuggestListener {
        void onSuggestResponse(List<SuggestItem> items);
        void onSuggestError(Error error);
    }
}
