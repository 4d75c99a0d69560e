/*
 * Declares network and configuration calls for devices and installations. Completable members
 * report only completion or failure, and Single members deliver one result each. Available
 * networks come back in two shapes: a list of ApiNetwork for one device, or an
 * ApiAvailableNetworks for one installation.
 */
package app.installation;

import com.selranex.walia.data.model.APS;
import com.selranex.walia.data.model.DeviceConfigurationBasicInfo;
import com.selranex.walia.data.network.vellania.ApiDevice;
import com.selranex.walia.data.network.vellania.ApiDevicesNetworkConfiguration;
import com.selranex.walia.data.network.installationprocess.ApiAvailableNetworks;
import com.selranex.walia.data.network.installationprocess.ApiNetwork;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Single;

import app.ble.DeviceConfigurationData;
import app.installation3.SessionStore;

public interface NetworkConfigApi extends SessionStore {
    /**
     * Takes the same APS type that getUserKnownNetworks delivers in its list.
     */
    Completable addKnownNetwork(APS newNetwork);

    Completable cancelDeviceAdvertising(String deviceId);

    Completable removeDevice(String id);

    Single<ArrayList<ApiNetwork>> getDeviceAvailableNetworks(String deviceId);

    Single<DeviceConfigurationBasicInfo> getDeviceBasicInfo(String deviceId);

    Single<ArrayList<APS>> getUserKnownNetworks();

    Single<List<ApiDevice>> getDevices3();

    Single<ApiAvailableNetworks> getAvailableNetworks(String installationId);

    Completable setDeviceNetworkConfig(ApiDevicesNetworkConfiguration newConfig);

    /**
     * Writes the DeviceConfigurationData of one device by id, while setDeviceNetworkConfig sends
     * an ApiDevicesNetworkConfiguration with no separate device id.
     */
    Completable setDeviceConfig(String deviceId, DeviceConfigurationData deviceConfigurationData);
}
