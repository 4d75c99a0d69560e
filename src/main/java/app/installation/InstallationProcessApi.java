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

import d9.b_2;
import d9.i_2;

import o5.m_2;

import ba.a0_2;

import bd.t_2;

import app.installation3.SessionStore;

/**
 * Broad interface whose methods repeat several signatures from the narrower installation
 * interfaces, so one implementation can serve both.
 */
public interface InstallationProcessApi extends SessionStore {
    i_2<InstallationConfigProcessDataModel> getConfigProcess();

    i_2<a0_2> getFactoryResetState();

    /**
     * Both arguments are Strings, so passing name and id in the wrong order still compiles.
     */
    b_2 renameInstallation(String id, String name);

    b_2 clearInstallationData();

    b_2 removeInstallationUser(String id);

    b_2 startFactoryReset();

    b_2 setMaintenanceMode(boolean active);

    i_2<String> getInstallationId();

    i_2<InstallationConfigProcessDataModel> getInstallationConfig2();

    b_2 cancelInstallation();

    i_2<InstallationConfigProcessDataModel> getPendingConfig();

    i_2<ArrayList<Room>> createRooms(ArrayList<RoomToSend> roomToSendList);

    i_2<a0_2> setInstallationLocation(String id, String location);

    i_2<ApiFactoryResetStatus> getFactoryResetStatus();

    i_2<InstallationElements> getInstallationElements();

    i_2<InstallationConfigProcessDataModel> loadInstallationConfig();

    /**
     * Four String arguments in a fixed order: firmware, hardware, gateway id, OTA token; swapping
     * any of them still compiles.
     */
    i_2<t_2<VersionMessage>> checkInstallationCompatibility(String firmwareVersion, String hardwareVersion, String gatewayId, String otaToken);

    b_2 abortInstallation();

    i_2<m_2> getInstallationSummary();

    i_2<ApiFactoryResetInfo> getFactoryResetInfo();

    b_2 stopFactoryReset();

    /**
     * params maps String keys to Object values, so the compiler checks neither which keys are
     * present nor their value types.
     */
    i_2<ApiDevice> getDeviceDetails(String deviceId, HashMap<String, Object> params);

    /**
     * Same signature as InstallationUsersApi.getUsersFromInstallation, so one method can satisfy
     * both.
     */
    i_2<ArrayList<InstallationUser>> getUsersFromInstallation(String installationId);

    i_2<Object> pingToSns();

    i_2<Installation> postAdminPrivileges(String installationId, String sub);

    i_2<Object> pushInstallationToSns(String userSub, Object streamElement);

    i_2<ApiMessage> requestPrivileges(String installationId);

    b_2 requestVirtualInstallationReset(String installationId);

    b_2 resetVirtualInstallationData();

    b_2 unlinkAllUsersFromVirtualInstallation(String message);

    /**
     * Matches unlinkMeFromInstallation in InstallationUsersApi and InstallationUnlinkApi.
     */
    b_2 unlinkMeFromInstallation(String installationId);

    /**
     * eventTime is passed as a String, not as a parsed time type.
     */
    b_2 uploadResetInfoToSns(String eventTime, ApiFactoryResetInfo factoryResetInfo);

    i_2<a0_2> requestReset();

    i_2<ApiRestoreGatewayResponse> restoreGateway(ApiRestoreGateway apiRestoreGateway);

    i_2<a0_2> setInstallationName(String installationId, String installationName);

    i_2<ApiFactoryResetInfo> getResetInfo(String installationId);
}
