/*
 * Extends ErrorHandler with methods for a string picker and a device picker. It also adds
 * no-argument picker callbacks for ready, dismissed and cleared, which pass no selection.
 */
package app.installation2;

import androidx.fragment.app.Fragment;

import app.installation.MaintenanceInfoApi;

import com.selranex.walia.data.model.DeviceModelPickerValue;
import com.selranex.walia.ui.base.view.BaseActivity;

import ui.installation.MaintenanceView;

import java.util.ArrayList;

import app.connection.ErrorHandler;

public interface ChoiceContract<V extends MaintenanceView, I extends MaintenanceInfoApi> extends ErrorHandler<V, I>
{
    void showDeviceName(String deviceName);

    /**
     * The current selection here is a String, while showDevicePickerValues takes its selection as
     * a DeviceModelPickerValue, the same type as its list elements.
     */
    void showStringPicker(BaseActivity baseActivity, Fragment fragment, ArrayList<String> stringPicker, String selectedNumberOfLines, String pickerTitle);

    void setPickerEnabled(boolean enabled);

    void onPickerReady();

    void onPickerDismissed();

    void showPickerValue(String newPosition);

    void onPickerCleared();

    void showDevicePickerValues(BaseActivity baseActivity, Fragment fragment, ArrayList<DeviceModelPickerValue> devicePickerValues, DeviceModelPickerValue selectedNumberOfDevices, String pickerTitle);
}
