/*
 * Decides which bulk-configuration options, and the add-device entry, are available for the
 * current installation, and picks the drawable, colour or message the view shows for each.
 * isNameUsed is the single dispatcher: it maps an option id, either a literal string or a
 * MassiveConfigTypes enum name, to one availability check, and getMassiveConfigIndex,
 * getMassiveConfigCount and getCount turn that boolean into resource ids. Each check reloads data
 * on every call, through an InstallationRepository or InstallationDisplayMapper, and keeps no
 * result between calls. So every query reflects what is stored at call time, and repeated lookups
 * repeat the work.
 */
package app.device.ui

import app.installation3.SessionStore
import presenters.BasePresenter
import app.database.InstallationRepository
import app.dialog.InstallationDisplayMapper
import app.dialog.InstallationView
import app.elements.group.DeviceFilter
import app.elements.group.ElementGrouper
import app.elements.group.ElementType
import app.elements.group.ElementsFilter
import app.experience.MassiveConfigMvpView
import com.selranex.walia.R
import com.selranex.walia.data.enums.AppConnectionMode
import com.selranex.walia.data.model.DeviceInfoModel
import com.selranex.walia.data.model.MassiveConfigsModel
import io.realm.Realm

class MassiveConfigPresenter<V : MassiveConfigMvpView, I : SessionStore>(interactor: I) :
    BasePresenter<V, I>(interactor), MassiveConfigView<V, I> {

    /**
     * A limit applies only in VIRTUAL connection mode: the installation is loaded and adding is
     * refused once InstallationDisplayMapper reports the maximum number of things reached. Every
     * other mode allows adding.
     */
    private fun canAddDevice(): Boolean {
        return when (connectionMode) {
            AppConnectionMode.VIRTUAL -> {
                val installation = InstallationRepository().getInstallation(installationId)
                !InstallationDisplayMapper.hasReachedMaxThings(installation)
            }
            else -> true
        }
    }

    /**
     * True when grouping yields anything among devices that are READY or SLEEPING
     * and have a beacon. The fade, LED and blocked checks use the same filter with a different
     * flag.
     */
    private fun hasBeaconDevices(): Boolean {
        // Availability means at least one group comes back; an installation with no matching
        // devices produces an empty list and so false.
        return ElementGrouper.buildGroups(
            context = view?.getViewContext(),
            installationElements = InstallationRepository(Realm.getDefaultInstance()).getInstallationElements(
                installationId
            ),
            filters = arrayListOf(
                ElementsFilter(
                    elementClass = ElementType.DEVICE,
                    devicesFilter = DeviceFilter(
                        statuses = arrayListOf(
                            DeviceInfoModel.DeviceStatus.READY,
                            DeviceInfoModel.DeviceStatus.SLEEPING
                        ),
                        beacon = true
                    )
                )
            )
        ).size > 0
    }

    /**
     * Uses the same READY-or-SLEEPING filter as the beacon check, but looks for
     * blocked devices.
     */
    private fun hasBlockedDevices(): Boolean {
        return ElementGrouper.buildGroups(
            context = view?.getViewContext(),
            installationElements = InstallationRepository(Realm.getDefaultInstance()).getInstallationElements(
                installationId
            ),
            filters = arrayListOf(
                ElementsFilter(
                    elementClass = ElementType.DEVICE,
                    devicesFilter = DeviceFilter(
                        statuses = arrayListOf(
                            DeviceInfoModel.DeviceStatus.READY,
                            DeviceInfoModel.DeviceStatus.SLEEPING
                        ),
                        blockedModel = true
                    )
                )
            )
        ).size > 0
    }
    /**
     * Unlike the filtered checks, this looks at no status or flag: any device at all in the
     * installation makes "custom" available, and an installation with no devices makes it
     * unavailable.
     */
    private fun hasCustomDevices(): Boolean {
        return InstallationRepository(Realm.getDefaultInstance()).getInstallationElements(
            installationId
        ).devices.isNotEmpty()
    }

    /**
     * Same READY-or-SLEEPING grouping as the beacon check, with the fadeIn flag set instead.
     */
    private fun hasFadeInDevices(): Boolean {
        return ElementGrouper.buildGroups(
            context = view?.getViewContext(),
            installationElements = InstallationRepository(Realm.getDefaultInstance()).getInstallationElements(
                installationId
            ),
            filters = arrayListOf(
                ElementsFilter(
                    elementClass = ElementType.DEVICE,
                    devicesFilter = DeviceFilter(
                        statuses = arrayListOf(
                            DeviceInfoModel.DeviceStatus.READY,
                            DeviceInfoModel.DeviceStatus.SLEEPING
                        ),
                        fadeIn = true
                    )
                )
            )
        ).size > 0
    }

    /**
     * Same READY-or-SLEEPING grouping as the beacon check, with the fadeOut flag set instead.
     */
    private fun hasFadeOutDevices(): Boolean {
        return ElementGrouper.buildGroups(
            context = view?.getViewContext(),
            installationElements = InstallationRepository(Realm.getDefaultInstance()).getInstallationElements(
                installationId
            ),
            filters = arrayListOf(
                ElementsFilter(
                    elementClass = ElementType.DEVICE,
                    devicesFilter = DeviceFilter(
                        statuses = arrayListOf(
                            DeviceInfoModel.DeviceStatus.READY,
                            DeviceInfoModel.DeviceStatus.SLEEPING
                        ),
                        fadeOut = true
                    )
                )
            )
        ).size > 0
    }

    /**
     * Qualifies on the first device that is a non-master "multilevel" of subtype "default" with
     * status exactly READY; a SLEEPING device does not count here, unlike the grouped checks.
     */
    private fun hasGoodMorningDevices(): Boolean {
        val installation = InstallationRepository().getInstallationElements(installationId)
        val rooms = installation.rooms
        val devices = installation.devices

        InstallationView.pairRoomsWithDevices(rooms, devices).forEach {
            val group = it.second
            group.forEach {
                if (
                    it.deviceInfoModel.type == "multilevel" &&
                    it.deviceInfoModel.subtype == "default" &&
                    !it.deviceInfoModel.master.isMaster &&
                    it.deviceInfoModel.status == DeviceInfoModel.DeviceStatus.READY.label
                ){
                    // forEach is inline, so this return leaves hasGoodMorningDevices itself and
                    // stops the scan at the first match.
                    return true
                }
            }
        }
        return false
    }

    /**
     * Same READY-or-SLEEPING grouping as the beacon check, with the ledInRepose flag set instead.
     */
    private fun hasLedInReposeDevices(): Boolean {
        return ElementGrouper.buildGroups(
            context = view?.getViewContext(),
            installationElements = InstallationRepository(Realm.getDefaultInstance()).getInstallationElements(
                installationId
            ),
            filters = arrayListOf(
                ElementsFilter(
                    elementClass = ElementType.DEVICE,
                    devicesFilter = DeviceFilter(
                        statuses = arrayListOf(
                            DeviceInfoModel.DeviceStatus.READY,
                            DeviceInfoModel.DeviceStatus.SLEEPING
                        ),
                        ledInRepose = true
                    )
                )
            )
        ).size > 0
    }

    // A room qualifies when it holds a free master switch, a socket with beacon and a default multilevel device.
    private fun hasSweetDreamsDevices(): Boolean {
        val installation = InstallationRepository().getInstallationElements(installationId)
        val rooms = installation.rooms
        val devices = installation.devices

        InstallationView.pairRoomsWithDevices(rooms, devices).forEach {
            // The three flags are reset for each room, so all three conditions must hold within
            // the same room. For example, a qualifying socket in one room and the switch and
            // multilevel in another give false.
            var hasShutter = false
            var hasSocket = false
            var hasSaluteMultilevel = false
            val group = it.second
            group.forEach {
                when (it.deviceInfoModel.type) {
                    "socket" -> {
                        // A socket counts only when its configs are present with a non-null beacon
                        // and its status label is READY.
                        if (
                            it.deviceConfigs?.beacon != null &&
                            it.deviceInfoModel.status == DeviceInfoModel.DeviceStatus.READY.label
                        ){
                            hasSocket = true
                        }
                    }
                    "switch" -> {
                        when (it.deviceInfoModel.subtype) {
                            "blinds",
                            "custom",
                            "salute",
                            "default" ->
                            {
                                // When associations or experiences is null, the safe-call size
                                // comparison is false, so such a switch does not count; both lists
                                // must exist and be empty.
                                if (
                                    it.deviceInfoModel.master.isMaster &&
                                    it.deviceInfoModel.master.associations?.size == 0 &&
                                    it.deviceInfoModel.master.experiences?.size == 0 &&
                                    (it.deviceInfoModel.status == DeviceInfoModel.DeviceStatus.READY.label ||
                                            it.deviceInfoModel.status == DeviceInfoModel.DeviceStatus.SLEEPING.label)
                                ) {
                                    hasShutter = true
                                }
                            }
                        }
                    }
                    "multilevel" -> {
                        // A default multilevel counts whatever its status or master role, unlike
                        // the stricter good-morning check.
                        if (it.deviceInfoModel.subtype == "default") {
                            hasSaluteMultilevel = true
                        }
                    }
                }
            }
            if (hasShutter && hasSocket && hasSaluteMultilevel) {
                // Non-local return from the inline forEach: the first room meeting all three
                // conditions ends the scan.
                return true
            }
        }
        return false
    }

    override fun isNameUsed(id: String): Boolean {
        // Any id not listed falls to else and reads as unavailable, so callers get false rather
        // than an error for unknown ids.
        return when (id) {
            "custom" -> hasCustomDevices()
            "sweetDreams" -> hasSweetDreamsDevices()
            "goodMorning" -> hasGoodMorningDevices()
            MassiveConfigsModel.MassiveConfigTypes.FADE_IN.name -> hasFadeInDevices()
            MassiveConfigsModel.MassiveConfigTypes.FADE_OUT.name -> hasFadeOutDevices()
            MassiveConfigsModel.MassiveConfigTypes.BEACON.name -> hasBeaconDevices()
            MassiveConfigsModel.MassiveConfigTypes.LED_IN_REPOSE.name -> hasLedInReposeDevices()
            MassiveConfigsModel.MassiveConfigTypes.BLOCKED.name -> hasBlockedDevices()
            "addDevice" -> canAddDevice()
            else -> false
        }
    }

    override fun getMassiveConfigIndex(id: String): Int {
        // The availability check runs first, then the id picks the enabled or disabled image.
        // "addDevice" gets simon_white either way, and every other id, including the enum names,
        // falls back to the custom image pair. Example: "sweetDreams" with no qualifying room
        // gives sweetdreams_image_disabled.
        return if (isNameUsed(id)) {
            when (id) {
                "custom" -> R.drawable.custom_image
                "sweetDreams" -> R.drawable.sweetdreams_image
                "goodMorning" -> R.drawable.goodmorning_image
                "addDevice" -> R.color.simon_white
                else -> R.drawable.custom_image
            }
        } else {
            when (id) {
                "custom" -> R.drawable.custom_image_disabled
                "sweetDreams" -> R.drawable.sweetdreams_image_disabled
                "goodMorning" -> R.drawable.goodmorning_image_disabled
                "addDevice" -> R.color.simon_white
                else -> R.drawable.custom_image_disabled
            }
        }
    }

    override fun getMassiveConfigCount(bulkConfig: MassiveConfigsModel.MassiveConfigTypes): Int {
        // Availability becomes a colour id: simon_black when the option's enum name passes
        // isNameUsed, simon_medium_grey otherwise. Example: BEACON with no READY or SLEEPING
        // beacon device gives simon_medium_grey.
        return when (isNameUsed(bulkConfig.name)) {
            true -> R.color.simon_black
            false -> R.color.simon_medium_grey
        }
    }
    override fun getCount(): Int {
        // Same black-or-grey rule, driven by canAddDevice directly rather than through isNameUsed.
        return when (canAddDevice()) {
            true -> R.color.simon_black
            false -> R.color.simon_medium_grey
        }
    }

    override fun showMessage(id: String) {
        // No availability check happens here; the view is told the option is unavailable whenever
        // it is called with a listed id, and any other id shows nothing.
        when (id) {
            "custom" -> view?.showCustomExperienceUnavailable()
            "sweetDreams" -> view?.showSweetDreamsUnavailable()
            "goodMorning" -> view?.showGoodMorningUnavailable()
            MassiveConfigsModel.MassiveConfigTypes.FADE_IN.name,
            MassiveConfigsModel.MassiveConfigTypes.FADE_OUT.name,
            MassiveConfigsModel.MassiveConfigTypes.BEACON.name,
            MassiveConfigsModel.MassiveConfigTypes.BLOCKED.name,
            MassiveConfigsModel.MassiveConfigTypes.LED_IN_REPOSE.name -> view?.showMassiveChangeUnavailable()
            "addDevice" -> view?.showAddDeviceNotAllowed()
        }
    }

}
