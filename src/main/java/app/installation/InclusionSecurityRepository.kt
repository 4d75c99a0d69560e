/*
 * Reads and updates the inclusion security levels for one technology. It always goes through the
 * gateway API with basic credentials and never consults the remote-connection check, so it has no
 * SNS proxy path.
 */
package app.installation

import io.reactivex.Single
import app.installation3.SessionRepository
import com.selranex.walia.data.model.SecurityLevelModel
import com.selranex.walia.data.network.installation.ApiInclusionSecurityItem
import com.selranex.walia.data.preferences.PreferenceHelper
import java.util.ArrayList

class InclusionSecurityRepository(
    preferenceHelper: PreferenceHelper
) : SessionRepository(preferenceHelper), SecurityLevelApi {

    override fun getInclusionSecurityItems(
        technology: String
    ): Single<ArrayList<ApiInclusionSecurityItem>> {
        // Both methods fix the API version at "v1", so reads and updates always use the same
        // version.
        return gatewayApi.getInstallationInclusionSecurityByTechnology(
            getBasicCredentials(),
            "v1",
            technology
        )
    }

    override fun setSecurityLevels(
        technology: String,
        inclusionSecurityLevelsArrayList: ArrayList<SecurityLevelModel>
    ): Single<Unit> {
        // The level list is sent exactly as the caller built it; no filtering or checking happens
        // here.
        return gatewayApi.updateInstallationInclusionSecurityByTechnology(
            getBasicCredentials(),
            "v1",
            technology,
            inclusionSecurityLevelsArrayList
        )
    }

}
