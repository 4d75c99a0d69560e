/*
 * Maps the BLE provisioning steps onto the characteristics of one GATT service, and maps them back
 * again. Each BleRequestType owns a fixed, ordered list of commands. getFirstCommand starts a
 * request and getNextCommand walks the list. For each step, getCharacteristic finds the
 * characteristic to use on the connected gatt. getCommandForCharacteristic turns a callback's
 * characteristic back into the step. Where one characteristic serves two commands, it uses the
 * request type to choose. parseNetworkList turns the comma-separated network text into ApiNetwork
 * entries, strongest signal first.
 */
package app.ble

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattService
import com.selranex.walia.ble.BleCommand
import com.selranex.walia.ble.BleRequestType
import com.selranex.walia.data.network.installationprocess.ApiNetwork
import java.util.UUID

object BleGattUuids {

    /**
     * Every characteristic lookup below goes through this service only.
     */
    private val serviceUuid = UUID.fromString("a52600ff-f4f1-4344-a2f6-5529d3e03baa")

    /**
     * Only handed out through getSecondaryServiceUuid; no characteristic lookup here uses it.
     */
    private val secondaryServiceUuid = UUID.fromString("f3cbb53c-8868-4a29-a12d-2cd0bbf013ec")

    /**
     * Several commands share one UUID (installation id, available networks, process status), so
     * the reverse lookup needs the request type to tell them apart.
     */
    private val identifyCharacteristicUuid = UUID.fromString("a526ff01-f4f1-4344-a2f6-5529d3e03baa")
    private val inclusionTokenUuid = UUID.fromString("a526ff02-f4f1-4344-a2f6-5529d3e03baa")
    private val installationIdUuid = UUID.fromString("a526ff03-f4f1-4344-a2f6-5529d3e03baa")
    private val macAddressUuid = UUID.fromString("a526ff10-f4f1-4344-a2f6-5529d3e03baa")
    private val availableNetworksUuid = UUID.fromString("a526ff0e-f4f1-4344-a2f6-5529d3e03baa")
    private val startNetworkScanUuid = UUID.fromString("a526ff0f-f4f1-4344-a2f6-5529d3e03baa")
    private val ssidUuid = UUID.fromString("a526ff04-f4f1-4344-a2f6-5529d3e03baa")
    private val pskUuid = UUID.fromString("a526ff05-f4f1-4344-a2f6-5529d3e03baa")
    private val mqttEndPointUuid = UUID.fromString("a526ff06-f4f1-4344-a2f6-5529d3e03baa")
    private val mdnsUuid = UUID.fromString("a526ff07-f4f1-4344-a2f6-5529d3e03baa")
    private val mqttPortUuid = UUID.fromString("a526ff08-f4f1-4344-a2f6-5529d3e03baa")
    private val mqttTlsUuid = UUID.fromString("a526ff09-f4f1-4344-a2f6-5529d3e03baa")
    private val wifiConfigUuid = UUID.fromString("a526ff0a-f4f1-4344-a2f6-5529d3e03baa")
    private val installationValuesUuid = UUID.fromString("a526ff0b-f4f1-4344-a2f6-5529d3e03baa")
    private val otaUrlUuid = UUID.fromString("a526ff11-f4f1-4344-a2f6-5529d3e03baa")
    private val otaSizeUuid = UUID.fromString("a526ff12-f4f1-4344-a2f6-5529d3e03baa")
    private val processStatusUuid = UUID.fromString("a526ff13-f4f1-4344-a2f6-5529d3e03baa")
    private val deviceVersionUuid = UUID.fromString("a526ff14-f4f1-4344-a2f6-5529d3e03baa")

    /**
     * Each list is the ordered steps of one request type. A trailing NONE gives getNextCommand one
     * more step to return after the last real command, and getCharacteristic resolves NONE to
     * null.
     */
    private val identifyCommands = arrayListOf(
        BleCommand.IDENTIFY
    )

