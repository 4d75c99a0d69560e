/*
 * Turns an installation feature into a FeatureDisplayInfo, based on the installation's mode and
 * status strings and the app's current connection mode. The result is one of four things: the
 * default instance, a NOT_AVAILABLE result carrying a string resource that explains why, a HIDDEN
 * result, or, in one case, an explicit AVAILABLE result with a message. forFeature is the only
 * public entry point. It picks one private rule method per feature, and several features share a
 * rule. Nothing is stored between calls, and mode and status are compared as exact strings, so any
 * value a rule does not list falls into that rule's else branch.
 */
package app.dialog

import com.selranex.walia.R
import com.selranex.walia.data.enums.AppConnectionMode
import com.selranex.walia.data.enums.FeatureAvailability
import com.selranex.walia.data.enums.InstallationFeature
import com.selranex.walia.data.model.FeatureDisplayInfo
import com.selranex.walia.data.model.Installation

/**
 * Every rule returns the default FeatureDisplayInfo() when it has no objection to the feature, so
 * what the user sees in that case depends entirely on FeatureDisplayInfo's constructor defaults.
 */
object FeatureDisplayMapper {

    /**
     * Dispatches on the feature alone. Each rule then decides from installation.mode,
     * installation.status and the connection mode, which may be null and then lands in the rule's
     * else branch.
     */
    fun forFeature(
        installationFeature: InstallationFeature,
        installation: Installation,
        mode: AppConnectionMode?
    ): FeatureDisplayInfo {
        // This when is used as an expression and has no else, so the compiler requires every
        // InstallationFeature constant to be listed; adding a constant without a branch here stops
        // the build.
        return when (installationFeature) {
            InstallationFeature.DETAIL -> forDetail(installation, mode)
            InstallationFeature.USERS -> forUsers(installation, mode)
            InstallationFeature.NOTIFICATIONS -> forNotifications(installation, mode)
            InstallationFeature.DEVICES -> forDevices(installation, mode)
            // Statistics and info, below, ignore the connection mode entirely; only the
            // installation status affects them.
            InstallationFeature.STATISTICS -> forStatistics(installation)
            InstallationFeature.ROOMS -> forRooms(installation, mode)
            InstallationFeature.INFO -> forInfo(installation)
            // Network and reset take no input and always yield the default result, whatever the
            // installation or connection state.
            InstallationFeature.NETWORK -> forNetwork()
            InstallationFeature.RESET -> forReset()
            InstallationFeature.UNLINK_WITH_RESET -> forUnlinkWithReset(installation, mode)
            InstallationFeature.REBOOT -> forReboot(installation, mode)
            InstallationFeature.RESET_DEFAULT_VALUES -> forResetDefaultValues(installation, mode)
            InstallationFeature.CHECK_STATUS -> forCheckStatus(installation, mode)
            InstallationFeature.CHECK_FOR_UPDATES -> forCheckForUpdates(installation, mode)
            InstallationFeature.TROUBLE_SHOOTING -> forTroubleShooting(installation, mode)
            // Inclusion and exclusion share one rule, so changing it changes both features.
            InstallationFeature.DEVICE_INCLUSION,
            InstallationFeature.DEVICE_EXCLUSION -> forDeviceInclusion(installation, mode)

            InstallationFeature.WIFI -> forWifi(mode)
            InstallationFeature.INTERNAL_WIFI -> forInternalWifi(mode)
            InstallationFeature.ZWAVE -> forZwave(installation, mode)
            InstallationFeature.ZIGBEE -> forZigbee(
                installation, mode
            )
            InstallationFeature.ETHERNET -> forEthernet(installation, mode)

            // These five features share the same rule as ZIGBEE. It is written out separately in
            // forNetworkMaintenance, so keep the two in step if one changes.
            InstallationFeature.INCLUSION_SECURITY,
            InstallationFeature.SEND_NIF,
            InstallationFeature.START_LEARN_MODE,
            InstallationFeature.NETWORK_HEALTH,
            InstallationFeature.MAINTENANCE -> forNetworkMaintenance(installation, mode)
        }
    }

