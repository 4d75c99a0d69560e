/*
 * Turns the API device and experience objects, which arrive in Realm lists, into the app's device
 * and experience models, and builds the outgoing NewDeviceModel payloads that carry one state
 * change. Reading goes through mapDevice, which hands each section of an ApiDevice to its own
 * private mapper: info, configs, switch, multilevel, thermostat, socket and schedulers. Most
 * section mappers turn a missing section into null, but configs, wifi and zwave always produce a
 * wrapper object. createDeviceView and createNewDevice both branch on the type and subtype enums
 * of an already mapped DeviceModel. The lookup helpers open the default Realm instance, query
 * InstallationRepository and send hits back through mapDevice when a model is needed.
 */
package app.dialog

import android.content.Context
import android.widget.LinearLayout

import com.selranex.walia.R
import com.selranex.walia.data.model.BlindsMultilevelDeviceModel
import com.selranex.walia.data.model.DefaultMultilevelDeviceModel
import com.selranex.walia.data.model.DefaultSocketDeviceModel
import com.selranex.walia.data.model.DefaultSwitchDeviceModel
import com.selranex.walia.data.model.DefaultThermostatDeviceModel
import com.selranex.walia.data.model.DefaultThermostatModeDeviceModel
import com.selranex.walia.data.model.DefaultThermostatModeSetpointDeviceModel
import com.selranex.walia.data.model.DeviceExposedConfigsBeaconModel
import com.selranex.walia.data.model.DeviceExposedConfigsBlockedModel
import com.selranex.walia.data.model.DeviceExposedConfigsFadeInModel
import com.selranex.walia.data.model.DeviceExposedConfigsFadeOutModel
import com.selranex.walia.data.model.DeviceExposedConfigsLedInReposeModel
import com.selranex.walia.data.model.DeviceExposedConfigsModel
import com.selranex.walia.data.model.DeviceInfoBatteryModel
import com.selranex.walia.data.model.DeviceInfoErrorsModel
import com.selranex.walia.data.model.DeviceInfoFirmwareModel
import com.selranex.walia.data.model.DeviceInfoGroupModel
import com.selranex.walia.data.model.DeviceInfoMasterModel
import com.selranex.walia.data.model.DeviceInfoModel
import com.selranex.walia.data.model.DeviceInfoSecurityModel
import com.selranex.walia.data.model.DeviceInfoSensorsBinaryModel
import com.selranex.walia.data.model.DeviceInfoSensorsEventModel
import com.selranex.walia.data.model.DeviceInfoSensorsModel
import com.selranex.walia.data.model.DeviceInfoSensorsMultilevelModel
import com.selranex.walia.data.model.DeviceInfoWifi
import com.selranex.walia.data.model.DeviceInfoZwave
import com.selranex.walia.data.model.DeviceModel
import com.selranex.walia.data.model.DinSwitchDeviceModel
import com.selranex.walia.data.model.DoubleBlindsSwitchDeviceModel
import com.selranex.walia.data.model.DoubleCustomSwitchDeviceModel
import com.selranex.walia.data.model.DoubleWBBSwitchDeviceModel
import com.selranex.walia.data.model.Element
import com.selranex.walia.data.model.ExperiencesModel
import com.selranex.walia.data.model.GatewaySocketDeviceModel
import com.selranex.walia.data.model.MultilevelDeviceModel
import com.selranex.walia.data.model.NewBlindsMultilevelDeviceModel
import com.selranex.walia.data.model.NewDefaultMultilevelDeviceModel
import com.selranex.walia.data.model.NewDefaultSocketDeviceModel
import com.selranex.walia.data.model.NewDefaultThermostatDeviceModel
import com.selranex.walia.data.model.NewDefaultThermostatModeDeviceModel
import com.selranex.walia.data.model.NewDefaultThermostatModeSetpointDeviceModel
import com.selranex.walia.data.model.NewDeviceBinaryState
import com.selranex.walia.data.model.NewDeviceInfoMasterModel
import com.selranex.walia.data.model.NewDeviceInfoModel
import com.selranex.walia.data.model.NewDeviceModel
import com.selranex.walia.data.model.NewDeviceSocketModel
import com.selranex.walia.data.model.NewDeviceSwitchModel
import com.selranex.walia.data.model.NewGatewaySocketDeviceModel
import com.selranex.walia.data.model.NewMultilevelDeviceModel
import com.selranex.walia.data.model.NewSlatsMultilevelDeviceModel
import com.selranex.walia.data.model.NewThermostatDeviceModel
import com.selranex.walia.data.model.SlatsMultilevelDeviceModel
import com.selranex.walia.data.model.SocketDeviceModel
import com.selranex.walia.data.model.SwitchActuatorDeviceModel
import com.selranex.walia.data.model.SwitchChargerDeviceModel
import com.selranex.walia.data.model.SwitchDeviceModel
import com.selranex.walia.data.model.SwitchMicroModuleDeviceModel
import com.selranex.walia.data.model.ThermostatDeviceModel
import com.selranex.walia.data.model.scheduler.SchedulerInfo
import com.selranex.walia.data.network.vellania.ApiDevice
import com.selranex.walia.data.network.vellania.ApiDeviceBinaryState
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
import com.selranex.walia.data.network.vellania.ApiDeviceInfoZwave
import com.selranex.walia.data.network.vellania.ApiDeviceMultilevel
import com.selranex.walia.data.network.vellania.ApiDeviceMultilevelBlinds
import com.selranex.walia.data.network.vellania.ApiDeviceMultilevelDefault
import com.selranex.walia.data.network.vellania.ApiDeviceMultilevelSlats
import com.selranex.walia.data.network.vellania.ApiDeviceSocket
import com.selranex.walia.data.network.vellania.ApiDeviceSocketDefault
import com.selranex.walia.data.network.vellania.ApiDeviceSocketGateway
import com.selranex.walia.data.network.vellania.ApiDeviceSwitch
import com.selranex.walia.data.network.vellania.ApiDeviceThermostat
import com.selranex.walia.data.network.vellania.ApiDeviceThermostatModes
import com.selranex.walia.data.network.vellania.ApiDeviceThermostatModesSetPoint
import com.selranex.walia.data.network.vellania.ApiExperience
import com.selranex.walia.data.network.vellania.ApiSchedulerInfo
import com.selranex.walia.ui.devicesexperiencescomponent.view.DeviceModuleView2
import com.selranex.walia.ui.devicesexperiencescomponent.view.DeviceSquareView
import com.selranex.walia.ui.devicesexperiencescomponent.view.DeviceRowView
import com.selranex.walia.ui.devicesexperiencescomponent.view.DeviceThermostatView
import com.selranex.walia.ui.devicesexperiencescomponent.view.DeviceTileView
import com.selranex.walia.ui.devicesexperiencescomponent.view.DeviceItemView
import com.selranex.walia.ui.devicesexperiencescomponent.view.DoubleBlindsSwitchView
import com.selranex.walia.ui.devicesexperiencescomponent.view.DoubleCustomSwitchView
import com.selranex.walia.ui.devicesexperiencescomponent.view.SaluteSwitchView
import com.selranex.walia.ui.devicesexperiencescomponent.view.GatewaySocketView
import com.selranex.walia.ui.devicesexperiencescomponent.view.SensorModuleView
import com.selranex.walia.ui.devicesexperiencescomponent.view.BlindView
import com.selranex.walia.ui.devicesexperiencescomponent.view.MultilevelDeviceView

