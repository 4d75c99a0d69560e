/*
 * Maps each installation's mode and status, whether it is the app's current installation, the app
 * connection mode and a network match into an InstallationDisplayInfo of colours, bullet icons,
 * arrow visibility and an optional title/detail message. buildDisplayList is the entry point: it
 * derives the two flags for each installation and calls the private dispatcher. The dispatcher
 * then picks one of the public per-status builders or an inline restoring/migrating case. The
 * display builders hold no state and depend only on their arguments. countUniqueDevices and
 * hasReachedMaxThings read device lists through InstallationRepository, and statusLabel turns a
 * status string into localised text.
 */
package app.dialog

import android.content.Context
import app.database.InstallationRepository
import com.selranex.walia.R
import com.selranex.walia.data.enums.AppConnectionMode
import com.selranex.walia.data.model.Installation
import com.selranex.walia.data.model.InstallationBullet
import com.selranex.walia.data.model.InstallationDisplayInfo
import com.selranex.walia.data.model.InstallationInfoMessage
import com.selranex.walia.data.network.vellania.ApiDevice

object InstallationDisplayMapper {

    /**
     * Computes the display state for a given installation row based on its mode, its status,
     * whether it is the current app-connected installation and whether it is on the current network.
     */
    private fun displayInfoFor(
        installation: Installation,
        isCurrentAppInstallation: Boolean,
        appConnectionMode: AppConnectionMode,
        isCurrentNetwork: Boolean
    ): InstallationDisplayInfo {
        // Mode is checked before status. Ethernet and virtual/managed share the same status table,
        // aps only tells pendingToUpdate apart from everything else, and any other mode gets a
        // default-constructed InstallationDisplayInfo. Only the aps builders receive
        // isCurrentNetwork, so it has no effect on the other modes.
        return when (installation.mode) {

            "ethernet" -> {
                // Restoring and migrating are handled inline and ignore whether the row is current
                // and the connection mode; they differ only in the bullet colour, green versus
                // orange. Statuses outside the six listed, such as unknown, fall to the
                // default-constructed info.
                when (installation.status) {
                    "restoring" -> InstallationDisplayInfo(
                        iconColor = R.color.simon_medium_grey,
                        textColor = R.color.simon_medium_grey,
                        bullets = arrayListOf(
                            InstallationBullet(R.color.simon_green, R.drawable.ic_installation_update, true)
                        ),
                        arrowHidden = true,
                        installationInfoMessage = InstallationInfoMessage(R.string.installation_restoring_title, R.string.installation_restoring_detail)
                    )

                    "migrating" -> InstallationDisplayInfo(
                        iconColor = R.color.simon_medium_grey,
                        textColor = R.color.simon_medium_grey,
                        bullets = arrayListOf(
                            InstallationBullet(R.color.simon_orange, R.drawable.ic_installation_update, true)
                        ),
                        arrowHidden = true,
                        installationInfoMessage = InstallationInfoMessage(R.string.installation_migrating_title, R.string.installation_migrating_detail)
                    )

                    "pendingToUpdate" -> pendingUpdateStatusInfo(
                        isCurrentAppInstallation, appConnectionMode
                    )

                    "updating" -> updatingInfo()

                    "up" -> upInfo(isCurrentAppInstallation, appConnectionMode)

                    "down" -> downInfo(isCurrentAppInstallation, appConnectionMode)

                    else -> InstallationDisplayInfo()
                }
            }

            "aps" -> {
                // Any aps status other than pendingToUpdate, including down, restoring or unknown,
                // is shown as connected through apsConnectedInfo.
                when (installation.status) {
                    "pendingToUpdate" -> updateRequiredInfo(
                        isCurrentAppInstallation, appConnectionMode, isCurrentNetwork
                    )

                    else -> apsConnectedInfo(
                        isCurrentAppInstallation, appConnectionMode, isCurrentNetwork
                    )
                }
            }

            "virtual", "managed" -> {
                // This table repeats the ethernet branch case for case, so editing only one of
                // them makes the two modes render differently.
                when (installation.status) {
                    "restoring" -> InstallationDisplayInfo(
                        iconColor = R.color.simon_medium_grey,
                        textColor = R.color.simon_medium_grey,
                        bullets = arrayListOf(
                            InstallationBullet(R.color.simon_green, R.drawable.ic_installation_update, true)
                        ),
                        arrowHidden = true,
                        installationInfoMessage = InstallationInfoMessage(R.string.installation_restoring_title, R.string.installation_restoring_detail)
                    )

                    "migrating" -> InstallationDisplayInfo(
                        iconColor = R.color.simon_medium_grey,
                        textColor = R.color.simon_medium_grey,
                        bullets = arrayListOf(
                            InstallationBullet(R.color.simon_orange, R.drawable.ic_installation_update, true)
                        ),
                        arrowHidden = true,
                        installationInfoMessage = InstallationInfoMessage(R.string.installation_migrating_title, R.string.installation_migrating_detail)
                    )

                    "pendingToUpdate" -> pendingUpdateStatusInfo(
                        isCurrentAppInstallation, appConnectionMode
                    )

                    "updating" -> updatingInfo()

                    "up" -> upInfo(isCurrentAppInstallation, appConnectionMode)

                    "down" -> downInfo(isCurrentAppInstallation, appConnectionMode)

                    else -> InstallationDisplayInfo()
                }
            }

            else -> InstallationDisplayInfo()
        }
    }

