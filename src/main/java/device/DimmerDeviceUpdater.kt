/*
 * Contract for dimmers: set the level alone, or the on state with both levels. Each call returns
 * an ApiDevice.
 */
package device

import com.selranex.walia.data.network.vellania.ApiDevice
import io.reactivex.Single

interface DimmerDeviceUpdater : ApiInteractor {
    fun setDimmerLevel(deviceId: String, level: Int?): Single<ApiDevice>

    fun updateSwitchState(deviceId: String, on: Boolean?, level: Int?, extraLevel: Int?): Single<ApiDevice>
}