import io.realm.RealmList
import io.realm.Realm

import app.database.InstallationRepository

/**
 * Holds no fields. Every function either maps or builds objects from its arguments, except the
 * loaders and lookups, which open the default Realm instance on each call and read through
 * InstallationRepository.
 */
object DeviceMapper {
    /**
     * Returns null when the API object has no blinds section. Only the multilevel variant the API
     * actually sent then ends up non-null inside MultilevelDeviceModel.
     */
    private fun mapBlinds(blinds: ApiDeviceMultilevelBlinds?): BlindsMultilevelDeviceModel? =
        blinds?.let {
            // Arguments are positional. The sixth slot is always null here because
            // ApiDeviceMultilevelBlinds supplies nothing for it, and isAwning comes after it.
            BlindsMultilevelDeviceModel(
                it.action,
                it.level,
                it.upTime,
                it.downTime,
                it.isCalibrated,
                null,
                it.isAwning
            )
        }

    /**
     * Copies state, level and the calibration flag unchanged. Null input gives null.
     */
    private fun mapMultilevelDefault(admd: ApiDeviceMultilevelDefault?): DefaultMultilevelDeviceModel? =
        admd?.let { DefaultMultilevelDeviceModel(it.state, it.level, it.isCalibrated) }

    /**
     * Slats carry everything blinds carry plus their own calibration flag, angle and mode.
     */
    private fun mapSlats(slats: ApiDeviceMultilevelSlats?): SlatsMultilevelDeviceModel? =
        slats?.let {
            // Arguments are positional. The seventh slot is always null, and angle and mode follow
            // it, so adding a constructor field means checking every later argument.
            SlatsMultilevelDeviceModel(
                it.action,
                it.level,
                it.upTime,
                it.downTime,
                it.isCalibrated,
                it.slatsCalibrated,
                null,
                it.angle,
                it.mode
            )
        }

    /**
     * The three variants are mapped independently. For example, an API object holding only slats
     * produces MultilevelDeviceModel(null, null, slatsModel).
     */
    private fun mapMultilevel(multilevel: ApiDeviceMultilevel?): MultilevelDeviceModel? =
        multilevel?.let {
            MultilevelDeviceModel(
                mapMultilevelDefault(it.defaultValue),
                mapBlinds(it.blinds),
                mapSlats(it.slats)
            )
        }

    /**
     * Copies each scheduler into a plain SchedulerInfo, in the same order. An empty RealmList
     * gives an empty list, never null. The parameter is non-null, so every ApiDevice must carry a
     * schedulers list.
     */
    private fun mapSchedulers(schedulers: RealmList<ApiSchedulerInfo>): ArrayList<SchedulerInfo> {
        val schedulerList = arrayListOf<SchedulerInfo>()
        schedulers.forEach {
            schedulerList.add(SchedulerInfo(it.id, it.name, it.type, it.enabled, it.propertyType))
        }
        return schedulerList
    }

    /**
     * Copies state and plugType. Null input gives null.
     */
    private fun mapDefaultSocket(adsd: ApiDeviceSocketDefault?): DefaultSocketDeviceModel? =
        adsd?.let { DefaultSocketDeviceModel(it.state, it.plugType) }

    /**
     * Has the same shape as the default socket, but produces the gateway model class.
     */
    private fun mapGatewaySocket(gateway: ApiDeviceSocketGateway?): GatewaySocketDeviceModel? =
        gateway?.let { GatewaySocketDeviceModel(it.state, it.plugType) }

    /**
     * The default and gateway sub-sections are mapped independently, so either, both or neither
     * may be non-null in the result.
     */
    private fun mapSocket(socket: ApiDeviceSocket?): SocketDeviceModel? =
        socket?.let { SocketDeviceModel(mapDefaultSocket(it.defaultValue), mapGatewaySocket(it.gateway)) }

    /**
     * Actuator, charger and micro-module all wrap the same ApiDeviceBinaryState shape. Only the
     * resulting model class differs, and only state is copied.
     */
    private fun mapActuator(state: ApiDeviceBinaryState?): SwitchActuatorDeviceModel? =
        state?.let { SwitchActuatorDeviceModel(it.state) }

    private fun mapCharger(state: ApiDeviceBinaryState?): SwitchChargerDeviceModel? =
        state?.let { SwitchChargerDeviceModel(it.state) }

    private fun mapMicroModule(state: ApiDeviceBinaryState?): SwitchMicroModuleDeviceModel? =
        state?.let { SwitchMicroModuleDeviceModel(it.state) }

