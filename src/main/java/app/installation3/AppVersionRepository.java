package app.installation3;

import bd.t_2;

import com.selranex.walia.data.model.Installation;
import com.selranex.walia.data.model.InstallationInfoUpdated;
import com.selranex.walia.data.model.VersionMessage;

import d9.b_2;
import d9.i_2;

/**
 * Extends SessionStore, so every implementation must also supply all session and credential
 * methods declared there.
 */
public interface AppVersionRepository extends SessionStore {
    i_2<t_2<VersionMessage>> checkAppVersion(String app, String version, String platform);

    i_2<t_2<VersionMessage>> checkInstallationCompatibility(String app, String version, String moduleID, String platform);

    b_2 deleteInstallationData(String address);

    /**
     * Paired with its setter below; the interface fixes no time unit, so callers must agree on
     * one.
     */
    long getLastCheckAppVersionTimeStamp();

    long getLastCheckInstallationCompatibilityTimeStamp();

    i_2<String> getInstallationName(Installation installation);

    b_2 updateInstallationInfo(InstallationInfoUpdated installationInfoUpdated);

    void setLastCheckAppVersionTimeStamp(long time);

    void setLastCheckInstallationCompatibilityTimeStamp(long time);
}
