/*
 * Converts experiences (automations) between their API form, the editable helper models used by
 * the dialogs, and the NewExperienceModel that is sent back. Device changes are mapped in both
 * directions by type and subtype, both taken from DeviceMapper.findDeviceType for the given
 * installation id, with a separate beacon-only path for courtesy changes. Sensor triggers are
 * split into a binary list and a multilevel list. Names, sensor types, room elements and device
 * types come from an InstallationRepository opened on the default Realm instance. The object keeps
 * no state between calls, so the methods can be called in any order.
 */
package app.dialog

import android.content.Context
import app.database.InstallationRepository
import app.elements.group.ElementGrouper
import app.elements.group.ElementType
import app.elements.group.ElementsFilter
import app.elements.group.DeviceFilter
import app.elements.group.DisplayItemMapper
import app.elements.group.Grouping
import app.elements.group.GroupingType
import app.elements.group.TypeFilter
import com.selranex.walia.data.model.BinarySensorTrigger
import com.selranex.walia.data.model.BinarySensorTriggerHelper
import com.selranex.walia.data.model.DeviceChangesModel
import com.selranex.walia.data.model.DeviceChangesModelHelper
import com.selranex.walia.data.model.DeviceExposedConfigsBeaconModel
import com.selranex.walia.data.model.DeviceExposedConfigsModel
import com.selranex.walia.data.model.DeviceInfoModel
import com.selranex.walia.data.model.DeviceModel
import com.selranex.walia.data.model.ExperiencesModel
import com.selranex.walia.data.model.MultilevelSensorTrigger
import com.selranex.walia.data.model.MultilevelSensorTriggerHelper
import com.selranex.walia.data.model.NewExperienceModel
import com.selranex.walia.data.model.NewExperienceModelHelper
import com.selranex.walia.data.model.SensorTriggerHelper
import com.selranex.walia.data.model.StepsModel
import com.selranex.walia.data.network.vellania.ApiDeviceChanges
import com.selranex.walia.data.network.vellania.ApiExperience
import io.realm.Realm

/**
 * Has no fields; results depend on the arguments and on what DeviceMapper and
 * InstallationRepository return for the installation.
 */
object ExperienceMapper {

    /**
     * Keeps only the BinarySensorTriggerHelper entries of the mixed sensorsTriggers list and
     * copies device id, sensor id, delay and value; other helper kinds are skipped, so an
     * experience with only multilevel triggers yields an empty list.
     */
    private fun buildBinarySensorTriggers(newExperienceModelHelper: NewExperienceModelHelper): ArrayList<BinarySensorTrigger> {
        val binarySensorTriggers = arrayListOf<BinarySensorTrigger>()
        for (sensorTrigger in newExperienceModelHelper.sensorsTriggers) {
            if (sensorTrigger is BinarySensorTriggerHelper) {
                val binaryTrigger = BinarySensorTrigger()
                binaryTrigger.deviceId = sensorTrigger.deviceId
                binaryTrigger.sensorId = sensorTrigger.sensorId
                binaryTrigger.delay = sensorTrigger.delay
                binaryTrigger.value = sensorTrigger.value
                binarySensorTriggers.add(binaryTrigger)
            }
        }
        return binarySensorTriggers
    }

