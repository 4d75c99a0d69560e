// Stands in for the sign-in server (AuthApi) and the cloud's own endpoints (SnsApi): accounts and their tokens,
// user data, measure units, known Wi-Fi networks and push tokens, installations as each user sees them, their users,
// notification settings, version checks and firmware versions. Routes are registered on StandIn.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static standin.StandIn.CLIENT;
import static standin.StandIn.OPEN;
import static standin.StandIn.USER;
import static standin.StandIn.array;
import static standin.StandIn.child;
import static standin.StandIn.find;
import static standin.StandIn.merge;
import static standin.StandIn.obj;
import static standin.StandIn.remove;
import static standin.StandIn.str;

final class CloudRoutes {

    private CloudRoutes() {}

    static void register(StandIn s) {
        // Sign-in server.
        s.on("POST /oauth/v2/token", OPEN, c -> token(s, c.obj()));
        s.on("POST /api/v1/forgot-password", CLIENT, c -> {
            if (s.account("email", str(c.obj(), "emailAddress")) == null) throw new StandIn.Fail(404, "No account with this e-mail");
            return null;
        });
        s.on("PUT /api/v1/users/password", USER, c -> {
            if (!str(c.account, "password").equals(str(c.obj(), "oldPassword"))) throw new StandIn.Fail(400, "Wrong current password");
            c.account.addProperty("password", str(c.obj(), "newPassword"));
            return null;
        });
        s.on("GET /api/v1/countries", CLIENT, c -> s.state.get("countries"));

        // Account.
        s.on("POST /api/v1/users", CLIENT, c -> {
            JsonObject b = c.obj();
            if (s.account("email", str(b, "email")) != null) throw new StandIn.Fail(409, "An account with this e-mail exists");
            JsonObject a = s.addAccount(str(b, "email"), str(b, "password"));
            merge(a, obj("name", b.get("name"), "lastName", b.get("lastName"), "language", b.get("lang"),
                    "termsPrivacyAccepted", b.get("consent"), "commercialAccepted", b.get("commercial")));
            return userInfo(a);
        });
        s.on("GET /api/v1/users", USER, c -> userInfo(c.account));
        s.on("PATCH /api/v1/users", USER, c -> {
            JsonObject changes = c.obj().deepCopy();
            for (String fixed : new String[]{"id", "email", "password"}) changes.remove(fixed);
            return userInfo(merge(c.account, changes));
        });
        s.on("GET /api/v1/users/measure-units", USER, c -> child(c.account, "measureUnits"));
        s.on("PATCH /api/v1/users/measure-units", USER, c -> merge(child(c.account, "measureUnits"), c.obj()));
        s.on("PUT /api/v1/users/devices", USER, c -> {
            remove(array(c.account, "pushTokens"), "deviceToken", str(c.obj(), "deviceToken"));
            array(c.account, "pushTokens").add(c.obj());
            return null;
        });
        s.on("DELETE /api/v1/users/devices/tokens/{token}", USER, c -> {
            remove(array(c.account, "pushTokens"), "deviceToken", c.p("token"));
            return null;
        });
        s.on("GET /api/v1/users/wifis", USER, c -> array(c.account, "wifis"));
        s.on("PUT /api/v1/users/wifis", USER, c -> {
            remove(array(c.account, "wifis"), "essid", str(c.obj(), "essid"));
            array(c.account, "wifis").add(c.obj());
            return null;
        });
        s.on("DELETE /api/v1/users/wifis", USER, c -> {
            remove(array(c.account, "wifis"), "essid", c.query("essid"));
            return null;
        });

        // Installations as the signed-in user sees them.
        s.on("GET /api/v1/users/installations", USER, c -> {
            JsonArray mine = new JsonArray();
            for (JsonElement i : s.state.getAsJsonArray("installations")) if (c.user(i.getAsJsonObject()) != null) mine.add(view(c, i.getAsJsonObject()));
            return mine;
        });
        s.on("GET /api/v1/users/installations/{id}", USER, c -> view(c, member(s, c)));
        s.on("PUT /api/v1/users/installations/{id}", USER, c -> {
            JsonObject i = member(s, c);
            merge(i.getAsJsonObject("info"), c.obj());
            return view(c, i);
        });
        s.on("DELETE /api/v1/users/installations/{id}", USER, c -> {
            remove(array(member(s, c), "users"), "email", str(c.account, "email"));
            return null;
        });
        s.on("PUT /api/v1/users/installations/{id}/notifications", USER, c -> {
            JsonObject i = member(s, c);
            c.user(i).add("notificationSettings", c.obj());
            return view(c, i);
        });
        s.on("POST /api/v1/installations", USER, c -> {
            JsonObject b = c.obj(), info = obj("id", s.newId(), "mode", "virtual", "status", "up");
            for (String k : new String[]{"name", "icon", "location", "timeZone"}) if (b.has(k)) info.add(k, b.get(k));
            JsonObject i = obj("info", info, "users", new JsonArray(), "rooms", new JsonArray());
            array(i, "users").add(obj("email", str(c.account, "email"), "role", "ADMIN"));
            for (JsonElement room : array(b, "rooms")) array(i, "rooms").add(merge(obj("id", s.newId()), room.getAsJsonObject()));
            s.state.getAsJsonArray("installations").add(i);
            return view(c, i);
        });
        s.on("PUT /api/v1/installations/{id}", USER, c -> {
            merge(member(s, c).getAsJsonObject("info"), c.obj());
            return null;
        });
        s.on("GET /api/v1/installations/{id}/check", USER, c -> obj("status", str(member(s, c).getAsJsonObject("info"), "status")));
        s.on("GET /api/v1/installations/{id}/check-version", USER,
                c -> verdict(member(s, c).getAsJsonArray("appVersions"), c.query("mobileOS"), c.query("appVersion")));
        s.on("GET /api/v1/apps-check/{os}/{version}", OPEN, c -> verdict(s.state.getAsJsonArray("appVersions"), c.p("os"), c.p("version")));
        s.on("POST /api/v1/installations/{id}/upgrade", USER, c -> {
            JsonObject i = member(s, c);
            array(i, "logs").add(obj("message", "Update requested, " + str(i.getAsJsonObject("info"), "softwareVersion") + " is the latest", "timestamp", StandIn.now()));
            return null;
        });
        s.on("GET /api/v1/installations/{id}/firmwares/latest", USER, c -> {
            member(s, c);
            JsonArray latest = new JsonArray();
            for (JsonElement f : s.state.getAsJsonArray("firmwares")) {
                String hw = c.query("hardwareVersion");
                if (str(f.getAsJsonObject(), "reference").equals(c.query("reference"))
                        && (hw == null || hw.equals(str(f.getAsJsonObject(), "hardwareVersion")))) latest.add(f);
            }
            return latest;
        });
        s.on("GET /api/v1/dashboards/{id}", USER, c -> obj("url", c.url("/dashboards/" + str(member(s, c).getAsJsonObject("info"), "id"))));
        s.on("GET /api/v1/dashboards/{id}/{device}", USER, c -> {
            c.home = member(s, c);
            return obj("url", c.url("/dashboards/" + c.p("id") + "/" + str(c.device(), "id")));
        });

        // An installation's users; only its admins manage them.
        s.on("GET /api/v1/installations/{id}/users", USER, c -> {
            JsonArray users = new JsonArray();
            for (JsonElement u : array(member(s, c), "users")) users.add(installationUser(s, u.getAsJsonObject()));
            return users;
        });
        s.on("POST /api/v1/installations/{id}/users", USER, c -> {
            JsonObject b = c.obj(), u = find(array(admin(s, c), "users"), "email", str(b, "email"));
            if (u == null) array(c.home, "users").add(u = obj("id", s.newId(), "email", str(b, "email")));
            return installationUser(s, merge(u, obj("role", b.get("role"), "devices", b.get("devices"))));
        });
        s.on("PUT /api/v1/installations/{id}/users/{user}", USER, c -> {
            userEntry(s, admin(s, c), c.p("user")).add("role", c.obj().get("role"));
            return null;
        });
        s.on("DELETE /api/v1/installations/{id}/users/{user}", USER, c -> {
            array(admin(s, c), "users").remove(userEntry(s, c.home, c.p("user")));
            return null;
        });
        s.on("DELETE /api/v1/installations/{id}/users", USER, c -> {
            admin(s, c).add("users", new JsonArray());
            return null;
        });
    }

