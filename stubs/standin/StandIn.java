// Stands in for the servers the app talks to over HTTP: the sign-in server (AuthApi), the cloud (SnsApi, and
// SnsProxyApi, which relays gateway commands under /api/v1/installations/{id}/), the gateway on the home network
// (GatewayApi) and a Wi-Fi device's own access point (DeviceApi). This dispatcher answers them all on one
// MockWebServer (started by StandInServer in stubs/host) from one state kept in memory as Gson trees, in the JSON
// shapes the app sends and reads.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The state holds accounts (with their measure units, known Wi-Fi networks and push tokens), issued tokens,
 * installations (each with its cloud info, users, rooms, devices, experiences, schedulers, device configurations,
 * logs, running processes and the devices "nearby" whose pairing button is pressed), the firmware catalogue, the
 * verdicts on app versions, the countries, the Wi-Fi networks in the air and the Wi-Fi device waiting in access-point mode. The seed and
 * {@link #load} fill it in the same shape.
 */
public final class StandIn extends Dispatcher {

    // Who may call a route: anyone, any token holder, a signed-in account, the gateway (Basic credentials of an
    // installation) or the cloud relaying to the gateway (an account that is a user of the installation).
    static final int OPEN = 0, CLIENT = 1, USER = 2, GATEWAY = 3, PROXY = 4;

    interface Handler { JsonElement on(Call c); }

    private static final class Route {
        final String method; final Pattern pattern; final List<String> names = new ArrayList<>(); final int face;
        final Handler handler;

        Route(String method, String path, int face, Handler handler) {
            Matcher m = Pattern.compile("\\{(\\w+)}").matcher(path);
            while (m.find()) names.add(m.group(1));
            this.method = method; this.pattern = Pattern.compile(path.replaceAll("\\{\\w+}", "([^/]+)"));
            this.face = face; this.handler = handler;
        }
    }

    /** A refusal: the status and the error body the app parses (ApiErrorResponse). */
    static final class Fail extends RuntimeException {
        final int status; final JsonObject body;

        Fail(int status, String detail) { this(status, obj("title", "Error " + status, "detail", detail)); }

        Fail(int status, JsonObject body) { super(body.toString()); this.status = status; this.body = body; }
    }

    /** Thrown by a handler whose route does not serve this request: the next route that matches answers it. */
    static final class Pass extends RuntimeException {}

    public final JsonObject state = new JsonObject();
    private final List<Route> routes = new ArrayList<>();
    private int lastId = 1000;

    public StandIn() {
        for (String a : new String[]{"accounts", "installations", "countries", "firmwares", "networks", "appVersions"}) state.add(a, new JsonArray());
        state.add("tokens", new JsonObject());
        state.add("refreshTokens", new JsonObject());
        state.add("accessPoint", new JsonObject());
        CloudRoutes.register(this);
        SetupRoutes.register(this);
        HomeRoutes.register(this);
        NetworkRoutes.register(this);
    }

    /** Adds state given in the seed's shape: arrays are appended to, objects merged. */
    public synchronized void load(String json) {
        for (java.util.Map.Entry<String, JsonElement> e : JsonParser.parseString(json).getAsJsonObject().entrySet()) {
            if (e.getValue().isJsonArray()) state.getAsJsonArray(e.getKey()).addAll(e.getValue().getAsJsonArray());
            else merge(state.getAsJsonObject(e.getKey()), e.getValue().getAsJsonObject());
        }
    }

    /** Adds an account that can sign in with this e-mail and password. */
    public synchronized JsonObject addAccount(String email, String password) {
        JsonObject account = obj("id", newId(), "email", email, "password", password, "name", "", "lastName", "");
        state.getAsJsonArray("accounts").add(account);
        return account;
    }

    // Routes. A home route answers on the gateway (/api/{version}/...) and through the cloud's relay
    // (/api/v1/installations/{installation}/...), acting on the same installation.

    void on(String route, int face, Handler handler) {
        String[] r = route.split(" ");
        routes.add(new Route(r[0], r[1], face, handler));
    }

    void home(String route, Handler handler) {
        String[] r = route.split(" ");
        routes.add(new Route(r[0], "/api/{version}/" + r[1], GATEWAY, handler));
        routes.add(new Route(r[0], "/api/v1/installations/{installation}/" + r[1], PROXY, handler));
    }

    /** A route only the gateway answers, not relayed by the cloud. */
    void gateway(String route, Handler handler) {
        String[] r = route.split(" ");
        routes.add(new Route(r[0], "/api/{version}/" + r[1], GATEWAY, handler));
    }

    @Override
    public synchronized MockResponse dispatch(RecordedRequest request) {
        String path = request.getRequestUrl().encodedPath();
        for (Route route : routes) {
            Matcher m = route.pattern.matcher(path);
            if (!route.method.equals(request.getMethod()) || !m.matches()) continue;
            Call call = new Call(this, request, route.face);
            try {
                for (int i = 0; i < route.names.size(); i++) call.params.put(route.names.get(i), URLDecoder.decode(m.group(i + 1), "UTF-8"));
                call.authorize();
                JsonElement answer = route.handler.on(call);
                // A call with nothing to answer still gets a body: the app reads some as Single<Unit>.
                return json(200, answer == null ? new JsonObject() : answer);
            } catch (Pass p) {
                continue;
            } catch (Fail f) {
                f.body.addProperty("status", f.status);
                f.body.addProperty("origin", call.origin());
                return json(f.status, f.body);
            } catch (IOException | RuntimeException e) {
                return json(500, obj("status", 500, "origin", call.origin(), "title", "Error", "detail", String.valueOf(e)));
            }
        }
        return json(404, obj("status", 404, "origin", "cloud", "title", "Not found", "detail", request.getMethod() + " " + path));
    }

    private static MockResponse json(int status, JsonElement body) {
        return new MockResponse().setResponseCode(status).setHeader("Content-Type", "application/json").setBody(body.toString());
    }

    // State helpers.

    String newId() { return String.valueOf(++lastId); }

    String newToken() { return UUID.randomUUID().toString().replace("-", ""); }

    public JsonObject account(String key, String value) { return find(state.getAsJsonArray("accounts"), key, value); }

    /** The installation with this id or clean MAC address. */
    public JsonObject installation(String id) {
        JsonObject found = installationOrNull(id);
        if (found == null) throw new Fail(404, "No installation " + id);
        return found;
    }

    JsonObject installationOrNull(String id) {
        for (JsonElement e : state.getAsJsonArray("installations")) {
            JsonObject info = e.getAsJsonObject().getAsJsonObject("info");
            if (id != null && (id.equals(str(info, "id")) || id.equals(str(info, "cleanMac")))) return e.getAsJsonObject();
        }
        return null;
    }

    /** The installation whose gateway user and password (Base64 in the cloud's info) these are, or null. */
    JsonObject installationByGatewayLogin(String user, String password) {
        String encoded = Base64.getEncoder().encodeToString(password.getBytes(StandardCharsets.UTF_8));
        for (JsonElement e : state.getAsJsonArray("installations")) {
            JsonObject info = e.getAsJsonObject().getAsJsonObject("info");
            if (user.equals(str(info, "username")) && encoded.equals(str(info, "password"))) return e.getAsJsonObject();
        }
        return null;
    }

    static JsonObject find(JsonArray array, String key, String value) {
        for (JsonElement e : array) if (value != null && value.equals(str(e.getAsJsonObject(), key))) return e.getAsJsonObject();
        return null;
    }

    static JsonObject need(JsonArray array, String value, String what) {
        JsonObject found = find(array, "id", value);
        if (found == null) throw new Fail(404, "No " + what + " " + value);
        return found;
    }

    static boolean remove(JsonArray array, String key, String value) {
        for (int i = 0; i < array.size(); i++) if (value.equals(str(array.get(i).getAsJsonObject(), key))) { array.remove(i); return true; }
        return false;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** The object under key, made if missing. */
    static JsonObject child(JsonObject o, String key) {
        if (!o.has(key) || !o.get(key).isJsonObject()) o.add(key, new JsonObject());
        return o.getAsJsonObject(key);
    }

    static JsonArray array(JsonObject o, String key) {
        if (!o.has(key) || !o.get(key).isJsonArray()) o.add(key, new JsonArray());
        return o.getAsJsonArray(key);
    }

    /** Writes what the app sent over what is kept: objects key by key, lists of objects with ids item by item. */
    static JsonObject merge(JsonObject target, JsonObject changes) {
        for (java.util.Map.Entry<String, JsonElement> e : changes.entrySet()) {
            JsonElement old = target.get(e.getKey()), value = e.getValue();
            if (old != null && old.isJsonObject() && value.isJsonObject()) merge(old.getAsJsonObject(), value.getAsJsonObject());
            else if (old != null && old.isJsonArray() && value.isJsonArray() && keyed(value.getAsJsonArray())) {
                for (JsonElement item : value.getAsJsonArray()) {
                    JsonObject same = find(old.getAsJsonArray(), "id", str(item.getAsJsonObject(), "id"));
                    if (same != null) merge(same, item.getAsJsonObject()); else old.getAsJsonArray().add(item.deepCopy());
                }
            } else target.add(e.getKey(), value.deepCopy());
        }
        return target;
    }

    private static boolean keyed(JsonArray a) {
        for (JsonElement e : a) if (!e.isJsonObject() || !e.getAsJsonObject().has("id")) return false;
        return a.size() > 0;
    }

    static JsonObject obj(Object... keysAndValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            Object v = keysAndValues[i + 1];
            o.add((String) keysAndValues[i], v instanceof JsonElement ? (JsonElement) v
                    : v instanceof Number ? new JsonPrimitive((Number) v) : v instanceof Boolean ? new JsonPrimitive((Boolean) v)
                    : v == null ? null : new JsonPrimitive(v.toString()));
        }
        return o;
    }

    static String now() {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date());
    }
}
