package app.installation

import app.installation3.SessionRepository
import com.selranex.walia.data.preferences.PreferenceHelper

class NifLearnApi(preferenceHelper: PreferenceHelper) : SessionRepository(preferenceHelper), InstallationListApi {
    override fun getPendingInstallations(): d9.i_2<ba.a0_2> {
        // Both calls always use the gateway with the api version fixed to "v1", even on remote
        // connections.
        return getGatewayApi().sendNIF(getBasicCredentials(), "v1")
    }

    override fun learn(): d9.i_2<ba.a0_2> {
        return getGatewayApi().learn(getBasicCredentials(), "v1")
    }
}
