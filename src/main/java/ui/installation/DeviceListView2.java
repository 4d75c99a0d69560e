/*
 * Screen contract for a device list, with separate calls for the loading, empty and error states.
 * Content arrives either as installation elements or as the installation's name and avatar with an
 * ApiDeviceDeleted value and the device list.
 */
package ui.installation;

import com.selranex.walia.data.model.InstallationElements;
import com.selranex.walia.data.network.vellania.ApiDevice;
import com.selranex.walia.data.network.vellania.ApiDeviceDeleted;
import com.selranex.walia.ui.base.view.ErrorView;
import java.util.ArrayList;

public interface DeviceListView2 extends ErrorView {
    void showLoading();

    void showEmpty();

    void showInstallation(InstallationElements installationElements);

    void showDevices(String installationName, String installationAvatar, ApiDeviceDeleted deviceCutDowns, ArrayList<ApiDevice> dev);

    void showError();
}