    /**
     * Builds one DeviceChangesModel per helper, in input order, so the output size always equals
     * the input size. For a non-courtesy helper, the first element of findDeviceType picks the
     * device family and the second picks the factory, e.g. ("socket", "gateway") leads to
     * createGatewaySocketDevice(state). If the family or subtype matches no branch, the entry is
     * still added, but only its deviceId is set and changes keep their default value.
     */
    private fun buildDeviceChanges(newExperienceModelHelperSteps: List<DeviceChangesModelHelper>, installationId: String) : ArrayList<DeviceChangesModel> {
        val deviceChangesModelList = arrayListOf<DeviceChangesModel>()
        newExperienceModelHelperSteps.forEach {
            val deviceChangesModel = if (!it.courtesy) {
                val deviceChangesModelAux = DeviceChangesModel()
                deviceChangesModelAux.deviceId = it.deviceId
                // The nested whens call findDeviceType again for the same device to read its
                // subtype, so the type is looked up twice per non-courtesy change.
                when (DeviceMapper.findDeviceType(deviceChangesModelAux.deviceId, installationId)
                        .first) {
                    "switch" -> {
                        when (DeviceMapper.findDeviceType(
                                deviceChangesModelAux.deviceId,
                                installationId
                        ).second) {
                            "default" -> {
                                deviceChangesModelAux.changes =
                                        DeviceMapper.createDefaultSwitchDevice(
                                                it.state
                                        )
                            }
                            "din" -> {
                                deviceChangesModelAux.changes =
                                        DeviceMapper.createDinDevice(it.state)
                            }
                            "umodule" -> {
                                deviceChangesModelAux.changes =
                                        DeviceMapper.createMicroModuleDevice(
                                                it.state
                                        )
                            }
                        }
                    }
                    "socket" -> {
                        when (DeviceMapper.findDeviceType(deviceChangesModelAux.deviceId, installationId).second) {
                            "default" -> {
                                deviceChangesModelAux.changes =
                                        DeviceMapper.createSocketDevice(it.state)
                            }
                            "gateway" -> {
                                deviceChangesModelAux.changes =
                                        DeviceMapper.createGatewaySocketDevice(it.state)
                            }
                        }
                    }
                    "thermostat" -> {
                        // A thermostat change carries only the mode; the other two factory
                        // arguments are passed as null.
                        deviceChangesModelAux.changes =
                                DeviceMapper.createThermostatDevice(it.thermostatMode, null, null)
                    }
                    "multilevel" -> {
                        // Writes into the input helper, so after this call the caller's helper
                        // reports "multilevel" as its deviceType.
                        it.deviceType = "multilevel"
                        when (DeviceMapper.findDeviceType(deviceChangesModelAux.deviceId, installationId)
                                .second) {
                            "default" -> {
                                deviceChangesModelAux.changes =
                                        DeviceMapper.createDefaultMultilevelDevice(
                                                it.state,
                                                it.level,
                                                it.ramp
                                        )
                            }
                            "slats" -> {
                                // Slats send only level and angle; every other argument is null,
                                // so state is not sent for slats.
                                deviceChangesModelAux.changes =
                                        DeviceMapper.createSlatsDevice(
                                                null,
                                                it.level,
                                                null,
                                                null,
                                                it.angle,
                                                null
                                        )
                            }
                            "blinds" -> {
                                // Blinds send only the level, whatever the helper's state is.
                                deviceChangesModelAux.changes =
                                        DeviceMapper.createBlindsDevice(
                                                null,
                                                it.level,
                                                null,
                                                null
                                        )
                            }
                        }
                    }
                }
                deviceChangesModelAux
            } else {
                // Courtesy changes only carry the beacon configuration
                val deviceChangesModelAux = DeviceChangesModel()
                deviceChangesModelAux.deviceId = it.deviceId
                // The courtesy path never calls findDeviceType. The configs model is created here
                // because the next line writes through ?., which would set no beacon if
                // deviceConfigs were still null.
                deviceChangesModelAux.changes.deviceConfigs = DeviceExposedConfigsModel()
                deviceChangesModelAux.changes.deviceConfigs?.beacon =
                        DeviceExposedConfigsBeaconModel(
                                true,
                                it.level
                        )
                deviceChangesModelAux
            }
            deviceChangesModelList.add(deviceChangesModel)
        }
        return deviceChangesModelList
    }

    /**
     * Converts the numeric id to a string, always passes false as the fifth argument, and copies
     * deviceTriggers through ApiErrorHelper.toArrayList.
     */
    private fun toExperiencesModel(experience: ApiExperience): ExperiencesModel {
        return ExperiencesModel(
                experience.id.toString(),
                experience.icon,
                experience.name,
                experience.roomId,
                false,
                experience.status,
                experience.type,
                experience.subtype,
                experience.enabled,
                experience.malformed,
                ApiErrorHelper.toArrayList(experience.deviceTriggers)
        )
    }

