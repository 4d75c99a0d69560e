/*
 * Extends ErrorHandler with one method that receives an installation string together with a
 * concrete ArrayList of ApiDevice values.
 */
package app.installation2;

import app.installation.DeviceGroupSource;

import com.selranex.walia.data.network.vellania.ApiDevice;

import ui.installation.PinView;

import java.util.ArrayList;

import app.connection.ErrorHandler;

public interface DeviceListContract<V extends PinView, I extends DeviceGroupSource> extends ErrorHandler<V, I>
{
    void showDeviceList(String installation, ArrayList<ApiDevice> apiDevices);
}