    private val lastProcessStatusCommands = arrayListOf(
        BleCommand.GET_LAST_PROCESS_STATUS,
        BleCommand.NONE
    )

    private val versionCommands = arrayListOf(
        BleCommand.GET_DEVICE_VERSION,
        BleCommand.NONE
    )

    /**
     * OTA and inclusion end on START_NETWORK_SCAN_PROCESS rather than NONE, and getCharacteristic
     * maps that command to null.
     */
    private val otaCommands = arrayListOf(
        BleCommand.SET_OTA_URL,
        BleCommand.SET_OTA_SIZE,
        BleCommand.START_NETWORK_SCAN_PROCESS
    )

    private val inclusionCommands = arrayListOf(
        BleCommand.SET_INCL_TOKEN,
        BleCommand.SET_INSTALLATION_ID,
        BleCommand.SET_CONF_INSTALLATION_VALUES,
        BleCommand.START_NETWORK_SCAN_PROCESS
    )

    private val recognizeDeviceCommands = arrayListOf(
        BleCommand.GET_INSTALLATION_ID,
        BleCommand.GET_DEVICE_MAC_ADDRESS,
        BleCommand.NONE
    )

    private val networkScanCommands = arrayListOf(
        BleCommand.SUBSCRIBE_NETWORK_SCAN_STATUS,
        BleCommand.SET_START_NETWORK_SCAN,
        BleCommand.NONE
    )

    private val provideNetworkCommands = arrayListOf(
        BleCommand.GET_AVAILABLE_NETWORKS,
        BleCommand.SET_SSID,
        BleCommand.SET_PSK,
        BleCommand.SET_MQTT_END_POINT,
        BleCommand.SET_MDNS,
        BleCommand.SET_MQTT_PORT,
        BleCommand.SET_MQTT_TLS,
        BleCommand.SET_CONF_WIFI_VALUES,
        BleCommand.SUBSCRIBE_PROCESS_STATUS,
        BleCommand.NONE
    )

    fun getServiceUuid(): UUID {
        return serviceUuid
    }

    fun getSecondaryServiceUuid(): UUID {
        return secondaryServiceUuid
    }

    /**
     * Returns null when gatt is null, when the service or characteristic is not found, or when the
     * command has no characteristic (NONE, START_NETWORK_SCAN_PROCESS, null).
     */
    fun getCharacteristic(gatt: BluetoothGatt?, command: BleCommand?): BluetoothGattCharacteristic? {
        val service: BluetoothGattService? = gatt?.getService(serviceUuid)
        return when (command) {
            BleCommand.IDENTIFY -> service?.getCharacteristic(identifyCharacteristicUuid)
            BleCommand.GET_DEVICE_VERSION -> service?.getCharacteristic(deviceVersionUuid)
            BleCommand.SET_OTA_URL -> service?.getCharacteristic(otaUrlUuid)
            BleCommand.SET_OTA_SIZE -> service?.getCharacteristic(otaSizeUuid)
            BleCommand.SET_INCL_TOKEN -> service?.getCharacteristic(inclusionTokenUuid)
            // Set and get share the installation id characteristic.
            BleCommand.SET_INSTALLATION_ID, BleCommand.GET_INSTALLATION_ID -> service?.getCharacteristic(
                installationIdUuid
            )
            BleCommand.GET_DEVICE_MAC_ADDRESS -> service?.getCharacteristic(macAddressUuid)
            BleCommand.SET_CONF_INSTALLATION_VALUES -> service?.getCharacteristic(
                installationValuesUuid
            )
            // Reading the list and subscribing to scan status both use the available networks
            // characteristic.
            BleCommand.GET_AVAILABLE_NETWORKS, BleCommand.SUBSCRIBE_NETWORK_SCAN_STATUS -> service?.getCharacteristic(
                availableNetworksUuid
            )
            BleCommand.SET_START_NETWORK_SCAN -> service?.getCharacteristic(startNetworkScanUuid)
            BleCommand.SET_SSID -> service?.getCharacteristic(ssidUuid)
            BleCommand.SET_PSK -> service?.getCharacteristic(pskUuid)
            BleCommand.SET_MQTT_END_POINT -> service?.getCharacteristic(mqttEndPointUuid)
            BleCommand.SET_MDNS -> service?.getCharacteristic(mdnsUuid)
            BleCommand.SET_MQTT_PORT -> service?.getCharacteristic(mqttPortUuid)
            BleCommand.SET_MQTT_TLS -> service?.getCharacteristic(mqttTlsUuid)
            BleCommand.SET_CONF_WIFI_VALUES -> service?.getCharacteristic(wifiConfigUuid)
            // Reading the last status and subscribing to live status share one characteristic.
            BleCommand.GET_LAST_PROCESS_STATUS, BleCommand.SUBSCRIBE_PROCESS_STATUS -> service?.getCharacteristic(
                processStatusUuid
            )
            else -> null
        }
    }

