package app.data.providers;

import io.reactivex.Completable;
import com.selranex.walia.data.network.vellania.ApiCalibrationPayload;

import app.installation3.SessionStore;

public interface CalibrationRepository extends SessionStore {
    /**
     * calibrate returns Completable, which carries no type parameter.
     */
    Completable calibrate(String deviceId, ApiCalibrationPayload payload);
}
