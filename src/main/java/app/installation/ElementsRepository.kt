/*
 * Fetches the installation's elements from the SNS proxy, keyed by the stored installation id,
 * when the connection is remote, or from the gateway with basic credentials otherwise. The route
 * is chosen again on every call.
 */
package app.installation

import io.reactivex.Single
import app.installation3.SessionRepository
import com.selranex.walia.data.model.InstallationElements
import com.selranex.walia.data.network.SnsProxyApi
import com.selranex.walia.data.preferences.PreferenceHelper

class ElementsRepository(
    preferenceHelper: PreferenceHelper,
    private val snsProxyApi: SnsProxyApi
) : SessionRepository(preferenceHelper), InstallationElementsApi {

    override fun getInstallationElements(): Single<InstallationElements> {
        return if (isRemoteConnection()) {
            snsProxyApi.getElements(getInstallationInfo().id)
        } else gatewayApi.getElements(getBasicCredentials())
    }
}
