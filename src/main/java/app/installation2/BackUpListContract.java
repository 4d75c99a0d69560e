/*
 * Extends ErrorHandler with showBackUps, which takes the concrete ArrayList type, so a caller
 * holding another List must copy it first.
 */
package app.installation2;

import app.installation.DeviceListApi;

import ui.installation.DeviceView;

import java.util.ArrayList;

import app.connection.ErrorHandler;

public interface BackUpListContract<V extends DeviceView, I extends DeviceListApi> extends ErrorHandler<V, I>
{
    void showBackUps(ArrayList<String> datesArray);
}
