/*
 * Reboots the installation and completes without a value. The request goes through the SNS proxy
 * with the stored installation id when remote, or through the gateway with basic credentials
 * otherwise.
 */
package app.installation

import io.reactivex.Completable
import app.installation3.SessionRepository
import com.selranex.walia.data.network.SnsProxyApi
import com.selranex.walia.data.preferences.PreferenceHelper

class RebootRepository(
    preferenceHelper: PreferenceHelper,
    private val snsProxyApi: SnsProxyApi
) : SessionRepository(preferenceHelper), PrivilegesApi {

    override fun resetPrivileges(): Completable {
        return if (isRemoteConnection()) {
            snsProxyApi.rebootInstallation(getInstallationInfo().id)
        } else gatewayApi.rebootInstallation(getBasicCredentials())
    }
}
