/*
 * Declares reactive device calls: validation, calibration and installation status, ping, fetch and
 * removal, plus installation-wide elements and reset. Each call either emits one result through a
 * Single or only signals completion or error through a Completable. Like the account sources, it
 * extends SessionStore.
 */
package devices;

import com.selranex.walia.data.model.InstallationElements;
import com.selranex.walia.data.model.InstallationStatus;
import com.selranex.walia.data.network.vellania.ApiCalibrationStatus;
import com.selranex.walia.data.network.vellania.ApiDevice;
import com.selranex.walia.data.network.vellania.ApiDevicePing;

import io.reactivex.Completable;
import io.reactivex.Single;

import app.installation3.SessionStore;

/**
 * Every call except getInstallationElements and resetInstallation is scoped to one deviceId.
 * deleteDevice, resetInstallation and removeDevice return Completable rather than i_2.
 */
public interface DeviceInstallationSource extends SessionStore {
  /**
   * The Single emits a Boolean for the given device and value, not a model object.
   */
  Single<Boolean> validateDevice(String deviceId, String value);

  Single<ApiCalibrationStatus> getCalibrationStatus(String deviceId);

  Single<InstallationElements> getInstallationElements();

  Single<ApiDevice> getDevice(String deviceId);

  Single<InstallationStatus> checkInstallationStatus(String deviceId);

  Completable deleteDevice(String deviceId);

  Completable resetInstallation();

  Single<ApiDevicePing> getDevicePing(String deviceId);

  Completable removeDevice(String deviceId);
}
