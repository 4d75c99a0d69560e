// Stands in for the gateway's Z-Wave network maintenance (GatewayApi) and the cloud relaying it (SnsProxyApi): a run
// over the whole network or one device, read back node by node, that ends with the devices it did not find. Also the
// cloud's consumption dashboard page. Routes are registered on StandIn.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static standin.StandIn.array;
import static standin.StandIn.child;
import static standin.StandIn.obj;
import static standin.StandIn.str;

final class NetworkRoutes {

    private NetworkRoutes() {}

    static void register(StandIn s) {
        // The consumption dashboard page the cloud's dashboard URL points at (GET /api/v1/dashboards/{id}), opened
        // in a WebView without the app's token.
        s.on("GET /dashboards/{id}", StandIn.OPEN, c -> {
            JsonObject home = s.installation(c.p("id"));
            return obj("dashboard", "consumption", "installation", str(home.getAsJsonObject("info"), "name"), "devices", array(home, "devices").size());
        });
        // A device's consumption page (GET /api/v1/dashboards/{id}/{device}).
        s.on("GET /dashboards/{id}/{device}", StandIn.OPEN, c -> {
            JsonObject home = s.installation(c.p("id"));
            return obj("dashboard", "consumption", "installation", str(home.getAsJsonObject("info"), "name"),
                    "device", str(StandIn.need(array(home, "devices"), c.p("device"), "device"), "name"));
        });

        // A run is kept under "maintenance": the devices it covers, how many of them are checked, and its status.
        s.home("POST zwave/maintenance", c -> start(c, zwaveDevices(c)));
        s.home("POST zwave/maintenance/cancel", c -> {
            JsonObject run = child(c.home, "maintenance");
            if ("inProgress".equals(str(run, "maintenanceProcessStatus"))) {
                c.home.add("maintenance", obj("nodesChecked", run.get("nodesChecked"), "nodesTotal", run.get("nodesTotal"),
                        "maintenanceProcessStatus", "idle", "failedDeviceIds", new JsonArray()));
                c.log("Network maintenance cancelled");
            }
            return null;
        });
        s.home("POST zwave/maintenance/{device}", c -> {
            JsonObject device = c.device();
            if (!"zwave".equals(str(child(device, "deviceInfo"), "technology"))) throw new StandIn.Fail(400, "Not a Z-Wave device");
            JsonArray one = new JsonArray();
            one.add(device);
            return start(c, one);
        });
        // Each read checks one more node; the last one ends the run with the lost or failed devices.
        s.home("GET zwave/maintenance/finish", c -> {
            JsonObject run = child(c.home, "maintenance");
            if (!run.has("maintenanceProcessStatus")) return obj("nodesChecked", 0, "nodesTotal", 0, "maintenanceProcessStatus", "idle", "failedDeviceIds", new JsonArray());
            if ("inProgress".equals(str(run, "maintenanceProcessStatus"))) {
                JsonArray ids = run.getAsJsonArray("deviceIds");
                int checked = Math.min(run.get("nodesChecked").getAsInt() + 1, ids.size());
                run.addProperty("nodesChecked", checked);
                if (checked == ids.size()) {
                    JsonArray failed = new JsonArray();
                    for (JsonElement id : ids) {
                        JsonObject device = StandIn.find(c.list("devices"), "id", id.getAsString());
                        String status = device == null ? "lost" : String.valueOf(str(child(device, "deviceInfo"), "status"));
                        if (status.equals("lost") || status.equals("failed")) failed.add(id);
                    }
                    run.add("failedDeviceIds", failed);
                    run.addProperty("maintenanceProcessStatus", "idle");
                    c.log("Network maintenance finished");
                }
            }
            return obj("nodesChecked", run.get("nodesChecked"), "nodesTotal", run.get("nodesTotal"),
                    "maintenanceProcessStatus", run.get("maintenanceProcessStatus"), "failedDeviceIds", array(run, "failedDeviceIds"));
        });
    }

    private static JsonArray zwaveDevices(Call c) {
        JsonArray devices = new JsonArray();
        for (JsonElement e : c.list("devices")) {
            if ("zwave".equals(str(child(e.getAsJsonObject(), "deviceInfo"), "technology"))) devices.add(e);
        }
        return devices;
    }

    /** Starts a run over these devices; the gateway refuses a second one while one runs (423 Locked). */
    private static JsonElement start(Call c, JsonArray devices) {
        if ("inProgress".equals(str(child(c.home, "maintenance"), "maintenanceProcessStatus"))) {
            throw new StandIn.Fail(423, "A network maintenance is already running");
        }
        JsonArray ids = new JsonArray();
        for (JsonElement d : devices) ids.add(str(d.getAsJsonObject(), "id"));
        c.home.add("maintenance", obj("deviceIds", ids, "nodesChecked", 0, "nodesTotal", ids.size(),
                "maintenanceProcessStatus", "inProgress", "failedDeviceIds", new JsonArray()));
        c.log("Network maintenance started");
        return null;
    }
}
