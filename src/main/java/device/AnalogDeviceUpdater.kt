/*
 * Contract for updating an analog device; the Single emits the resulting ApiDevice.
 */
package device

import com.selranex.walia.data.network.vellania.ApiDevice
import io.reactivex.Single

interface AnalogDeviceUpdater : ApiInteractor {
    fun setAnalogValue(id: String, name: String?, unit: String?, value: Float?): Single<ApiDevice>
}
