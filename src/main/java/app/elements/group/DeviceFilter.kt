package app.elements.group

import com.selranex.walia.data.enums.DeviceTechnology
import com.selranex.walia.data.model.DeviceInfoModel.DeviceStatus
import com.selranex.walia.data.model.DeviceModel

/**
 *   @typeFilters: This list can contain any number of TypeFilter objects (which are some device type
 *                 that may or may not have subtypes). If it has nothing selected then it is set to null (meaning any)
 *   @master:      Nullable because if it's nothing selected it counts as any
 *   @battery:     Nullable because if it's nothing selected it counts as any
 *   @status:      Nullable because if it's nothing selected it counts as any
 *   @technology:  Nullable because if it's nothing selected it counts as any
 *   @issues:      Nullable because if it's nothing selected it counts as any
 *   @min:         Nullable because if it's nothing selected it counts as any
 *   @associations: Nullable because if it's nothing selected it counts as any; true requires the device's master
 *                 data to hold associations, false requires none
 */
open class DeviceFilter(protected val typeFilters: ArrayList<TypeFilter>? = null,
                   protected val master: Boolean? = null,
                   protected val battery: Boolean? = null,
                   protected val controller: Boolean? = null,
                   protected val beacon: Boolean? = null,
                   protected val statuses: ArrayList<DeviceStatus>? = arrayListOf(DeviceStatus.INITIALIZING, DeviceStatus.READY, DeviceStatus.LOST, DeviceStatus.SLEEPING, DeviceStatus.FAILED, DeviceStatus.UNKNOWN, DeviceStatus.NEEDS_WAKE_UP, DeviceStatus.UPDATING),
                   protected val technologies: ArrayList<DeviceTechnology>? = null,
                   val issues: ArrayList<DeviceModel.DeviceIssues>? = null,
                   protected val fadeIn: Boolean? = null,
                   protected val fadeOut: Boolean? = null,
                   protected val ledInRepose: Boolean? = null,
                   protected val blockedModel: Boolean? = null,
                   protected val min: Int? = null,
                   protected val max: Int? = null,
                   protected val associations: Boolean? = null) {

    /**
     * Every criterion that is not null must hold. A device passes typeFilters if at least one
     * filter matches, and passes issues if it shares at least one issue. An empty list therefore
     * rejects every device. For the boolean config flags, true requires the config to be present
     * and false requires it to be absent. By default statuses is the eight listed values, so a
     * device with any other status fails unless null is passed.
     */
    fun matches(device: DeviceModel): Boolean {

        // Make a list of all the individual filters that pass
        // We may receive a null list (all pass), we'll take the sublist that passes
        var pass = (typeFilters == null || typeFilters.filter { it.matches(device) }.isNotEmpty()) &&
                (master == null || device.deviceInfoModel.master.isMaster == master) &&
                (battery == null || device.deviceInfoModel.battery.hasBattery == battery) &&
                (controller == null || device.deviceInfoModel.isController == controller) &&
                (beacon == null || (device.deviceConfigs?.beacon != null) == beacon) &&
                (statuses == null || statuses.contains(device.deviceInfoModel.deviceStatus)) &&
                (technologies == null || technologies.contains(device.deviceInfoModel.deviceTech)) &&
                (issues == null || issues.intersect(device.deviceIssues).isNotEmpty()) &&
                (fadeIn == null || (device.deviceConfigs?.fadeIn != null) == fadeIn) &&
                (fadeOut == null || (device.deviceConfigs?.fadeOut != null) == fadeOut) &&
                (ledInRepose == null || (device.deviceConfigs?.ledInRepose != null) == ledInRepose) &&
                (blockedModel == null || (device.deviceConfigs?.blockedModel != null) == blockedModel) &&
                (associations == null || ((device.deviceInfoModel.master.associations?.size ?: 0) > 0) == associations)
        // count is associations plus experiences, with a null list counting as 0. With min=2 and
        // max=5, 1 association and 2 experiences give 3, which passes. If min is greater than max,
        // nothing passes.
        if (min != null || max != null) {
            val count = (device.deviceInfoModel.master.associations?.size ?: 0) + (device.deviceInfoModel.master.experiences?.size ?: 0)
            // When min is null, max is non-null here, because this block runs only when at least
            // one of them is set.
            pass = pass && if (min == null) count <= max!!
                    else if (max == null) count >= min
                    else count in min..max
        }

        return pass
    }
}
