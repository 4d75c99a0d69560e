/*
 * Field setter for DeviceChangeWifiFragment: a static method stores the given presenter, typed to
 * the Wi-Fi view and NetworkConfigApi, in the fragment's presenter field.
 */
package ui.installation;

import app.installation2.DeviceChangeWifiPresenter;
import app.inject.MembersInjector;
import app.installation.NetworkConfigApi;

public final class DeviceChangeWifiFragmentMembersInjector implements MembersInjector<DeviceChangeWifiFragment> {
    public static void injectMPresenter(DeviceChangeWifiFragment instance, DeviceChangeWifiPresenter<DeviceChangeWifiView, NetworkConfigApi> mPresenter) {
        instance.presenter = mPresenter;
    }
}