    private fun forDetail(installation: Installation, mode: AppConnectionMode?): FeatureDisplayInfo {

        // A null mode, like APS or APNS, falls to the final else and is reported not available.
        return when (mode) {
            AppConnectionMode.LAN, AppConnectionMode.WAN -> {
                // For ethernet and managed installations only "up" and "down" pass. For example,
                // status "pendingToUpdate" on a managed installation gets the generic
                // not-available message here, not the update-required one.
                if (installation.mode == "ethernet" || installation.mode == "managed") {
                    when (installation.status) {
                        "up", "down" -> FeatureDisplayInfo()

                        else -> FeatureDisplayInfo(
                            FeatureAvailability.NOT_AVAILABLE,
                            R.string.installation_feature_not_available
                        )
                    }
                } else if (installation.status == "pendingToUpdate") {
                    // Only installations that are neither ethernet nor managed reach this branch,
                    // so only they get the update-required message.
                    FeatureDisplayInfo(
                        FeatureAvailability.NOT_AVAILABLE,
                        R.string.installation_update_required_detail
                    )
                } else {
                    FeatureDisplayInfo()
                }
            }
            // In VIRTUAL mode the detail feature is allowed without looking at the installation at
            // all.
            AppConnectionMode.VIRTUAL -> {
                FeatureDisplayInfo()
            }
            else -> {
                FeatureDisplayInfo(
                    FeatureAvailability.NOT_AVAILABLE,
                    R.string.installation_feature_not_available
                )
            }
        }

    }

    private fun forUsers(installation: Installation, mode: AppConnectionMode?): FeatureDisplayInfo {
        // An ethernet installation enters the status check below under any connection mode,
        // including null and VIRTUAL.
        val isEthernet = installation.mode == "ethernet"
        return when {
            // For example, mode null with an "ethernet" installation and status "unknown" gives
            // the default result. The same status with mode null on an "aps" installation falls
            // through to the else branch and is refused.
            mode == AppConnectionMode.LAN || mode == AppConnectionMode.WAN || isEthernet -> {
                when(installation.status) {
                    "up", "unknown"-> FeatureDisplayInfo()
                    "pendingToUpdate" -> FeatureDisplayInfo(
                        FeatureAvailability.NOT_AVAILABLE,
                        R.string.installation_update_required_detail
                    )
                    else -> FeatureDisplayInfo(
                        FeatureAvailability.NOT_AVAILABLE,
                        R.string.installation_feature_not_available
                    )
                }
            }

            // Reached only for installations that are not "ethernet", because an ethernet
            // installation in VIRTUAL mode is already handled by the branch above.
            mode == AppConnectionMode.VIRTUAL -> {
                FeatureDisplayInfo()
            }

            else -> {
                // Outside LAN, WAN and VIRTUAL, a pending update is still reported with its own
                // message instead of the generic one.
                if (installation.status == "pendingToUpdate") {
                    FeatureDisplayInfo(
                        FeatureAvailability.NOT_AVAILABLE,
                        R.string.installation_update_required_detail
                    )
                } else {
                    FeatureDisplayInfo(
                        FeatureAvailability.NOT_AVAILABLE,
                        R.string.installation_feature_not_available
                    )
                }
            }
        }
    }

    private fun forNotifications(
        installation: Installation,
        mode: AppConnectionMode?
    ): FeatureDisplayInfo {
        return when (mode) {
            AppConnectionMode.LAN, AppConnectionMode.WAN -> {
                // Under LAN or WAN an "aps" installation passes on mode alone, whatever its
                // status.
                val isGsmRelated = installation.mode == "aps"
                if (isGsmRelated) {
                    FeatureDisplayInfo()
                } else {
                    val installationsMode =
                        installation.mode == "managed" || installation.mode == "ethernet"
                    // Managed and ethernet installations accept "pendingToUpdate" here, unlike the
                    // devices and rooms rules, which refuse it with the update-required message.
                    if (installationsMode) {
                        when (installation.status) {
                            "up", "down", "pendingToUpdate" -> FeatureDisplayInfo()
                            else -> FeatureDisplayInfo(
                                FeatureAvailability.NOT_AVAILABLE,
                                R.string.installation_feature_not_available
                            )
                        }
                    } else {
                        // Any other installation mode, "virtual" included, is refused under LAN or
                        // WAN.
                        FeatureDisplayInfo(
                            FeatureAvailability.NOT_AVAILABLE,
                            R.string.installation_feature_not_available
                        )
                    }
                }

            }

            AppConnectionMode.VIRTUAL -> {
                FeatureDisplayInfo()
            }

            else -> {
                FeatureDisplayInfo(
                    FeatureAvailability.NOT_AVAILABLE,
                    R.string.installation_feature_not_available
                )
            }
        }
    }

