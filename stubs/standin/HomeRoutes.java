// Stands in for the gateway on the home network (GatewayApi) and for the cloud relaying commands to it (SnsProxyApi):
// both act on one installation's rooms, devices and their state, experiences, schedulers, device configurations,
// logs and processes (inclusion, exclusion, replace, health check, bulk changes). Also stands in for a Wi-Fi device's
// own access point (DeviceApi). Routes are registered on StandIn.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static standin.StandIn.OPEN;
import static standin.StandIn.array;
import static standin.StandIn.child;
import static standin.StandIn.find;
import static standin.StandIn.merge;
import static standin.StandIn.need;
import static standin.StandIn.obj;
import static standin.StandIn.str;

final class HomeRoutes {

    private HomeRoutes() {}

    static void register(StandIn s) {
        // Devices and their state.
        s.home("GET elements", c -> obj("id", str(c.home.getAsJsonObject("info"), "id"), "rooms", c.list("rooms"),
                "devices", c.list("devices"), "experiences", c.list("experiences"), "timeStamp", System.currentTimeMillis()));
        s.home("GET devices", c -> c.list("devices"));
        // A device given a new firmware reports "updating" to the next read of it, and then runs the new firmware.
        s.home("GET devices/{device}", c -> {
            JsonObject d = c.device(), read = d.deepCopy();
            if ("updating".equals(str(child(d, "deviceInfo"), "status"))) {
                child(d, "deviceInfo").addProperty("status", "ready");
                upgrade(s, c, d);
            }
            return read;
        });
        s.home("PATCH devices/{device}", c -> merge(c.device(), c.obj()));
        s.home("DELETE devices/{device}", c -> {
            JsonObject d = c.device(), info = child(d, "deviceInfo");
            // A sleeping device does not hear that it is removed: it stays until excluded or deleted by force.
            if ("sleeping".equals(str(info, "status"))) return obj("removeSuccessful", false, "manufacturer", info.get("manufacturerId"),
                    "deviceTech", info.get("technology"), "deviceStatus", "sleeping");
            c.list("devices").remove(d);
            return obj("removeSuccessful", true, "manufacturer", info.get("manufacturerId"), "deviceTech", info.get("technology"),
                    "deviceStatus", "deleted");
        });
        s.home("DELETE devices/{device}/force", c -> {
            JsonObject d = c.device(), info = child(d, "deviceInfo");
            c.list("devices").remove(d);
            return obj("removeSuccessful", true, "manufacturer", info.get("manufacturerId"), "deviceTech", info.get("technology"),
                    "deviceStatus", "deleted");
        });
        s.home("POST devices/{device}/dim", c -> {
            int level = c.obj().get("level").getAsInt();
            return merge(c.device(), obj("multilevel", obj("default", obj("level", level, "state", level > 0))));
        });
        s.home("POST devices/{device}/ping", c -> obj("success", !"lost".equals(str(child(c.device(), "deviceInfo"), "status"))));
        s.home("POST devices/{device}/sensors/{sensor}/seen", c -> {
            need(array(child(child(c.device(), "deviceInfo"), "sensors"), "binary"), c.p("sensor"), "sensor").addProperty("seen", true);
            return new JsonPrimitive(true);
        });
        s.home("POST devices/upgrades", c -> {
            for (JsonElement d : c.list("devices")) upgrade(s, c, d.getAsJsonObject());
            return null;
        });
        s.home("POST devices/{device}/upgrade", c -> {
            child(c.device(), "deviceInfo").addProperty("status", "updating");
            return null;
        });
        s.home("POST devices/{device}/calibrate", c -> calibrate(c, "isCalibrated", "default", "blinds"));
        // The slats wizard sends each of its steps; the last one (payload 4) ends the calibration.
        s.home("POST devices/{device}/calibrate/slats", c -> {
            if (!"4".equals(str(c.obj(), "payload"))) return null;
            calibrate(c, "isCalibrated", "slats");
            return calibrate(c, "slatsCalibrated", "slats");
        });
        s.home("GET devices/{device}/calibrate/finish", c -> {
            boolean calibrated = false;
            for (Map.Entry<String, JsonElement> kind : child(c.device(), "multilevel").entrySet()) {
                calibrated |= kind.getValue().isJsonObject() && "true".equals(str(kind.getValue().getAsJsonObject(), "isCalibrated"));
            }
            return obj("status", calibrated ? "calibrated" : "notCalibrated");
        });

        // Device configurations and bulk changes.
        s.home("GET devices/{device}/configs/model", HomeRoutes::configs);
        s.home("GET devices/{device}/configs/values", c -> {
            List<String> wanted = c.query("configIds") == null ? null : Arrays.asList(c.query("configIds").split(","));
            JsonArray values = new JsonArray();
            for (JsonElement e : configs(c)) {
                JsonObject config = e.getAsJsonObject();
                JsonObject value = obj("id", config.get("id"));
                for (String k : new String[]{"value", "level"}) if (config.has(k)) value.add(k, config.get(k));
                if (wanted == null || wanted.contains(str(config, "id"))) values.add(value);
            }
            return values;
        });
        s.home("POST devices/{device}/configs/values/{config}", c -> {
            JsonObject value = c.obj().deepCopy();
            value.remove("id");
            merge(need(configs(c), c.p("config"), "configuration"), value);
            return null;
        });
        s.home("POST devices/bulk-changes", c -> {
            JsonObject b = c.obj();
            JsonArray ids = array(b, "devices"), missing = new JsonArray();
            for (JsonElement id : ids) {
                JsonObject d = find(c.list("devices"), "id", id.getAsString());
                if (d == null) missing.add(id); else child(d, "deviceConfigs").add(str(b, "config"), b.get(str(b, "config")));
            }
            c.home.add("bulkChanges", obj("config", str(b, "config"), "state", "idle", "totalDevices", ids.size(),
                    "currentDevice", ids.size(), "errors", obj("total", missing.size(), "devices", missing)));
            return null;
        });
        s.home("GET devices/bulk-changes/finish", c -> child(c.home, "bulkChanges"));

        // Rooms; a deleted room's devices are left without one.
        s.home("GET rooms", c -> c.list("rooms"));
        s.home("POST rooms", c -> {
            JsonArray added = new JsonArray();
            for (JsonElement room : c.body().getAsJsonArray()) {
                if (find(c.list("rooms"), "name", str(room.getAsJsonObject(), "name")) != null) throw new StandIn.Fail(409, "A room of that name exists");
                added.add(merge(obj("id", s.newId()), room.getAsJsonObject()));
            }
            c.list("rooms").addAll(added);
            return added;
        });
        s.home("PATCH rooms/{room}", c -> merge(need(c.list("rooms"), c.p("room"), "room"), c.obj()));
        s.home("DELETE rooms/{room}", c -> {
            c.list("rooms").remove(need(c.list("rooms"), c.p("room"), "room"));
            for (JsonElement d : c.list("devices")) if (c.p("room").equals(str(d.getAsJsonObject(), "roomId"))) d.getAsJsonObject().remove("roomId");
            return null;
        });

        // Experiences; running one applies its steps' changes to the devices.
        s.home("GET experiences/{experience}", HomeRoutes::experience);
        s.home("POST experiences", c -> {
            JsonObject e = merge(obj("status", "ready"), c.obj());
            e.addProperty("id", Integer.parseInt(s.newId()));
            c.list("experiences").add(e);
            return e;
        });
        s.home("PATCH experiences/{experience}", c -> merge(experience(c), child(c.obj(), "changes")));
        s.home("DELETE experiences/{experience}", c -> {
            c.list("experiences").remove(experience(c));
            return null;
        });
        s.home("POST experiences/{experience}", c -> {
            JsonObject e = experience(c);
            if (c.obj().get("state").getAsInt() != 0) {
                for (JsonElement step : array(e, "steps")) {
                    for (JsonElement change : array(step.getAsJsonObject(), "deviceChanges")) {
                        merge(c.device(str(change.getAsJsonObject(), "deviceId")), child(change.getAsJsonObject(), "changes"));
                    }
                }
                c.log("Experience " + str(e, "name") + " run");
            }
            return null;
        });

        // Schedulers, kept by id; the device lists each one's info.
        s.home("POST devices/{device}/schedulers", c -> {
            JsonObject scheduler = c.obj().deepCopy(), info = child(scheduler, "schedulerInfo");
            info.addProperty("id", s.newId());
            child(c.home, "schedulers").add(str(info, "id"), scheduler);
            array(c.device(), "schedulers").add(info);
            return info;
        });
        s.home("GET devices/{device}/schedulers/{scheduler}", HomeRoutes::scheduler);
        s.home("PUT devices/{device}/schedulers/{scheduler}", c -> {
            scheduler(c);
            JsonObject scheduler = c.obj().deepCopy();
            child(scheduler, "schedulerInfo").addProperty("id", c.p("scheduler"));
            child(c.home, "schedulers").add(c.p("scheduler"), scheduler);
            return merge(need(array(c.device(), "schedulers"), c.p("scheduler"), "scheduler"), scheduler.getAsJsonObject("schedulerInfo"));
        });
        s.home("DELETE devices/{device}/schedulers/{scheduler}", c -> {
            scheduler(c);
            StandIn.remove(array(c.device(), "schedulers"), "id", c.p("scheduler"));
            child(c.home, "schedulers").remove(c.p("scheduler"));
            return null;
        });

        // Inclusion, replace and exclusion take the nearby devices whose pairing button is pressed.
        s.home("POST devices/inclusion", c -> {
            // The controller is busy while a network maintenance runs.
            if ("inProgress".equals(str(child(c.home, "maintenance"), "maintenanceProcessStatus"))) throw new StandIn.Fail(423, "The controller is busy");
            String token = s.newToken();
            child(c.home, "inclusions").add(token, obj("techs", array(c.obj(), "inclusionTechs"), "deviceIds", new JsonArray()));
            c.home.addProperty("inclusion", token);
            return obj("inclusionToken", token, "missedConfigs", false);
        });
        s.home("POST devices/inclusion/finish", c -> {
            JsonArray joined = new JsonArray();
            JsonObject run = inclusion(c, str(c.home, "inclusion"));
            for (JsonElement n : c.list("nearby").deepCopy()) {
                JsonObject d = n.getAsJsonObject();
                if (run != null && array(run, "techs").contains(child(d, "deviceInfo").get("technology")) && find(c.list("devices"), "id", str(d, "id")) == null) {
                    c.list("nearby").remove(d);
                    c.list("devices").add(d);
                    joined.add(str(d, "id"));
                }
            }
            if (run != null) array(run, "deviceIds").addAll(joined);
            return obj("result", joined.size(), "status", joined.size() > 0, "device_ids", joined);
        });
        s.home("POST devices/inclusion/cancel", c -> {
            JsonObject run = inclusion(c, str(c.home, "inclusion"));
            if (run != null) array(run, "techs").remove(c.obj().get("excludedTech"));
            return null;
        });
        s.home("POST devices/inclusion/check-inclusion-token", c -> {
            JsonObject run = inclusion(c, str(c.obj(), "inclusionToken"));
            if (run == null) throw new StandIn.Fail(404, "Unknown inclusion token");
            return obj("deviceIds", run.get("deviceIds"));
        });
        s.home("POST devices/replace", c -> {
            c.device(str(c.obj(), "deviceId"));
            JsonObject run = merge(obj("inclusionToken", s.newToken(), "details", "scanning", "status", false, "deviceIds", new JsonArray()), c.obj());
            c.home.add("replace", run);
            return obj("inclusionToken", run.get("inclusionToken"));
        });
        s.home("POST devices/replace/finish", HomeRoutes::replace);
        s.home("POST devices/replace/cancel", c -> {
            c.home.remove("replace");
            return null;
        });
        s.home("POST devices/inclusion/check-replace-token", c -> {
            if (!c.home.has("replace") || !str(c.obj(), "inclusionToken").equals(str(c.home.getAsJsonObject("replace"), "inclusionToken"))) {
                throw new StandIn.Fail(404, "Unknown replace token");
            }
            return c.home.get("replace");
        });
        s.home("POST {tech}/exclude", c -> {
            c.home.addProperty("exclusion", c.p("tech"));
            return null;
        });
        s.home("POST {tech}/exclude/finish", c -> {
            JsonArray left = new JsonArray();
            for (JsonElement n : c.list("nearby").deepCopy()) {
                JsonObject installed = find(c.list("devices"), "id", str(n.getAsJsonObject(), "id"));
                if (c.p("tech").equals(str(c.home, "exclusion")) && installed != null && c.p("tech").equals(str(child(installed, "deviceInfo"), "technology"))) {
                    c.list("devices").remove(installed);
                    c.list("nearby").remove(n);
                    left.add(str(installed, "id"));
                }
            }
            return obj("result", left.size(), "status", left.size() > 0, "device_ids", left);
        });
        s.home("POST {tech}/exclude/cancel", c -> {
            c.home.remove("exclusion");
            return null;
        });

        // Z-Wave network health: each Z-Wave device's report, 0 when well, 2 when failed, 3 when lost.
        s.home("POST zwave/health-check", c -> {
            JsonArray report = new JsonArray();
            boolean discrepancies = false;
            for (JsonElement e : c.list("devices")) {
                JsonObject info = child(e.getAsJsonObject(), "deviceInfo");
                String status = String.valueOf(str(info, "status"));
                int health = status.equals("lost") ? 3 : status.equals("failed") ? 2 : 0;
                if (!"zwave".equals(str(info, "technology"))) continue;
                report.add(obj("deviceId", str(e.getAsJsonObject(), "id"), "status", health));
                discrepancies |= health != 0;
            }
            c.home.add("healthCheck", obj("lastHealthCheck", StandIn.now(), "networkHealthProcessStatus", "idle", "nodesChecked", report.size(),
                    "nodesTotal", report.size(), "report", report, "discrepancies", discrepancies));
            return null;
        });
        s.home("GET zwave/health-check/finish", c -> c.home.has("healthCheck") ? c.home.get("healthCheck") : obj("networkHealthProcessStatus", "idle"));

        // The gateway itself.
        s.home("POST installation/reboot", c -> {
            c.log("Gateway rebooted");
            return null;
        });
        s.home("GET logs", c -> {
            JsonArray logs = new JsonArray();
            for (int i = c.list("logs").size() - 1; i >= 0 && logs.size() < Integer.parseInt(c.query("limit")); i--) logs.add(c.list("logs").get(i));
            return logs;
        });
        s.home("GET devices/{device}/networks", c -> {
            c.device();
            return s.state.get("networks");
        });
        s.home("POST devices/change-wifi", c -> {
            for (JsonElement id : array(c.obj(), "deviceIds")) {
                merge(c.device(id.getAsString()), obj("deviceInfo", obj("wifi", obj("ssid", c.obj().get("ssid"), "password", c.obj().get("password")))));
            }
            return null;
        });
        s.gateway("GET installation/hardware-token", c -> new JsonPrimitive(str(c.home.getAsJsonObject("info"), "hardwareToken")));
        s.gateway("GET installation/health-check", c -> null);
        s.gateway("POST installation/set-time", c -> {
            c.home.add("time", c.obj());
            return obj("status", "ok");
        });
        s.gateway("GET installation", c -> {
            JsonObject info = c.home.getAsJsonObject("info");
            return obj("installationId", info.get("id"), "clientId", info.get("clientId"), "macAddress", info.get("mac"), "cleanMac", info.get("cleanMac"),
                    "currentNetwork", info.get("currentNetwork"), "ethIp", info.get("ethIp"), "wifiIp", info.get("wifiIp"), "gwVersion", info.get("softwareVersion"),
                    "hardwareType", info.get("hardwareType"), "hardwareSubType", info.get("hardwareSubType"), "configured", c.list("users").size() > 0);
        });
        s.gateway("POST zwave/learn", c -> {
            c.log("Learn mode started");
            return null;
        });
        s.gateway("POST zwave/send-nif", c -> {
            c.log("Node information frame sent");
            return null;
        });
        s.gateway("GET installation/device-security/{technology}", c -> array(child(c.home, "security"), c.p("technology")));
        s.gateway("PATCH installation/device-security/{technology}", c -> {
            for (JsonElement level : c.body().getAsJsonArray()) {
                JsonObject item = find(array(child(c.home, "security"), c.p("technology")), "securityLevel", str(level.getAsJsonObject(), "securityLevel"));
                if (item != null) item.add("enabled", level.getAsJsonObject().get("enabled"));
            }
            return null;
        });

        // The Wi-Fi networks in the air, seen alike by the gateway and by a device in access-point mode.
        s.on("GET /api/{version}/wifi/get-ssids", OPEN, c -> obj("ssids", s.state.get("networks")));

        // A Wi-Fi device in access-point mode: once told its installation and network, it comes back ready on that
        // network, as the installation's device it was, in the place of the device a replace with its token runs for, or
        // as a new device.
        JsonObject ap = s.state.getAsJsonObject("accessPoint");
        s.on("POST /api/{version}/config/cancel", OPEN, c -> {
            ap.addProperty("advertising", false);
            return null;
        });
        s.on("PUT /api/{version}/config/install", OPEN, c -> merge(child(ap, "config"), c.obj()));
        s.on("POST /api/{version}/config/network", OPEN, c -> {
            JsonObject config = merge(child(ap, "config"), c.obj()), home = s.installationOrNull(str(config, "installationId"));
            if (home == null || !ap.has("device")) return null;
            JsonObject back = obj("deviceInfo", obj("status", "ready", "wifi", obj("ssid", config.get("ssid"))));
            JsonObject installed = find(array(home, "devices"), "id", str(ap.getAsJsonObject("device"), "id")), replace = home.getAsJsonObject("replace");
            if (installed != null) {
                merge(installed, back);
            } else if (replace != null && str(replace, "inclusionToken").equals(str(config, "inclusionToken")) && !replace.get("status").getAsBoolean()) {
                takePlace(array(home, "devices"), replace, find(array(home, "devices"), "id", str(replace, "deviceId")), merge(ap.getAsJsonObject("device").deepCopy(), back));
            } else {
                JsonObject d = merge(ap.getAsJsonObject("device").deepCopy(), back);
                array(home, "devices").add(d);
                JsonElement run = child(home, "inclusions").get(String.valueOf(str(config, "inclusionToken")));
                if (run != null) array(run.getAsJsonObject(), "deviceIds").add(str(d, "id"));
            }
            return null;
        });
        s.on("PUT /api/{version}/config/ota", OPEN, c -> merge(child(ap, "ota"), c.obj()));
        s.on("GET /api/{version}/config/error", OPEN, c -> obj("error", ap.get("error")));
        s.on("GET /api/{version}/installation/basic-info", OPEN, c -> obj("installationId", child(ap, "config").get("installationId"), "cleanMac", ap.get("cleanMac")));
        s.on("GET /api/{version}/version", OPEN, c -> obj("package", ap.get("package")));
    }

