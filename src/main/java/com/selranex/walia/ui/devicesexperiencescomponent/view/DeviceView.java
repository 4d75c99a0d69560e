/*
 * Callbacks for a screen showing one device: rendering its model, refreshing its state and setting
 * the binary state icon.
 */
package com.selranex.walia.ui.devicesexperiencescomponent.view;

import com.selranex.walia.data.model.DeviceModel;

public interface DeviceView extends DeviceBaseView {
    void showDevice(DeviceModel device);

    void refreshState();

    void initBinaryDeviceStateIcon(Boolean newState);

    /**
     * Applies the default argument of {@link #initBinaryDeviceStateIcon(Boolean)}.
     */
    public static final class DefaultImpls {
        /**
         * Bit 1 of mask marks newState as omitted and sets it to null, while a non-null superCall
         * throws. For example, mask 1 with TRUE still calls initBinaryDeviceStateIcon(null).
         */
        public static void initBinaryDeviceStateIcon$default(DeviceView view, Boolean newState, int mask, Object superCall) {
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: initBinaryDeviceStateIcon");
            } else {
                if ((mask & 1) != 0) {
                    newState = null;
                }

                view.initBinaryDeviceStateIcon(newState);
            }
        }
    }
}