    private fun forDevices(installation: Installation, mode: AppConnectionMode?): FeatureDisplayInfo {
        return when (mode) {
            AppConnectionMode.VIRTUAL -> {
                FeatureDisplayInfo()
            }

            // Over APS or APNS only an "aps" installation can pass, and only while its status is
            // "unknown". "up" falls to the generic not-available result.
            AppConnectionMode.APS, AppConnectionMode.APNS -> {
                val isGsm = installation.mode == "aps"
                if (isGsm) {
                    when (installation.status) {
                        "unknown" -> FeatureDisplayInfo()
                        "pendingToUpdate" -> FeatureDisplayInfo(
                            FeatureAvailability.NOT_AVAILABLE,
                            R.string.installation_update_required_detail
                        )
                        else -> FeatureDisplayInfo(
                            FeatureAvailability.NOT_AVAILABLE,
                            R.string.installation_feature_not_available
                        )
                    }
                } else {
                    FeatureDisplayInfo(
                        FeatureAvailability.NOT_AVAILABLE,
                        R.string.installation_feature_not_available
                    )
                }
            }

            // Under LAN or WAN, managed, virtual and ethernet installations need status "up". An
            // "aps" installation is never allowed here, only steered elsewhere by the messages
            // below.
            AppConnectionMode.LAN, AppConnectionMode.WAN -> {
                val isManaged = installation.mode == "managed"
                val isVirtual = installation.mode == "virtual"
                val isEthernet = installation.mode == "ethernet"

                if (isManaged || isVirtual || isEthernet) {
                    when (installation.status) {
                        "up" -> FeatureDisplayInfo()
                        "pendingToUpdate" -> FeatureDisplayInfo(FeatureAvailability.NOT_AVAILABLE, R.string.installation_update_required_detail)
                        else -> {FeatureDisplayInfo(
                            FeatureAvailability.NOT_AVAILABLE,
                            R.string.installation_feature_not_available
                        )}
                    }
                } else if (installation.mode == "aps") {
                    // A pending update takes precedence over the connect-network message for "aps"
                    // installations.
                    if (installation.status == "pendingToUpdate") {
                        FeatureDisplayInfo(
                            FeatureAvailability.NOT_AVAILABLE,
                            R.string.installation_update_required_detail
                        )
                    } else {
                        // Passes installation.currentNetwork alongside the connect-network
                        // message, so the message can refer to the installation's network.
                        FeatureDisplayInfo(
                            FeatureAvailability.NOT_AVAILABLE,
                            R.string.installation_feature_connect_network,
                            installation.currentNetwork
                        )
                    }
                } else {
                    // An installation mode outside the four strings checked above, or a null one,
                    // ends here.
                    FeatureDisplayInfo(
                        FeatureAvailability.NOT_AVAILABLE,
                        R.string.installation_feature_not_available
                    )
                }
            }

            else -> {
                // A null connection mode is handled here, together with any mode not listed above.
                FeatureDisplayInfo(
                    FeatureAvailability.NOT_AVAILABLE,
                    R.string.installation_feature_not_available
                )
            }
        }
    }

    private fun forStatistics(installation: Installation): FeatureDisplayInfo {
        // Only the exact status "updating" blocks statistics; "down", "unknown" and any other
        // status give the default result.
        return when (installation.status) {
            "updating" -> {
                FeatureDisplayInfo(
                    FeatureAvailability.NOT_AVAILABLE,
                    R.string.installation_feature_not_available
                )
            }
            else -> {
                FeatureDisplayInfo()
            }
        }
    }