    /**
     * Each switch subtype lives in its own nullable slot, and the argument order must match
     * SwitchDeviceModel's constructor. The API's salute field goes through mapDoubleWbbSwitch, so
     * a salute switch is stored as a DoubleWBBSwitchDeviceModel.
     */
    private fun mapSwitch(ads: ApiDeviceSwitch?): SwitchDeviceModel? = ads?.let { device ->
        SwitchDeviceModel(
            mapDefaultSwitch(device.defaultSwitch),
            mapDinSwitch(device.din),
            mapBlindsSwitch(device.blinds),
            mapDoubleWbbSwitch(device.salute),
            mapCustomSwitch(device.custom),
            mapActuator(device.actuator),
            mapMicroModule(device.microModule),
            mapCharger(device.charger)
        )
    }

    /**
     * Copies value, min, max, resolution, unit and scheduleSupported as they are. No clamping of
     * value into min..max happens here.
     */
    private fun mapSetPoint(point: ApiDeviceThermostatModesSetPoint?): DefaultThermostatModeSetpointDeviceModel? =
        point?.let {
            DefaultThermostatModeSetpointDeviceModel(
                it.value,
                it.min,
                it.max,
                it.resolution,
                it.unit,
                it.scheduleSupported
            )
        }

    /**
     * mapTo keeps the API order, so each mode keeps its index. A mode without a setPoint keeps a
     * null setPoint.
     */
    private fun mapThermostatModes(modes: ArrayList<ApiDeviceThermostatModes>): ArrayList<DefaultThermostatModeDeviceModel> =
        modes.mapTo(arrayListOf()) { DefaultThermostatModeDeviceModel(it.id, mapSetPoint(it.setPoint)) }

    /**
     * Only the default branch of the thermostat is read. defaultValue is dereferenced without a
     * null check, so any thermostat section is expected to contain it. settableModes stays null
     * when absent, while modes is always copied into a fresh ArrayList.
     */
    private fun mapThermostat(thermostat: ApiDeviceThermostat?): ThermostatDeviceModel? =
        thermostat?.let {
            ThermostatDeviceModel(
                DefaultThermostatDeviceModel(
                    it.defaultValue.operatingState,
                    it.defaultValue.settableModes?.toCollection(ArrayList()),
                    it.defaultValue.mode,
                    mapThermostatModes(it.defaultValue.modes.toCollection(ArrayList()))
                )
            )
        }


    /**
     * The five config mappers share one rule: a missing section gives null, and otherwise its
     * fields are copied unchanged.
     */
    private fun mapBeacon(beacon: ApiDeviceConfigsBeacon?) =
        if (beacon == null) null
        else DeviceExposedConfigsBeaconModel(beacon.state, beacon.level)

    /**
     * Only the blocked state is copied.
     */
    private fun mapBlocked(blocked: ApiDeviceConfigsBlocked?) =
        if (blocked == null) null
        else DeviceExposedConfigsBlockedModel(blocked.state)

    /**
     * Fade-in and fade-out carry a single value each, copied unchanged.
     */
    private fun mapFadeIn(fadeIn: ApiDeviceConfigsFadeIn?) =
        if (fadeIn == null) null
        else DeviceExposedConfigsFadeInModel(fadeIn.value)

    private fun mapFadeOut(fadeOut: ApiDeviceConfigsFadeOut?) =
        if (fadeOut == null) null
        else DeviceExposedConfigsFadeOutModel(fadeOut.value)

    /**
     * Only the state is copied.
     */
    private fun mapLedInRepose(repose: ApiDeviceConfigsLedInRepose?) =
        if (repose == null) null
        else DeviceExposedConfigsLedInReposeModel(repose.state)

    /**
     * Unlike most section mappers, this never returns null. A missing configs block yields a
     * DeviceExposedConfigsModel whose five fields are all null, so DeviceModel always receives a
     * configs object.
     */
    private fun mapConfigs(configs: ApiDeviceConfigs?): DeviceExposedConfigsModel =
        DeviceExposedConfigsModel(
            mapBeacon(configs?.beacon),
            mapLedInRepose(configs?.ledInRepose),
            mapBlocked(configs?.blocked),
            mapFadeIn(configs?.fadeIn),
            mapFadeOut(configs?.fadeOut)
        )

    /**
     * The binary-state switch mappers below follow one rule: null gives null, and otherwise only
     * state is copied into the subtype's own model class.
     */
    private fun mapDefaultSwitch(state: ApiDeviceBinaryState?): DefaultSwitchDeviceModel? =
        state?.let { DefaultSwitchDeviceModel(it.state) }

    private fun mapDinSwitch(state: ApiDeviceBinaryState?): DinSwitchDeviceModel? =
        state?.let { DinSwitchDeviceModel(it.state) }

    /**
     * Stores the API's blinds switch state as the double-blinds switch model.
     */
    private fun mapBlindsSwitch(state: ApiDeviceBinaryState?): DoubleBlindsSwitchDeviceModel? =
        state?.let { DoubleBlindsSwitchDeviceModel(it.state) }

    /**
     * Stores the custom switch state as the double-custom switch model.
     */
    private fun mapCustomSwitch(state: ApiDeviceBinaryState?): DoubleCustomSwitchDeviceModel? =
        state?.let { DoubleCustomSwitchDeviceModel(it.state) }

    private fun mapDoubleWbbSwitch(state: ApiDeviceBinaryState?): DoubleWBBSwitchDeviceModel? =
        state?.let { DoubleWBBSwitchDeviceModel(it.state) }

    /**
     * Copies the four fields unchanged, including priority and the title and description texts.
     */
    private fun mapError(errors: ApiDeviceInfoErrors): DeviceInfoErrorsModel =
        DeviceInfoErrorsModel(errors.id, errors.priority, errors.errorTitle, errors.errorDescription)