    /**
     * Update-required row for aps installations: every result carries the pending-to-update and
     * aps bullets and keeps the arrow visible. For the current installation the connection mode
     * decides the colours and message. For any other row only isCurrentNetwork matters, choosing
     * black or grey while always showing the update-required message.
     */
    fun updateRequiredInfo(
        isCurrentAppInstallation: Boolean,
        appConnectionMode: AppConnectionMode,
        isCurrentNetwork: Boolean
    ) = if (isCurrentAppInstallation) {
        // This when is used as a value with no else branch, so it must cover every
        // AppConnectionMode constant; adding a mode stops compilation here and in each similar
        // when below until it gets a case.
        when (appConnectionMode) {
            // In these modes the current installation is drawn normally, with black text and no
            // message.
            AppConnectionMode.APNS, AppConnectionMode.APS, AppConnectionMode.OFFLINE -> {
                InstallationDisplayInfo(
                    iconColor = R.color.simon_blue,
                    textColor = R.color.simon_black,
                    bullets = arrayListOf(
                        InstallationBullet(R.color.simon_black, R.drawable.ic_installation_pending_to_update, false),
                        InstallationBullet(R.color.simon_black, R.drawable.ic_installation_aps, false)
                    ),
                    arrowHidden = false,
                    installationInfoMessage = null
                )
            }

            // Over LAN, WAN or virtual connections the text is greyed and the update-required
            // title and detail are added, while the icon stays blue.
            AppConnectionMode.LAN, AppConnectionMode.WAN, AppConnectionMode.VIRTUAL -> {
                InstallationDisplayInfo(
                    iconColor = R.color.simon_blue,
                    textColor = R.color.simon_medium_grey,
                    bullets = arrayListOf(
                        InstallationBullet(R.color.simon_black, R.drawable.ic_installation_pending_to_update, false),
                        InstallationBullet(R.color.simon_black, R.drawable.ic_installation_aps, false)
                    ),
                    arrowHidden = false,
                    installationInfoMessage = InstallationInfoMessage(R.string.installation_update_required_title, R.string.installation_update_required_detail)
                )
            }
        }
    } else {
        // Example: a non-current aps row whose currentNetwork matches the phone's SSID gets a
        // black icon and text; on another network the same row is all medium grey.
        if (isCurrentNetwork) {
            InstallationDisplayInfo(
                iconColor = R.color.simon_black,
                textColor = R.color.simon_black,
                bullets = arrayListOf(
                    InstallationBullet(R.color.simon_black, R.drawable.ic_installation_pending_to_update, false),
                    InstallationBullet(R.color.simon_black, R.drawable.ic_installation_aps, false)
                ),
                arrowHidden = false,
                installationInfoMessage = InstallationInfoMessage(R.string.installation_update_required_title, R.string.installation_update_required_detail)
            )
        } else {
            // Off the current network the row greys out but, unlike the inaccessible rows
            // elsewhere, keeps the arrow and the update-required message.
            InstallationDisplayInfo(
                iconColor = R.color.simon_medium_grey,
                textColor = R.color.simon_medium_grey,
                bullets = arrayListOf(
                    InstallationBullet(R.color.simon_black, R.drawable.ic_installation_pending_to_update, false),
                    InstallationBullet(R.color.simon_black, R.drawable.ic_installation_aps, false)
                ),
                arrowHidden = false,
                installationInfoMessage = InstallationInfoMessage(R.string.installation_update_required_title, R.string.installation_update_required_detail)
            )
        }
    }

