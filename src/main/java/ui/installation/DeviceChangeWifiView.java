/*
 * Contract between a presenter and the screen that moves a device to another Wi-Fi network. The
 * presenter reports completion with a flag, an idle state, or a status with configuration data,
 * networks, devices and an error. The nested helpers fill in omitted arguments and then forward to
 * the same view methods.
 */
package ui.installation;

import com.selranex.walia.data.enums.DeviceChangeWifiError;
import com.selranex.walia.data.enums.DeviceChangeWifiStatus;
import com.selranex.walia.data.model.DeviceModel;
import com.selranex.walia.data.network.installationprocess.ApiNetwork;
import com.selranex.walia.ui.base.view.ErrorView;

import app.ble.DeviceConfigurationData;

import java.util.ArrayList;
import java.util.List;

public interface DeviceChangeWifiView extends ErrorView {

    void onConfigurationsFinished(boolean flag);

    void showIdle();

    /**
     * The helper never defaults the status, but the other four arguments may arrive as null.
     */
    void updateViewForStatus(DeviceChangeWifiStatus deviceChangeWifiStatus, DeviceConfigurationData deviceConfigurationData, ArrayList<ApiNetwork> networks, List<? extends DeviceModel> devices, DeviceChangeWifiError deviceChangeWifiError);

    // Default-argument helpers: each bit of the mask selects the default value for one parameter.
    final class DefaultImpls {
        /**
         * A non-null marker is rejected before the mask is read; with bit 1 set, the flag becomes
         * false.
         */
        public static void onConfigurationsFinished$default(DeviceChangeWifiView view, boolean flag, int mask, Object superMarker) {
            if (superMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onConfigurationsFinished");
            } else if ((mask & 1) != 0) {
                flag = false;
            }
            view.onConfigurationsFinished(flag);
        }

        /**
         * Bit 1 is not tested, so the status always passes through, while bits 2, 4, 8 and 16 null
         * the configuration data, networks, devices and error. Example: mask 6 (2+4) nulls the
         * configuration data and networks, and devices and error keep their values.
         */
        public static void updateViewForStatus$default(DeviceChangeWifiView view, DeviceChangeWifiStatus deviceChangeWifiStatus, DeviceConfigurationData deviceConfigurationData, ArrayList networks, List devices, DeviceChangeWifiError deviceChangeWifiError, int mask, Object superMarker) {
            DeviceChangeWifiError error;
            DeviceConfigurationData configurationData;
            ArrayList networkList;
            List deviceList;
            if (superMarker == null) {
                if ((mask & 2) != 0) {
                    configurationData = null;
                } else {
                    configurationData = deviceConfigurationData;
                }
                if ((mask & 4) != 0) {
                    networkList = null;
                } else {
                    networkList = networks;
                }
                if ((mask & 8) != 0) {
                    deviceList = null;
                } else {
                    deviceList = devices;
                }
                if ((mask & 16) != 0) {
                    error = null;
                } else {
                    error = deviceChangeWifiError;
                }
                view.updateViewForStatus(deviceChangeWifiStatus, configurationData, networkList, deviceList, error);
                return;
            }
            // This line is reached only when a marker was given, and in that case no view method
            // is called.
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: updateViewForStatus");
        }
    }
}