    private fun forRooms(installation: Installation, mode: AppConnectionMode?): FeatureDisplayInfo {
        // Applies the same decision table as forDevices, case for case, so the rooms and devices
        // features behave alike.
        return when (mode) {
            AppConnectionMode.VIRTUAL -> {
                FeatureDisplayInfo()
            }

            AppConnectionMode.APS, AppConnectionMode.APNS -> {
                val isGsm = installation.mode == "aps"
                if (isGsm) {
                    when (installation.status) {
                        "unknown" -> FeatureDisplayInfo()
                        "pendingToUpdate" -> FeatureDisplayInfo(
                            FeatureAvailability.NOT_AVAILABLE,
                            R.string.installation_update_required_detail
                        )
                        else -> FeatureDisplayInfo(
                            FeatureAvailability.NOT_AVAILABLE,
                            R.string.installation_feature_not_available
                        )
                    }
                } else {
                    FeatureDisplayInfo(
                        FeatureAvailability.NOT_AVAILABLE,
                        R.string.installation_feature_not_available
                    )
                }
            }

            AppConnectionMode.LAN, AppConnectionMode.WAN -> {
                val isWifi = installation.mode == "managed"
                val isVirtual = installation.mode == "virtual"
                val isEthernet = installation.mode == "ethernet"

                if (isWifi || isVirtual || isEthernet) {
                    when (installation.status) {
                        "up" -> FeatureDisplayInfo()
                        "pendingToUpdate" -> FeatureDisplayInfo(
                            FeatureAvailability.NOT_AVAILABLE,
                            R.string.installation_update_required_detail)
                        else -> FeatureDisplayInfo(
                            FeatureAvailability.NOT_AVAILABLE,
                            R.string.installation_feature_not_available
                        )
                    }
                } else if (installation.mode == "aps") {
                    if (installation.status == "pendingToUpdate") {
                        FeatureDisplayInfo(
                            FeatureAvailability.NOT_AVAILABLE,
                            R.string.installation_update_required_detail
                        )
                    } else {
                        FeatureDisplayInfo(
                            FeatureAvailability.NOT_AVAILABLE,
                            R.string.installation_feature_connect_network,
                            installation.currentNetwork
                        )
                    }
                } else {
                    FeatureDisplayInfo(
                        FeatureAvailability.NOT_AVAILABLE,
                        R.string.installation_feature_not_available
                    )
                }
            }

            else -> {
                FeatureDisplayInfo(
                    FeatureAvailability.NOT_AVAILABLE,
                    R.string.installation_feature_not_available
                )
            }
        }
    }

    private fun forInfo(installation: Installation): FeatureDisplayInfo {
        // Same rule as statistics: only "updating" blocks it, and the connection mode is not
        // consulted.
        return when (installation.status) {
            "updating" -> {
                FeatureDisplayInfo(
                    FeatureAvailability.NOT_AVAILABLE,
                    R.string.installation_feature_not_available
                )
            }

            else -> FeatureDisplayInfo()

        }

    }

    /**
     * Has no parameters, so it can never refuse or hide the network feature.
     */
    private fun forNetwork(): FeatureDisplayInfo {
        return FeatureDisplayInfo()
    }

    /**
     * Same as forNetwork: reset is unconditionally given the default result.
     */
    private fun forReset(): FeatureDisplayInfo {
        return FeatureDisplayInfo()
    }

    private fun forUnlinkWithReset(
        installation: Installation,
        mode: AppConnectionMode?
    ): FeatureDisplayInfo {

        // The connection mode is checked first, so APS and APNS refuse unlinking even when the
        // installation is "down".
        when (mode) {
            AppConnectionMode.APS, AppConnectionMode.APNS -> {
                return FeatureDisplayInfo(
                    FeatureAvailability.NOT_AVAILABLE,
                    R.string.installation_feature_not_available
                )
            }

            else -> {
                // A "down" installation is the one case in this object that returns an explicit
                // AVAILABLE together with a message, the down-unlink text, rather than the default
                // instance.
                if (installation.status == "down") {
                    return FeatureDisplayInfo(
                        FeatureAvailability.AVAILABLE,
                        R.string.installation_feature_down_unlink
                    )
                } else {
                    // Outside APS and APNS, only "updating" blocks unlinking; every other status,
                    // null mode included, gives the default result.
                    if (installation.status == "updating") {
                        return FeatureDisplayInfo(
                            FeatureAvailability.NOT_AVAILABLE,
                            R.string.installation_feature_not_available
                        )
                    } else {
                        return FeatureDisplayInfo()
                    }
                }
            }

        }
    }

