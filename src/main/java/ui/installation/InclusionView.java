package ui.installation;

import app.ble.DeviceConfigurationData;
import com.selranex.walia.data.enums.InclusionError;
import com.selranex.walia.data.enums.InclusionStatus;
import com.selranex.walia.data.enums.InclusionTechType;
import com.selranex.walia.data.model.DeviceModel;
import com.selranex.walia.data.model.ProcessError;
import com.selranex.walia.data.network.installationprocess.ApiNetwork;

import java.util.ArrayList;

/**
 * View of the device inclusion process.
 */
public interface InclusionView extends com.selranex.walia.ui.base.view.ErrorView {

  /**
   * show inclusion step.
   *
   * @param step inclusion step
   */
  void showInclusionStep(int step);

  /**
   * show inclusion start.
   */
  void showInclusionStart();

  /**
   * show inclusion progress.
   *
   * @param progress inclusion progress
   */
  void showInclusionProgress(int progress);

  /**
   * show inclusion error.
   *
   * @param processError inclusion process error
   */
  void showProcessError(ProcessError processError);

  /**
   * show inclusion complete.
   */
  void showInclusionComplete();

  /**
   * show message.
   *
   * @param msg text of message
   */
  void showMessage(String msg);

  /**
   * show inclusion tech type.
   *
   * @param techType enum inclusion tech type
   * @param isThread is active thread
   */
  void showTechType(InclusionTechType techType, boolean isThread);

  /**
   * on inclusion cancel.
   */
  void onInclusionCancel();

  /**
   * on inclusion retry.
   */
  void onInclusionRetry();

  /**
   * on start inclusion process.
   *
   * @param device            device being included
   * @param isInclusionAdd    to enable addition to existing install
   */
  void onStartedInclusion(DeviceConfigurationData device, boolean isInclusionAdd);

  /**
   * show discovered device.
   *
   * @param device discovered device
   */
  void showDevice(DeviceModel device);

  /**
   * hide inclusion dialog.
   */
  void hideInclusionDialog();

  /**
   * update the view for the given inclusion status.
   */
  void updateViewForInclusionStatus(InclusionStatus status, DeviceConfigurationData device, ArrayList<ApiNetwork> apiNetworks, InclusionError error);

  /**
   * Default-argument helpers for the methods above; bit 2, 4 and 8 of the mask mark omitted arguments.
   */
  final class InclusionViewDefaults {
    /**
     * Fills in omitted arguments, then calls onStartedInclusion. Bit 2 of the mask means
     * isInclusionAdd was omitted and becomes true; a mask of 0 passes both arguments through.
     */
    public static void onStartedInclusionDefault(InclusionView thisObj, DeviceConfigurationData deviceConfigurationData, boolean isInclusionAdd, int mask, Object o) {
      // A non-null last argument marks a super call, which these helpers reject with
      // UnsupportedOperationException.
      if (o != null) {
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onStartedInclusion");
      }
      thisObj.onStartedInclusion(deviceConfigurationData, (mask & 2) != 0 ? true : isInclusionAdd);
    }

    /**
     * Bit 2 drops the device, 4 the network list and 8 the error, each to null; the status is
     * always passed. Example: mask 12 keeps the device but nulls the networks and the error.
     */
    public static void updateInclusionStatusDefault(InclusionView thisObj, InclusionStatus inclusionStatus, DeviceConfigurationData deviceConfigurationData, ArrayList arrayList, InclusionError inclusionError, int mask, Object o) {
      if (o != null) {
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: updateViewForInclusionStatus");
      }
      thisObj.updateViewForInclusionStatus(inclusionStatus, (mask & 2) != 0 ? null : deviceConfigurationData, (mask & 4) != 0 ? null : arrayList, (mask & 8) != 0 ? null : inclusionError);
    }
  }
}