    private static JsonArray configs(Call c) {
        return array(child(c.home, "configs"), str(c.device(), "id"));
    }

    private static JsonObject experience(Call c) {
        return need(c.list("experiences"), c.p("experience"), "experience");
    }

    private static JsonObject scheduler(Call c) {
        need(array(c.device(), "schedulers"), c.p("scheduler"), "scheduler");
        return child(c.home, "schedulers").getAsJsonObject(c.p("scheduler"));
    }

    private static JsonObject inclusion(Call c, String token) {
        JsonElement run = token == null ? null : child(c.home, "inclusions").get(token);
        return run == null ? null : run.getAsJsonObject();
    }

    /** A nearby device not yet installed takes the place, name and room of the one being replaced. */
    private static JsonElement replace(Call c) {
        JsonObject run = child(c.home, "replace");
        if (!run.has("deviceId") || run.get("status").getAsBoolean()) return run;
        for (JsonElement n : c.list("nearby")) {
            if (find(c.list("devices"), "id", str(n.getAsJsonObject(), "id")) != null) continue;
            c.list("nearby").remove(n);
            takePlace(c.list("devices"), run, c.device(str(run, "deviceId")), n.getAsJsonObject());
            break;
        }
        return run;
    }

    /** The device takes the place, name and room of the one the replace runs for. */
    private static void takePlace(JsonArray devices, JsonObject run, JsonObject old, JsonObject d) {
        for (String kept : new String[]{"id", "name", "icon", "roomId"}) if (old.has(kept)) d.add(kept, old.get(kept));
        devices.set(indexOf(devices, old), d);
        merge(run, obj("details", "replaced", "status", true));
        array(run, "deviceIds").add(str(d, "id"));
    }

    private static int indexOf(JsonArray array, JsonElement element) {
        for (int i = 0; i < array.size(); i++) if (array.get(i) == element) return i;
        return -1;
    }

    /** Brings the device to the latest firmware of its reference that the cloud's catalogue holds. */
    private static JsonElement upgrade(StandIn s, Call c, JsonObject d) {
        JsonObject info = child(d, "deviceInfo");
        JsonObject latest = find(s.state.getAsJsonArray("firmwares"), "reference", str(info, "reference"));
        if (latest != null) {
            merge(info, obj("upgradeDetails", obj("firmwareVersion", latest.get("lastVersion"), "upgradeAvailable", false, "mandatoryUpgrade", false)));
            c.log("Device " + str(d, "name") + " upgraded to " + str(latest, "lastVersion"));
        }
        return null;
    }

    private static JsonElement calibrate(Call c, String flag, String... kinds) {
        JsonObject multilevel = child(c.device(), "multilevel");
        for (String kind : kinds) if (multilevel.has(kind)) multilevel.getAsJsonObject(kind).addProperty(flag, true);
        return null;
    }
}
