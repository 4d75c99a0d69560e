package app.installation

import io.reactivex.Single
import app.installation3.SessionRepository
import com.selranex.walia.data.model.Installation
import com.selranex.walia.data.preferences.PreferenceHelper

class UserInstallationsApi(preferenceHelper: PreferenceHelper) : SessionRepository(preferenceHelper), InstallationListingApi {

    /**
     * Performs a getInstallations operation to download the list of installations of this user.
     *
     * @return Single that emits a ArrayList of the downloaded installations.
     * @see ArrayList
     */
    override fun getInstallations(): Single<ArrayList<Installation>> {
        // Uses only the sns api, and sends neither an installation id nor gateway credentials.
        return snsApi.getUserInstallations()
    }
}
