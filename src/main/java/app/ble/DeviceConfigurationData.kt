package app.ble

import java.io.Serializable

/**
 * What a Wi-Fi device is told to join an installation: sent to its access point (config/install,
 * config/network) or written over BLE. Fields left null are not sent.
 */
class DeviceConfigurationData(
    var installationId: String? = null,
    var inclusionToken: String? = null,
    var ssid: String? = null,
    var password: String? = null,
    var psk: String? = null,
    var security: String? = null,
    var channel: Int? = null,
    var ipConfiguration: String? = null,
    var timeZone: String? = null,
    var countryCode: String? = null,
    var serverUrl: String? = null,
    var serverPort: String? = null,
    var mqttHost: String? = null,
    var mqttPort: String? = null,
    var mqttTls: String? = null,
    var mdns: String? = null
) : Serializable