    /** The password, refresh-token and client-credentials grants; a wrong password or refresh token is refused. */
    private static JsonObject token(StandIn s, JsonObject b) {
        String grant = String.valueOf(str(b, "grant_type")), owner;
        if (grant.equals("password")) {
            JsonObject a = s.account("email", str(b, "username"));
            if (a == null || !str(a, "password").equals(str(b, "password"))) throw refused("Invalid username and password combination");
            owner = str(a, "id");
        } else if (grant.equals("refresh_token")) {
            JsonElement holder = s.state.getAsJsonObject("refreshTokens").remove(String.valueOf(str(b, "refresh_token")));
            if (holder == null) throw refused("Invalid refresh token");
            owner = holder.getAsString();
        } else if (grant.equals("client_credentials")) {
            owner = "";
        } else throw refused("Unsupported grant type " + grant);
        JsonObject answer = obj("access_token", s.newToken(), "token_type", "bearer");
        s.state.getAsJsonObject("tokens").addProperty(str(answer, "access_token"), owner);
        if (!owner.isEmpty()) {
            answer.addProperty("refresh_token", s.newToken());
            s.state.getAsJsonObject("refreshTokens").addProperty(str(answer, "refresh_token"), owner);
        }
        return answer;
    }

    /** A refused grant, in the form the app reads (ApiErrorResponse): the sign-in screen shows its title and detail. */
    private static StandIn.Fail refused(String detail) {
        return new StandIn.Fail(400, obj("title", "Sign-in refused", "detail", detail));
    }

