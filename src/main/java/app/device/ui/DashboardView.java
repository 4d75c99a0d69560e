/*
 * Dashboard view contract bound to a DevicesView and an InstallationRepositoryContract. Along with
 * error handling and retry callbacks, it fetches devices and dashboard URL info by installation
 * and device id, and shows data, messages, titles and sensor errors.
 */
package app.device.ui;

import com.selranex.walia.data.model.scheduler.ActionViewMode;

import app.data.providers.InstallationRepositoryContract;
import presenters.BasePresenter;
import app.connection.ErrorHandler;

import app.experience.DevicesView;

public interface DashboardView<V extends DevicesView,I extends InstallationRepositoryContract> extends ErrorHandler<V, I>, BasePresenter.RetryCallback  {
    ActionViewMode getActionViewMode();
    void getDevices(String installationId);
    void getDeviceDashboardUrlInfo(String installationId, String deviceId);
    void showData(String path, Object item);
    /**
     * Returns a plain Object, so callers must cast it before using any specific type.
     */
    Object getDeviceData(String deviceId);
    void showMessage(String message);
    void showTitle(String title);
    void showSensorError(String message);
}
