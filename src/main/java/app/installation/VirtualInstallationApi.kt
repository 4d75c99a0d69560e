/*
 * Creates a virtual installation by passing the given VirtualInstallation to the inherited sns
 * api. It returns that call's Single of the resulting Installation directly.
 */
package app.installation

import io.reactivex.Single
import app.installation3.SessionRepository
import com.selranex.walia.data.model.Installation
import com.selranex.walia.data.model.VirtualInstallation
import com.selranex.walia.data.preferences.PreferenceHelper

class VirtualInstallationApi(preferenceHelper: PreferenceHelper) : SessionRepository(preferenceHelper), VirtualInstallationApi2 {
    override fun createVirtualInstallation(virtualInstallation: VirtualInstallation): Single<Installation> {
        return snsApi.createVirtualInstallation(virtualInstallation)
    }
}
