// One request to the stand-in servers (see StandIn): its path parameters, body, and whom it comes from.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import okhttp3.mockwebserver.RecordedRequest;

final class Call {
    final StandIn s;
    final RecordedRequest request;
    final int face;
    final Map<String, String> params = new HashMap<>();
    JsonObject account;
    /** The installation a gateway or relayed request acts on. */
    JsonObject home;
    private boolean authorized;
    private JsonElement body;

    Call(StandIn s, RecordedRequest request, int face) { this.s = s; this.request = request; this.face = face; }

    String p(String name) { return params.get(name); }

    /** This server's address with the given path, as the caller reached it. */
    String url(String path) { return "http://" + request.getHeader("Host") + path; }

    String query(String name) { return request.getRequestUrl().queryParameter(name); }

    JsonElement body() {
        if (body == null) {
            String text = request.getBody().readUtf8();
            body = text.isEmpty() ? new JsonObject() : JsonParser.parseString(text);
        }
        return body;
    }

    JsonObject obj() { return body().getAsJsonObject(); }

    String origin() {
        return face == StandIn.GATEWAY ? "gateway" : face == StandIn.PROXY && authorized ? "gatewayByCloud" : "cloud";
    }

    void authorize() {
        String auth = request.getHeader("Authorization");
        if (face == StandIn.GATEWAY) {
            if (auth != null && auth.startsWith("Basic ")) {
                String[] login = new String(Base64.getDecoder().decode(auth.substring(6)), StandardCharsets.UTF_8).split(":", 2);
                home = s.installationByGatewayLogin(login[0], login.length > 1 ? login[1] : "");
            }
            if (home == null) throw new StandIn.Fail(401, "Wrong gateway credentials");
        } else if (face != StandIn.OPEN) {
            String token = auth != null && auth.startsWith("Bearer ") ? auth.substring(7) : "";
            JsonElement holder = s.state.getAsJsonObject("tokens").get(token);
            if (holder == null) throw new StandIn.Fail(401, "Invalid access token");
            account = s.account("id", holder.getAsString());
            if (face >= StandIn.USER && account == null) throw new StandIn.Fail(401, "The token is not a user's");
            // An account that has not accepted the terms is answered 445 until it does (PATCH /users); its user data
            // stays open so that the terms screen can read and accept them.
            if (face >= StandIn.USER && "false".equals(StandIn.str(account, "termsPrivacyAccepted"))
                    && !request.getRequestUrl().encodedPath().equals("/api/v1/users")) throw new StandIn.Fail(445, "Accept the terms and the privacy policy");
            if (face == StandIn.PROXY) {
                home = s.installation(p("installation"));
                if (user(home) == null) throw new StandIn.Fail(403, "Not a user of this installation");
            }
        }
        authorized = true;
    }

    /** This account's entry among the installation's users, or null. */
    JsonObject user(JsonObject installation) {
        return StandIn.find(StandIn.array(installation, "users"), "email", StandIn.str(account, "email"));
    }

    JsonArray list(String name) { return StandIn.array(home, name); }

    JsonObject device() { return device(p("device")); }

    JsonObject device(String id) { return StandIn.need(list("devices"), id, "device"); }

    void log(String message) { list("logs").add(StandIn.obj("message", message, "timestamp", StandIn.now())); }
}