    private static JsonObject userInfo(JsonObject account) {
        JsonObject info = account.deepCopy();
        for (String own : new String[]{"password", "measureUnits", "wifis", "pushTokens"}) info.remove(own);
        return info;
    }

    /** The installation's cloud info with this user's role and notification settings. */
    private static JsonObject view(Call c, JsonObject installation) {
        JsonObject info = installation.getAsJsonObject("info").deepCopy(), user = c.user(installation);
        info.add("role", user.get("role"));
        info.add("notificationSettings", user.get("notificationSettings"));
        return info;
    }

    private static JsonObject member(StandIn s, Call c) {
        JsonObject i = s.installation(c.p("id"));
        if (c.user(i) == null) throw new StandIn.Fail(403, "Not a user of this installation");
        return i;
    }

    private static JsonObject admin(StandIn s, Call c) {
        c.home = member(s, c);
        if (!"ADMIN".equals(str(c.user(c.home), "role"))) throw new StandIn.Fail(403, "Only an admin manages the users");
        return c.home;
    }

    /** A user as InstallationUser reads it: the account's data when one has this e-mail, else an invitation. */
    private static JsonObject installationUser(StandIn s, JsonObject entry) {
        JsonObject a = s.account("email", str(entry, "email"));
        return obj("id", a != null ? str(a, "id") : str(entry, "id"), "name", a != null ? a.get("name") : "",
                "lastName", a != null ? a.get("lastName") : "", "email", str(entry, "email"), "role", entry.get("role"),
                "registered", a != null);
    }

    private static JsonObject userEntry(StandIn s, JsonObject installation, String userId) {
        for (JsonElement u : array(installation, "users")) {
            if (str(installationUser(s, u.getAsJsonObject()), "id").equals(userId)) return u.getAsJsonObject();
        }
        throw new StandIn.Fail(404, "No user " + userId);
    }

    /**
     * The verdict kept for this app version (the cloud's list, or an installation's): a status other than 200 (241
     * message, 242 update available, 441 blocked, 442 not supported...) is answered with that status and its message;
     * 200, or no verdict kept, is up to date: no message.
     */
    private static JsonObject verdict(JsonArray verdicts, String os, String version) {
        for (JsonElement e : verdicts == null ? new JsonArray() : verdicts) {
            JsonObject v = e.getAsJsonObject();
            if (!String.valueOf(os).equals(str(v, "mobileOS")) || !String.valueOf(version).equals(str(v, "appVersion"))) continue;
            int status = v.has("status") ? v.get("status").getAsInt() : 200;
            String message = str(v, "message") == null ? "" : str(v, "message");
            if (status != 200) throw new StandIn.Fail(status, obj("title", "Version " + version, "detail", message, "message", message));
        }
        return obj("message", "");
    }
}
