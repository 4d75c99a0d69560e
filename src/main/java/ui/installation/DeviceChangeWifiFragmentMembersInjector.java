package ui.installation;

import app.installation2.NetworkContract;
import app.inject.MembersInjector;
import app.installation.NetworkConfigApi;

/**
 * Static setter for the presenter. mPresenter must stay reachable from this package.
 */
public final class DeviceChangeWifiFragmentMembersInjector implements MembersInjector<DeviceChangeWifiFragment> {
    public static void injectMPresenter(DeviceChangeWifiFragment instance, NetworkContract<DeviceChangeWifiView, NetworkConfigApi> mPresenter) {
        instance.mPresenter = mPresenter;
    }
}
