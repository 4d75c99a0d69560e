/*
 * Stores and reads installation data in a local Realm database: installations, each installation's
 * devices, rooms and experiences, users, info-update records and IVToSave entries. Each
 * installation's devices, rooms and experiences live in one InstallationElements record keyed by
 * the installation id. Editors load that record with getInstallationElements, change its lists
 * inside executeTransaction, fill in its id through ensureElementsId and upsert it with
 * copyToRealmOrUpdate. Device edits such as addScheduler, updateDeviceStatus and markSensorSeen
 * first fetch the device with findDevice, change it inside a transaction, then pass it to
 * updateDevice. Methods share the single realm field; most writers close it when done, and most
 * readers hand back live managed objects.
 */
package app.database

import android.util.Log
import app.dialog.DeviceMapper
import com.selranex.walia.data.model.APS
import com.selranex.walia.data.model.DeviceModel
import com.selranex.walia.data.model.IVToSave
import com.selranex.walia.data.model.Installation
import com.selranex.walia.data.model.InstallationElements
import com.selranex.walia.data.model.InstallationInfoUpdated
import com.selranex.walia.data.model.InstallationLocation
import com.selranex.walia.data.model.InstallationUser
import com.selranex.walia.data.model.Room
import com.selranex.walia.data.network.vellania.ApiBinarySensorTrigger
import com.selranex.walia.data.network.vellania.ApiDevice
import com.selranex.walia.data.network.vellania.ApiDeviceBinaryState
import com.selranex.walia.data.network.vellania.ApiDeviceConfigChanges
import com.selranex.walia.data.network.vellania.ApiDeviceConfigs
import com.selranex.walia.data.network.vellania.ApiDeviceConfigsBeacon
import com.selranex.walia.data.network.vellania.ApiDeviceConfigsBlocked
import com.selranex.walia.data.network.vellania.ApiDeviceConfigsFadeIn
import com.selranex.walia.data.network.vellania.ApiDeviceConfigsFadeOut
import com.selranex.walia.data.network.vellania.ApiDeviceConfigsLedInRepose
import com.selranex.walia.data.network.vellania.ApiDeviceInfo
import com.selranex.walia.data.network.vellania.ApiDeviceInfoBattery
import com.selranex.walia.data.network.vellania.ApiDeviceInfoErrors
import com.selranex.walia.data.network.vellania.ApiDeviceInfoFirmware
import com.selranex.walia.data.network.vellania.ApiDeviceInfoGroup
import com.selranex.walia.data.network.vellania.ApiDeviceInfoMaster
import com.selranex.walia.data.network.vellania.ApiDeviceInfoSecurity
import com.selranex.walia.data.network.vellania.ApiDeviceInfoSensors
import com.selranex.walia.data.network.vellania.ApiDeviceInfoSensorsBinary
import com.selranex.walia.data.network.vellania.ApiDeviceInfoSensorsEvent
import com.selranex.walia.data.network.vellania.ApiDeviceInfoSensorsMultilevel
import com.selranex.walia.data.network.vellania.ApiDeviceInfoWifi
import com.selranex.walia.data.network.vellania.ApiDeviceMultilevel
import com.selranex.walia.data.network.vellania.ApiDeviceMultilevelBlinds
import com.selranex.walia.data.network.vellania.ApiDeviceMultilevelDefault
import com.selranex.walia.data.network.vellania.ApiDeviceMultilevelSlats
import com.selranex.walia.data.network.vellania.ApiDeviceSocket
import com.selranex.walia.data.network.vellania.ApiDeviceSocketDefault
import com.selranex.walia.data.network.vellania.ApiDeviceSocketGateway
import com.selranex.walia.data.network.vellania.ApiDeviceSwitch
import com.selranex.walia.data.network.vellania.ApiDeviceSwitchDefault
import com.selranex.walia.data.network.vellania.ApiDeviceSwitchDin
import com.selranex.walia.data.network.vellania.ApiDeviceSwitchDoubleBlinds
import com.selranex.walia.data.network.vellania.ApiDeviceSwitchDoubleCustom
import com.selranex.walia.data.network.vellania.ApiDeviceSwitchDoubleWBB
import com.selranex.walia.data.network.vellania.ApiDeviceThermostat
import com.selranex.walia.data.network.vellania.ApiDeviceThermostatDefault
import com.selranex.walia.data.network.vellania.ApiDeviceThermostatModes
import com.selranex.walia.data.network.vellania.ApiDeviceThermostatModesSetPoint
import com.selranex.walia.data.network.vellania.ApiExperience
import com.selranex.walia.data.network.vellania.ApiExperienceChanges
import com.selranex.walia.data.network.vellania.ApiMultilevelSensorTriggers
import com.selranex.walia.data.network.vellania.ApiScene
import com.selranex.walia.data.network.vellania.ApiSchedulerInfo
import com.selranex.walia.data.network.vellania.ApiSteps
import com.selranex.walia.data.network.installation.ApiInstallationBackUp
import com.selranex.walia.data.network.installation.ApiNotificationSettings
import com.selranex.walia.data.network.userinfo.ApiCountry
import io.realm.Realm
import io.realm.RealmList
import java.util.ArrayList
import java.util.Locale

