/*
 * Contract for blinds: one call sets name, position and tilt for a subtype, the other switches the
 * blinds mode. Both answer with an ApiDevice in a Single.
 */
package device

import com.selranex.walia.data.model.DeviceInfoModel
import com.selranex.walia.data.model.MultilevelDeviceModel
import com.selranex.walia.data.network.vellania.ApiDevice
import io.reactivex.Single

interface BlindsInteractor : ApiInteractor {
    fun setMultilevelValue(deviceId: String, subtype: DeviceInfoModel.DeviceSubtype, name: String?, position: Int?, tilt: Int?): Single<ApiDevice>

    fun setBlindsMode(deviceId: String, newMode: MultilevelDeviceModel.BlindsMode): Single<ApiDevice>
}
