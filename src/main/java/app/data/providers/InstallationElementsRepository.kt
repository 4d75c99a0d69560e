package app.data.providers

import app.installation3.SessionRepository
import com.selranex.walia.data.model.InstallationElements
import com.selranex.walia.data.network.SnsProxyApi
import com.selranex.walia.data.preferences.PreferenceHelper
import rx.ApiSingle

/**
 * Reads every element of the current installation.
 */
class InstallationElementsRepository(
    preferenceHelper: PreferenceHelper,
    private val snsProxy: SnsProxyApi
) :
    SessionRepository(preferenceHelper),
    InstallationElementsSource {

    /**
     * The proxy call needs the installation id, while the gateway call identifies the installation
     * only through the session credentials.
     */
    override fun getInstallationElements(): ApiSingle<InstallationElements> {
        return if (isRemoteConnection()) {
            snsProxy.getElements(getInstallationInfo().id)
        } else {
            gatewayApi.getElements(
                credentials
            )
        }
    }

}
