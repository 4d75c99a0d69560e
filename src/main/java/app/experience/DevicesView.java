/*
 * Callbacks the presenter uses to show a device, its details, a dashboard URL and a new room, to
 * close the editor, to report a conflict, and to toggle the refreshing and loading states.
 */
package app.experience;

import com.selranex.walia.data.model.DeviceModel;
import com.selranex.walia.data.model.Room;
import com.selranex.walia.data.network.installation.ApiThingsBoardUrl;
import com.selranex.walia.ui.base.view.ErrorView;

/**
 * The device detail screen as its presenter (DevicesPresenter) sees it.
 */
public interface DevicesView extends ErrorView {
    void showDevice(DeviceModel device, boolean refresh);

    void showDeviceDetails(DeviceModel device);

    void showDashboardUrl(ApiThingsBoardUrl url);

    void closeEditor();

    void showConflictError();

    void addRoom(Room room);

    void setRefreshing(boolean refreshing);

    void setDeviceLoading(boolean loading);
}
