/*
 * Runs BLE device setup as a bound service. startConfiguration stores the session data and
 * listeners. startScan connects to the first device advertising the configuration service, and
 * sendRequest or configureDevice then start a request whose commands run one at a time. Each GATT
 * callback maps its characteristic back to a command, records or reports the answer, and starts
 * the next command that BleGattUuids gives, so a sequence only moves on when the previous
 * operation completes. Notifications report scan results and process status without moving the
 * sequence on. request, gatt and configurationData are shared by all callbacks; releaseResources
 * clears them, and callbacks that arrive later are ignored.
 */
package com.selranex.walia.ble

import android.annotation.SuppressLint
import android.app.Service
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanFilter
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.content.Context
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import android.os.ParcelUuid
import app.ble.BleConnectionListener
import app.ble.BleGattUuids
import app.ble.BleManagerListener
import app.ble.DeviceConfigurationData
import com.selranex.walia.data.model.APS
import com.selranex.walia.data.network.installationprocess.ApiNetwork
import org.jetbrains.anko.AnkoLogger
import org.jetbrains.anko.info
import java.util.UUID

/**
 * Bound service that talks to one BLE device at a time: it scans for devices offering the
 * configuration service, connects, and runs each request as the command sequence BleGattUuids
 * gives, one GATT operation after the other. Answers go to the BleConnectionListener.
 */
@SuppressLint("MissingPermission")
class BluetoothLeDeviceService : Service(), AnkoLogger {

    /**
     * Returned by onBind; a client in the same process calls getService to reach this instance
     * directly.
     */
    inner class LocalBinder : Binder() {
        fun getService(): BluetoothLeDeviceService = this@BluetoothLeDeviceService
    }

    private val binder = LocalBinder()
    /**
     * Both listeners are set by startConfiguration. Every report goes through a safe call, so
     * before that call reports are dropped.
     */
    private var managerListener: BleManagerListener? = null
    private var connectionListener: BleConnectionListener? = null
    /**
     * Values written to the device. startConfiguration and configureDevice replace them, and
     * onNetworksScanned overwrites ssid and password when a saved network shows up in a scan.
     */
    private var configurationData = DeviceConfigurationData()
    /**
     * Saved networks, compared against each scan result in onNetworksScanned.
     */
    private var userNetworks: ArrayList<APS> = arrayListOf()
    /**
     * The last network list that was read or notified. It stays null until one arrives and is
     * passed as is with a wrong-credentials report.
     */
    private var networks: ArrayList<ApiNetwork>? = null
    /**
     * Set by startScan and read by configureDevice to choose between the inclusion and network
     * requests.
     */
    private var mode = BleConfigurationMode.INCLUSION
    /**
     * The open connection: set when a scan result connects and nulled by closeGatt. While it is
     * null, runCommand reports a disconnect.
     */
    private var gatt: BluetoothGatt? = null
    /**
     * Keeps stopScan from stopping a scan that isn't running, and makes results after the first
     * one be ignored.
     */
    private var scanning = false
    /**
     * The request whose command sequence is running. While it is null, runCommand and both answer
     * handlers return at once.
     */
    private var request: BleRequestType? = null
    private var command: BleCommand? = null
    /**
     * Kept across answers. The installation id waits for the MAC address so both are reported
     * together, and the MAC also goes out with later reports.
     */
    private var deviceInstallationId = ""
    private var deviceMacAddress = ""

    /**
     * Looked up on every use; null when the system has no Bluetooth service or adapter.
     */
    private val adapter: BluetoothAdapter?
        get() = (getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager?)?.adapter

    override fun onBind(intent: Intent?): IBinder = binder

    /**
     * Unbinding ends the session: the scan, the connection and the running request are all
     * dropped.
     */
    override fun onUnbind(intent: Intent?): Boolean {
        releaseResources()
        return super.onUnbind(intent)
    }

    /**
     * Keeps the data and listeners for the session and reports whether Bluetooth is on.
     */
    fun startConfiguration(deviceConfigurationData: DeviceConfigurationData, userNetworks: ArrayList<APS>,
                           managerListener: BleManagerListener, connectionListener: BleConnectionListener) {
        configurationData = deviceConfigurationData
        this.userNetworks = userNetworks
        this.managerListener = managerListener
        this.connectionListener = connectionListener
        // Copied into a local because a property with a getter can't be smart-cast; this also
        // queries the system service only once.
        val adapter = adapter
        when {
            adapter == null -> managerListener.onBluetoothError("Bluetooth not available")
            adapter.isEnabled -> managerListener.onBluetoothEnabled()
            else -> managerListener.onBluetoothDisabled()
        }
    }

