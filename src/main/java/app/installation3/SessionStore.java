/*
 * Session contract used as the repository bound of many views. It covers credentials, tokens, the
 * login flag, connection mode, the current installation with its id, icon and LAN IP, grouping
 * type, language, the logged user and per-magnitude scales. It also returns RxJava Singles for
 * installation, configuration, installation time, user installations and token requests.
 */
package app.installation3;

import com.selranex.walia.data.enums.AppConnectionMode;
import com.selranex.walia.data.enums.MagnitudeId;
import com.selranex.walia.data.enums.ScaleId;
import com.selranex.walia.data.model.Installation;
import com.selranex.walia.data.model.InstallationConfigProcessDataModel;
import com.selranex.walia.data.network.auth.ApiTokenResponse;
import com.selranex.walia.data.network.installationprocess.ApiSetTime;

import app.elements.group.GroupingType;

import io.reactivex.Single;

import java.util.ArrayList;

public interface SessionStore {

    /**
     * clearSession, clearCredentials and resetSession are three separate operations, so check the
     * implementation before choosing one.
     */
    void clearSession();
    void clearCredentials();
    void setConnectionMode(AppConnectionMode mode);
    AppConnectionMode getConnectionMode();
    Single<Installation> getInstallation(String installationId);
    Single<InstallationConfigProcessDataModel> getInstallationConfig();
    boolean isLoggedIn();
    Installation getCurrentInstallation();
    /**
     * The timestamp is passed as a String, not a number.
     */
    Single<ApiSetTime>  setInstallationTime(String installationId,String timeStamp);

    String getUsername();

    String getPassword();

    void setLoggedIn(boolean loggedIn);

    String getCurrentInstallationId();

    void setCurrentInstallationId(String currentInstallationId);

    void setAccessToken(String accessToken);

    void setRefreshToken(String refreshToken);

    String getAccessToken();

    String getCurrentInstallationIcon();

    void setCurrentInstallationIcon(String icon);

    void setCurrentInstallationLanIp(String lanIP);

    void setPassword(String password);

    void setCredentialsToken(String credentialsToken);

    void resetSession();

    GroupingType getCurrentGroupingTypeId();

    void setCurrentGroupingTypeId(GroupingType id);

    void setCurrentInstallation(Installation installation);

    void setUsername(String username);
    void setPreferredLanguage(String value);

    String getPreferredLanguage();
    void setUsernameLogged(String username);
    String getUsernameLogged();
    String getUserIdLogged();
    void setUserIdLogged(String id);
    /**
     * The setter takes a ScaleId, but the getter returns a String, so callers read the scale back
     * as text rather than as the enum.
     */
    void setUserScaleForMagnitude(MagnitudeId magnitudeId, ScaleId scaleId);
    String getUserScaleForMagnitude(MagnitudeId magnitudeId);
    /**
     * Results and failures arrive through the returned Single, so callers must subscribe to
     * receive them.
     */
    Single<ArrayList<Installation>> getUserInstallations();
    Single<ApiTokenResponse> requestToken(String code);
}