    /**
     * Keeps the API order. Errors are neither sorted nor filtered by priority, and an empty list
     * maps to an empty list.
     */
    private fun mapErrors(errors: RealmList<ApiDeviceInfoErrors>): ArrayList<DeviceInfoErrorsModel> {
        val newErrors = arrayListOf<DeviceInfoErrorsModel>()
        errors.forEach {
            newErrors.add(mapError(it))
        }

        return newErrors
    }

    /**
     * Opens the default Realm instance on every call. It returns the installation's experiences
     * list straight from the repository, without copying it into plain objects.
     */
    private fun loadExperiences(installationId: String) = InstallationRepository(Realm.getDefaultInstance()).getInstallationElements(installationId).experiences

    /**
     * additionalFirmwares is copied into a new ArrayList. The two upgrade flags are passed through
     * unchanged.
     */
    private fun mapFirmware(firmware: ApiDeviceInfoFirmware): DeviceInfoFirmwareModel =
        DeviceInfoFirmwareModel(
            firmware.firmwareVersion,
            firmware.additionalFirmwares.toCollection(ArrayList()),
            firmware.upgradeAvailable,
            firmware.mandatoryUpgrade
        )

    /**
     * Copies the grouping flag, group id, channel count, this device's channel and its order, all
     * unchanged.
     */
    private fun mapGroup(group: ApiDeviceInfoGroup): DeviceInfoGroupModel =
        DeviceInfoGroupModel(
            group.isGrouped,
            group.groupId,
            group.numberOfChannels,
            group.channel,
            group.order
        )

    /**
     * Picks the widget for a device from its type and subtype enums. Every view gets the same
     * arguments, including device.cellPosition and the animation flag. deviceInfoModel is
     * force-unwrapped, so a DeviceModel without info throws NullPointerException before any view
     * is built.
     */
    fun createDeviceView(context: Context, device: DeviceModel, deviceModuleViewListener: DeviceModuleView2.DeviceModuleListener, shouldAnimateFirstTime: Boolean = false): LinearLayout {
        return when (device.deviceInfoModel!!.deviceType) {
            // For SWITCH, DEFAULT and any unlisted subtype (such as ACTUATOR, MICRO_MODULE or
            // CAR_CHARGER) both render as DeviceRowView. Only DIN, BLINDS, SALUTE and CUSTOM get
            // their own views.
            DeviceInfoModel.DeviceType.SWITCH -> {
                when (device.deviceInfoModel!!.deviceSubtype) {
                    DeviceInfoModel.DeviceSubtype.DEFAULT -> DeviceRowView(context, device, device.cellPosition, deviceModuleViewListener, shouldAnimateFirstTime)
                    DeviceInfoModel.DeviceSubtype.DIN -> DeviceItemView(context, device, device.cellPosition, deviceModuleViewListener, shouldAnimateFirstTime)
                    DeviceInfoModel.DeviceSubtype.BLINDS -> DoubleBlindsSwitchView(context, device, device.cellPosition, deviceModuleViewListener, shouldAnimateFirstTime)
                    DeviceInfoModel.DeviceSubtype.SALUTE -> SaluteSwitchView(context, device, device.cellPosition, deviceModuleViewListener, shouldAnimateFirstTime)
                    DeviceInfoModel.DeviceSubtype.CUSTOM -> DoubleCustomSwitchView(context, device, device.cellPosition, deviceModuleViewListener, shouldAnimateFirstTime)
                    else -> DeviceRowView(context, device, device.cellPosition, deviceModuleViewListener, shouldAnimateFirstTime)
                }
            }
            // For SOCKET, DEFAULT uses DeviceSquareView and GATEWAY uses its own view. Any other
            // socket subtype falls back to the generic DeviceTileView.
            DeviceInfoModel.DeviceType.SOCKET -> {
                when (device.deviceInfoModel!!.deviceSubtype) {
                    DeviceInfoModel.DeviceSubtype.DEFAULT -> DeviceSquareView(context, device, device.cellPosition, deviceModuleViewListener, shouldAnimateFirstTime)
                    DeviceInfoModel.DeviceSubtype.GATEWAY -> GatewaySocketView(context, device, device.cellPosition, deviceModuleViewListener, shouldAnimateFirstTime)
                    else -> DeviceTileView(context, device, device.cellPosition, deviceModuleViewListener, shouldAnimateFirstTime)
                }
            }
            // For MULTILEVEL, BLINDS and SLATS share BlindView, and isSlats further down tells the
            // two apart on the same DeviceModel. An unlisted multilevel subtype falls back to
            // DeviceTileView.
            DeviceInfoModel.DeviceType.MULTILEVEL -> {
                when (device.deviceInfoModel!!.deviceSubtype) {
                    DeviceInfoModel.DeviceSubtype.DEFAULT -> MultilevelDeviceView(context, device, device.cellPosition, deviceModuleViewListener, shouldAnimateFirstTime)
                    DeviceInfoModel.DeviceSubtype.BLINDS, DeviceInfoModel.DeviceSubtype.SLATS -> BlindView(context, device, device.cellPosition, deviceModuleViewListener, shouldAnimateFirstTime)
                    else -> DeviceTileView(context, device, device.cellPosition, deviceModuleViewListener, shouldAnimateFirstTime)
                }
            }
            // THERMOSTAT and SENSOR ignore the subtype entirely. Any other type falls through to
            // DeviceTileView.
            DeviceInfoModel.DeviceType.THERMOSTAT -> {
                DeviceThermostatView(context, device, device.cellPosition, deviceModuleViewListener, shouldAnimateFirstTime)
            }
            DeviceInfoModel.DeviceType.SENSOR -> {
                SensorModuleView(context, device, device.cellPosition, deviceModuleViewListener, shouldAnimateFirstTime)
            }
            else -> DeviceTileView(context, device, device.cellPosition, deviceModuleViewListener, shouldAnimateFirstTime)
        }
    }

    /**
     * Copies hasBattery, level and the low-battery flag unchanged.
     */
    private fun mapBattery(battery: ApiDeviceInfoBattery): DeviceInfoBatteryModel =
        DeviceInfoBatteryModel(battery.hasBattery, battery.level, battery.lowBattery)

