package devices;

import com.selranex.walia.data.model.InstallationElements;
import com.selranex.walia.data.model.InstallationStatus;
import com.selranex.walia.data.network.vellania.ApiCalibrationStatus;
import com.selranex.walia.data.network.vellania.ApiDevice;
import com.selranex.walia.data.network.vellania.ApiDevicePing;

import d9.i_2;

import app.installation3.SessionStore;

/**
 * Every call except getInstallationElements and resetInstallation is scoped to one deviceId.
 * deleteDevice, resetInstallation and removeDevice return d9.b_2 rather than i_2.
 */
public interface DeviceInstallationSource extends SessionStore {
  i_2<Boolean> validateDevice(String deviceId, String value);

  i_2<ApiCalibrationStatus> getCalibrationStatus(String deviceId);

  i_2<InstallationElements> getInstallationElements();

  i_2<ApiDevice> getDevice(String deviceId);

  i_2<InstallationStatus> checkInstallationStatus(String deviceId);

  d9.b_2 deleteDevice(String deviceId);

  d9.b_2 resetInstallation();

  i_2<ApiDevicePing> getDevicePing(String deviceId);

  d9.b_2 removeDevice(String deviceId);
}
