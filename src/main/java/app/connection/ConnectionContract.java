/*
 * Extends the shared presenter contract, and is its own RetryCallback, with the checks an activity
 * drives. It registers and unregisters the BaseCheckVersionActivity and starts the connection from
 * the previous mode. Getter and setter pairs keep, as long timestamps, when the app version and
 * installation compatibility were last checked.
 */
package app.connection;

import com.selranex.walia.data.enums.AppConnectionMode;
import com.selranex.walia.ui.base.view.BaseCheckVersionActivity;

import presenters.BasePresenter;

/**
 * The version check and connection-mode presenter of the activities that check the app version.
 */
public interface ConnectionContract<V, I> extends ErrorHandler<V, I>, BasePresenter.RetryCallback {

    void checkVersionOnResume();

    void registerListener(BaseCheckVersionActivity activity);

    void unregisterListener(BaseCheckVersionActivity activity);

    void initConnection(AppConnectionMode previousMode);

    void updateInstallation();

    void checkInstallationCompatibility(boolean showWifiPassword, boolean installChanged);

    void checkAppVersion();

    long getLastCheckAppVersionTimeStamp();

    void setLastCheckAppVersionTimeStamp(long timestamp);

    long getLastCheckInstallationCompatibilityTimeStamp();

    void setLastCheckInstallationCompatibilityTimeStamp(long timestamp);
}