/**
 * Wraps one Realm instance, by default Realm.getDefaultInstance(). Many methods close this
 * instance when they finish, and Realm rejects queries on a closed instance, so one repository
 * object serves a sequence of calls that ends at its first closing method.
 */
class InstallationRepository(
    val realm: Realm = Realm.getDefaultInstance()
) {

    // --- Devices ---
    fun addScheduler(deviceId: String, installationId: String, newSchInfo: ApiSchedulerInfo) {
        // findDevice returns the managed device from the installation's list, or a new unmanaged
        // ApiDevice when the id is unknown.
        val device = findDevice(installationId, deviceId)
        // A managed object's lists can only change inside a write transaction, so the scheduler is
        // appended here before the device is re-saved.
        realm.executeTransaction {
            device.schedulers.add(newSchInfo)
        }
        // updateDevice stores the device back into the elements record, moves it to the end of the
        // device list and closes realm.
        updateDevice(installationId, device)
    }

    /**
     * Replaces the whole device list in one transaction: the list is reset and refilled in the
     * given order, so devices not passed are dropped from it, and an empty input leaves an empty
     * list. When no elements record exists yet, one is created under installationId.
     */
    fun replaceDevices(installationId: String, devices: List<ApiDevice>) {
        realm.executeTransaction {
            val elements = getInstallationElements(installationId)
            elements.devices = RealmList()
            devices.forEach {
                elements.devices.add(it)
            }
            ensureElementsId(elements, installationId)
            realm.copyToRealmOrUpdate(elements)
        }
        realm.close()
    }

    fun removeDevicesById(installationId: String, deviceId: String) {
        // Read outside any transaction; this managed list is live and changes as soon as a removal
        // commits.
        val onlineDevices = getInstallationElements(installationId).devices
        // The loop below runs over this unmanaged copy, so removing from the managed list inside
        // the loop doesn't disturb the list being iterated.
        val devicesCopy = RealmList<ApiDevice>().apply {
            onlineDevices.forEach {
                add(it)
            }
        }
        devicesCopy.forEach { device ->
            if (device.id.contains(deviceId)) {
                realm.executeTransaction {
                    onlineDevices.remove(device)
                    Log.d("RealmHelper", "Removing $deviceId")
                }
            }
        }
        realm.close()
    }

    /**
     * Linear search over getDevices that returns the first exact id match. It never returns null;
     * an unknown id yields a new ApiDevice that isn't stored in Realm.
     */
    fun findDevice(installationId: String, deviceId: String): ApiDevice {
        for (device in getDevices(installationId)) {
            if (device.id == deviceId) {
                return device
            }
        }
        return ApiDevice()
    }

    fun updateDevice(installationId: String, device: ApiDevice) {
        realm.executeTransaction {
            val elements = getInstallationElements(installationId)
            var deviceToDelete: ApiDevice? = null
            // The loop doesn't stop at a match, so when several entries share the id, the last one
            // is the one removed.
            for (dev in elements.devices) {
                if (dev.id == device.id) {
                    deviceToDelete = dev
                }
            }
            if (deviceToDelete != null) {
                elements.devices.remove(deviceToDelete)
            }
            // The device is appended, so an updated device ends up last: updating B in [A, B, C]
            // gives [A, C, B].
            elements.devices.add(device)
            // A record from the getInstallationElements fallback has an empty id; filling it makes
            // the upsert land under installationId.
            ensureElementsId(elements, installationId)
            realm.copyToRealmOrUpdate(elements)
        }
        realm.close()
    }

    fun updateDeviceStatus(installationId: String, deviceId: String, status: String) {
        // The status is set on the found device inside a transaction, then updateDevice re-saves
        // it and moves it to the end of the device list.
        val device = findDevice(installationId, deviceId)
        realm.executeTransaction {
            device.deviceInfo.status = status
        }
        updateDevice(installationId, device)
    }

    fun saveInstallations(installationList: ArrayList<Installation>) {
        // copyToRealmOrUpdate upserts each installation by primary key: rows with a matching key
        // are overwritten and other stored installations are kept.
        realm.executeTransaction { realm ->
            realm.copyToRealmOrUpdate(installationList)
        }
        realm.close()
    }

    fun setInstallationStatus(installationId: String, status: String) {
        // When no installation has this id, nothing changes; a match is a managed object, so
        // setting its field in the transaction is enough to store it.
        realm.executeTransaction { realm ->
            realm.where(Installation::class.java).equalTo("id", installationId)
                .findFirst()
                ?.apply {
                    this.status = status
                }
        }
        realm.close()
    }

    fun deleteInstallation(installationId: String) {
        // findAll removes every row with this id, not just the first. Only Installation rows go;
        // the InstallationElements record for the id stays.
        realm.executeTransaction { realm ->
            realm.where(Installation::class.java).equalTo("id", installationId)
                .findAll()
                .deleteAllFromRealm()
        }
        realm.close()
    }

    /**
     * Works like replaceDevices but for rooms; the rooms keep the given order and are not sorted,
     * unlike in addRooms, renameRoom and saveInstallationElements.
     */
    fun replaceRooms(installationId: String, rooms: ArrayList<Room>) {
        realm.executeTransaction {
            val elements = getInstallationElements(installationId)
            elements.rooms = RealmList()
            rooms.forEach {
                elements.rooms.add(it)
            }
            ensureElementsId(elements, installationId)
            realm.copyToRealmOrUpdate(elements)
        }
        realm.close()
    }


    fun getInstallations(): ArrayList<Installation> {
        // toCollection copies references, so the ArrayList holds managed objects that remain tied
        // to realm.
        return realm.where(Installation::class.java).findAll().toCollection(ArrayList())
    }


    fun getCountries(): ArrayList<ApiCountry> {
        return realm.where(ApiCountry::class.java).findAll().toCollection(ArrayList())
    }

    /**
     * Clears five classes in one transaction; InstallationElements, devices, rooms, experiences
     * and users are left, and clearAll removes those.
     */
    fun deleteAllInstallationData() {
        realm.executeTransaction {
            it.where(Installation::class.java).findAll().deleteAllFromRealm()
            it.where(APS::class.java).findAll().deleteAllFromRealm()
            it.where(InstallationLocation::class.java).findAll().deleteAllFromRealm()
            it.where(ApiNotificationSettings::class.java).findAll().deleteAllFromRealm()
            it.where(ApiInstallationBackUp::class.java).findAll().deleteAllFromRealm()
        }
        realm.close()
    }

    // --- Rooms & Installation Elements ---
    fun getInstallationElements(installationId: String): InstallationElements {
        return realm.where(InstallationElements::class.java)
            .equalTo("id", installationId)
            .findFirst() ?: InstallationElements()
    }

    fun saveInstallationElements(installationId: String, elements: InstallationElements) {
        realm.executeTransaction {
            // The id is filled in only when empty, so a passed elements object that already
            // carries another id keeps it and is saved under that id.
            ensureElementsId(elements, installationId)
            // The sort is case-insensitive with Locale.ROOT, so the order doesn't follow the
            // device language: "bedroom", "Attic", "Kitchen" become "Attic", "bedroom", "Kitchen".
            // Lists of zero or one room skip sorting.
            if (elements.rooms.size > 1) {
                elements.rooms.sortWith(
                    Comparator { room1, room2 ->
                        compareValues(
                            room1.name.lowercase(Locale.ROOT),
                            room2.name.lowercase(Locale.ROOT)
                        )
                    })
            }
            realm.copyToRealmOrUpdate(elements)
        }
        realm.close()
    }

    /**
     * Appends the rooms without checking for ids already in the list, then re-sorts the whole list
     * by lowercase name as in saveInstallationElements.
     */
    fun addRooms(installationId: String, rooms: ArrayList<Room>) {
        realm.executeTransaction {
            val elements = getInstallationElements(installationId)
            rooms.forEach {
                elements.rooms.add(it)
            }
            if (elements.rooms.size > 1) {
                elements.rooms.sortWith(
                    Comparator { room1, room2 ->
                        compareValues(
                            room1.name.lowercase(Locale.ROOT),
                            room2.name.lowercase(Locale.ROOT)
                        )
                    })
            }
            ensureElementsId(elements, installationId)
            realm.copyToRealmOrUpdate(elements)
        }
        realm.close()
    }

    /**
     * Looks the room up by id alone, across every installation. Deleting the Room row also takes
     * it out of every RealmList that links it; an unknown id leaves the database unchanged.
     */
    fun deleteRoom(roomId: String) {
        realm.executeTransaction {
            val room = realm.where(Room::class.java).equalTo("id", roomId).findFirst()
            room?.deleteFromRealm()
        }
        realm.close()
    }

    /**
     * Only the name is copied from the argument; its other fields are ignored. An unknown room id
     * renames nothing, but the list is still sorted and saved.
     */
    fun renameRoom(installationId: String, room: Room) {
        realm.executeTransaction {
            val elements = getInstallationElements(installationId)
            elements.rooms.forEach { roomItem ->
                if (roomItem.id == room.id) {
                    roomItem.name = room.name
                }
            }
            // Re-sorting moves a renamed room to its new place: renaming "Attic" to "Zone" in
            // [Attic, Bath] gives [Bath, Zone].
            if (elements.rooms.size > 1) {
                elements.rooms.sortWith(
                    Comparator { room1, room2 ->
                        compareValues(
                            room1.name.lowercase(Locale.ROOT),
                            room2.name.lowercase(Locale.ROOT)
                        )
                    })
            }
            ensureElementsId(elements, installationId)
            realm.copyToRealmOrUpdate(elements)
        }
        realm.close()
    }

    /**
     * Returns an empty list when the installation has no elements record; otherwise the list holds
     * managed Room objects.
     */
    fun getRooms(installationId: String): ArrayList<Room> {
        return realm.where(InstallationElements::class.java)
            .equalTo("id", installationId)
            .findFirst()?.rooms?.toCollection(ArrayList()) ?: ArrayList()
    }

    /**
     * Returns the same object it was given; callers here ignore the return value.
     */
    private fun ensureElementsId(elements: InstallationElements, installationId: String): InstallationElements {
        if (elements.id.isEmpty()) {
            elements.id = installationId
        }
        return elements
    }

    // --- Experiences ---
    fun findExperience(installationId: String, experienceId: Int): ApiExperience {
        for (experience in getInstallationElements(installationId).experiences) {
            if (experience.id == experienceId) {
                return experience
            }
        }
        return ApiExperience()
    }

    /**
     * Mirrors updateDevice: the last entry with the same id is removed and the new experience is
     * appended at the end of the list.
     */
    fun updateExperience(installationId: String, experience: ApiExperience) {
        realm.executeTransaction {
            val elements = getInstallationElements(installationId)
            var experienceToDelete: ApiExperience? = null
            for (exp in elements.experiences) {
                if (exp.id == experience.id) {
                    experienceToDelete = exp
                }
            }
            if (experienceToDelete != null) {
                elements.experiences.remove(experienceToDelete)
            }
            elements.experiences.add(experience)
            ensureElementsId(elements, installationId)
            realm.copyToRealmOrUpdate(elements)
        }
        realm.close()
    }

    /**
     * Copies the list before looping for the same reason as removeDevicesById, but matches by
     * exact id, taking every entry with that id out of the list, each in its own transaction.
     */
    fun removeExperience(installationId: String, experienceId: Int) {
        val experiences = getInstallationElements(installationId).experiences
        val experiencesCopy = RealmList<ApiExperience>()
        experiences.forEach { experiencesCopy.add(it) }
        experiencesCopy.forEach { experience ->
            if (experience.id == experienceId) {
                realm.executeTransaction {
                    experiences.remove(experience)
                }
            }
        }
        realm.close()
    }

    // --- Misc Info ---
    fun getDevices(installationId: String): ArrayList<ApiDevice> {
        // Returns an empty list when no elements record exists; otherwise the items are managed
        // ApiDevice objects.
        return realm.where(InstallationElements::class.java).equalTo("id", installationId)
            .findFirst()?.devices?.toCollection(ArrayList())
            ?: ArrayList()
    }

    fun getExperiences(installationId: String): ArrayList<ApiExperience> {
        return realm.where(InstallationElements::class.java)
            .equalTo("id", installationId)
            .findFirst()?.experiences?.toCollection(ArrayList())
            ?: ArrayList()
    }

    /**
     * Searches every stored ApiDevice, not one installation's list, and returns the name of the
     * first match, or null when none matches.
     */
    fun getDeviceName(deviceId: String): String? {
        return realm.where(ApiDevice::class.java)
            .equalTo("id", deviceId)
            .findFirst()?.name
    }

    fun saveCleanMacInfo(cleanMac: String) {
        // Deletes every InstallationInfoUpdated row whose cleanMac equals the argument; nothing is
        // written.
        realm.executeTransaction {
            realm.where(InstallationInfoUpdated::class.java)
                .equalTo("cleanMac", cleanMac)
                .findAll()
                .deleteAllFromRealm()
        }
        realm.close()
    }

    fun getGroupedDevices(installationId: String, groupId: String): ArrayList<ApiDevice> {
        // The RealmList here is an unmanaged accumulator. A device must be grouped and carry this
        // groupId; a matching groupId with isGrouped false is left out.
        val groupedDevices = RealmList<ApiDevice>()
        getDevices(installationId).forEach {
            if (it.deviceInfo.group.isGrouped && it.deviceInfo.group.groupId == groupId) {
                groupedDevices.add(it)
            }
        }
        return groupedDevices.toCollection(ArrayList())
    }

    fun getInfoUpdates(): ArrayList<InstallationInfoUpdated> {
        return realm.where(InstallationInfoUpdated::class.java).findAll().toCollection(ArrayList())
    }

    fun saveInfoUpdated(info: InstallationInfoUpdated) {
        // Upserts by primary key, replacing a stored record with the same key.
        realm.executeTransaction {
            realm.copyToRealmOrUpdate(info)
        }
        realm.close()
    }

    fun clearAll() {
        // Everything is deleted in one transaction, so either all listed classes are cleared or
        // none are if a step throws. Installation, APS, location, notification settings, backups
        // and IVToSave rows are not touched here.
        realm.executeTransaction {
            it.where(Room::class.java).findAll().deleteAllFromRealm()
            it.where(ApiScene::class.java).findAll().deleteAllFromRealm()
            it.where(ApiExperience::class.java).findAll().deleteAllFromRealm()

            it.where(ApiDevice::class.java).findAll().deleteAllFromRealm()

            it.where(ApiDeviceInfo::class.java).findAll().deleteAllFromRealm()
            it.where(ApiDeviceInfoWifi::class.java).findAll().deleteAllFromRealm()

            it.where(ApiDeviceInfoGroup::class.java).findAll().deleteAllFromRealm()
            it.where(ApiDeviceInfoMaster::class.java).findAll().deleteAllFromRealm()
            it.where(ApiDeviceInfoBattery::class.java).findAll().deleteAllFromRealm()
            it.where(ApiDeviceInfoSecurity::class.java).findAll().deleteAllFromRealm()
            it.where(ApiDeviceInfoFirmware::class.java).findAll().deleteAllFromRealm()

            it.where(ApiDeviceInfoGroup::class.java).findAll().deleteAllFromRealm()
            it.where(ApiDeviceInfoMaster::class.java).findAll().deleteAllFromRealm()
            it.where(ApiDeviceInfoBattery::class.java).findAll().deleteAllFromRealm()
            it.where(ApiDeviceInfoSensors::class.java).findAll().deleteAllFromRealm()
            it.where(ApiDeviceInfoSecurity::class.java).findAll().deleteAllFromRealm()
            it.where(ApiDeviceInfoErrors::class.java).findAll().deleteAllFromRealm()

            it.where(ApiDeviceConfigs::class.java).findAll().deleteAllFromRealm()

            it.where(ApiDeviceConfigsBeacon::class.java).findAll().deleteAllFromRealm()
            it.where(ApiDeviceConfigChanges::class.java).findAll().deleteAllFromRealm()
            it.where(ApiDeviceConfigsBlocked::class.java).findAll().deleteAllFromRealm()

            it.where(ApiDeviceConfigsFadeIn::class.java).findAll().deleteAllFromRealm()
            it.where(ApiDeviceConfigsFadeOut::class.java).findAll().deleteAllFromRealm()
            it.where(ApiDeviceConfigsBlocked::class.java).findAll().deleteAllFromRealm()

            it.where(ApiDeviceConfigsLedInRepose::class.java).findAll().deleteAllFromRealm()

            it.where(ApiDeviceConfigsBeacon::class.java).findAll().deleteAllFromRealm()

            it.where(ApiDeviceInfoSensors::class.java).findAll().deleteAllFromRealm()
            it.where(ApiDeviceInfoSensorsMultilevel::class.java).findAll().deleteAllFromRealm()
            it.where(ApiDeviceInfoSensorsBinary::class.java).findAll().deleteAllFromRealm()
            it.where(ApiDeviceInfoSensorsEvent::class.java).findAll().deleteAllFromRealm()

            it.where(ApiDeviceSwitch::class.java).findAll().deleteAllFromRealm()
            it.where(ApiDeviceBinaryState::class.java).findAll().deleteAllFromRealm()

            it.where(ApiDeviceSwitchDefault::class.java).findAll().deleteAllFromRealm()
            it.where(ApiDeviceSwitchDin::class.java).findAll().deleteAllFromRealm()
            it.where(ApiDeviceSwitchDoubleBlinds::class.java).findAll().deleteAllFromRealm()
            it.where(ApiDeviceSwitchDoubleWBB::class.java).findAll().deleteAllFromRealm()
            it.where(ApiDeviceSwitchDoubleCustom::class.java).findAll().deleteAllFromRealm()

            it.where(ApiDeviceMultilevel::class.java).findAll().deleteAllFromRealm()
            it.where(ApiDeviceMultilevelDefault::class.java).findAll().deleteAllFromRealm()
            it.where(ApiDeviceMultilevelBlinds::class.java).findAll().deleteAllFromRealm()
            it.where(ApiDeviceMultilevelSlats::class.java).findAll().deleteAllFromRealm()

            it.where(ApiDeviceThermostat::class.java).findAll().deleteAllFromRealm()
            it.where(ApiDeviceThermostatDefault::class.java).findAll().deleteAllFromRealm()
            it.where(ApiDeviceThermostatModes::class.java).findAll().deleteAllFromRealm()
            it.where(ApiDeviceThermostatModesSetPoint::class.java).findAll().deleteAllFromRealm()

            it.where(ApiDeviceSocket::class.java).findAll().deleteAllFromRealm()
            it.where(ApiDeviceSocketDefault::class.java).findAll().deleteAllFromRealm()
            it.where(ApiDeviceSocketGateway::class.java).findAll().deleteAllFromRealm()

            it.where(ApiSchedulerInfo::class.java).findAll().deleteAllFromRealm()

            it.where(InstallationElements::class.java).findAll().deleteAllFromRealm()

            it.where(ApiBinarySensorTrigger::class.java).findAll().deleteAllFromRealm()
            it.where(ApiMultilevelSensorTriggers::class.java).findAll().deleteAllFromRealm()

            it.where(ApiSteps::class.java).findAll().deleteAllFromRealm()

            it.where(ApiExperienceChanges::class.java).findAll().deleteAllFromRealm()
            it.where(InstallationUser::class.java).findAll().deleteAllFromRealm()
        }
        realm.close()
    }

    fun getTriggerSensorType(installationId: String,
                             binarySensorTrigger: ApiBinarySensorTrigger?,
                             multilevelSensorTrigger: ApiMultilevelSensorTriggers?): String {
        // Each of the three passes below overwrites this on a hit, so the last match wins: an
        // event match beats a multilevel one, which beats a binary one. When nothing matches or
        // both triggers are null, the initial value is returned.
        var type =""

        if (binarySensorTrigger != null) {
            for (apiDevice in getDevices(installationId)) {
                for(binary in apiDevice.deviceInfo.sensors.binary){
                    if(binary.id == binarySensorTrigger.sensorId){
                        type = binary.type
                    }
                }
            }
        }
        // A binary trigger alone only searches binary sensors. If binary sensor 5 is "door" and
        // the multilevel trigger's sensor 7 is "temp", the result is "temp".
        if (multilevelSensorTrigger != null) {
            for (apiDevice in getDevices(installationId)) {
                for(binary in apiDevice.deviceInfo.sensors.multilevel){
                    if(binary.id == multilevelSensorTrigger.sensorId){
                        type = binary.type
                    }
                }
            }
        }
        // The event pass is keyed by the multilevel trigger's sensorId too, so it runs only when a
        // multilevel trigger is given.
        if (multilevelSensorTrigger != null) {
            for (apiDevice in getDevices(installationId)) {
                for(binary in apiDevice.deviceInfo.sensors.event){
                    if(binary.id == multilevelSensorTrigger.sensorId){
                        type = binary.type
                    }
                }
            }
        }
        return type
    }

    fun markSensorSeen(installationId: String, deviceId: String, sensorId: String) {
        // The device found here is named department. For an unknown deviceId it is a new
        // ApiDevice, which has nothing to mark in the shown code.
        val department = findDevice(installationId, deviceId)
        realm.executeTransaction { realm ->
            val eventSensor = department.deviceInfo.sensors.event.firstOrNull {
                it.id == sensorId
            }
            eventSensor?.apply {
                seen = true

            }
            val binarySensor = department.deviceInfo.sensors.binary.firstOrNull {
                it.id == sensorId
            }
            binarySensor?.apply {
                seen = true
            }

        }
        // updateDevice stores the marked device, moves it to the end of the device list and closes
        // realm.
        updateDevice(installationId, department)
        realm.close()
    }

    fun getInstallationUsers(): ArrayList<InstallationUser> {
        // The list holds managed InstallationUser objects tied to realm.
        return realm.where(InstallationUser::class.java).findAll().toCollection(ArrayList())
    }

    fun saveInstallationUser(user: InstallationUser) {
        // Upserts by primary key and, unlike most writers here, leaves realm open.
        realm.executeTransaction {
            realm.copyToRealmOrUpdate(user)
        }
    }

    fun deleteUser(userId: String) {
        realm.executeTransaction {
            // Deletes every user row with this id, and leaves realm open.
            it.where(InstallationUser::class.java).equalTo("id", userId).findAll().deleteAllFromRealm()
        }
    }

    fun saveIvToSave(ivToSave: IVToSave) {
        realm.executeTransaction {
            // IVToSave has no primary key: deleting rows with the same key before inserting keeps at
            // most one per key.
            it.where(IVToSave::class.java).equalTo("key", ivToSave.key).findAll().deleteAllFromRealm()
            it.copyToRealm(ivToSave)
        }
        realm.close()
    }

    fun findIvToSave(key: String): IVToSave? {
        // Returns the managed entry or null; its fields can only be read while realm stays open.
        return realm.where(IVToSave::class.java).equalTo("key", key).findFirst()
    }

    fun deleteAllIvToSave() {
        realm.executeTransaction {
            it.where(IVToSave::class.java).findAll().deleteAllFromRealm()
        }
        realm.close()
    }
    fun closeRealmIfIdle() {
        // Realm.isEmpty is true when the database holds no objects, so this closes the instance
        // only when at least one object is stored.
        if (!realm.isEmpty) {
            realm.close()
        }
    }

    fun getDeviceModel(installationId: String, deviceId: String): DeviceModel {
        // An unknown device id passes a new empty ApiDevice to DeviceMapper.
        return DeviceMapper.mapDevice(findDevice(installationId, deviceId))
    }

    fun getInstallation(installationId: String): Installation {
        val installation =
            realm.where(Installation::class.java).equalTo("id", installationId).findFirst()
        // copyFromRealm detaches the object, so the returned Installation stays readable after
        // realm is closed, and edits to it are not stored until it is saved again. An unknown id
        // yields a new Installation.
        return installation?.let { realm.copyFromRealm(it) } ?: Installation()
    }

}
