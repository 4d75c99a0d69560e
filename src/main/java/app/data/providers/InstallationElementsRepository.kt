/*
 * Fetches the installation's elements. When isRemoteConnection is true it reads them from the SNS
 * proxy under the installation id; otherwise it reads them from the gateway API with basic
 * credentials.
 */
package app.data.providers

import io.reactivex.Single
import app.installation3.SessionRepository
import com.selranex.walia.data.model.InstallationElements
import com.selranex.walia.data.network.SnsProxyApi
import com.selranex.walia.data.preferences.PreferenceHelper

class InstallationElementsRepository(
    preferenceHelper: PreferenceHelper,
    private val snsProxy: SnsProxyApi
) :
    SessionRepository(preferenceHelper),
    InstallationElementsRepositoryContract {

    override fun getInstallationElements(): Single<InstallationElements> {
        // The check runs on every call, so the source always follows the current connection mode.
        return if (isRemoteConnection()) {
            snsProxy.getElements(getInstallationInfo().id)
        } else {
            gatewayApi.getElements(
                getBasicCredentials()
            )
        }
    }

}
