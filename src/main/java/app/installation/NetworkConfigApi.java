package app.installation;

import com.selranex.walia.data.model.APS;
import com.selranex.walia.data.model.DeviceConfigurationBasicInfo;
import com.selranex.walia.data.network.vellania.ApiDevice;
import com.selranex.walia.data.network.vellania.ApiDevicesNetworkConfiguration;
import com.selranex.walia.data.network.installationprocess.ApiAvailableNetworks;
import com.selranex.walia.data.network.installationprocess.ApiNetwork;

import java.util.ArrayList;
import java.util.List;

import d9.b_2;
import d9.i_2;

import app.ble.DeviceConfigurationData;
import app.installation3.SessionStore;

/**
 * Shares addKnownNetwork, removeDevice and getUserKnownNetworks with DeviceApi2, but
 * getDeviceAvailableNetworks(String) has a different return type there, so no single class can
 * implement both interfaces.
 */
public interface NetworkConfigApi extends SessionStore {
    b_2 addKnownNetwork(APS newNetwork);

    b_2 cancelDeviceAdvertising(String deviceId);

    b_2 removeDevice(String id);

    i_2<ArrayList<ApiNetwork>> getDeviceAvailableNetworks(String deviceId);

    i_2<DeviceConfigurationBasicInfo> getDeviceBasicInfo(String deviceId);

    i_2<ArrayList<APS>> getUserKnownNetworks();

    i_2<List<ApiDevice>> getDevices3();

    i_2<ApiAvailableNetworks> getAvailableNetworks(String installationId);

    b_2 setDeviceNetworkConfig(ApiDevicesNetworkConfiguration newConfig);

    /**
     * Same parameter types as DeviceApi2.setDeviceInclusionInfo, but under a different name.
     */
    b_2 setDeviceConfig(String deviceId, DeviceConfigurationData deviceConfigurationData);
}