    /**
     * Fixed result with no parameters: the updating state looks the same whatever the row or
     * connection mode, greyed out with one blue bullet, the arrow hidden and the updating message.
     * Its bullet shares the true third argument only with the restoring and migrating bullets.
     */
    fun updatingInfo() = InstallationDisplayInfo(
        iconColor = R.color.simon_medium_grey,
        textColor = R.color.simon_medium_grey,
        bullets = arrayListOf(
            InstallationBullet(R.color.simon_blue, R.drawable.ic_installation_update, true)
        ),
        arrowHidden = true,
        installationInfoMessage = InstallationInfoMessage(R.string.installation_updating_title, R.string.installation_updating_detail)
    )

    /**
     * The current and non-current rows differ only in the LAN/WAN/VIRTUAL iconColor, which is
     * blue for the current one. In APNS/APS/OFFLINE the row is greyed out with a red icon and the
     * inaccessible message.
     */
    fun pendingUpdateStatusInfo(
        isCurrentAppInstallation: Boolean,
        appConnectionMode: AppConnectionMode
    ) = if (isCurrentAppInstallation) {
        // Both halves of the if hold the same two mode groups, and the APNS/APS/OFFLINE results
        // are identical, so changing one without the other splits current and non-current rows.
        when (appConnectionMode) {
            AppConnectionMode.APNS, AppConnectionMode.APS, AppConnectionMode.OFFLINE -> {
                InstallationDisplayInfo(
                    iconColor = R.color.simon_medium_grey,
                    textColor = R.color.simon_medium_grey,
                    bullets = arrayListOf(
                        InstallationBullet(R.color.simon_red, R.drawable.ic_installation_pending_to_update, false)
                    ),
                    arrowHidden = true,
                    installationInfoMessage = InstallationInfoMessage(R.string.installation_inaccessible_title, R.string.installation_inaccessible_detail)
                )
            }

            // Here the bullet turns black instead of red, the arrow stays visible and the message
            // switches to update-required.
            AppConnectionMode.LAN, AppConnectionMode.WAN, AppConnectionMode.VIRTUAL -> {
                InstallationDisplayInfo(
                    iconColor = R.color.simon_blue,
                    textColor = R.color.simon_medium_grey,
                    bullets = arrayListOf(
                        InstallationBullet(R.color.simon_black, R.drawable.ic_installation_pending_to_update, false)
                    ),
                    arrowHidden = false,
                    installationInfoMessage = InstallationInfoMessage(R.string.installation_update_required_title, R.string.installation_update_required_detail)
                )
            }
        }
    } else {
        when (appConnectionMode) {
            AppConnectionMode.APNS, AppConnectionMode.APS, AppConnectionMode.OFFLINE -> {
                InstallationDisplayInfo(
                    iconColor = R.color.simon_medium_grey,
                    textColor = R.color.simon_medium_grey,
                    bullets = arrayListOf(
                        InstallationBullet(R.color.simon_red, R.drawable.ic_installation_pending_to_update, false)
                    ),
                    arrowHidden = true,
                    installationInfoMessage = InstallationInfoMessage(R.string.installation_inaccessible_title, R.string.installation_inaccessible_detail)
                )
            }

            AppConnectionMode.LAN, AppConnectionMode.WAN, AppConnectionMode.VIRTUAL -> {
                InstallationDisplayInfo(
                    iconColor = R.color.simon_medium_grey,
                    textColor = R.color.simon_medium_grey,
                    bullets = arrayListOf(
                        InstallationBullet(R.color.simon_black, R.drawable.ic_installation_pending_to_update, false)
                    ),
                    arrowHidden = false,
                    installationInfoMessage = InstallationInfoMessage(R.string.installation_update_required_title, R.string.installation_update_required_detail)
                )
            }
        }
    }