    /**
     * Works like buildBinarySensorTriggers, but keeps only MultilevelSensorTriggerHelper entries
     * and copies the same four fields.
     */
    private fun buildMultilevelSensorTriggers(newExperienceModelHelper: NewExperienceModelHelper) : ArrayList<MultilevelSensorTrigger> {
        val multilevelSensorTriggers = arrayListOf<MultilevelSensorTrigger>()
        for (sensorTrigger in newExperienceModelHelper.sensorsTriggers) {
            if (sensorTrigger is MultilevelSensorTriggerHelper) {
                val multilevelSensorTrigger = MultilevelSensorTrigger()
                multilevelSensorTrigger.deviceId = sensorTrigger.deviceId
                multilevelSensorTrigger.sensorId = sensorTrigger.sensorId
                multilevelSensorTrigger.delay = sensorTrigger.delay
                multilevelSensorTrigger.value = sensorTrigger.value
                multilevelSensorTriggers.add(multilevelSensorTrigger)
            }
        }
        return multilevelSensorTriggers
    }

    /**
     * The parameter `it` is the installation id and is passed on to buildDeviceChanges. Each
     * helper step becomes one StepsModel with the same delay, in the same order, and an empty step
     * list gives an empty result.
     */
    private fun buildSteps(newExperienceModelHelper: NewExperienceModelHelper, it: String): ArrayList<StepsModel> {
        val steps = arrayListOf<StepsModel>()
        val stepsSize = newExperienceModelHelper.steps.size
        if (stepsSize > 0) for (i in 0 until stepsSize) {
            val stepsAux = StepsModel()
            stepsAux.delay = (newExperienceModelHelper.steps[i]).delay
            stepsAux.deviceChanges = buildDeviceChanges(((newExperienceModelHelper.steps[i]).deviceChanges), it)
            steps.add(stepsAux)
        }
        return steps
    }

    /**
     * Collects the device id of every change, in order, and keeps duplicates.
     */
    private fun extractDeviceIds(steps: List<DeviceChangesModel>): ArrayList<String> {
        val ids: ArrayList<String> = arrayListOf()
        steps.forEach { ids.add(it.deviceId) }
        return ids
    }

    /**
     * Reverses the courtesy path of buildDeviceChanges. Only entries whose changes hold
     * apiDeviceConfigs are kept, and only deviceId and the beacon level are copied; the level
     * stays null when there is no beacon. Every other helper field keeps its default.
     */
    fun toDeviceChangesHelpers(apiDeviceConfigChangesList: List<ApiDeviceChanges>): ArrayList<DeviceChangesModelHelper> {
        val deviceChangesHelpers: ArrayList<DeviceChangesModelHelper> = arrayListOf()
        apiDeviceConfigChangesList.forEach {
            if (it.changes?.apiDeviceConfigs != null) {
                val deviceChangesHelper = DeviceChangesModelHelper()
                deviceChangesHelper.deviceId = it.deviceId
                deviceChangesHelper.level = it.changes?.apiDeviceConfigs?.beacon?.level
                deviceChangesHelpers.add(deviceChangesHelper)
            }
        }
        return deviceChangesHelpers
    }

