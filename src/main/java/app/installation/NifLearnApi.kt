/*
 * getPendingInstallations sends sendNIF and getAllPendingInstallations sends learn to the gateway.
 * Each uses the inherited basic credentials and api version "v1".
 */
package app.installation

import io.reactivex.Single
import app.installation3.SessionRepository
import com.selranex.walia.data.preferences.PreferenceHelper

class NifLearnApi(preferenceHelper: PreferenceHelper) : SessionRepository(preferenceHelper), InstallationListApi {
    override fun getPendingInstallations(): Single<Unit> {
        return gatewayApi.sendNIF(getBasicCredentials(), "v1")
    }

    override fun getAllPendingInstallations(): Single<Unit> {
        return gatewayApi.learn(getBasicCredentials(), "v1")
    }
}
