/*
 * Extends ErrorHandler with network dialog and credential methods, device picker and scan
 * callbacks, and configuration type handling. buildElements, getConfigurationType and
 * isNetworkAvailable are the only methods returning values.
 */
package app.installation2;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import app.installation.NetworkConfigApi;

import com.selranex.walia.data.enums.DeviceConfigurationType;
import com.selranex.walia.data.model.DeviceModel;
import com.selranex.walia.data.model.Element;
import com.selranex.walia.data.network.installationprocess.ApiNetwork;
import com.selranex.walia.ui.base.view.BaseActivity;
import com.selranex.walia.ble.BleConfigurationMode;

import ui.installation.DeviceChangeWifiView;

import app.ble.DeviceConfigurationData;

import java.util.ArrayList;

import app.connection.ErrorHandler;

public interface NetworkContract<V extends DeviceChangeWifiView, I extends NetworkConfigApi> extends ErrorHandler<V, I>
{
    void showNetworkDialog(BaseActivity baseActivity, Fragment fragment, ApiNetwork item, ArrayList<ApiNetwork> networksList, String networkDescription);

    void saveNetworkCredentials(String ssid, String password);

    void showLoading();

    /**
     * Returns an ArrayList of Element built from a Context and a list of strings, the only
     * list-returning method here.
     */
    ArrayList<Element> buildElements(Context context, ArrayList<String> haDevices);

    void showNetworkName(String networkName);

    DeviceConfigurationType getConfigurationType();

    void showDevicePicker(Context context, Activity activity, ArrayList<DeviceModel> devicePicker);

    void onDeviceFound(DeviceConfigurationData deviceConfigurationData);

    void onScanStarted();

    void onConfigurationDone();

    /**
     * Takes a BleConfigurationMode alongside the type, but getConfigurationType returns only the
     * DeviceConfigurationType.
     */
    void setConfigurationType(DeviceConfigurationType configurationType, BleConfigurationMode bleConfigurationMode);

    void onConnectClicked();

    /**
     * Returns void, as getUserKnownNetworks does in InclusionContract.
     */
    void getUserKnownNetworks();

    boolean isNetworkAvailable();
}
