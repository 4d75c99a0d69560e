/*
 * Sends bulk configuration changes for a list of devices and reads back their status. Each call
 * checks isRemoteConnection() again, so the route can change between calls: the cloud proxy is
 * keyed by the installation id, and the gateway by basic credentials.
 */
package app.data.providers

import io.reactivex.Single
import app.installation3.SessionRepository
import com.selranex.walia.data.model.BulkChangesModel
import com.selranex.walia.data.model.DeviceExposedConfigsBeaconModel
import com.selranex.walia.data.model.DeviceExposedConfigsBlockedModel
import com.selranex.walia.data.model.DeviceExposedConfigsFadeInModel
import com.selranex.walia.data.model.DeviceExposedConfigsFadeOutModel
import com.selranex.walia.data.model.DeviceExposedConfigsLedInReposeModel
import com.selranex.walia.data.network.SnsProxyApi
import com.selranex.walia.data.network.vellania.ApiBulkChanges
import com.selranex.walia.data.preferences.PreferenceHelper

class BulkChangesRepository(
    preferenceHelper: PreferenceHelper,
    private val snsProxyApi: SnsProxyApi) : SessionRepository(preferenceHelper),
    BulkChangesRepositoryContract {

    /**
     * Returns the status of the bulk change from whichever backend the current connection mode
     * selects.
     */
    override fun getBulkChanges(): Single<ApiBulkChanges> {
        return if (isRemoteConnection())
            snsProxyApi.getBulkChangesStatus(getInstallationInfo().id)
        else
            gatewayApi.getBulkChangesStatus(getBasicCredentials())
    }

    override fun sendBulkChanges(
        devicesId: ArrayList<String>,
        config: String,
        fadeIn: DeviceExposedConfigsFadeInModel?,
        fadeOut: DeviceExposedConfigsFadeOutModel?,
        beacon: DeviceExposedConfigsBeaconModel?,
        ledInRepose: DeviceExposedConfigsLedInReposeModel?,
        blocked: DeviceExposedConfigsBlockedModel?): Single<Unit> {
        // BulkChangesModel takes the optional configs by position as fadeIn, fadeOut, blocked,
        // ledInRepose, beacon, which is not this method's parameter order, so reordering either
        // list misassigns them without any error; null configs pass through unchanged.
        val model =
            BulkChangesModel(devicesId, config, fadeIn, fadeOut, blocked, ledInRepose, beacon)
        return if (isRemoteConnection())
            snsProxyApi.setBulkChanges(getInstallationInfo().id, model)
        else
            gatewayApi.setBulkChanges(getBasicCredentials(), model)
    }
}
