// Stands in for the app's own backends, which can't be reached from here: the promo codes dispenser
// (promocode/backend/PromoCodeService, POST promo/api/dispenser/) and the bike-station availability
// (velobike/backend/VelobikeService, GET v1/velobike/?id=), and serves the sign-in server's stand-in
// (SignInStandIn, under passport/). A small HTTP server on this machine that answers from
// backends-data.json beside it; the tests start it before the app, on the port that the build
// reserved for the run (system property stand-in.port), which the app's base URLs name.
package backends;

import com.sun.net.httpserver.HttpServer;
import com.yandex.mapkit.internal.MapData;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class BackendsStandIn {
    private static HttpServer server;

    private final JSONObject data;
    private final SignInStandIn signIn;

    private BackendsStandIn(JSONObject data) throws JSONException {
        this.data = data;
        signIn = new SignInStandIn(data.getJSONArray("accounts"));
    }

    /** Starts the server once for the process, on localhost and the run's port. */
    public static synchronized void start() {
        if (server != null) return;
        try (InputStream in = BackendsStandIn.class.getResourceAsStream("/backends/backends-data.json")) {
            BackendsStandIn standIn = new BackendsStandIn(new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)));
            server = HttpServer.create(new InetSocketAddress("localhost", Integer.getInteger("stand-in.port")), 0);
            serve("/promo/api/dispenser/", standIn::promoCodes);
            serve("/v1/velobike/", standIn::velobikeStations);
            standIn.signIn.serve();
            server.start();
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("the backends' stand-in server", e);
        }
    }

    /** What a path answers for the request's parameters (its query and form) and Authorization header. */
    interface Resource {
        Object answer(Map<String, String> params, String authorization) throws JSONException;
    }

    /** Answers the path's requests with the JSON of its resource; a fault of the data is a server error. */
    static void serve(String path, Resource resource) {
        server.createContext(path, exchange -> {
            int status = 200;
            String answer;
            try {
                Map<String, String> params = parameters(exchange.getRequestURI().getRawQuery());
                params.putAll(parameters(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
                answer = resource.answer(params, exchange.getRequestHeaders().getFirst("Authorization")).toString();
            } catch (JSONException e) {
                status = 500;
                answer = String.valueOf(e);
            }
            byte[] body = answer.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(status, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
    }

    /**
     * The promo codes of the data for the request's region (geo_id) and user: each code lists the
     * regions that it is given in and, when it is given to signed-in users only, their logins (the
     * user is the one whose client token the request's oauth_token is). What the data adds for the
     * selection is left out of the answer.
     */
    private JSONArray promoCodes(Map<String, String> query, String authorization) throws JSONException {
        JSONArray codes = data.getJSONArray("promoCodes"), answer = new JSONArray();
        String login = signIn.loginOfClientToken(query.get("oauth_token"));
        for (int i = 0; i < codes.length(); i++) {
            JSONObject code = new JSONObject(codes.getJSONObject(i).toString());
            JSONArray logins = code.optJSONArray("logins");
            if (contains(code.getJSONArray("regions"), query.get("geo_id")) && (logins == null || contains(logins, login))) {
                code.remove("regions");
                code.remove("logins");
                answer.put(code);
            }
        }
        return answer;
    }

    /**
     * The availability of the bike docks asked for (ids separated by commas), each where the map
     * data places it, with the docks counted as taken by a bike or free; ids that the data lacks
     * are left out, so a single unknown id gets an empty list.
     */
    private JSONArray velobikeStations(Map<String, String> query, String authorization) throws JSONException {
        JSONObject docks = data.getJSONObject("bikeDocks");
        JSONArray answer = new JSONArray();
        for (String id : String.valueOf(query.get("id")).split(",")) {
            MapData.Place place = null;
            for (MapData.Place p : MapData.get().places) if (p.id.equals(id)) place = p;
            if (place == null || !docks.has(id)) continue;
            JSONObject dock = docks.getJSONObject(id);
            int bikes = dock.optInt("bikes"), free = dock.optInt("freeDocks");
            int electricBikes = dock.optInt("electricBikes"), electricFree = dock.optInt("freeElectricDocks");
            JSONArray types = new JSONArray();
            if (bikes + free > 0) types.put("ORDINARY");
            if (electricBikes + electricFree > 0) types.put("ELECTRIC");
            answer.put(new JSONObject()
                    .put("id", id)
                    .put("location", new JSONObject().put("lat", place.point.getLatitude()).put("lon", place.point.getLongitude()))
                    .put("isLocked", dock.optBoolean("locked"))
                    .put("freePlaces", free)
                    .put("totalPlaces", bikes + free)
                    .put("freeElectricPlaces", electricFree)
                    .put("totalElectricPlaces", electricBikes + electricFree)
                    .put("stationTypes", types)
                    .put("updatedAt", System.currentTimeMillis()));
        }
        return answer;
    }

    static boolean contains(JSONArray values, String value) throws JSONException {
        for (int i = 0; i < values.length(); i++) if (values.getString(i).equals(value)) return true;
        return false;
    }

    /** The parameters of a query or of a form's body. */
    private static Map<String, String> parameters(String query) {
        Map<String, String> params = new HashMap<>();
        if (query == null || query.isEmpty()) return params;
        for (String pair : query.split("&")) {
            String[] nameValue = pair.split("=", 2);
            params.put(URLDecoder.decode(nameValue[0], StandardCharsets.UTF_8),
                    nameValue.length < 2 ? "" : URLDecoder.decode(nameValue[1], StandardCharsets.UTF_8));
        }
        return params;
    }
}
