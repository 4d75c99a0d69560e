package app.installation;

import com.selranex.walia.data.model.APS;
import com.selranex.walia.data.model.CheckInclusionToken;
import com.selranex.walia.data.model.CheckReplaceToken;
import com.selranex.walia.data.model.ExcludedTech;
import com.selranex.walia.data.model.InclusionExclusionStatus;
import com.selranex.walia.data.model.InclusionTech;
import com.selranex.walia.data.model.InclusionToken;
import com.selranex.walia.data.model.ReplaceStatus;
import com.selranex.walia.data.network.vellania.ApiDevice;
import com.selranex.walia.data.network.vellania.ApiDeviceLastProcessStatus;
import com.selranex.walia.data.network.vellania.ApiDeviceLastVersion;
import com.selranex.walia.data.network.vellania.ApiDeviceOtaParams;
import com.selranex.walia.data.network.vellania.ApiDeviceVersion;
import com.selranex.walia.data.network.installationprocess.ApiAvailableNetworks;

import java.util.ArrayList;
import java.util.List;

import d9.b_2;
import d9.i_2;

import ba.a0_2;

import app.ble.DeviceConfigurationData;
import app.installation3.SessionStore;

/**
 * Shares several signatures with NetworkConfigApi; getDeviceAvailableNetworks is the one whose
 * return type differs.
 */
public interface DeviceApi2 extends SessionStore {

    b_2 addKnownNetwork(APS newNetwork);

    /**
     * id, gatewayId and deviceToken are all Strings, so the compiler cannot catch them being
     * passed in the wrong order.
     */
    i_2<ArrayList<ApiDeviceLastVersion>> getDeviceVersions(String id, String gatewayId, String deviceToken);

    i_2<ReplaceStatus> getReplaceStatus2();

    b_2 updateDeviceOta(String id, ApiDeviceOtaParams otaParams);

    i_2<InclusionToken> requestInclusionToken(String id, ArrayList<String> values);

    i_2<a0_2> excludeTech(ExcludedTech excludedTech);

    i_2<InclusionExclusionStatus> getInclusionExclusionStatus();

    i_2<ApiDevice> getDevice2(String id);

    b_2 removeDevice(String id);

    i_2<CheckReplaceToken> checkReplaceToken2(InclusionToken inclusionToken);

    /**
     * Returns ApiAvailableNetworks, whereas NetworkConfigApi's method with the same signature
     * returns a list of ApiNetwork.
     */
    i_2<ApiAvailableNetworks> getDeviceAvailableNetworks(String id);

    i_2<ApiDeviceVersion> getDeviceVersion(String id);

    i_2<ArrayList<APS>> getUserKnownNetworks();

    i_2<ApiDeviceLastProcessStatus> getDeviceLastProcessStatus(String deviceId);

    i_2<ArrayList<ApiDeviceLastVersion>> getDeviceLastVersions(String id);

    i_2<List<ApiDevice>> getDevices4(boolean boolForce);

    i_2<a0_2> cancelExclusion(ExcludedTech excludedTech);

    i_2<CheckInclusionToken> checkInclusionToken2(InclusionToken inclusionToken);

    b_2 setDeviceInclusionInfo(String deviceId, DeviceConfigurationData deviceConfigurationData);

    b_2 updateDeviceInclusionInfo(String deviceId, DeviceConfigurationData data);

    i_2<InclusionToken> requestInclusionTokenForTech(InclusionTech tech);

    /**
     * Supplies default-argument handling for getDevices; callers pass a mask instead of omitting
     * force.
     */
    final class DeviceListDefaults {
        // Calls getDevices4, using false for force when bit 0 of the mask is set.
        public static i_2 getDevices(DeviceApi2 deviceApi2, boolean force, int mask, Object handler) {
            // Only a null handler is accepted; any other value throws before the device list is
            // requested.
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getDevices");
            }
            // Example: mask 1 with force true calls getDevices4(false); mask 2 with force true
            // leaves force true.
            if ((mask & 1) != 0) {
                force = false;
            }
            return deviceApi2.getDevices4(force);
        }
    }
}
