/*
 * Declares device operations through RxJava types: Single calls deliver one result, Completable
 * calls report only completion or failure, and Single<Unit> calls carry no data. The
 * InclusionToken from requestInclusionToken or requestInclusionTokenForTech is the type that
 * checkInclusionToken2 and checkReplaceToken2 take. excludeTech and cancelExclusion share an
 * ExcludedTech argument. The nested DeviceListDefaults supplies a default for the flag that
 * getDevices4 takes.
 */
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

import io.reactivex.Completable;
import io.reactivex.Single;

import kotlin.Unit;

import app.ble.DeviceConfigurationData;
import app.installation3.SessionStore;

public interface DeviceApi2 extends SessionStore {

    Completable addKnownNetwork(APS newNetwork);

    Single<ArrayList<ApiDeviceLastVersion>> getDeviceVersions(String id, String gatewayId, String deviceToken);

    Single<ReplaceStatus> getReplaceStatus2();

    Completable updateDeviceOta(String id, ApiDeviceOtaParams otaParams);

    Single<InclusionToken> requestInclusionToken(String id, ArrayList<String> values);

    Single<Unit> excludeTech(ExcludedTech excludedTech);

    Single<InclusionExclusionStatus> getInclusionExclusionStatus();

    Single<ApiDevice> getDevice2(String id);

    Completable removeDevice(String id);

    Single<CheckReplaceToken> checkReplaceToken2(InclusionToken inclusionToken);

    Single<ApiAvailableNetworks> getDeviceAvailableNetworks(String id);

    Single<ApiDeviceVersion> getDeviceVersion(String id);

    Single<ArrayList<APS>> getUserKnownNetworks();

    Single<ApiDeviceLastProcessStatus> getDeviceLastProcessStatus(String deviceId);

    Single<ArrayList<ApiDeviceLastVersion>> getDeviceLastVersions(String id);

    /**
     * The boolean passes straight through here; DeviceListDefaults.getDevices is the path that can
     * override it to false.
     */
    Single<List<ApiDevice>> getDevices4(boolean boolForce);

    Single<Unit> cancelExclusion(ExcludedTech excludedTech);

    Single<CheckInclusionToken> checkInclusionToken2(InclusionToken inclusionToken);

    /**
     * setDeviceInclusionInfo and updateDeviceInclusionInfo take the same pair of arguments, a
     * device id and a DeviceConfigurationData.
     */
    Completable setDeviceInclusionInfo(String deviceId, DeviceConfigurationData deviceConfigurationData);

    Completable updateDeviceInclusionInfo(String deviceId, DeviceConfigurationData data);

    Single<InclusionToken> requestInclusionTokenForTech(InclusionTech tech);

    /**
     * Holds a static helper that applies a default to the getDevices4 flag according to a bit
     * mask.
     */
    final class DeviceListDefaults {
        // Calls getDevices4, using false for force when bit 0 of the mask is set.
        public static Single getDevices(DeviceApi2 deviceApi2, boolean force, int mask, Object handler) {
            // A non-null handler is rejected with UnsupportedOperationException before any call
            // reaches deviceApi2.
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getDevices");
            }
            // Only bit 0 matters: mask 1 or 3 forces false, while mask 0 or 2 keeps the caller's
            // value, so getDevices(api, true, 2, null) calls getDevices4(true).
            if ((mask & 1) != 0) {
                force = false;
            }
            return deviceApi2.getDevices4(force);
        }
    }
}