    // ---------------------------------------------------- START Sequences ---------------------------------------------------- //
    fun getFirstCommand(bleProcess: BleRequestType): BleCommand {
        // The when has no else branch, so adding a BleRequestType value forces a new branch here
        // and in getNextCommand.
        return when (bleProcess) {
            BleRequestType.IDENTIFY -> identifyCommands.first()
            BleRequestType.LAST_PROCESS_STATUS -> lastProcessStatusCommands.first()
            BleRequestType.VERSION -> versionCommands.first()
            BleRequestType.OTA -> otaCommands.first()
            BleRequestType.INCLUSION -> inclusionCommands.first()
            BleRequestType.RECOGNIZE_DEVICE -> recognizeDeviceCommands.first()
            BleRequestType.NETWORK_SCAN -> networkScanCommands.first()
            BleRequestType.PROVIDE_NETWORK -> provideNetworkCommands.first()
        }
    }

    fun getNextCommand(bleProcess: BleRequestType, command: BleCommand?): BleCommand? {
        // A null current step ends the sequence.
        if (command == null) {
            return null
        }
        val commands = when (bleProcess) {
            BleRequestType.IDENTIFY -> identifyCommands
            BleRequestType.LAST_PROCESS_STATUS -> lastProcessStatusCommands
            BleRequestType.VERSION -> versionCommands
            BleRequestType.OTA -> otaCommands
            BleRequestType.INCLUSION -> inclusionCommands
            BleRequestType.RECOGNIZE_DEVICE -> recognizeDeviceCommands
            BleRequestType.NETWORK_SCAN -> networkScanCommands
            BleRequestType.PROVIDE_NETWORK -> provideNetworkCommands
        }

        // Example: for VERSION with GET_DEVICE_VERSION the index is 0 and lastIndex is 1, so the
        // result is NONE. Passing NONE then gives index 1, which is not below 1, so the result is
        // null.
        val index = commands.indexOf(command)
        if (index < commands.lastIndex) {
            return commands[index + 1]
        }

        return null
    }

