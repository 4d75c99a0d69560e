/*
 * Mutable holder for the data an installation configuration process collects. Every property is a
 * nullable var that defaults to null, so an instance can be built with no arguments and filled in
 * field by field. Any reader must handle null for every field. It is a plain class, not a data
 * class, so it gets no generated equals, copy or toString.
 */
package com.selranex.walia.data.model

import com.selranex.walia.data.network.installation.ApiInstallationBackUp
import com.selranex.walia.data.network.installationprocess.ApiFactoryResetInfo

/**
 * The installation property is typed Any?, so readers must type-check or cast it before use,
 * unlike currentInstallation, which is a typed Installation.
 */
class InstallationConfigProcessDataModel(
    var requiredSSIDConnected: String? = null,
    var wifiPassword: String? = null,
    var macAddress: String? = null,
    var cleanMac: String? = null,
    var clientId: String? = null,
    var installationToken: String? = null,
    var installationId: String? = null,
    var configured: Boolean? = null,
    var installation: Any? = null,
    var snsOperativeBeforeApns: Boolean? = null,
    var isGatewayReachable: Boolean? = null,
    var ethIp: String? = null,
    var wifiIp: String? = null,
    var ssidBeforeAPNS: String? = null,
    var isUserOwner: Boolean? = null,
    var currentInstallation: Installation? = null,
    var currentNetwork: String? = null,
    var compatibilityStatus: Int? = null,
    var installationUsers: ArrayList<InstallationUser>? = null,
    var resetInfo: ApiFactoryResetInfo? = null,
    var gwVersion: String? = null,
    var hardwareType: String? = null,
    var hardwareSubType: String? = null,
    var restoreHardwareToken: String? = null,
    var restoreInstallationId: String? = null,
    var backUp: ApiInstallationBackUp? = null
)