    /**
     * Reverses the non-courtesy path of buildDeviceChanges and adds exactly one helper per input
     * entry, even when the family or subtype is unknown; in that case only deviceId is set. Values
     * are read through ?. chains, so a missing block leaves the matching helper field at its
     * default instead of failing.
     */
    fun toDeviceChangesHelpersWithState(deviceChangeModelList: ArrayList<ApiDeviceChanges>, installationId: String): ArrayList<DeviceChangesModelHelper> {
        val deviceChangesHelpers: ArrayList<DeviceChangesModelHelper> = arrayListOf()
        for (step in deviceChangeModelList) {
            val deviceChangesHelper = DeviceChangesModelHelper()
            deviceChangesHelper.deviceId = step.deviceId
            // Switch and socket helpers record only deviceType; multilevel helpers also record
            // deviceSubType.
            when (DeviceMapper.findDeviceType(step.deviceId, installationId).first) {
                "switch" -> {
                    deviceChangesHelper.deviceType = "switch"
                    when (DeviceMapper.findDeviceType(step.deviceId, installationId)
                            .second) {
                        "default" -> {
                            step.changes?.switchApiDevice?.defaultSwitch?.apply { deviceChangesHelper.state = state }
                        }
                        "din" -> {
                            step.changes?.switchApiDevice?.din?.apply { deviceChangesHelper.state = state }
                        }
                        "umodule" -> {
                            step.changes?.switchApiDevice?.microModule?.apply { deviceChangesHelper.state = state }
                        }
                    }
                }
                "socket" -> {
                    deviceChangesHelper.deviceType = "socket"
                    when (DeviceMapper.findDeviceType(step.deviceId, installationId).second) {
                        "default" -> step.changes?.socket?.defaultValue?.apply { deviceChangesHelper.state = state }
                        "gateway" -> step.changes?.socket?.gateway?.apply { deviceChangesHelper.state = state }
                    }
                }
                "thermostat" -> {
                    deviceChangesHelper.deviceType = "thermostat"
                    // Inside apply, `this` is the mode, and it is copied only when the whole chain
                    // is non-null.
                    step.changes?.thermostat?.defaultValue?.mode?.apply { deviceChangesHelper.thermostatMode = this }
                }
                "multilevel" -> {
                    deviceChangesHelper.deviceType = "multilevel"
                    when (DeviceMapper.findDeviceType(step.deviceId, installationId)
                            .second) {
                        "slats" -> {
                            deviceChangesHelper.deviceSubType = "slats"
                            // Slats level and angle are converted with toInt, which drops any
                            // fractional part, e.g. 40.7 becomes 40.
                            step.changes?.multilevel?.slats?.level?.apply { deviceChangesHelper.level = this.toInt() }
                            step.changes?.multilevel?.slats?.angle?.apply { deviceChangesHelper.angle = this.toInt() }
                        }
                        "default" -> {
                            deviceChangesHelper.deviceSubType = "default"
                            // State and level are read from the same defaultValue block in two
                            // separate passes.
                            step.changes?.multilevel?.defaultValue?.apply { deviceChangesHelper.state = state }
                            step.changes?.multilevel?.defaultValue?.apply { deviceChangesHelper.level = level }
                        }
                        "blinds" -> {
                            deviceChangesHelper.deviceSubType = "blinds"
                            step.changes?.multilevel?.blinds?.apply { deviceChangesHelper.level = level }
                        }
                    }
                }
            }
            deviceChangesHelpers.add(deviceChangesHelper)
        }
        return deviceChangesHelpers
    }

    /**
     * Assembles the model sent for a new or edited experience. Sensor triggers are split by kind
     * and steps are built with device changes resolved against installationId. enabled comes from
     * expStatus and not from the helper.
     */
    fun toNewExperienceModel(newExperienceModelHelper: NewExperienceModelHelper, expStatus: Boolean, installationId: String): NewExperienceModel {
        val newExperience = NewExperienceModel()
        newExperience.id = newExperienceModelHelper.id
        newExperience.type = newExperienceModelHelper.experienceType
        newExperience.subtype = newExperienceModelHelper.experienceSubtype
        newExperience.name = newExperienceModelHelper.name
        newExperience.icon = newExperienceModelHelper.iconExperience
        newExperience.deviceTriggers = newExperienceModelHelper.deviceTriggers
        newExperience.binarySensorTriggers = buildBinarySensorTriggers(newExperienceModelHelper)
        newExperience.multilevelSensorTriggers = buildMultilevelSensorTriggers(newExperienceModelHelper)
        newExperience.steps = buildSteps(newExperienceModelHelper, installationId)
        newExperience.startTime = newExperienceModelHelper.startTime
        newExperience.stopTime = newExperienceModelHelper.stopTime
        newExperience.startWeekdays = newExperienceModelHelper.startWeekdays
        newExperience.stopWeekdays = newExperienceModelHelper.stopWeekdays
        newExperience.roomId = newExperienceModelHelper.roomId
        newExperience.enabled = expStatus
        // For the "scheduler" subtype, stopDevices lists the devices changed in the first step, so
        // such a helper must have at least one step or reading steps[0] throws. Every other
        // subtype gets an empty list.
        newExperience.stopDevices = if(newExperienceModelHelper.experienceSubtype == "scheduler") extractDeviceIds(newExperience.steps[0].deviceChanges) else arrayListOf()
        if (newExperienceModelHelper.iconExperience != "") newExperience.icon = newExperienceModelHelper.iconExperience
        return newExperience
    }

