// Stands in for the gateway's set-up, Wi-Fi, reset and restore endpoints (GatewayApi, reached on the gateway's own
// network) and for the cloud's side of linking a gateway to an account, of its factory reset and of a virtual
// installation's reset (SnsApi). The gateway not yet linked to any account is the seed's "setupGateway", in an
// installation's shape; once linked it is one of the installations too. Routes are registered on StandIn.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import static standin.StandIn.OPEN;
import static standin.StandIn.USER;
import static standin.StandIn.array;
import static standin.StandIn.find;
import static standin.StandIn.obj;
import static standin.StandIn.str;

final class SetupRoutes {

    private SetupRoutes() {}

    static void register(StandIn s) {
        s.state.add("setupGateway", new JsonObject());

        // The gateway, asked with its Basic credentials (an unlinked gateway has none yet).
        s.on("GET /api/{version}/installation/basic-info", OPEN, c -> {
            JsonObject info = gateway(s, c).getAsJsonObject("info");
            return obj("macAddress", info.get("mac"), "cleanMac", info.get("cleanMac"), "installationId", info.get("id"),
                    "ethIp", info.get("ethIp"), "wifiIp", info.get("wifiIp"), "currentNetwork", info.get("currentNetwork"),
                    "gwVersion", info.get("softwareVersion"), "hardwareType", info.get("hardwareType"), "hardwareSubType", info.get("hardwareSubType"));
        });
        s.on("GET /api/{version}/installation/health-check", OPEN, c -> {
            gateway(s, c);
            return null;
        });
        s.on("GET /api/{version}/installation/configured", OPEN, c -> obj("configured", configured(gateway(s, c))));
        s.on("PUT /api/{version}/installation/configured", OPEN, c -> {
            gateway(s, c).addProperty("configured", true);
            return null;
        });
        s.on("POST /api/{version}/installation/installation-token", OPEN, c -> {
            JsonObject g = gateway(s, c);
            g.addProperty("installationToken", s.newToken());
            return obj("installationToken", g.get("installationToken"));
        });
        // The home Wi-Fi the gateway joins ("client") or the one it serves itself ("aps").
        s.on("PUT /api/{version}/wifi/{mode}/config", OPEN, c -> {
            JsonObject info = gateway(s, c).getAsJsonObject("info"), b = c.obj();
            String ssid = str(b, "ssid"), password = str(b, "password");
            if (password == null || password.length() < 8) throw new StandIn.Fail(400, "The Wi-Fi password is too short");
            if (c.p("mode").equals("client")) {
                if (find(s.state.getAsJsonArray("networks"), "ssid", ssid) == null) throw new StandIn.Fail(400, "No Wi-Fi network " + ssid + " in range");
                info.add("wifi", obj("ssid", ssid, "password", password));
                info.addProperty("currentNetwork", ssid);
                // On the home network it is reached at its LAN address, now over Wi-Fi too.
                if (info.has("lanIp")) info.add("wifiIp", info.get("lanIp"));
                info.addProperty("mode", "managed");
            } else {
                info.add("aps", obj("ssid", ssid, "password", password));
                info.addProperty("mode", "aps");
            }
            return null;
        });
        s.on("POST /api/{version}/installation/reset/factory", OPEN, c -> {
            JsonObject g = gateway(s, c), info = g.getAsJsonObject("info");
            JsonArray resetList = new JsonArray();
            for (String part : new String[]{"devices", "rooms", "experiences"}) {
                if (array(g, part).size() > 0) resetList.add(part);
                g.add(part, new JsonArray());
            }
            g.add("reset", obj("hardwareToken", info.get("hardwareToken"), "resetList", resetList, "done", false));
            g.addProperty("configured", false);
            return obj("hardwareToken", info.get("hardwareToken"), "resetList", resetList);
        });
        // The reset asked for has finished by the time the app polls.
        s.on("GET /api/{version}/installation/reset/factory/finish", OPEN, c -> {
            JsonObject reset = gateway(s, c).getAsJsonObject("reset");
            if (reset == null) throw new StandIn.Fail(409, "No reset was asked for");
            reset.addProperty("done", true);
            return obj("done", true);
        });
        s.on("POST /api/{version}/installation/reset/network-and-users", OPEN, c -> {
            JsonObject g = gateway(s, c);
            g.addProperty("configured", false);
            g.getAsJsonObject("info").remove("wifi");
            if (Boolean.parseBoolean(c.query("stopNetworking"))) g.getAsJsonObject("info").addProperty("currentNetwork", "none");
            return null;
        });
        // Restores a backup of an installation onto this gateway.
        s.on("POST /api/v1/backups", OPEN, c -> {
            JsonObject g = gateway(s, c), b = c.obj();
            JsonObject from = s.installation(str(b, "installationId"));
            JsonObject backup = find(array(from.getAsJsonObject("info"), "backups"), "id", str(b, "backupId"));
            if (backup == null) throw new StandIn.Fail(404, "No backup " + str(b, "backupId"));
            g.add("restoredFrom", obj("installationId", b.get("installationId"), "backupId", b.get("backupId")));
            return obj("upgradeNeeded", !str(backup, "softwareVersion").equals(str(g.getAsJsonObject("info"), "softwareVersion")));
        });

        // The cloud: links the signed-in account to the gateway with this clean MAC and installation token, as its
        // first admin when the gateway has no users yet.
        s.on("POST /api/v1/installations/{mac}/users/{token}", USER, c -> {
            JsonObject g = s.installationOrNull(c.p("mac"));
            if (g == null) {
                g = s.state.getAsJsonObject("setupGateway");
                if (!c.p("mac").equals(str(g.getAsJsonObject("info"), "cleanMac"))) throw new StandIn.Fail(404, "No gateway " + c.p("mac"));
            }
            if (!c.p("token").equals(str(g, "installationToken"))) throw new StandIn.Fail(403, "Wrong installation token");
            JsonObject info = g.getAsJsonObject("info");
            if (!info.has("id")) {
                info.addProperty("id", s.newId());
                info.addProperty("clientId", str(info, "cleanMac"));
                info.addProperty("status", "up");
                info.addProperty("username", "gateway");
                info.addProperty("password", Base64.getEncoder().encodeToString(s.newToken().getBytes(StandardCharsets.UTF_8)));
                s.state.getAsJsonArray("installations").add(g);
            }
            JsonArray users = array(g, "users");
            if (c.user(g) == null) users.add(obj("email", str(c.account, "email"), "role", users.size() == 0 ? "ADMIN" : "USER"));
            JsonObject view = info.deepCopy();
            view.add("role", c.user(g).get("role"));
            return view;
        });
        // The gateway's factory reset, told to the cloud: what it reset is gone from the installation there too.
        s.on("POST /api/v1/installations/{id}/factory-reset", USER, c -> {
            JsonObject i = member(s, c);
            array(i, "resets").add(obj("hardwareToken", c.obj().get("hardwareToken"), "resetList", c.obj().get("resetList"), "timestamp", StandIn.now()));
            for (JsonElement part : array(c.obj(), "resetList")) i.add(part.getAsString(), new JsonArray());
            return null;
        });
        // A virtual installation's reset: its rooms, devices and experiences are emptied.
        s.on("POST /api/v1/installations/{id}/reset", USER, c -> {
            JsonObject i = member(s, c);
            if (!"virtual".equals(str(i.getAsJsonObject("info"), "mode"))) throw new StandIn.Fail(400, "Only a virtual installation is reset by the cloud");
            for (String part : new String[]{"devices", "rooms", "experiences"}) i.add(part, new JsonArray());
            return null;
        });
    }

    /**
     * The gateway the phone is talking to: the installation whose Basic credentials these are, else the gateway not yet
     * linked, which answers any credentials. A request without credentials is a Wi-Fi device's, for the next route.
     */
    private static JsonObject gateway(StandIn s, Call c) {
        String auth = c.request.getHeader("Authorization");
        if (auth == null || !auth.startsWith("Basic ")) throw new StandIn.Pass();
        String[] login = new String(Base64.getDecoder().decode(auth.substring(6)), StandardCharsets.UTF_8).split(":", 2);
        JsonObject home = s.installationByGatewayLogin(login[0], login.length > 1 ? login[1] : "");
        if (home != null) return home;
        JsonObject fresh = s.state.getAsJsonObject("setupGateway");
        if (fresh.has("info")) return fresh;
        throw new StandIn.Fail(401, "Wrong gateway credentials");
    }

    private static boolean configured(JsonObject g) {
        return g.has("configured") ? g.get("configured").getAsBoolean() : array(g, "users").size() > 0;
    }

    private static JsonObject member(StandIn s, Call c) {
        JsonObject i = s.installation(c.p("id"));
        if (c.user(i) == null) throw new StandIn.Fail(403, "Not a user of this installation");
        return i;
    }
}
