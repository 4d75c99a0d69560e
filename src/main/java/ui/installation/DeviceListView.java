package ui.installation;

import com.selranex.walia.data.model.DeviceModel;

import java.util.ArrayList;

/**
 * View that shows a list of devices.
 */
public interface DeviceListView extends com.selranex.walia.ui.base.view.ErrorView {

    /**
     * show list of devices.
     *
     * @param list devices
     */
    void showDevices(ArrayList<DeviceModel> list);

    /**
     * show empty.
     */
    void showEmptyState();

    /**
     * hide loading.
     */
    void hideLoading();

    /**
     * Retry refresh devices.
     */
    void onRetry();

    /**
     * set loading.
     */
    void setLoading(boolean loading);

    /**
     * show error.
     */
    void showError();

    /**
     * show content.
     */
    void showContent();

    /**
     * show step.
     *
     * @param step number
     */
    void showStep(int step);
}
