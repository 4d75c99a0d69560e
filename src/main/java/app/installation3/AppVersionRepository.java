/*
 * Repository contract extending SessionStore for app version and installation compatibility
 * checks. It returns Retrofit responses in RxJava Singles and keeps the timestamps of the last
 * checks through getters and setters. It also removes, names and updates installation data.
 */
package app.installation3;

import retrofit2.Response;

import com.selranex.walia.data.model.Installation;
import com.selranex.walia.data.model.InstallationInfoUpdated;
import com.selranex.walia.data.model.VersionMessage;

import io.reactivex.Completable;
import io.reactivex.Single;

public interface AppVersionRepository extends SessionStore {
    /**
     * Because the result is wrapped in a Retrofit Response, the HTTP status and error body are
     * left to the caller instead of failing the Single on a non-success code.
     */
    Single<Response<VersionMessage>> checkAppVersion(String app, String version, String platform);

    Single<Response<VersionMessage>> checkInstallationCompatibility(String app, String version, String moduleID, String platform);

    Completable deleteInstallationData(String address);

    /**
     * Each check type has its own timestamp getter and setter, stored as a long.
     */
    long getLastCheckAppVersionTimeStamp();

    long getLastCheckInstallationCompatibilityTimeStamp();

    Single<String> getInstallationName(Installation installation);

    Completable updateInstallationInfo(InstallationInfoUpdated installationInfoUpdated);

    void setLastCheckAppVersionTimeStamp(long time);

    void setLastCheckInstallationCompatibilityTimeStamp(long time);
}