    /**
     * Maps each API experience one to one and keeps the input order.
     */
    fun toExperiencesModels(apiExperienceList: ArrayList<ApiExperience>): ArrayList<ExperiencesModel> {
        val experienceList = arrayListOf<ExperiencesModel>()
        for (experience in apiExperienceList) {
            val newExperiencesModel = toExperiencesModel(experience)
            experienceList.add(newExperiencesModel)
        }
        return experienceList
    }

    /**
     * Builds trigger helpers for editing an existing experience: all binary triggers come first,
     * then all multilevel ones. Each helper also gets a display name, which is "" when the
     * repository finds no name, and a sensor type from getTriggerSensorType. Every lookup
     * constructs a new InstallationRepository on the default Realm instance.
     */
    fun buildSensorTriggerHelpers(apiExperience: ApiExperience, installationId: String): ArrayList<SensorTriggerHelper> {
        val sensorTriggerHelpers: ArrayList<SensorTriggerHelper> = arrayListOf()
        val binarySensorTriggers = apiExperience.binarySensorTriggers
        for (binarySensorTrigger in binarySensorTriggers) {
            val binarySensorTriggerHelper = BinarySensorTriggerHelper()
            binarySensorTriggerHelper.deviceId = binarySensorTrigger.deviceId
            binarySensorTriggerHelper.sensorId = binarySensorTrigger.sensorId
            binarySensorTriggerHelper.delay = binarySensorTrigger.delay
            binarySensorTriggerHelper.value = binarySensorTrigger.value
            binarySensorTriggerHelper.deviceName = InstallationRepository(Realm.getDefaultInstance()).getDeviceName(binarySensorTrigger.deviceId)?: ""
            // getTriggerSensorType receives the trigger in the slot for its kind, with null in the
            // other slot; the multilevel loop below does the reverse.
            binarySensorTriggerHelper.subtype = InstallationRepository(Realm.getDefaultInstance()).getTriggerSensorType(installationId, binarySensorTrigger, null)
            sensorTriggerHelpers.add(binarySensorTriggerHelper)
        }
        val multilevelSensorTriggers = apiExperience.multilevelSensorTriggers
        for (multilevelSensorTrigger in multilevelSensorTriggers) {
            val multilevelSensorTriggerHelper = MultilevelSensorTriggerHelper()
            multilevelSensorTriggerHelper.deviceId = multilevelSensorTrigger.deviceId
            multilevelSensorTriggerHelper.sensorId = multilevelSensorTrigger.sensorId
            multilevelSensorTriggerHelper.delay = multilevelSensorTrigger.delay
            multilevelSensorTriggerHelper.value = multilevelSensorTrigger.value
            // Only multilevel triggers carry condition and hysteresis.
            multilevelSensorTriggerHelper.condition = multilevelSensorTrigger.condition
            multilevelSensorTriggerHelper.hysteresis = multilevelSensorTrigger.hysteresis
            multilevelSensorTriggerHelper.deviceName = InstallationRepository(Realm.getDefaultInstance()).getDeviceName(multilevelSensorTrigger.deviceId)?: ""
            multilevelSensorTriggerHelper.subtype = InstallationRepository(Realm.getDefaultInstance()).getTriggerSensorType(installationId, null, multilevelSensorTrigger)
            sensorTriggerHelpers.add(multilevelSensorTriggerHelper)
        }
        return sensorTriggerHelpers
    }