    /**
     * Every case shows the red down icon. In LAN/WAN/VIRTUAL the message has a null title and only
     * the down detail, and the row is not greyed out. As elsewhere, only the current row gets the
     * blue iconColor.
     */
    fun downInfo(
        isCurrentAppInstallation: Boolean,
        appConnectionMode: AppConnectionMode
    ) = if (isCurrentAppInstallation) {
        // Both APNS/APS/OFFLINE branches return identical values, greyed with the arrow hidden and
        // the inaccessible title and detail.
        when (appConnectionMode) {
            AppConnectionMode.APNS, AppConnectionMode.APS, AppConnectionMode.OFFLINE -> {
                InstallationDisplayInfo(
                    iconColor = R.color.simon_medium_grey,
                    textColor = R.color.simon_medium_grey,
                    bullets = arrayListOf(
                        InstallationBullet(R.color.simon_red, R.drawable.ic_installation_down, false)
                    ),
                    arrowHidden = true,
                    installationInfoMessage = InstallationInfoMessage(R.string.installation_inaccessible_title, R.string.installation_inaccessible_detail)
                )
            }

            // The arrow stays visible here even though the installation is down, and the text is
            // medium grey, as in every down case.
            AppConnectionMode.LAN, AppConnectionMode.WAN, AppConnectionMode.VIRTUAL -> {
                InstallationDisplayInfo(
                    iconColor = R.color.simon_blue,
                    textColor = R.color.simon_medium_grey,
                    bullets = arrayListOf(
                        InstallationBullet(R.color.simon_red, R.drawable.ic_installation_down, false)
                    ),
                    arrowHidden = false,
                    installationInfoMessage = InstallationInfoMessage(null, R.string.installation_down_detail)
                )
            }
        }
    } else {
        when (appConnectionMode) {
            AppConnectionMode.APNS, AppConnectionMode.APS, AppConnectionMode.OFFLINE -> {
                InstallationDisplayInfo(
                    iconColor = R.color.simon_medium_grey,
                    textColor = R.color.simon_medium_grey,
                    bullets = arrayListOf(
                        InstallationBullet(R.color.simon_red, R.drawable.ic_installation_down, false)
                    ),
                    arrowHidden = true,
                    installationInfoMessage = InstallationInfoMessage(R.string.installation_inaccessible_title, R.string.installation_inaccessible_detail)
                )
            }

            // Non-current down rows over LAN, WAN or virtual are fully medium grey yet keep the
            // arrow, while the inaccessible variant above hides it.
            AppConnectionMode.LAN, AppConnectionMode.WAN, AppConnectionMode.VIRTUAL -> {
                InstallationDisplayInfo(
                    iconColor = R.color.simon_medium_grey,
                    textColor = R.color.simon_medium_grey,
                    bullets = arrayListOf(
                        InstallationBullet(R.color.simon_red, R.drawable.ic_installation_down, false)
                    ),
                    arrowHidden = false,
                    installationInfoMessage = InstallationInfoMessage(null, R.string.installation_down_detail)
                )
            }
        }
    }

