/*
 * View contract that adds one call, which receives a DeviceModel, to ErrorView.
 */
package ui.installation;

import com.selranex.walia.data.model.DeviceModel;
import com.selranex.walia.ui.base.view.ErrorView;

public interface DeviceView extends ErrorView {
    void showDevice(DeviceModel deviceModel);
}
