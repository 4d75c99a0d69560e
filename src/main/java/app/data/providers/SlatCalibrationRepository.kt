/*
 * Starts slat calibration for one device. The payload decides which request is sent, and
 * isRemoteConnection decides the backend: the SNS proxy under the installation id when true,
 * otherwise the gateway API with basic credentials.
 */
package app.data.providers

import io.reactivex.Completable
import app.installation3.SessionRepository
import com.selranex.walia.data.network.SnsProxyApi
import com.selranex.walia.data.network.vellania.ApiCalibrationPayload
import com.selranex.walia.data.preferences.PreferenceHelper

class SlatCalibrationRepository(
    preferenceHelper: PreferenceHelper,
    private val snsProxy: SnsProxyApi
) :
    SessionRepository(preferenceHelper),
    CalibrationRepository {

    override fun calibrate(deviceId: String, payload: ApiCalibrationPayload?): Completable {
        // A null payload requests blind calibration. A non-null payload requests rotation
        // calibration and is passed on unchanged.
        return if (payload == null) {
            if (isRemoteConnection()) {
                snsProxy.calibrateDeviceSlatsBlinds(getInstallationInfo().id, deviceId)
            } else {
                gatewayApi.calibrateDeviceSlatsBlinds(getBasicCredentials(), deviceId)
            }
        } else {
            if (isRemoteConnection()) {
                snsProxy.calibrateDeviceSlatsRotation(getInstallationInfo().id, deviceId, payload)
            } else {
                gatewayApi.calibrateDeviceSlatsRotation(getBasicCredentials(), deviceId, payload)
            }
        }
    }
}
