/*
 * Extends ErrorHandler with inclusion status, network, credential and location methods, plus a
 * series of no-argument progress callbacks. Only getTechType and getInclusionStatus return values;
 * every other method returns void.
 */
package app.installation2;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import app.installation.DeviceApi2;

import com.selranex.walia.data.enums.InclusionStatus;
import com.selranex.walia.data.enums.InclusionTechType;
import com.selranex.walia.data.network.installationprocess.ApiNetwork;
import com.selranex.walia.ui.base.view.BaseActivity;

import ui.installation.InclusionView;

import app.ble.DeviceConfigurationData;

import java.util.ArrayList;

import app.connection.ErrorHandler;

public interface InclusionContract<V extends InclusionView, I extends DeviceApi2> extends ErrorHandler<V, I>
{
    void showNetworkSelection(BaseActivity baseActivity, Fragment fragment, ApiNetwork network, ArrayList<ApiNetwork> networksList, String networkDescription);

    void saveInclusionCredentials(String ssid, String password);

    void setInclusionTechType(InclusionTechType inclusionTechType);

    /**
     * onInclusionDeviceFound takes the same DeviceConfigurationData type, so the starting data and
     * later device data share one type.
     */
    void startInclusion(Context context, Activity activity, DeviceConfigurationData deviceConfigurationData);

    /**
     * Returns DeviceInclusionPresenter.InclusionPermission, not the InclusionTechType passed to
     * setInclusionTechType.
     */
    DeviceInclusionPresenter.InclusionPermission getTechType();

    void setInclusionStatus(InclusionStatus status);

    InclusionStatus getInclusionStatus();

    void showInclusionTitle(String text);

    /**
     * The argument is a DeviceInclusionPresenter.InclusionCancelReason.
     */
    void showInclusionStep(DeviceInclusionPresenter.InclusionCancelReason stepNumber);

    void showInclusionNetworkName(String networkName);

    /**
     * Returns void despite its name, so any networks it fetches cannot come back through a return
     * value.
     */
    void getUserKnownNetworks();

    /**
     * Latitude comes before longitude, and both are double, so a swapped call still compiles.
     */
    void showLocation(double lastKnownLatitude, double lastKnownLongitude);

    void setLocationEnabled(boolean enabled);

    void onInclusionConnect();

    void onInclusionScanStarted();

    void onInclusionDeviceFound(DeviceConfigurationData deviceConfigurationData);

    /**
     * Takes the same InclusionCancelReason type as showInclusionStep.
     */
    void showInclusionMessage(DeviceInclusionPresenter.InclusionCancelReason message);

    void onInclusionDone();

    void onInclusionFailed();

    /**
     * Takes a String named number, not a numeric type.
     */
    void showInclusionError(String number);

    void onNetworksLoaded();

    void onInclusionComplete();

    void onInclusionReset();
}