    fun enableBluetooth() {
        val adapter = adapter
        // An error is reported only when there is no adapter, or when enable() is refused and the
        // adapter is still off. If enable() returns true, enabled is reported at once.
        if (adapter == null || !adapter.enable() && !adapter.isEnabled) {
            managerListener?.onBluetoothError("Bluetooth could not be enabled")
        } else {
            managerListener?.onBluetoothEnabled()
        }
    }

    /**
     * Looks for a device offering the configuration service and connects to the first one found.
     */
    fun startScan(bleConfigurationMode: BleConfigurationMode) {
        // Stored before the scanner check, so configureDevice sees this mode even if the scan
        // can't start.
        mode = bleConfigurationMode
        val scanner = adapter?.bluetoothLeScanner
        if (scanner == null) {
            managerListener?.onBluetoothError("Bluetooth LE scanner not available")
            return
        }
        // Any scan still running is stopped first, so the same callback is never registered twice.
        stopScan()
        scanning = true
        // Only advertisements that carry the configuration service UUID are reported; scan
        // settings are the defaults.
        val filter = ScanFilter.Builder().setServiceUuid(ParcelUuid(BleGattUuids.getServiceUuid())).build()
        scanner.startScan(listOf(filter), ScanSettings.Builder().build(), scanCallback)
    }

    fun sendRequest(requestType: BleRequestType) {
        // Replaces any running request. Answers still pending for the old request are matched
        // against this one from now on.
        request = requestType
        // Only the first command starts here; each later one is started from the previous
        // operation's callback.
        runCommand(BleGattUuids.getFirstCommand(requestType))
    }

    /**
     * Inclusion gives the device its token and installation; otherwise the device gets its network.
     */
    fun configureDevice(deviceConfigurationData: DeviceConfigurationData) {
        configurationData = deviceConfigurationData
        // The request type follows the mode stored by the last startScan.
        sendRequest(if (mode == BleConfigurationMode.INCLUSION) BleRequestType.INCLUSION else BleRequestType.PROVIDE_NETWORK)
    }

    fun disconnectGatt() {
        // Only asks for the disconnect; the result arrives later in onConnectionStateChange.
        gatt?.disconnect()
    }

    fun closeGatt() {
        // Once gatt is null, any further command is reported as a disconnect.
        gatt?.close()
        gatt = null
    }

    fun releaseResources() {
        // Scanning stops first so no new result can connect; then the link is dropped and freed.
        // Clearing request and command makes callbacks still in flight return early.
        stopScan()
        disconnectGatt()
        closeGatt()
        request = null
        command = null
    }

    private fun stopScan() {
        if (scanning) {
            scanning = false
            adapter?.bluetoothLeScanner?.stopScan(scanCallback)
        }
    }

    private val scanCallback = object : ScanCallback() {
        override fun onScanResult(callbackType: Int, result: ScanResult) {
            // Only the first result is used; results delivered after stopScan are ignored.
            if (!scanning) return
            stopScan()
            info { "BLE device found: ${result.device.address}" }
            connectionListener?.onConnecting()
            // autoConnect false makes one direct connection attempt. The returned handle is kept
            // in gatt for all later commands.
            gatt = result.device.connectGatt(this@BluetoothLeDeviceService, false, gattCallback)
        }

        override fun onScanFailed(errorCode: Int) {
            scanning = false
            managerListener?.onBluetoothError("Scan failed: $errorCode")
        }
    }

    private val gattCallback = object : BluetoothGattCallback() {
        override fun onConnectionStateChange(gatt: BluetoothGatt, status: Int, newState: Int) {
            // Service discovery starts as soon as the link is up; the listener hears the outcome
            // in onServicesDiscovered.
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                connectionListener?.onConnected()
                gatt.discoverServices()
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                connectionListener?.onGattDisconnected()
            }
        }

