/*
 * Declares the calls that drive an installation through configuration, factory reset, maintenance,
 * user and privilege handling, and virtual-installation cleanup. Completable members report only
 * completion or failure, Single<Unit> members carry no data, and the other Single members deliver
 * one result each. Several members share types, so a result can feed a later call: the
 * ApiFactoryResetInfo from getFactoryResetInfo or getResetInfo is the type uploadResetInfoToSns
 * takes.
 */
package app.installation;

import com.selranex.walia.data.model.Installation;
import com.selranex.walia.data.model.InstallationConfigProcessDataModel;
import com.selranex.walia.data.model.InstallationElements;
import com.selranex.walia.data.model.InstallationUser;
import com.selranex.walia.data.model.Room;
import com.selranex.walia.data.model.RoomToSend;
import com.selranex.walia.data.model.VersionMessage;
import com.selranex.walia.data.network.vellania.ApiDevice;
import com.selranex.walia.data.network.vellania.ApiRestoreGateway;
import com.selranex.walia.data.network.vellania.ApiRestoreGatewayResponse;
import com.selranex.walia.data.network.installationprocess.ApiFactoryResetInfo;
import com.selranex.walia.data.network.installationprocess.ApiFactoryResetStatus;
import com.selranex.walia.data.network.installationprocess.ApiMessage;

import java.util.ArrayList;
import java.util.HashMap;

import io.reactivex.Completable;
import io.reactivex.Single;

import com.google.gson.JsonObject;

import kotlin.Unit;

import retrofit2.Response;

import app.installation3.SessionStore;

public interface InstallationProcessApi extends SessionStore {
    /**
     * getConfigProcess, getInstallationConfig2, getPendingConfig and loadInstallationConfig all
     * deliver the same InstallationConfigProcessDataModel type; only their names distinguish them.
     */
    Single<InstallationConfigProcessDataModel> getConfigProcess();

    Single<Unit> getFactoryResetState();

    Completable renameInstallation(String id, String name);

    Completable clearInstallationData();

    Completable removeInstallationUser(String id);

    Completable startFactoryReset();

    Completable setMaintenanceMode(boolean active);

    Single<String> getInstallationId();

    Single<InstallationConfigProcessDataModel> getInstallationConfig2();

    Completable cancelInstallation();

    Single<InstallationConfigProcessDataModel> getPendingConfig();

    /**
     * Sends a list of RoomToSend and delivers a list of Room rather than a single item.
     */
    Single<ArrayList<Room>> createRooms(ArrayList<RoomToSend> roomToSendList);

    Single<Unit> setInstallationLocation(String id, String location);

    Single<ApiFactoryResetStatus> getFactoryResetStatus();

    Single<InstallationElements> getInstallationElements();

    Single<InstallationConfigProcessDataModel> loadInstallationConfig();

    /**
     * Delivers the whole retrofit2 Response, so callers can read the HTTP status code and error
     * body as well as any VersionMessage body.
     */
    Single<Response<VersionMessage>> checkInstallationCompatibility(String firmwareVersion, String hardwareVersion, String gatewayId, String otaToken);

    Completable abortInstallation();

    Single<JsonObject> getInstallationSummary();

    Single<ApiFactoryResetInfo> getFactoryResetInfo();

    Completable stopFactoryReset();

    /**
     * The HashMap supplies String-keyed values of any type next to the device id.
     */
    Single<ApiDevice> getDeviceDetails(String deviceId, HashMap<String, Object> params);

    Single<ArrayList<InstallationUser>> getUsersFromInstallation(String installationId);

    Single<Object> pingToSns();

    Single<Installation> postAdminPrivileges(String installationId, String sub);

    /**
     * streamElement is typed Object, so any value can be passed, and the result is an untyped
     * Object as well.
     */
    Single<Object> pushInstallationToSns(String userSub, Object streamElement);

    Single<ApiMessage> requestPrivileges(String installationId);

    Completable requestVirtualInstallationReset(String installationId);

    Completable resetVirtualInstallationData();

    Completable unlinkAllUsersFromVirtualInstallation(String message);

    Completable unlinkMeFromInstallation(String installationId);

    Completable uploadResetInfoToSns(String eventTime, ApiFactoryResetInfo factoryResetInfo);

    Single<Unit> requestReset();

    Single<ApiRestoreGatewayResponse> restoreGateway(ApiRestoreGateway apiRestoreGateway);

    Single<Unit> setInstallationName(String installationId, String installationName);

    Single<ApiFactoryResetInfo> getResetInfo(String installationId);
}
