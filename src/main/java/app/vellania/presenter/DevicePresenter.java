/*
 * Contract every device presenter shares: attach its view, report the connection mode and give the
 * screen title.
 */
package app.vellania.presenter;

import com.selranex.walia.data.enums.AppConnectionMode;
import com.selranex.walia.ui.devicesexperiencescomponent.view.DeviceBaseView;

import device.ApiInteractor;

public interface DevicePresenter<V extends DeviceBaseView, I extends ApiInteractor> {
    void attachView(V v);

    AppConnectionMode getConnectionMode();

    String getTitle();
}