        override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) {
            // A failed discovery is reported as a disconnect, since no command can run without the
            // services.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                connectionListener?.onServicesDiscovered()
            } else {
                connectionListener?.onGattDisconnected()
            }
        }

        override fun onCharacteristicRead(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, status: Int) {
            // The value is read as a string from offset 0, and a null value becomes empty.
            onCommandAnswered(characteristic, characteristic.getStringValue(0) ?: "")
        }

        // A write has no answer value; its completion alone moves the sequence on.
        override fun onCharacteristicWrite(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, status: Int) {
            onCommandAnswered(characteristic, null)
        }

        override fun onDescriptorWrite(gatt: BluetoothGatt, descriptor: BluetoothGattDescriptor, status: Int) {
            // A descriptor write completes a subscription; it is matched through the
            // characteristic the descriptor belongs to.
            onCommandAnswered(descriptor.characteristic, null)
        }

        override fun onCharacteristicChanged(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic) {
            // Notifications go to onNotification, which never starts the next command.
            onNotification(characteristic, characteristic.getStringValue(0) ?: "")
        }
    }

    /**
     * Starts one GATT operation; the sequence goes on from the operation's callback.
     */
    private fun runCommand(next: BleCommand?) {
        command = next
        // Nothing is sent while no request is running, for example after releaseResources.
        val requestType = request ?: return
        // null or NONE ends the sequence; nothing more is started until a new request.
        if (next == null || next == BleCommand.NONE) return
        if (next == BleCommand.START_NETWORK_SCAN_PROCESS) {
            // The device is set up; it answers its version before it scans for networks.
            connectionListener?.onVersionRequested()
            return
        }
        val currentGatt = gatt
        val characteristic = BleGattUuids.getCharacteristic(currentGatt, next)
        // A missing characteristic is reported the same way as a lost link, and the sequence stops
        // here.
        if (currentGatt == null || characteristic == null) {
            connectionListener?.onGattDisconnected()
            return
        }
        // Android's BluetoothGatt handles one pending operation at a time, so exactly one read or
        // write starts here and the next command waits for its callback.
        when (next) {
            BleCommand.GET_DEVICE_VERSION, BleCommand.GET_INSTALLATION_ID, BleCommand.GET_DEVICE_MAC_ADDRESS,
            BleCommand.GET_AVAILABLE_NETWORKS, BleCommand.GET_LAST_PROCESS_STATUS -> currentGatt.readCharacteristic(characteristic)
            BleCommand.SUBSCRIBE_NETWORK_SCAN_STATUS, BleCommand.SUBSCRIBE_PROCESS_STATUS -> {
                // This only enables delivery on the phone. The device starts sending once the
                // Client Characteristic Configuration descriptor is written.
                currentGatt.setCharacteristicNotification(characteristic, true)
                val descriptor = characteristic.getDescriptor(CLIENT_CONFIG_DESCRIPTOR)
                if (descriptor == null) {
                    // With no descriptor, no write callback would come, so the next command starts
                    // right away.
                    runCommand(BleGattUuids.getNextCommand(requestType, next))
                } else {
                    descriptor.value = BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
                    // Its completion arrives in onDescriptorWrite, which continues the sequence.
                    currentGatt.writeDescriptor(descriptor)
                }
            }
            else -> {
                // Every other command is a write of the string that valueFor returns.
                characteristic.setValue(valueFor(next))
                currentGatt.writeCharacteristic(characteristic)
            }
        }
    }

    /**
     * Null fields are written as empty strings. The MQTT endpoint and port fall back to serverUrl
     * and serverPort when the MQTT values are null, TLS falls back to "0", and any other write
     * sends "1".
     */
    private fun valueFor(command: BleCommand): String {
        val data = configurationData
        return when (command) {
            BleCommand.SET_INCL_TOKEN -> data.inclusionToken ?: ""
            BleCommand.SET_INSTALLATION_ID -> data.installationId ?: ""
            BleCommand.SET_SSID -> data.ssid ?: ""
            BleCommand.SET_PSK -> data.password ?: ""
            BleCommand.SET_MQTT_END_POINT -> data.mqttHost ?: data.serverUrl ?: ""
            BleCommand.SET_MDNS -> data.mdns ?: ""
            BleCommand.SET_MQTT_PORT -> data.mqttPort ?: data.serverPort ?: ""
            BleCommand.SET_MQTT_TLS -> data.mqttTls ?: "0"
            else -> "1"
        }
    }

    private fun onCommandAnswered(characteristic: BluetoothGattCharacteristic, value: String?) {
        val requestType = request ?: return
        // The answered command comes from the characteristic and the current request, not from the
        // command field.
        val answered = BleGattUuids.getCommandForCharacteristic(requestType, characteristic)
        when (answered) {
            BleCommand.GET_DEVICE_VERSION -> connectionListener?.onVersionReceived(value ?: "")
            // The id is only stored here and reported together with the MAC address. The id read
            // must therefore come before the MAC read in the sequence, or an empty or older id is
            // sent.
            BleCommand.GET_INSTALLATION_ID -> deviceInstallationId = value ?: ""
            BleCommand.GET_DEVICE_MAC_ADDRESS -> {
                deviceMacAddress = value ?: ""
                connectionListener?.onInstallationIdReceived(deviceInstallationId, deviceMacAddress)
            }
            // Stored only, so it can be passed along with a later wrong-credentials report.
            BleCommand.GET_AVAILABLE_NETWORKS -> networks = BleGattUuids.parseNetworkList(value ?: "")
            BleCommand.GET_LAST_PROCESS_STATUS -> onProcessStatus(value ?: "")
            // A completed Wi-Fi values write tells the listener that network setup has started for
            // this MAC.
            BleCommand.SET_CONF_WIFI_VALUES -> connectionListener?.onNetworkConfigStarted(deviceMacAddress)
            else -> {
            }
        }
        // Every answer, whatever its command, starts the next command of the current request.
        runCommand(BleGattUuids.getNextCommand(requestType, answered))
    }

    private fun onNotification(characteristic: BluetoothGattCharacteristic, value: String) {
        val requestType = request ?: return
        // The characteristic is mapped to its subscription command; the network list and process
        // status arrive here while the device works.
        when (BleGattUuids.getCommandForCharacteristic(requestType, characteristic)) {
            BleCommand.SUBSCRIBE_NETWORK_SCAN_STATUS -> onNetworksScanned(BleGattUuids.parseNetworkList(value))
            BleCommand.SUBSCRIBE_PROCESS_STATUS -> onProcessStatus(value)
            else -> {
            }
        }
    }

    /**
     * A network the user already saved is given to the device straight away; otherwise the user
     * picks one.
     */
    private fun onNetworksScanned(scanned: ArrayList<ApiNetwork>) {
        networks = scanned
        // Picks the first saved network, in userNetworks order, whose essid matches any scanned
        // ssid. With saved A and B and scanned B and C, B is used.
        val known = userNetworks.firstOrNull { aps -> scanned.any { it.ssid == aps.essid } }
        if (known != null) {
            configurationData.ssid = known.essid
            configurationData.password = known.password
            // Starts a new request, which replaces the current one and its sequence.
            sendRequest(BleRequestType.PROVIDE_NETWORK)
        } else {
            // The listener gets the data still to be completed and the scanned list to choose
            // from.
            connectionListener?.onMissingNetworkInfo(configurationData, scanned)
        }
    }

    /**
     * Process status: 0 configured, 1 configured with a firmware update pending, 11 wrong network
     * credentials, 12 and 13 the device could not reach the network or the broker, 2 still working.
     */
    private fun onProcessStatus(status: String) {
        // The status is trimmed, so a value with spaces or a newline still matches. For example,
        // "12" reaches onConnectionFailed as 12 and "7" reaches onStatusError as "7"; "2" and
        // empty wait for the next notification.
        when (status.trim()) {
            "0" -> connectionListener?.onConfigurationDone(deviceMacAddress)
            "1" -> {
                // The pending update is reported before the completion.
                connectionListener?.onOtaPending()
                connectionListener?.onConfigurationDone(deviceMacAddress)
            }
            "2", "" -> {
            }
            "11" -> connectionListener?.onWrongCredentials(configurationData, networks)
            "12", "13" -> connectionListener?.onConnectionFailed(status.trim().toInt())
            else -> connectionListener?.onStatusError(status.trim())
        }
    }

    companion object {
        /**
         * The standard Client Characteristic Configuration descriptor; writing the enable value to
         * it makes the device send notifications.
         */
        private val CLIENT_CONFIG_DESCRIPTOR: UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb")
    }
}
