package app.data.providers;

import com.selranex.walia.data.network.vellania.ApiCalibrationPayload;

import app.installation3.SessionStore;

public interface CalibrationRepository extends SessionStore {
    /**
     * calibrate returns d9.b_2, which carries no type parameter.
     */
    d9.b_2 calibrate(String deviceId, ApiCalibrationPayload payload);
}