    /**
     * Associations and experiences are each copied into a new ArrayList, so the model's lists are
     * separate list objects from the API's.
     */
    private fun mapMaster(master: ApiDeviceInfoMaster): DeviceInfoMasterModel =
        DeviceInfoMasterModel(master.isMaster, master.associations.toCollection(ArrayList()),  master.experiences.toCollection(ArrayList()))

    /**
     * Copies the support flag and the security state.
     */
    private fun mapSecurity(security: ApiDeviceInfoSecurity): DeviceInfoSecurityModel =
        DeviceInfoSecurityModel(security.isSupported, security.state)

    /**
     * Keeps id, type, value and seen for each binary sensor, in API order.
     */
    private fun mapBinarySensors(binarySensors: RealmList<ApiDeviceInfoSensorsBinary>): ArrayList<DeviceInfoSensorsBinaryModel> {
        val newBinarySensors = arrayListOf<DeviceInfoSensorsBinaryModel>()
        binarySensors.forEach {
            newBinarySensors.add(DeviceInfoSensorsBinaryModel(it.id, it.type, it.value, it.seen))
        }

        return newBinarySensors
    }

    /**
     * Event sensors carry no value, only id, type and seen.
     */
    private fun mapEventSensors(eventSensors: RealmList<ApiDeviceInfoSensorsEvent>): ArrayList<DeviceInfoSensorsEventModel> {
        val newEventSensors = arrayListOf<DeviceInfoSensorsEventModel>()
        eventSensors.forEach {
            newEventSensors.add(DeviceInfoSensorsEventModel(it.id, it.type, it.seen))
        }

        return newEventSensors
    }

    /**
     * Copies all six fields. Magnitude is the key that findMultilevelSensor matches on.
     */
    private fun mapMultilevelSensors(multilevelSensors: RealmList<ApiDeviceInfoSensorsMultilevel>): ArrayList<DeviceInfoSensorsMultilevelModel> {
        val newBinarySensors = arrayListOf<DeviceInfoSensorsMultilevelModel>()
        multilevelSensors.forEach {
            newBinarySensors.add(DeviceInfoSensorsMultilevelModel(it.id, it.type, it.magnitude, it.value, it.precision, it.unit))
        }

        return newBinarySensors
    }

    /**
     * The constructor order is event, binary, multilevel, which differs from the order the sensor
     * mappers are declared in.
     */
    private fun mapSensors(sensors: ApiDeviceInfoSensors): DeviceInfoSensorsModel =
        DeviceInfoSensorsModel(
            mapEventSensors(sensors.event),
            mapBinarySensors(sensors.binary),
            mapMultilevelSensors(sensors.multilevel)
        )

    /**
     * Every nested section except wifi and zwave goes to a mapper with a non-null parameter.
     * ApiDeviceInfo must therefore hold group, master, battery, security, sensors, errors and
     * upgradeDetails, while wifi and zwave may be missing.
     */
    private fun mapDeviceInfo(info: ApiDeviceInfo): DeviceInfoModel =
        DeviceInfoModel(
            info.type,
            info.subtype,
            info.manufacturerId,
            info.serieId,
            info.reference,
            info.status,
            info.technology,
            info.isController,
            info.overpower,
            info.permanent,
            mapWifi(info.wifi),
            mapZwave(info.zwave),
            mapGroup(info.group),
            mapMaster(info.master),
            mapBattery(info.battery),
            mapSecurity(info.security),
            mapSensors(info.sensors),
            mapErrors(info.errors),
            mapFirmware(info.upgradeDetails)
        )

    /**
     * Always returns an object. When wifi is null, the wrapper's five fields are null instead of
     * the wrapper itself.
     */
    private fun mapWifi(wifi: ApiDeviceInfoWifi?): DeviceInfoWifi {
        return DeviceInfoWifi(wifi?.cleanMac, wifi?.ssid, wifi?.ip, wifi?.nodeId, wifi?.childId)
    }

    /**
     * Follows the same rule as mapWifi: a missing zwave section gives a DeviceInfoZwave with null
     * nodeId and endpointId.
     */
    private fun mapZwave(zwave: ApiDeviceInfoZwave?): DeviceInfoZwave =
        DeviceInfoZwave(zwave?.nodeId, zwave?.endpointId)

    /**
     * Maps in input order, one DeviceModel per ApiDevice. An exception from any single mapDevice
     * call stops the whole list.
     */
    fun mapDevices(apiDeviceList: List<ApiDevice>): ArrayList<DeviceModel> {
        val deviceList = arrayListOf<DeviceModel>()
        apiDeviceList.forEach {
            deviceList.add(mapDevice(it))
        }

        return deviceList
    }

    /**
     * Maps one device. deviceInfo and schedulers must be present, configs always yields an object,
     * and switch, multilevel, thermostat and socket come out null when the API omits them.
     * Arguments are positional against DeviceModel's constructor.
     */
    fun mapDevice(apiDevice: ApiDevice): DeviceModel {
        return DeviceModel(
            apiDevice.id,
            apiDevice.name,
            apiDevice.icon,
            apiDevice.roomId,
            mapDeviceInfo(apiDevice.deviceInfo),
            mapConfigs(apiDevice.deviceConfigs),
            mapSwitch(apiDevice.switchApiDevice),
            mapMultilevel(apiDevice.multilevel),
            mapThermostat(apiDevice.thermostat),
            mapSocket(apiDevice.socket),
            mapSchedulers(apiDevice.schedulers)
        )
    }

    /**
     * Maps the list in input order, one Element per ApiExperience.
     */
    fun mapExperiences(apiExperienceList: List<ApiExperience>): ArrayList<Element> {
        val experienceList = arrayListOf<Element>()
        apiExperienceList.forEach {
            experienceList.add(mapExperience(it))
        }

        return experienceList
    }

