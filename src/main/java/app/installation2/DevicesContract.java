/*
 * Extends ErrorHandler and RetryCallback with methods to show, refresh and open devices.
 */
package app.installation2;

import androidx.fragment.app.Fragment;


import app.installation.DeviceDeletionApi;

import com.selranex.walia.data.model.DeviceModel;
import com.selranex.walia.data.network.vellania.ApiDevice;
import com.selranex.walia.ui.base.view.BaseActivity;

import ui.installation.DeviceListView2;

import java.util.ArrayList;

import presenters.BasePresenter;
import app.connection.ErrorHandler;

public interface DevicesContract<V extends DeviceListView2, I extends DeviceDeletionApi> extends ErrorHandler<V, I>, BasePresenter.RetryCallback
{
    void showDevices(DeviceModel device, ArrayList<ApiDevice> apiDevices);

    /**
     * deviceDetailClickPair is a Kotlin standard library Pair, built from Java with new
     * kotlin.Pair<>(first, second). The deviceId travels as a separate argument.
     */
    void navigateToDevice(BaseActivity activity, Fragment fragment, kotlin.Pair<String, String> deviceDetailClickPair, String deviceId);

    void refreshDevices();
}
