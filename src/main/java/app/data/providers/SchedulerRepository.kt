/*
 * Creates, reads, updates and deletes schedulers attached to a device. Each call goes to the cloud
 * proxy with the installation id when the connection is remote, and to the gateway with basic
 * credentials otherwise.
 */
package app.data.providers

import io.reactivex.Completable
import io.reactivex.Single
import app.installation3.SessionRepository
import com.selranex.walia.data.model.scheduler.Scheduler
import com.selranex.walia.data.model.scheduler.SchedulerInfo
import com.selranex.walia.data.network.SnsProxyApi
import com.selranex.walia.data.preferences.PreferenceHelper

class SchedulerRepository(preferenceHelper: PreferenceHelper,
                          private val snsProxyApi: SnsProxyApi) : SessionRepository(preferenceHelper),
    SchedulerRepositoryContract {

    /**
     * Despite its name, this creates the scheduler on the device and returns the SchedulerInfo the
     * backend answers with.
     */
    override fun getSchedulerInfo(deviceId: String, scheduler: Scheduler): Single<SchedulerInfo> {
        return if (isRemoteConnection()) snsProxyApi.createScheduler(getInstallationInfo().id,
            deviceId,
            scheduler)
        else gatewayApi.createScheduler(getBasicCredentials(), deviceId, scheduler)
    }

    /**
     * Replaces the scheduler identified by schedulerId on deviceId; the Completable reports only
     * success or failure.
     */
    override fun updateScheduler(
        deviceId: String,
        schedulerId: String,
        scheduler: Scheduler): Completable {
        return if (isRemoteConnection()) snsProxyApi.updateScheduler(getInstallationInfo().id,
            deviceId,
            schedulerId,
            scheduler)
        else gatewayApi.updateScheduler(getBasicCredentials(), deviceId, schedulerId, scheduler)
    }

    /**
     * Both the device id and the scheduler id are passed, and the call completes with no value.
     */
    override fun deleteScheduler(deviceId: String, schedulerId: String): Completable {
        return if (isRemoteConnection()) snsProxyApi.deleteScheduler(getInstallationInfo().id,
            deviceId,
            schedulerId)
        else gatewayApi.deleteScheduler(getBasicCredentials(), deviceId, schedulerId)
    }

    /**
     * Reads one scheduler back, looked up by its device id and scheduler id.
     */
    override fun getScheduler(deviceId: String, schedulerId: String): Single<Scheduler> {
        return if (isRemoteConnection()) snsProxyApi.getScheduler(getInstallationInfo().id,
            deviceId,
            schedulerId)
        else gatewayApi.getScheduler(getBasicCredentials(), deviceId, schedulerId)
    }
}
