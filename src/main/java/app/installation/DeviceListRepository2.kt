/*
 * Lists the installation's devices. They come through the SNS proxy with the stored installation
 * id when the connection is remote, and from the gateway with basic credentials otherwise.
 */
package app.installation

import io.reactivex.Single
import app.installation3.SessionRepository
import com.selranex.walia.data.network.SnsProxyApi
import com.selranex.walia.data.network.vellania.ApiDevice
import com.selranex.walia.data.preferences.PreferenceHelper

class DeviceListRepository2(
    preferenceHelper: PreferenceHelper,
    private val snsProxyApi: SnsProxyApi
) : SessionRepository(preferenceHelper), DeviceListApi {

    override fun getDevices5(): Single<List<ApiDevice>> {
        return if (isRemoteConnection()) {
            snsProxyApi.getDevices(getInstallationInfo().id)
        } else gatewayApi.getDevices(getBasicCredentials())
    }
}