    private fun forReboot(installation: Installation, mode: AppConnectionMode?): FeatureDisplayInfo {
        // This when is a statement, so an installation mode not matched in the else branch does
        // not return inside it and control reaches the final return below.
        when (mode) {
            AppConnectionMode.APS, AppConnectionMode.APNS -> return FeatureDisplayInfo()
            AppConnectionMode.VIRTUAL -> {
                // VIRTUAL hides reboot outright instead of showing it as unavailable.
                return FeatureDisplayInfo(FeatureAvailability.HIDDEN)
            }
            else -> when (installation.mode) {
                "ethernet", "managed" -> if (installation.status == "up" || installation.status == "pendingToUpdate"
                ) {
                    // Ethernet and managed installations can reboot while "up" or
                    // "pendingToUpdate". For example, "down" falls to the not-available result
                    // next to this one.
                    return FeatureDisplayInfo()
                } else {
                    return FeatureDisplayInfo(
                        FeatureAvailability.NOT_AVAILABLE,
                        R.string.installation_feature_not_available
                    )
                }

                "aps" -> if (installation.status == "unknown") {
                    // An "aps" installation can reboot only while its status is "unknown", and
                    // this holds under LAN, WAN or a null mode.
                    return FeatureDisplayInfo()
                } else if (installation.status == "pendingToUpdate") {
                    return FeatureDisplayInfo(
                        FeatureAvailability.NOT_AVAILABLE,
                        R.string.installation_update_required_detail
                    )
                } else {
                    return FeatureDisplayInfo(
                        FeatureAvailability.NOT_AVAILABLE,
                        R.string.installation_feature_not_available
                    )
                }
            }
        }

        // Reached for installation modes such as "virtual" that the inner when does not list.
        return FeatureDisplayInfo(
            FeatureAvailability.NOT_AVAILABLE,
            R.string.installation_feature_not_available
        )
    }

    private fun forCheckStatus(
        installation: Installation,
        mode: AppConnectionMode?
    ): FeatureDisplayInfo {
        // Only LAN and WAN can show the status check. Every other mode, null included, hides it.
        when (mode) {
            AppConnectionMode.LAN, AppConnectionMode.WAN -> {
                if (installation.status == "updating") {
                    // During an update the check is hidden, whereas forCheckForUpdates shows it as
                    // not available in the same situation.
                    return FeatureDisplayInfo(FeatureAvailability.HIDDEN)
                } else {
                    return FeatureDisplayInfo()
                }
            }
            else -> {
                return FeatureDisplayInfo(FeatureAvailability.HIDDEN)
            }
        }
    }

    private fun forCheckForUpdates(
        installation: Installation,
        mode: AppConnectionMode?
    ): FeatureDisplayInfo {
        when (mode) {
            AppConnectionMode.LAN, AppConnectionMode.WAN -> {
                // Only "updating" blocks the update check under LAN or WAN; "down" or "unknown"
                // still give the default result.
                if (installation.status == "updating") {
                    return FeatureDisplayInfo(
                        FeatureAvailability.NOT_AVAILABLE,
                        R.string.installation_feature_not_available
                    )
                } else {
                    return FeatureDisplayInfo()
                }
            }
            else -> {
                // APS, APNS, VIRTUAL and null all hide the update check.
                return FeatureDisplayInfo(FeatureAvailability.HIDDEN)
            }
        }
    }

    private fun forResetDefaultValues(
        installation: Installation,
        mode: AppConnectionMode?
    ): FeatureDisplayInfo {
        // APS, APNS and VIRTUAL allow resetting default values without looking at the
        // installation. Only LAN, WAN and null reach the status checks below.
        when (mode) {
            AppConnectionMode.APS, AppConnectionMode.APNS -> {
                return FeatureDisplayInfo()
            }
            AppConnectionMode.VIRTUAL -> {
                return FeatureDisplayInfo()
            }
            else -> {
                // For an "aps" installation reached over LAN, WAN or a null mode, only "unknown"
                // passes. "pendingToUpdate" gets its own message and anything else the generic
                // one.
                if (installation.mode == "aps") {
                    if (installation.status == "unknown") {
                        return FeatureDisplayInfo()
                    } else {
                        if (installation.status == "pendingToUpdate") return FeatureDisplayInfo(
                            FeatureAvailability.NOT_AVAILABLE,
                            R.string.installation_update_required_detail
                        )
                        else return FeatureDisplayInfo(
                            FeatureAvailability.NOT_AVAILABLE,
                            R.string.installation_feature_not_available
                        )
                    }
                } else {
                    // Installations that are not "aps" pass with "up" or "pendingToUpdate". For
                    // example, "down" or "updating" are refused.
                    return when (installation.status) {
                        "up" -> FeatureDisplayInfo()
                        "pendingToUpdate" -> FeatureDisplayInfo()
                        else -> FeatureDisplayInfo(
                            FeatureAvailability.NOT_AVAILABLE,
                            R.string.installation_feature_not_available
                        )
                    }
                }
            }
        }
    }