    /**
     * Optional fields get fixed fallbacks: the first registered experience icon, type "custom", an
     * empty subtype and malformed false. visible is always true whatever the API sends.
     */
    fun mapExperience(apiExperience: ApiExperience): ExperiencesModel {
        // id is converted with toString, so the model always holds a String id. The icon fallback
        // indexes getExperienceIcons()[0], which requires that list to be non-empty whenever an
        // experience arrives without an icon.
        return ExperiencesModel(
            id = apiExperience.id.toString(),
            icon = apiExperience.icon ?: DeviceIconResolver.getExperienceIcons()[0].iconId,
            name = apiExperience.name,
            roomId = apiExperience.roomId,
            visible = true,
            status = apiExperience.status,
            type = apiExperience.type ?: "custom",
            subtype = apiExperience.subtype ?: "",
            enabled = apiExperience.enabled,
            malformed = apiExperience.malformed ?: false,
            deviceTriggers = ApiErrorHelper.toArrayList(apiExperience.deviceTriggers)
        )
    }

    /**
     * Builds the minimal payload that sets a device to localVar, choosing the slot from the mapped
     * type and subtype. MULTILEVEL, THERMOSTAT, SENSOR and unlisted subtypes get an empty
     * NewDeviceModel; multilevel and thermostat payloads have their own builders below, which take
     * extra values. For example, SOCKET/GATEWAY with true gives socket.gateway.state = true and
     * nothing else.
     */
    fun createNewDevice(device: DeviceModel, localVar: Boolean?): NewDeviceModel {
        return when (device.deviceInfoModel!!.deviceType) {
            DeviceInfoModel.DeviceType.SWITCH -> {
                when (device.deviceInfoModel!!.deviceSubtype) {
                    // Each switch subtype maps to the builder that fills the matching slot, the
                    // same slots mapSwitch reads from the API.
                    DeviceInfoModel.DeviceSubtype.DEFAULT -> createDefaultSwitchDevice(localVar)
                    DeviceInfoModel.DeviceSubtype.DIN -> createDinDevice(localVar)
                    DeviceInfoModel.DeviceSubtype.BLINDS -> createBlindsSwitchDevice(localVar)
                    DeviceInfoModel.DeviceSubtype.SALUTE -> createSaluteDevice(localVar)
                    DeviceInfoModel.DeviceSubtype.CUSTOM -> createCustomSwitchDevice(localVar)
                    DeviceInfoModel.DeviceSubtype.ACTUATOR -> createActuatorDevice(localVar)
                    DeviceInfoModel.DeviceSubtype.MICRO_MODULE -> createMicroModuleDevice(localVar)
                    DeviceInfoModel.DeviceSubtype.CAR_CHARGER -> createChargerDevice(localVar)
                    else -> {
                        NewDeviceModel()
                    }
                }
            }
            DeviceInfoModel.DeviceType.SOCKET -> {
                when (device.deviceInfoModel!!.deviceSubtype) {
                    DeviceInfoModel.DeviceSubtype.DEFAULT -> createSocketDevice(localVar)
                    DeviceInfoModel.DeviceSubtype.GATEWAY -> createGatewaySocketDevice(localVar)
                    else -> NewDeviceModel()
                }
            }
            else -> NewDeviceModel()
        }
    }

    /**
     * The payload carries only deviceInfo.master.associations. Because of the safe-call chain, the
     * ids are added only if a fresh NewDeviceInfoMasterModel exposes a non-null associations list.
     */
    fun createMasterDevice(associations: ArrayList<String>): NewDeviceModel {
        val newDevice = NewDeviceModel()
        newDevice.deviceInfo = NewDeviceInfoModel()
        newDevice.deviceInfo?.master = NewDeviceInfoMasterModel()
        newDevice.deviceInfo?.master?.associations?.addAll(associations)

        return newDevice
    }

    /**
     * Sets action, level and the up and down times on multilevel.blinds only. Each argument may be
     * null and is then stored as null.
     */
    fun createBlindsDevice(blindState: String?, value: Int?, upSeconds: Int?, downSeconds: Int?): NewDeviceModel {
        val newDevice = NewDeviceModel()
        newDevice.multilevel = NewMultilevelDeviceModel()
        newDevice.multilevel?.blinds = NewBlindsMultilevelDeviceModel()
        newDevice.multilevel?.blinds?.action = blindState
        newDevice.multilevel?.blinds?.level = value
        newDevice.multilevel?.blinds?.upTime = upSeconds
        newDevice.multilevel?.blinds?.downTime = downSeconds

        return newDevice
    }

    /**
     * The charger state goes in through the constructor and is assigned again through the state
     * property; both times it is localVar.
     */
    fun createChargerDevice(localVar: Boolean?): NewDeviceModel {
        val newDevice = NewDeviceModel()
        newDevice.switch = NewDeviceSwitchModel()
        newDevice.switch?.charger = NewDeviceBinaryState(localVar)
        newDevice.switch?.charger?.state = localVar

        return newDevice
    }

    /**
     * Fills multilevel.default only: localVar becomes state, value becomes level and dimTime
     * becomes ramp.
     */
    fun createDefaultMultilevelDevice(localVar: Boolean?, value: Int?, dimTime: Int?): NewDeviceModel {
        val newDevice = NewDeviceModel()
        newDevice.multilevel = NewMultilevelDeviceModel()
        newDevice.multilevel?.default = NewDefaultMultilevelDeviceModel()
        newDevice.multilevel?.default?.state = localVar
        newDevice.multilevel?.default?.level = value
        newDevice.multilevel?.default?.ramp = dimTime

        return newDevice
    }

    /**
     * The socket default state is assigned after construction, unlike the switch builders, which
     * pass it to NewDeviceBinaryState's constructor.
     */
    fun createSocketDevice(localVar: Boolean?): NewDeviceModel {
        val newDevice = NewDeviceModel()
        newDevice.socket = NewDeviceSocketModel()
        newDevice.socket?.default = NewDefaultSocketDeviceModel()
        newDevice.socket?.default?.state = localVar

        return newDevice
    }

