/*
 * Contract for setting a device model's boolean state, answering with an ApiDevice in a Single.
 */
package device

import com.selranex.walia.data.model.DeviceModel
import com.selranex.walia.data.network.vellania.ApiDevice
import io.reactivex.Single

interface BinaryStateInteractor : ApiInteractor {
    fun updateDevice(device: DeviceModel, state: Boolean): Single<ApiDevice>
}
