package app.data.providers

import app.installation3.SessionRepository
import com.selranex.walia.data.model.scheduler.Scheduler
import com.selranex.walia.data.model.scheduler.SchedulerInfo
import com.selranex.walia.data.network.SnsProxyApi
import com.selranex.walia.data.preferences.PreferenceHelper
import d9.b_2
import d9.i_2

/**
 * Scheduler operations for a device, routed to the proxy by installation id when remote, or to the
 * gateway with basic credentials.
 */
class SchedulerRepository(preferenceHelper: PreferenceHelper,
                          private val snsProxyApi: SnsProxyApi) : SessionRepository(preferenceHelper),
    SchedulerRepository2 {

    /**
     * This creates a new scheduler on the device and returns the info from the response.
     */
    override fun getSchedulerInfo(deviceId: String, scheduler: Scheduler): i_2<SchedulerInfo> {
        return if (isRemoteConnection()) snsProxyApi.createScheduler(getInstallationInfo().id,
            deviceId,
            scheduler)
        else getGatewayApi().createScheduler(getBasicCredentials(), deviceId, scheduler)
    }

    /**
     * Update and delete address an existing scheduler by schedulerId under deviceId.
     */
    override fun updateScheduler2(
        deviceId: String,
        schedulerId: String,
        scheduler: Scheduler): b_2 {
        return if (isRemoteConnection()) snsProxyApi.updateScheduler(getInstallationInfo().id,
            deviceId,
            schedulerId,
            scheduler)
        else getGatewayApi().updateScheduler(getBasicCredentials(), deviceId, schedulerId, scheduler)
    }

    override fun deleteScheduler2(deviceId: String, schedulerId: String): b_2 {
        return if (isRemoteConnection()) snsProxyApi.deleteScheduler(getInstallationInfo().id,
            deviceId,
            schedulerId)
        else getGatewayApi().deleteScheduler(getBasicCredentials(), deviceId, schedulerId)
    }

    override fun getScheduler2(deviceId: String, schedulerId: String): i_2<Scheduler> {
        return if (isRemoteConnection()) snsProxyApi.getScheduler(getInstallationInfo().id,
            deviceId,
            schedulerId)
        else getGatewayApi().getScheduler(getBasicCredentials(), deviceId, schedulerId)
    }
}