    /**
     * Up rows never carry bullets; bullets is null rather than empty. Offline-like modes give the
     * same greyed, arrow-hidden, inaccessible row whether current or not. Over LAN, WAN or virtual
     * connections there is no message, and only iconColor differs: blue for the current row and
     * black for others.
     */
    fun upInfo(
        isCurrentAppInstallation: Boolean,
        appConnectionMode: AppConnectionMode
    ) = if (isCurrentAppInstallation) {
        when (appConnectionMode) {
            AppConnectionMode.APNS, AppConnectionMode.APS, AppConnectionMode.OFFLINE -> {
                InstallationDisplayInfo(
                    iconColor = R.color.simon_medium_grey,
                    textColor = R.color.simon_medium_grey,
                    bullets = null,
                    arrowHidden = true,
                    installationInfoMessage = InstallationInfoMessage(R.string.installation_inaccessible_title, R.string.installation_inaccessible_detail)
                )
            }

            AppConnectionMode.LAN, AppConnectionMode.WAN, AppConnectionMode.VIRTUAL -> {
                InstallationDisplayInfo(
                    iconColor = R.color.simon_blue,
                    textColor = R.color.simon_black,
                    bullets = null,
                    arrowHidden = false,
                    installationInfoMessage = null
                )
            }
        }
    } else {
        when (appConnectionMode) {
            AppConnectionMode.APNS, AppConnectionMode.APS, AppConnectionMode.OFFLINE -> {
                InstallationDisplayInfo(
                    iconColor = R.color.simon_medium_grey,
                    textColor = R.color.simon_medium_grey,
                    bullets = null,
                    arrowHidden = true,
                    installationInfoMessage = InstallationInfoMessage(R.string.installation_inaccessible_title, R.string.installation_inaccessible_detail)
                )
            }

            // Example: a non-current ethernet installation that is up, seen over LAN, renders with
            // a black icon and text, no bullets and no message.
            AppConnectionMode.LAN, AppConnectionMode.WAN, AppConnectionMode.VIRTUAL -> {
                InstallationDisplayInfo(
                    iconColor = R.color.simon_black,
                    textColor = R.color.simon_black,
                    bullets = null,
                    arrowHidden = false,
                    installationInfoMessage = null
                )
            }
        }
    }

    /**
     * Connected aps row: every result has exactly one black aps bullet and no message. For the
     * current installation the icon is always blue and the connection mode chooses the text colour
     * and arrow; other rows ignore the mode.
     */
    fun apsConnectedInfo(
        isCurrentAppInstallation: Boolean,
        appConnectionMode: AppConnectionMode,
        isCurrentNetwork: Boolean
    ) = if (isCurrentAppInstallation) {
        when (appConnectionMode) {
            // APNS and APS give black text with the arrow shown. Unlike in the other builders,
            // OFFLINE gets its own branch because it alone hides the arrow.
            AppConnectionMode.APNS, AppConnectionMode.APS -> {
                InstallationDisplayInfo(
                    iconColor = R.color.simon_blue,
                    textColor = R.color.simon_black,
                    bullets = arrayListOf(
                        InstallationBullet(R.color.simon_black, R.drawable.ic_installation_aps, false)
                    ),
                    arrowHidden = false,
                    installationInfoMessage = null
                )
            }

            // LAN, WAN and virtual show grey text but keep the arrow visible.
            AppConnectionMode.LAN, AppConnectionMode.WAN, AppConnectionMode.VIRTUAL -> {
                InstallationDisplayInfo(
                    iconColor = R.color.simon_blue,
                    textColor = R.color.simon_medium_grey,
                    bullets = arrayListOf(
                        InstallationBullet(R.color.simon_black, R.drawable.ic_installation_aps, false)
                    ),
                    arrowHidden = false,
                    installationInfoMessage = null
                )
            }

            AppConnectionMode.OFFLINE -> {
                InstallationDisplayInfo(
                    iconColor = R.color.simon_blue,
                    textColor = R.color.simon_medium_grey,
                    bullets = arrayListOf(
                        InstallationBullet(R.color.simon_black, R.drawable.ic_installation_aps, false)
                    ),
                    arrowHidden = true,
                    installationInfoMessage = null
                )
            }
        }
    } else {
        // Non-current rows follow the same network rule as updateRequiredInfo: black when
        // isCurrentNetwork, medium grey otherwise, with the arrow shown either way.
        if (isCurrentNetwork) {
            InstallationDisplayInfo(
                iconColor = R.color.simon_black,
                textColor = R.color.simon_black,
                bullets = arrayListOf(
                    InstallationBullet(R.color.simon_black, R.drawable.ic_installation_aps, false)
                ),
                arrowHidden = false,
                installationInfoMessage = null
            )
        } else {
            InstallationDisplayInfo(
                iconColor = R.color.simon_medium_grey,
                textColor = R.color.simon_medium_grey,
                bullets = arrayListOf(
                    InstallationBullet(R.color.simon_black, R.drawable.ic_installation_aps, false)
                ),
                arrowHidden = false,
                installationInfoMessage = null
            )
        }
    }

