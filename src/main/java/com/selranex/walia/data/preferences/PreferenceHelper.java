/*
 * Getter and setter pairs for app settings and session values: tokens, environment, Firebase
 * token, language, per-magnitude unit scales, connection mode, version and compatibility check
 * timestamps, the current installation with its LAN IP and icon, grouping type, stored credentials
 * and the logged-in user. The interface fixes no storage; implementations decide where each value
 * lives.
 */
package com.selranex.walia.data.preferences;

import com.selranex.walia.data.enums.AppConnectionMode;
import com.selranex.walia.data.enums.MagnitudeId;
import com.selranex.walia.data.enums.ScaleId;

import app.elements.group.GroupingType;

public interface PreferenceHelper {

    void setAccessToken(String accessToken);

    String getAccessToken();

    void setRefreshToken(String refreshToken);

    String getRefreshToken();

    String getCredentialsToken();

    void setCredentialsToken(String credentialsToken);

    String getEnvironment();

    void setEnvironment(String environment);

    String getFirebaseToken();

    void setFirebaseToken(String firebaseToken);

    void setPreferredLanguage(String preferredLanguage);

    String getPreferredLanguage();

    void setUserScaleForMagnitude(MagnitudeId magnitudeId, ScaleId scaleId);

    /**
     * Takes a MagnitudeId but returns the stored scale as a String, not a ScaleId, so callers that
     * need the enum must convert it themselves.
     */
    String getUserScaleForMagnitude(MagnitudeId magnitudeId);


    // Connection handling
    void setConnectionMode(AppConnectionMode connectionMode);

    AppConnectionMode getConnectionMode();

    // Check version handling
    void setLastCheckAppVersionTimeStamp(long timeStamp);

    long getLastCheckAppVersionTimeStamp();

    void setAppVersionCode(int appVersionCode);

    int getAppVersionCode();

    // Check installation handling
    void setLastCheckInstallationCompatibilityTimeStamp(long timeStamp);

    long getLastCheckInstallationCompatibilityTimeStamp();

    void setCurrentInstallation(String installationId);

    String getCurrentInstallation();


    String getUsername();

    void setUsername(String username);

    void setPassword(String password);

    String getPassword();

    void setCurrentInstallationLanIp(String installationId);

    String getCurrentInstallationLanIp();

    void setCurrentGroupingTypeId(GroupingType groupingType);

    String getCurrentInstallationIcon();

    void setCurrentInstallationIcon(String installationIcon);

    GroupingType getCurrentGroupingTypeId();

    /**
     * Takes a boxed Boolean while getCurrentUserLoggedIn returns a primitive boolean, so an
     * implementation decides what a null argument reads back as.
     */
    void setCurrentUserLoggedIn(Boolean isLogged);

    boolean getCurrentUserLoggedIn();

    void setUserIdLogged(String idUser);

    String getUserIdLogged();

    void setUsernameLogged(String username);

    String getUsernameLogged();


}
