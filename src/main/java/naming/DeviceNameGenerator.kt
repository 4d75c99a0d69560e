/*
 * Builds a display name for a device: its default name string, a space, then a counter. The
 * default name comes from the product catalog entry for the device's reference, for its group
 * channel and plug type. When that lookup finds nothing, it falls back to
 * DeviceDefaultInfoProvider.
 */
package naming

import android.content.Context
import app.dialog.ProductCatalog
import com.selranex.walia.data.model.DeviceModel
import app.device.info.DeviceDefaultInfoProvider

object DeviceNameGenerator {

    /**
     * A null context yields an empty string rather than a name.
     */
    fun buildName(context: Context?, device: DeviceModel, devices: ArrayList<DeviceModel>) =
        context?.let { getDefaultName(it, device) + " " + countSameNamed(it, device, devices) }
            ?: ""

    private fun getDefaultName(context: Context, device: DeviceModel): String {
        return findDefaultNameId(device)?.let {
            context.getString(it)
        } ?: run {
            context.getString(getDeviceDefaultStringId(device))
        }
    }

    /**
     * A missing reference is looked up as an empty string, and any null step in the chain returns
     * null, so getDefaultName falls back to the provider.
     */
    private fun findDefaultNameId(model: DeviceModel): Int? =
        ProductCatalog.findProductByReference(model.deviceInfoModel.reference ?: "")?.reference?.getDeviceDefaultInfo(model.deviceInfoModel.group.channel, model.plugType)?.defaultNameRes

    private fun getDeviceDefaultStringId(model: DeviceModel) =
        DeviceDefaultInfoProvider.getDefaultInfo(model).defaultNameRes

    // The suffix is one more than the number of named devices sharing this default name.
    @Suppress("CheckResult")
    private fun countSameNamed(context: Context, model: DeviceModel, list: ArrayList<DeviceModel>): String {
        // Unnamed devices are skipped; names are compared as resolved text, not resource ids.
        val names: List<String> = list
            .filter { !it.name.isNullOrEmpty() }
            .map { getDefaultName(context, it) }
        // Example: two named devices resolve to the same default text and one unnamed device is
        // ignored, giving count 2 and suffix "3".
        val count = names.filter { it == getDefaultName(context, model) }.size
        return (count + 1).toString()
    }
}
