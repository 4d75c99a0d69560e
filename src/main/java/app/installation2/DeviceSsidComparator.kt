/*
 * Orders devices by their WiFi SSID; compareValues sorts a null SSID before any non-null one.
 */
package app.installation2

import com.selranex.walia.data.model.DeviceModel
import java.util.Comparator

internal class DeviceSsidComparator : Comparator<DeviceModel> {
    override fun compare(model1: DeviceModel, model2: DeviceModel): Int = compareValues(model1.deviceInfoModel.wifi.ssid, model2.deviceInfoModel.wifi.ssid)
}
