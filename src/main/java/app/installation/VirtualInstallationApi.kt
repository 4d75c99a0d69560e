package app.installation

import app.installation3.SessionRepository
import com.selranex.walia.data.model.Installation
import com.selranex.walia.data.model.VirtualInstallation
import com.selranex.walia.data.preferences.PreferenceHelper

class VirtualInstallationApi(preferenceHelper: PreferenceHelper) : SessionRepository(preferenceHelper), VirtualInstallationApi2 {
    override fun createVirtualInstallation(virtualInstallation: VirtualInstallation): d9.i_2<Installation> {
        // Always uses the sns api and forwards virtualInstallation unchanged, whatever
        // isRemoteConnection returns.
        return getSnsApi().createVirtualInstallation(virtualInstallation)
    }
}