    private fun forTroubleShooting(
        installation: Installation,
        mode: AppConnectionMode?
    ): FeatureDisplayInfo {
        // Troubleshooting is shown only for a managed or ethernet installation whose status is
        // "down"; every other combination hides it rather than marking it unavailable.
        when (mode) {
            AppConnectionMode.VIRTUAL -> {
                return FeatureDisplayInfo(FeatureAvailability.HIDDEN)
            }
            else -> {
                when (installation.mode) {
                    "managed", "ethernet" -> {
                        // Under VIRTUAL this check is never reached. Under every other connection
                        // mode, null included, only the installation fields decide.
                        if (installation.status == "down")
                            return FeatureDisplayInfo()
                        else
                            return FeatureDisplayInfo(FeatureAvailability.HIDDEN)
                    }
                    else -> return FeatureDisplayInfo(FeatureAvailability.HIDDEN)
                }
            }
        }
    }

    private fun forDeviceInclusion(
        installation: Installation,
        mode: AppConnectionMode?
    ): FeatureDisplayInfo {
        // Allowed when status is "up", when the mode is VIRTUAL, or when the mode is APS and
        // status is "unknown". For example, APNS with "unknown" is refused, and so is LAN with
        // "down".
        if (!(installation.status == "up" ||
                    (mode == AppConnectionMode.APS && installation.status == "unknown") ||
                    mode == AppConnectionMode.VIRTUAL)
        ) {
            return FeatureDisplayInfo(
                FeatureAvailability.NOT_AVAILABLE,
                R.string.installation_feature_not_available
            )
        } else {
            return FeatureDisplayInfo()
        }
    }

    private fun forWifi(mode: AppConnectionMode?) : FeatureDisplayInfo
    {
        // Only VIRTUAL hides Wi-Fi. A null mode, like every other mode, gives the default result.
        return when(mode) {
            AppConnectionMode.VIRTUAL -> FeatureDisplayInfo(FeatureAvailability.HIDDEN)
            else->FeatureDisplayInfo()
        }
    }

    private fun forZwave(installation: Installation, mode: AppConnectionMode?): FeatureDisplayInfo {
        // The capability flag is checked before anything else, so an installation without Z-Wave
        // support hides the feature under every connection mode.
        if (!installation.zwaveCapabilitySupported)
            return FeatureDisplayInfo(FeatureAvailability.HIDDEN)

       // Past the capability check this mirrors forDevices case for case: APS and APNS require an
       // "aps" installation with "unknown", and LAN and WAN treat managed, virtual and ethernet
       // alike.
       return when (mode) {
            AppConnectionMode.APS, AppConnectionMode.APNS -> {
                when (installation.mode) {
                    "aps" -> when (installation.status) {
                        "unknown" -> FeatureDisplayInfo()
                        "pendingToUpdate" -> FeatureDisplayInfo(
                           FeatureAvailability.NOT_AVAILABLE,
                           R.string.installation_update_required_detail
                       )
                        else -> FeatureDisplayInfo(
                           FeatureAvailability.NOT_AVAILABLE,
                           R.string.installation_feature_not_available
                       )
                    }
                    else -> FeatureDisplayInfo(
                       FeatureAvailability.NOT_AVAILABLE,
                       R.string.installation_feature_not_available
                   )
                }
            }
            // The three listed installation modes need "up". An "aps" installation gets the
            // update-required message or the connect-network message with currentNetwork.
            AppConnectionMode.LAN, AppConnectionMode.WAN -> {
                when (installation.mode) {
                   "managed", "virtual", "ethernet" -> when (installation.status) {
                        "up" -> FeatureDisplayInfo()
                        "pendingToUpdate" -> FeatureDisplayInfo(
                           FeatureAvailability.NOT_AVAILABLE,
                           R.string.installation_update_required_detail
                       )
                        else -> FeatureDisplayInfo(
                           FeatureAvailability.NOT_AVAILABLE,
                           R.string.installation_feature_not_available
                       )
                    }
                    "aps" -> if (installation.status == "pendingToUpdate") FeatureDisplayInfo(
                       FeatureAvailability.NOT_AVAILABLE,
                       R.string.installation_update_required_detail
                   ) else FeatureDisplayInfo(
                       FeatureAvailability.NOT_AVAILABLE,
                       R.string.installation_feature_connect_network,
                       installation.currentNetwork
                   )
                    else -> FeatureDisplayInfo(
                       FeatureAvailability.NOT_AVAILABLE,
                       R.string.installation_feature_not_available
                   )
                }
            }
            else -> FeatureDisplayInfo(
               FeatureAvailability.NOT_AVAILABLE,
               R.string.installation_feature_not_available
           )
        }
    }