    /**
     * Lists the candidate binary triggers the user can pick from. Installation elements are
     * grouped by room and filtered to sensor devices with status READY or SLEEPING. They are
     * limited to the helper's room when roomId is set; a null roomId passes null as the room list.
     * Each binary sensor yields two candidates, one for value true and one for value false. For
     * example, a device with two binary sensors yields four candidates when binary is true.
     */
    fun buildDeviceSensorTriggerHelpers(context: Context, newExperienceModelHelper: NewExperienceModelHelper, installationId: String, binary: Boolean): ArrayList<SensorTriggerHelper> {
        val deviceSensorTriggerHelpers: ArrayList<SensorTriggerHelper> = arrayListOf()
        val elements = InstallationRepository(Realm.getDefaultInstance()).getInstallationElements(installationId)
        val list = ElementGrouper.buildGroups(context, elements, grouping = Grouping(GroupingType.ROOMS), filters = arrayListOf(ElementsFilter(ElementType.DEVICE, newExperienceModelHelper.roomId?.let { arrayListOf(it) }, DeviceFilter(arrayListOf(TypeFilter(DeviceInfoModel.DeviceType.SENSOR)), null, null, false, null, arrayListOf(DeviceInfoModel.DeviceStatus.READY, DeviceInfoModel.DeviceStatus.SLEEPING)))))
        val items = DisplayItemMapper.toElements(list)

        // Items that are not DeviceModel fall through the empty else branch and add nothing.
        for (item in items)
            when (item) {
                is DeviceModel -> {
                    if (!item.deviceInfoModel.sensors.binary.isNullOrEmpty()) {
                        val subTypes = HashMap<String, Int>()
                        // Each binary sensor offers one trigger for the active and one for the inactive value
                        for (binarySensor in item.deviceInfoModel.sensors.binary) {
                            val deviceTrigger = BinarySensorTriggerHelper()
                            subTypes[binarySensor.type] = subTypes[binarySensor.type]?.plus(1) ?: 0
                            deviceTrigger.deviceName = item.name.toString()
                            deviceTrigger.deviceId = item.id
                            deviceTrigger.subtype = binarySensor.type
                            deviceTrigger.sensorId = binarySensor.id
                            deviceTrigger.value = true
                            deviceTrigger.iconResource = DeviceIconResolver.getDeviceIconResourceId(item)
                            val trigger0 = BinarySensorTriggerHelper()
                            subTypes[binarySensor.type] = subTypes[binarySensor.type]?.plus(1) ?: 0
                            trigger0.deviceName = item.name.toString()
                            trigger0.deviceId = item.id
                            trigger0.subtype = binarySensor.type
                            trigger0.sensorId = binarySensor.id
                            trigger0.value = false
                            trigger0.iconResource = DeviceIconResolver.getDeviceIconResourceId(item)
                            // When binary is false, a candidate already in sensorsTriggers is left
                            // out. The contains check uses the helper class's equals, so which
                            // fields must match is decided there.
                            if (binary || !newExperienceModelHelper.sensorsTriggers.contains(deviceTrigger))
                                deviceSensorTriggerHelpers.add(deviceTrigger)
                            if (binary || !newExperienceModelHelper.sensorsTriggers.contains(trigger0))
                                deviceSensorTriggerHelpers.add(trigger0)
                        }
                    }
                }
                else -> {
                }
            }
        return deviceSensorTriggerHelpers
    }

    /**
     * Sets deviceType and deviceSubType on each helper from the matching installation device and
     * returns only the matched helpers. The result follows the order of the installation device
     * list, not the input order. A helper whose device is not found is dropped. The helpers are
     * modified in place, so the input list also sees the new types.
     */
    fun fillDeviceTypes(deviceChangesModelHelperList: ArrayList<DeviceChangesModelHelper>, installationId: String): java.util.ArrayList<DeviceChangesModelHelper> {
        val installationDevices = DeviceMapper.mapDeviceList(InstallationRepository(Realm.getDefaultInstance()).getDevices(installationId))
        val newDeviceChangesModelHelperList = java.util.ArrayList<DeviceChangesModelHelper>()
        for (device in installationDevices)
            for (deviceChangeHelper in deviceChangesModelHelperList)
                if(device.id == deviceChangeHelper.deviceId) {
                    deviceChangeHelper.deviceType = device.deviceInfoModel.type
                    deviceChangeHelper.deviceSubType = device.deviceInfoModel.subtype
                    newDeviceChangesModelHelperList.add(deviceChangeHelper)
                }
        return newDeviceChangesModelHelperList
    }


}