    /**
     * The switch builders share one pattern: a fresh NewDeviceSwitchModel with exactly one subtype
     * slot holding NewDeviceBinaryState(localVar), and every other slot left at the model's
     * defaults.
     */
    fun createDefaultSwitchDevice(localVar: Boolean?): NewDeviceModel {
        val newDevice = NewDeviceModel()
        newDevice.switch = NewDeviceSwitchModel()
        newDevice.switch?.default = NewDeviceBinaryState(localVar)

        return newDevice
    }

    /**
     * Fills switch.din, the slot matching the DIN subtype.
     */
    fun createDinDevice(localVar: Boolean?): NewDeviceModel {
        val newDevice = NewDeviceModel()
        newDevice.switch = NewDeviceSwitchModel()
        newDevice.switch?.din = NewDeviceBinaryState(localVar)

        return newDevice
    }

    /**
     * Fills switch.blinds, the slot that mapSwitch reads into the double-blinds model.
     */
    fun createBlindsSwitchDevice(localVar: Boolean?): NewDeviceModel {
        val newDevice = NewDeviceModel()
        newDevice.switch = NewDeviceSwitchModel()
        newDevice.switch?.blinds = NewDeviceBinaryState(localVar)

        return newDevice
    }

    /**
     * Fills switch.custom only.
     */
    fun createCustomSwitchDevice(localVar: Boolean?): NewDeviceModel {
        val newDevice = NewDeviceModel()
        newDevice.switch = NewDeviceSwitchModel()
        newDevice.switch?.custom = NewDeviceBinaryState(localVar)

        return newDevice
    }

    /**
     * Writes to switch.salute, matching the API's salute field that mapSwitch reads.
     */
    fun createSaluteDevice(localVar: Boolean?): NewDeviceModel {
        val newDevice = NewDeviceModel()
        newDevice.switch = NewDeviceSwitchModel()
        newDevice.switch?.salute = NewDeviceBinaryState(localVar)

        return newDevice
    }

    /**
     * Fills socket.gateway only, with state assigned after construction.
     */
    fun createGatewaySocketDevice(localVar: Boolean?): NewDeviceModel {
        val newDevice = NewDeviceModel()
        newDevice.socket = NewDeviceSocketModel()
        newDevice.socket?.gateway = NewGatewaySocketDeviceModel()
        newDevice.socket?.gateway?.state = localVar

        return newDevice
    }

    /**
     * Fills switch.microModule only.
     */
    fun createMicroModuleDevice(localVar: Boolean?): NewDeviceModel {
        val newDevice = NewDeviceModel()
        newDevice.switch = NewDeviceSwitchModel()
        newDevice.switch?.microModule = NewDeviceBinaryState(localVar)

        return newDevice
    }

    /**
     * The super-state string becomes slats.action and the sub-state string becomes slats.mode.
     * Level, both times and angle are copied as given, nulls included.
     */
    fun createSlatsDevice(
        slatsSuperStateString: String?,
        level: Int?, upTime: Int?, downTime: Int?,
        angle: Int?,
        slatsSubStateString: String?
    ): NewDeviceModel {
        val newDevice = NewDeviceModel()
        newDevice.multilevel = NewMultilevelDeviceModel()
        newDevice.multilevel?.slats = NewSlatsMultilevelDeviceModel()
        newDevice.multilevel?.slats?.action = slatsSuperStateString
        newDevice.multilevel?.slats?.level = level
        newDevice.multilevel?.slats?.upTime = upTime
        newDevice.multilevel?.slats?.downTime = downTime
        newDevice.multilevel?.slats?.angle = angle
        newDevice.multilevel?.slats?.mode = slatsSubStateString

        return newDevice
    }

    /**
     * Fills switch.actuator only.
     */
    fun createActuatorDevice(localVar: Boolean?): NewDeviceModel {
        val newDevice = NewDeviceModel()
        newDevice.switch = NewDeviceSwitchModel()
        newDevice.switch?.actuator = NewDeviceBinaryState(localVar)

        return newDevice
    }

    /**
     * mode is set only when shouldTurnOn is non-null. The modes list is built only when id is
     * non-null, and then holds exactly one entry carrying id and setPointValue. For example, ("x",
     * null, 21.5f) sends only mode and the set point is not sent, while (null, "x", 21.5f) sends
     * modes = [{id "x", setPoint.value 21.5}].
     */
    fun createThermostatDevice(shouldTurnOn: String?, id: String?, setPointValue: Float?): NewDeviceModel {
        val newDevice = NewDeviceModel()
        newDevice.thermostat = NewThermostatDeviceModel()
        newDevice.thermostat?.default = NewDefaultThermostatDeviceModel()
        if (shouldTurnOn != null) {
            newDevice.thermostat?.default?.mode = shouldTurnOn
        }
        if (id != null) {
            // Assigning a new list replaces whatever modes the model started with, so index 0
            // below is always the entry added here.
            newDevice.thermostat?.default?.modes = arrayListOf()
            newDevice.thermostat?.default?.modes?.add(NewDefaultThermostatModeDeviceModel())
            // The setPoint object must exist before value is assigned; without it, the safe call
            // at the value assignment would do nothing.
            newDevice.thermostat?.default?.modes?.get(0)?.setPoint = NewDefaultThermostatModeSetpointDeviceModel()
            newDevice.thermostat?.default?.modes?.get(0)?.id = id
            newDevice.thermostat?.default?.modes?.get(0)?.setPoint?.value = setPointValue
        }

        return newDevice
    }

    // Maps num onto a 1-based step, splitting max into seven ranges
    fun computeStep(num: Int, max: Int): Int = (num / (max / 7).coerceAtLeast(1) + 1).coerceAtMost(7)

    /**
     * An offline status (false) always gives grey. For an online device, isRow must be exactly
     * true to get light blue, so null behaves like false and gives black.
     */
    fun getStatusColor(deviceStatus: Boolean, isRow: Boolean?): Int {
        return if (!deviceStatus) R.color.simon_medium_grey
        else if (isRow == true) R.color.simon_light_blue
        else R.color.simon_black
    }