    private fun forZigbee(
        installation: Installation,
        mode: AppConnectionMode?
    ) : FeatureDisplayInfo {
        // The same decision table as forNetworkMaintenance: LAN and WAN require "up" on a managed
        // or ethernet installation, and VIRTUAL hides the feature.
        return when (mode) {
            AppConnectionMode.LAN, AppConnectionMode.WAN -> {
                if (installation.status == "up" &&
                    (installation.mode == "managed" ||
                            installation.mode == "ethernet")
                ) {
                    FeatureDisplayInfo()
                } else {
                    FeatureDisplayInfo(
                        FeatureAvailability.NOT_AVAILABLE,
                        R.string.installation_feature_not_available
                    )
                }
            }

            AppConnectionMode.VIRTUAL -> {
                FeatureDisplayInfo(FeatureAvailability.HIDDEN)
            }

            else -> {
                // Covers APS, APNS and a null mode. Only status "unknown" passes, and the
                // installation mode is not checked here.
                if (installation.status == "unknown") {
                    FeatureDisplayInfo()
                } else {
                    FeatureDisplayInfo(
                        FeatureAvailability.NOT_AVAILABLE,
                        R.string.installation_feature_not_available
                    )
                }
            }
        }
    }

    private fun forEthernet(
        installation: Installation,
        mode: AppConnectionMode?
    ): FeatureDisplayInfo {
        return when(mode) {
            // Shown only under LAN or WAN for an "ethernet" installation. Any status other than
            // "pendingToUpdate", including "down" or "updating", gives the default result.
            AppConnectionMode.WAN, AppConnectionMode.LAN ->
                if (installation.mode != "ethernet" ||
                    installation.status == "pendingToUpdate")
                    // A non-ethernet installation or a pending update hides the ethernet feature
                    // rather than showing it as unavailable.
                    FeatureDisplayInfo(FeatureAvailability.HIDDEN)
                else FeatureDisplayInfo()
            else -> FeatureDisplayInfo(FeatureAvailability.HIDDEN)
        }
    }

    private fun forInternalWifi(mode: AppConnectionMode?): FeatureDisplayInfo {
        // APNS and a null mode are the cases that end in the not-available branch; the
        // installation itself is never consulted.
        return when(mode) {
            AppConnectionMode.VIRTUAL,
            AppConnectionMode.LAN,
            AppConnectionMode.WAN,
            AppConnectionMode.APS ->
                FeatureDisplayInfo()
            else ->
                FeatureDisplayInfo(
                FeatureAvailability.NOT_AVAILABLE,
                R.string.installation_feature_not_available
            )

        }
    }

    private fun forNetworkMaintenance(
        installation: Installation, mode: AppConnectionMode?
    ) : FeatureDisplayInfo {
        // LAN and WAN need both status "up" and a managed or ethernet installation. For example,
        // an "ethernet" installation that is "down" is refused.
        return when (mode) {
            AppConnectionMode.LAN, AppConnectionMode.WAN -> {
                if (installation.status == "up" &&
                    (installation.mode == "managed" ||
                            installation.mode == "ethernet")
                ) {
                    FeatureDisplayInfo()
                } else {
                    FeatureDisplayInfo(
                        FeatureAvailability.NOT_AVAILABLE,
                        R.string.installation_feature_not_available
                    )
                }
            }

            AppConnectionMode.VIRTUAL -> {
                FeatureDisplayInfo(FeatureAvailability.HIDDEN)
            }

            else -> {
                // APS, APNS and a null mode land here and pass only with status "unknown",
                // whatever the installation mode.
                if (installation.status == "unknown") {
                    FeatureDisplayInfo()
                } else {
                    FeatureDisplayInfo(
                        FeatureAvailability.NOT_AVAILABLE,
                        R.string.installation_feature_not_available
                    )
                }
            }
        }
    }
}
