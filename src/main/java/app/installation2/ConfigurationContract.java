/*
 * Extends ErrorHandler with start, finish and cancel callbacks, an enable switch, and
 * showCredentials, which receives ssid and password as plain strings in that order.
 */
package app.installation2;

import app.installation.InclusionApi;

import ui.installation.DeviceListView;

import app.connection.ErrorHandler;

public interface ConfigurationContract<V extends DeviceListView, I extends InclusionApi> extends ErrorHandler<V, I>
{
    void showCredentials(String ssid, String password);

    void showInclusionStart();

    void onInclusionStarted();

    void onInclusionFinished();

    void onInclusionCancelled();

    void setInclusionEnabled(boolean enabled);
}
