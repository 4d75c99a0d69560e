/*
 * Presenter contract for blinds screens: it updates a blinds device's values and its mode, and
 * reports failures through the shared error callback.
 */
package app.vellania.presenter;

import com.selranex.walia.data.model.DeviceInfoModel;
import com.selranex.walia.data.model.MultilevelDeviceModel;
import com.selranex.walia.ui.devicesexperiencescomponent.view.BlindsDeviceView;

import device.BlindsInteractor;

public interface BlindsPresenter<V extends BlindsDeviceView, I extends BlindsInteractor> extends DevicePresenter<V, I>, BasePresenter.ErrorCallback {
    void updateBlindsDevice(String str, DeviceInfoModel.DeviceSubtype deviceSubtype, String str2, Integer num, Integer num2, boolean z);

    void updateBlindsMode(String str, MultilevelDeviceModel.BlindsMode blindsMode);

    public static final class DefaultImpls {
        /**
         * Optional-argument bridge: bits of mask i mark which parameters fall back to null, 4 for
         * str2, 8 for num and 16 for num2; for example i = 12 nulls str2 and num but passes num2
         * through as given.
         */
        public static /* synthetic */ void updateBlindsDevice$default(BlindsPresenter blindsPresenter, String str, DeviceInfoModel.DeviceSubtype deviceSubtype, String str2, Integer num, Integer num2, boolean z, int i, Object obj) {
            // A non-null obj marks a super call, which this bridge refuses below with
            // UnsupportedOperationException.
            if (obj == null) {
                if ((i & 4) != 0) {
                    str2 = null;
                }
                String str3 = str2;
                if ((i & 8) != 0) {
                    num = null;
                }
                Integer num3 = num;
                if ((i & 16) != 0) {
                    num2 = null;
                }
                blindsPresenter.updateBlindsDevice(str, deviceSubtype, str3, num3, num2, z);
                return;
            }
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: updateBlindsDevice");
        }
    }
}
