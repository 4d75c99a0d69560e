package com.selranex.walia.data.model

import com.selranex.walia.data.network.installation.ApiInstallationBackUp
import com.selranex.walia.data.network.installation.ApiNotificationSettings
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * One of the user's installations (a gateway and its home), as the cloud lists it and Realm keeps
 * it under its id. The password is stored Base64-encoded. Realm needs the class open and every
 * field defaulted.
 */
open class Installation(
    @PrimaryKey
    var id: String = "",
    var clientId: String? = null,
    var name: String? = null,
    var icon: String = "",
    var location: InstallationLocation? = null,
    var username: String? = null,
    var password: String? = null,
    var hardwareToken: String? = null,
    var hardwareVersion: String? = null,
    var hardwareType: String? = null,
    var hardwareSubType: String? = null,
    var role: String? = null,
    var cleanMac: String? = null,
    var mac: String? = null,
    var apiVersion: String? = null,
    var softwareVersion: String? = null,
    var lanIp: String? = null,
    var wifiIp: String? = null,
    var ethIp: String? = null,
    var port: Int = 0,
    var currentNetwork: String? = null,
    var mode: String? = null,
    var status: String? = null,
    var aps: APS? = null,
    var notificationSettings: ApiNotificationSettings? = null,
    var mqttHost: String? = null,
    var mdns: String? = null,
    var mqttPort: Int? = null,
    var mqttTls: Boolean? = null,
    var maxThings: Int? = null,
    var maxExperiences: Int? = null,
    var backups: RealmList<ApiInstallationBackUp> = RealmList(),
    var hasBacKUp: Boolean = false,
    var zwaveCapabilitySupported: Boolean = false
) : RealmObject()
