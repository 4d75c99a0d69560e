/*
 * Blinds screen callbacks on top of the shared device callbacks: open, close and stop commands,
 * showing the position, and redrawing for a blinds mode.
 */
package com.selranex.walia.ui.devicesexperiencescomponent.view;

import com.selranex.walia.data.model.MultilevelDeviceModel;

public interface BlindsDeviceView extends DeviceBaseView {
    void closeBlinds();

    void openBlinds();

    void stopBlinds();

    void showBlindsPosition();

    void updateViewForBlindsMode(MultilevelDeviceModel.BlindsMode blindsMode, boolean withState);

    /**
     * Applies the default argument of {@link #updateViewForBlindsMode}.
     */
    public static final class DefaultImpls {
        /**
         * Bit 2 of mask marks withState as omitted and replaces it with true, while a non-null
         * superCall throws instead. For example, mask 2 with withState false still calls
         * updateViewForBlindsMode(mode, true).
         */
        public static void updateViewForBlindsMode$default(BlindsDeviceView view, MultilevelDeviceModel.BlindsMode blindsMode, boolean withState, int mask, Object superCall) {
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: updateViewForBlindsMode");
            } else {
                if ((mask & 2) != 0) {
                    withState = true;
                }

                view.updateViewForBlindsMode(blindsMode, withState);
            }
        }
    }
}