    /**
     * Maps a status string to its localised label. A null context or any status not listed,
     * including restoring and migrating, yields an empty string, so callers cannot tell a missing
     * label from a missing context.
     */
    fun statusLabel(context: Context?,status:String):String{
        return when(status){
            "down"->(context?.getString(R.string.installation_status_down)?:"")
            "unknown"->(context?.getString(R.string.installation_status_unknown)?:"")
            "up"->(context?.getString(R.string.installation_status_up)?:"")
            "updating"->(context?.getString(R.string.installation_status_updating)?:"")
            "pendingToUpdate"->(context?.getString(R.string.installation_status_to_update)?:"")
            else->""
        }
    }

    /**
     * Counts the devices of [installationId] whose Wifi cleanMac hasn't been seen before.
     */
    fun countUniqueDevices(installationId: String): Int {
        // Each call constructs a new InstallationRepository and asks it for this installation's
        // elements.
        val elements = InstallationRepository().getInstallationElements(installationId)
        val allDevices = elements.devices

        // The set accepts null, so every device without Wifi info or without a cleanMac collapses
        // into one entry: MACs a, null, a, null, b count as 3.
        val seenMacs = HashSet<String?>()
        val uniqueDevices = ArrayList<ApiDevice>()

        for (device in allDevices) {
            // The safe call makes a device with no wifi object contribute a null MAC rather than
            // throwing.
            val mac = device.deviceInfo.wifi?.cleanMac
            // add returns false for a MAC already in the set, so only the first device per MAC is
            // kept, in list order.
            if (seenMacs.add(mac)) {
                uniqueDevices.add(device)
            }
        }

        return uniqueDevices.size
    }

    /**
     * Whether the installation already holds as many unique devices as it allows (10 when unset).
     */
    fun hasReachedMaxThings(installation:Installation):Boolean{
        val devices=InstallationDisplayMapper.countUniqueDevices(installation.id)
        // The default applies only when maxThings is null; a stored 0 is kept, which makes any
        // installation count as full.
        val maxThings=installation.maxThings?:10
        // Example: maxThings null and 10 unique devices gives 10 >= 10, which is true; the limit
        // counts as reached once it is equalled, not only when it is exceeded.
        return devices>=maxThings
    }

    fun buildDisplayList(
        currentInstallationId: String,
        installations:ArrayList<Installation>,
        appConnectionMode: AppConnectionMode,
        currentSSID: Pair<String, String>
    ): ArrayList<Pair<Installation, InstallationDisplayInfo>>{
        // Returns one pair per installation in input order; the list is new and the input is not
        // modified.
        val list= ArrayList<Pair<Installation, InstallationDisplayInfo>>()
        installations.forEach {
            // isCurrent compares ids by value, so every installation carrying that id gets the
            // current-row styling.
            val isCurrent=currentInstallationId==it.id
            // A row counts as on the current network when its currentNetwork equals either string
            // of currentSSID; the comparison is exact, including case.
            val isNetwork=(currentSSID.first==(it.currentNetwork)||currentSSID.second==(it.currentNetwork))
            val info= InstallationDisplayMapper.displayInfoFor(
                installation = it,
                isCurrentAppInstallation = isCurrent,
                appConnectionMode = appConnectionMode,
                isCurrentNetwork = isNetwork
            )
            // Each pair keeps the original Installation alongside its info, so callers get the
            // model back together with its display state.
            list.add(Pair(it,info))
        }
        return list
    }
}
