// Stands in for a Wi-Fi device in Bluetooth configuration mode, behind Robolectric's Bluetooth shadows: the phone's
// adapter is on, a scan finds the device advertising the configuration service, and the device answers the GATT reads
// and writes BluetoothLeDeviceService makes. It is the same device that the state's "accessPoint" holds (it advertises
// once its Bluetooth pairing button is pressed: advertise), so what it is told goes to its own local API on the
// stand-in server (token and installation, network), and from there it joins the installation as through its access
// point.
// Its process status after a network is given: 0 configured, 12 the network is not in the air.
package standin;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.selranex.walia.ble.BluetoothLeDeviceService;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowBluetoothGatt;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class BleDevice {
    private static final String BASE = "a526%s-f4f1-4344-a2f6-5529d3e03baa";
    private static final UUID SERVICE = uuid("00ff"), INCLUSION_TOKEN = uuid("ff02"), INSTALLATION_ID = uuid("ff03"),
            SSID = uuid("ff04"), PSK = uuid("ff05"), WIFI_CONFIG = uuid("ff0a"), NETWORKS = uuid("ff0e"),
            START_NETWORK_SCAN = uuid("ff0f"), MAC = uuid("ff10"), PROCESS_STATUS = uuid("ff13"), VERSION = uuid("ff14");
    private static final String[] CHARACTERISTICS = {"ff01", "ff02", "ff03", "ff04", "ff05", "ff06", "ff07", "ff08", "ff09",
            "ff0a", "ff0b", "ff0e", "ff0f", "ff10", "ff11", "ff12", "ff13", "ff14"};
    private static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<UUID, String> written = new HashMap<>();
    private String status = "";

    private BleDevice() {}

    /** The phone's side: Bluetooth on and allowed, and the app's bound BluetoothLeDeviceService running. */
    public static void install(Application app) {
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        BluetoothLeDeviceService service = Robolectric.setupService(BluetoothLeDeviceService.class);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, BluetoothLeDeviceService.class),
                new ComponentName(app, BluetoothLeDeviceService.class), service.onBind(null));
    }

    /** The device's Bluetooth pairing button is pressed: from now on a scan finds it. */
    public static void advertise() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        String mac = localApi("GET", "installation/basic-info", null).get("cleanMac").getAsString().replaceAll("(..)(?!$)", "$1:").toUpperCase();
        BluetoothDevice device = adapter.getRemoteDevice(mac);
        BleDevice ble = new BleDevice();
        shadowOf(device).setGattConnectionInterceptor(ble::onConnection);
        // The scan result always carries a signal strength of -50 and a timestamp of 0, where a
        // real scan reports the measured values.
        shadowOf(adapter.getBluetoothLeScanner()).addScanResult(new ScanResult(device, advertisement(), -50, 0));
    }

    /** The app connected: the device offers its service and answers through the app's callback. */
    private void onConnection(BluetoothGatt gatt) {
        ShadowBluetoothGatt shadow = shadowOf(gatt);
        BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        for (String c : CHARACTERISTICS) {
            BluetoothGattCharacteristic characteristic = new BluetoothGattCharacteristic(uuid(c), BluetoothGattCharacteristic.PROPERTY_READ
                    | BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_NOTIFY,
                    BluetoothGattCharacteristic.PERMISSION_READ | BluetoothGattCharacteristic.PERMISSION_WRITE);
            characteristic.addDescriptor(new BluetoothGattDescriptor(CLIENT_CONFIG, BluetoothGattDescriptor.PERMISSION_WRITE));
            service.addCharacteristic(characteristic);
        }
        shadow.addDiscoverableService(service);
        BluetoothGattCallback app = shadow.getGattCallback();
        shadow.setGattCallback(new BluetoothGattCallback() {
            private boolean connected;

            // The app hears of a disconnection once, after the call that caused it, as from a real link.
            @Override public void onConnectionStateChange(BluetoothGatt g, int s, int state) {
                if (state == BluetoothProfile.STATE_CONNECTED) {
                    connected = true;
                    app.onConnectionStateChange(g, s, state);
                } else if (connected) {
                    connected = false;
                    main.post(() -> app.onConnectionStateChange(g, s, state));
                }
            }

            @Override public void onServicesDiscovered(BluetoothGatt g, int s) {
                refresh(service);
                app.onServicesDiscovered(g, s);
            }

            @Override public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic c, int s) { app.onCharacteristicRead(g, c, s); }

            @Override public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int s) {
                onWritten(g, app, service, c);
                app.onCharacteristicWrite(g, c, s);
            }

            @Override public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor d, int s) {
                app.onDescriptorWrite(g, d, s);
                // Subscribed to the process status after being told its network: the device reports how it went.
                if (d.getCharacteristic().getUuid().equals(PROCESS_STATUS) && !status.isEmpty()) answer(g, app, d.getCharacteristic(), status);
            }
        });
        main.post(() -> shadow.notifyConnection(gatt.getDevice().getAddress()));
    }

    private void onWritten(BluetoothGatt gatt, BluetoothGattCallback app, BluetoothGattService service, BluetoothGattCharacteristic c) {
        String value = c.getStringValue(0);
        written.put(c.getUuid(), value);
        if (c.getUuid().equals(INSTALLATION_ID)) {
            localApi("PUT", "config/install", obj("inclusionToken", written.get(INCLUSION_TOKEN), "installationId", value));
        } else if (c.getUuid().equals(START_NETWORK_SCAN)) {
            BluetoothGattCharacteristic networks = service.getCharacteristic(NETWORKS);
            main.post(() -> answer(gatt, app, networks, networksInTheAir()));
        } else if (c.getUuid().equals(WIFI_CONFIG)) {
            String ssid = written.get(SSID);
            boolean inTheAir = localApi("GET", "wifi/get-ssids", null).getAsJsonArray("ssids").toString().contains("\"" + ssid + "\"");
            if (inTheAir) localApi("POST", "config/network", obj("ssid", ssid, "password", written.get(PSK)));
            status = inTheAir ? "0" : "12";
        }
        refresh(service);
    }

    /** What the device answers to reads, from its local API. */
    private void refresh(BluetoothGattService service) {
        JsonObject info = localApi("GET", "installation/basic-info", null);
        service.getCharacteristic(VERSION).setValue(localApi("GET", "version", null).get("package").getAsString());
        service.getCharacteristic(INSTALLATION_ID).setValue(info.has("installationId") && !info.get("installationId").isJsonNull()
                ? info.get("installationId").getAsString() : "");
        service.getCharacteristic(MAC).setValue(info.get("cleanMac").getAsString());
        service.getCharacteristic(NETWORKS).setValue(networksInTheAir());
        service.getCharacteristic(PROCESS_STATUS).setValue(status);
    }

    private void answer(BluetoothGatt gatt, BluetoothGattCallback app, BluetoothGattCharacteristic c, String value) {
        c.setValue(value);
        // The value reaches the app's onCharacteristicChanged whether or not the app subscribed to
        // this characteristic. Over a real link, a notification reaches the app only after it
        // enables it in the client configuration descriptor.
        app.onCharacteristicChanged(gatt, c);
    }

    /** "ssid,signal,ssid,signal...", as the device lists what it scanned. */
    private static String networksInTheAir() {
        StringBuilder list = new StringBuilder();
        for (JsonElement n : localApi("GET", "wifi/get-ssids", null).getAsJsonArray("ssids")) {
            if (list.length() > 0) list.append(',');
            list.append(n.getAsJsonObject().get("ssid").getAsString()).append(',').append(n.getAsJsonObject().get("signal").getAsInt());
        }
        return list.toString();
    }

    /** An advertisement that lists the configuration service (128-bit UUIDs, little-endian). */
    private static ScanRecord advertisement() {
        ByteBuffer uuid = ByteBuffer.allocate(16).order(ByteOrder.LITTLE_ENDIAN);
        uuid.putLong(SERVICE.getLeastSignificantBits()).putLong(SERVICE.getMostSignificantBits());
        byte[] record = new byte[18];
        record[0] = 17;
        record[1] = 0x07;
        System.arraycopy(uuid.array(), 0, record, 2, 16);
        try {
            return (ScanRecord) ScanRecord.class.getMethod("parseFromBytes", byte[].class).invoke(null, (Object) record);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static JsonObject obj(String... keysAndValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) o.addProperty(keysAndValues[i], keysAndValues[i + 1]);
        return o;
    }

    /** A call to the device's own API on the stand-in server. */
    private static JsonObject localApi(String method, String path, JsonObject body) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + System.getProperty("walia.local.device")
                    + "/api/v1/" + path).openConnection();
            c.setRequestMethod(method);
            if (body != null) {
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/json");
                try (OutputStream out = c.getOutputStream()) { out.write(body.toString().getBytes(StandardCharsets.UTF_8)); }
            }
            ByteArrayOutputStream answer = new ByteArrayOutputStream();
            try (InputStream in = c.getInputStream()) { in.transferTo(answer); }
            String text = answer.toString(StandardCharsets.UTF_8.name());
            return text.isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static UUID uuid(String part) {
        return UUID.fromString(String.format(BASE, part));
    }
}