    /**
     * Opens the default Realm instance and returns the installation's device list as the
     * repository returns it, without mapping it to models.
     */
    fun loadDevices(currentInstallationId: String): RealmList<ApiDevice> {
        val realm = Realm.getDefaultInstance()
        return InstallationRepository(realm).getInstallationElements(currentInstallationId).devices
    }

    /**
     * A null context returns an empty string. Any status other than exactly "lost", including
     * unknown values, shows the connected text.
     */
    fun getWifiStatusText(context: Context?, status: String): String {
        if (context == null) return ""
        return if (status == "lost") context.getString(R.string.installation_wifi_off) else context.getString(R.string.installation_wifi_connected)
    }

    /**
     * Scans the installation's devices in order and returns the raw type and subtype strings of
     * the first one with a matching id. If no id matches, it returns a pair of empty strings.
     */
    fun findDeviceType(deviceId: String, installationId: String): Pair<String, String> {
        val realm = Realm.getDefaultInstance()
        InstallationRepository(realm).getDevices(installationId).forEach {
            if (it.id == deviceId) {
                return Pair(it.deviceInfo.type, it.deviceInfo.subtype)
            }
        }
        return Pair("", "")
    }

    /**
     * A null groupId returns null, while a group without devices returns an empty list. Each
     * grouped device is fully mapped through mapDeviceList just to read its id.
     */
    fun findDeviceIds(installationId: String, groupId: String?): ArrayList<String>? {
        if (groupId == null) return null
        val idList = arrayListOf<String>()
        val realm = Realm.getDefaultInstance()
        mapDeviceList(InstallationRepository(realm).getGroupedDevices(installationId, groupId)).forEach {
            idList.add(it.id)
        }

        return idList
    }

    /**
     * Returns 1 or 0 instead of a Boolean. It gives 1 only when the raw type is "multilevel" and
     * the subtype is none of "blinds", "slats" or "default". For example, multilevel/"other" gives
     * 1, and any switch gives 0.
     */
    fun hasUnknownMultilevelSubtype(deviceModel: DeviceModel): Int {
        if(deviceModel.deviceInfoModel.type == "multilevel" &&
                deviceModel.deviceInfoModel.subtype != "blinds" &&
                deviceModel.deviceInfoModel.subtype != "slats" &&
                deviceModel.deviceInfoModel.subtype != "default"
        ) {
            return 1
        }
        return 0
    }

    /**
     * Every requested id is checked against each repository device, so the results follow the
     * repository's order, not the order of blindIds. An id listed twice adds the same device
     * twice, and ids with no match are skipped.
     */
    fun findDevicesByIds(installationId: String, blindIds: ArrayList<String>): ArrayList<DeviceModel> {
        val deviceList = arrayListOf<DeviceModel>()
        val realm = Realm.getDefaultInstance()
        InstallationRepository(realm).getDevices(installationId).forEach {
            blindIds.forEach { id ->
                if (it.id == id) {
                    deviceList.add(mapDevice(it))
                }
            }
        }

        return deviceList
    }

    /**
     * Returns the first multilevel sensor whose magnitude exactly equals sensor, typed as Any, so
     * callers must cast it; the result is null when nothing matches. Both deviceInfoModel and
     * sensors are force-unwrapped, so a device without either throws.
     */
    fun findMultilevelSensor(deviceModel: DeviceModel, sensor: String): Any? {
        val multilevelList = deviceModel.deviceInfoModel!!.sensors!!.multilevel
        multilevelList.forEach {
            if (it.magnitude == sensor) {
                return it
            }
        }

        val binaryList = deviceModel.deviceInfoModel!!.sensors!!.multilevel
        binaryList.forEach {
            if (it.magnitude == sensor) {
                return it
            }
        }

        return null
    }

    /**
     * Returns true only for SLATS; BLINDS and every other subtype give false. This is how callers
     * separate the two kinds that createDeviceView sends to BlindView.
     */
    fun isSlats(deviceModel: DeviceModel): Boolean {
        return when (deviceModel.deviceInfoModel!!.deviceSubtype) {
            DeviceInfoModel.DeviceSubtype.SLATS -> true
            else -> false
        }
    }


    /**
     * Searches the experiences returned by loadExperiences in stored order and returns the first
     * whose deviceTriggers contains deviceId, or null if none does.
     */
    fun findExperienceForDevice(installationId: String, deviceId: String): ApiExperience?{
        val experienceList: RealmList<ApiExperience> = loadExperiences(installationId)
        experienceList.forEach {
            if (it.deviceTriggers.contains(deviceId)) {
                return it
            }
        }
        return null
    }

    /**
     * Compares the raw type and subtype strings rather than the enums, so a match must be exact
     * and case-sensitive.
     */
    fun isDefaultMultilevel(deviceModel: DeviceModel): Boolean {
        return deviceModel.deviceInfoModel.type == "multilevel" && deviceModel.deviceInfoModel.subtype == "default"
    }

    /**
     * Accepts only the raw type strings "switch", "thermostat", "socket" and "unknown". Any other
     * type, including "multilevel" and "sensor", returns false.
     */
    fun isSupportedType(deviceModel: DeviceModel): Boolean {
        return when (deviceModel.deviceInfoModel.type) {
            "switch" -> true
            "thermostat" -> true
            "socket" -> true
            "unknown" -> true
            else -> false
        }
    }

    /**
     * Produces the same mapping as mapDevices but takes an ArrayList, which is what findDeviceIds
     * passes in from getGroupedDevices.
     */
    fun mapDeviceList(apiDeviceList: ArrayList<ApiDevice>): ArrayList<DeviceModel> {
        val deviceList = arrayListOf<DeviceModel>()
        apiDeviceList.forEach {
            deviceList.add(mapDevice(it))
        }

        return deviceList
    }

}