    /**
     * Returns null for a null characteristic or an unknown UUID. The request type matters only for
     * the three shared UUIDs.
     */
    fun getCommandForCharacteristic(bleProcess: BleRequestType, characteristic: BluetoothGattCharacteristic?): BleCommand? {
        val uuid = characteristic?.uuid
        return when {
            uuid == identifyCharacteristicUuid -> BleCommand.IDENTIFY
            uuid == deviceVersionUuid -> BleCommand.GET_DEVICE_VERSION
            uuid == otaUrlUuid -> BleCommand.SET_OTA_URL
            uuid == otaSizeUuid -> BleCommand.SET_OTA_SIZE
            uuid == inclusionTokenUuid -> BleCommand.SET_INCL_TOKEN
            // Only an INCLUSION request writes the installation id; every other request reads it.
            uuid == installationIdUuid -> if (bleProcess == BleRequestType.INCLUSION) {
                BleCommand.SET_INSTALLATION_ID
            }
            else {
                BleCommand.GET_INSTALLATION_ID
            }
            uuid == macAddressUuid -> BleCommand.GET_DEVICE_MAC_ADDRESS
            uuid == installationValuesUuid -> BleCommand.SET_CONF_INSTALLATION_VALUES
            // Only PROVIDE_NETWORK reads the network list; any other request is treated as the
            // scan-status subscription.
            uuid == availableNetworksUuid -> if (bleProcess == BleRequestType.PROVIDE_NETWORK) {
                BleCommand.GET_AVAILABLE_NETWORKS
            }
            else {
                BleCommand.SUBSCRIBE_NETWORK_SCAN_STATUS
            }
            uuid == startNetworkScanUuid -> BleCommand.SET_START_NETWORK_SCAN
            uuid == ssidUuid -> BleCommand.SET_SSID
            uuid == pskUuid -> BleCommand.SET_PSK
            uuid == mqttEndPointUuid -> BleCommand.SET_MQTT_END_POINT
            uuid == mdnsUuid -> BleCommand.SET_MDNS
            uuid == mqttPortUuid -> BleCommand.SET_MQTT_PORT
            uuid == mqttTlsUuid -> BleCommand.SET_MQTT_TLS
            uuid == wifiConfigUuid -> BleCommand.SET_CONF_WIFI_VALUES
            // Only LAST_PROCESS_STATUS reads the status once; any other request is treated as the
            // subscription.
            uuid == processStatusUuid -> {
                if (bleProcess == BleRequestType.LAST_PROCESS_STATUS) {
                    BleCommand.GET_LAST_PROCESS_STATUS
                }
                else {
                    BleCommand.SUBSCRIBE_PROCESS_STATUS
                }
            }

            else -> null
        }
    }
    // ---------------------------------------------------- END Sequences ---------------------------------------------------- //

    fun parseNetworkList(receivedNetworks: String): ArrayList<ApiNetwork> {
        // Input is alternating ssid,signal pairs, e.g. "Home,-40,Cafe,-70" splits into four parts
        // and yields Home(-40) and Cafe(-70).
        val rawNetworksList =
            receivedNetworks.trim().split(",").toCollection(ArrayList())

        val networks = arrayListOf<ApiNetwork>()
        // An empty string still splits into one empty part. The i < lastIndex check below then
        // rejects it (0 < 0 is false), so the result is empty.
        if (rawNetworksList.isNotEmpty()) {
            var offSet = 0
            // i steps by pairs, and offSet adds the extra parts taken into earlier SSIDs. Example:
            // "A,B,-50,C,-60" gives ssid "A,B" with offSet 1, then i=2 reads index 3 "C" with -60,
            // and i=4 stops because 5 is not below 4.
            for (i in 0..rawNetworksList.lastIndex step 2) {
                // An SSID part with no following part is dropped.
                if (i + offSet < rawNetworksList.lastIndex) {
                    var ssid = rawNetworksList.get(i + offSet)
                    // Stays 0 if no later part parses as an integer; all remaining parts are then
                    // joined into the SSID.
                    var signal = 0
                    // An SSID may contain commas: join the following parts until one parses as the signal value
                    for (j in (i + offSet + 1)..rawNetworksList.lastIndex) {
                        try {
                            signal = rawNetworksList.get(j).toInt()
                            break
                        } catch (e: NumberFormatException) {
                            ssid = ssid + "," + rawNetworksList.get(j)
                            offSet++
                        }
                    }
                    networks.add(ApiNetwork(ssid = ssid, signal = signal))
                }
            }
        }

        // Lists of zero or one entry are returned unsorted.
        if (networks.size > 1) {
            networks.sortWith(SignalComparator())
        }

        return networks
    }

    class SignalComparator : Comparator<ApiNetwork> {

        override fun compare(o1: ApiNetwork, o2: ApiNetwork): Int {
            // The arguments are swapped, so higher signal values sort first, e.g. -40 comes before
            // -70.
            return compareValues(o2.signal, o1.signal)
        }
    }
}
