/*
 * Contract that joins ErrorHandler and RetryCallback for a TroubleshootingView and a
 * DeviceInstallationSource, with status, message and device-detail display calls and a getDevice
 * request. The nested helper stands in for a default argument on getDevice by clearing the
 * peripheral id according to a flag mask.
 */
package devices.actions;

import devices.DeviceInstallationSource;
import app.connection.ErrorHandler;
import presenters.BasePresenter;
import app.selection.TroubleshootingView;

public interface DeviceView<V extends TroubleshootingView, I extends DeviceInstallationSource> extends ErrorHandler<V, I>, BasePresenter.RetryCallback {
	void showLoading();
	void showEmpty();
	void showError(String message);
	void showWarning(String message);
	void showSuccess(String message);
	
	void showStatus(String message);
	void showDeviceName(String name);
	
	void showDeviceInfo(String received, String name);
	 
	void getDevice(final String gatewayId,
                   final String peripheralId);

	// Calls getDevice with a null peripheral id when bit 2 of the mask is set.
	final class DeviceViewDefaults {
		public static void getDeviceDefaults(DeviceView view, String gatewayId, String peripheralId, int flags, Object object) {
			if (object != null) {
				throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getDevice");
			} else {
				// Only the bit with value 2 is tested: flags 2 or 3 pass null, while flags 0 or 1
				// keep the given peripheral id.
				if ((flags & 2) != 0) {
					peripheralId = (String) null;
				}

				view.getDevice(gatewayId, peripheralId);
			}
		}
	}
}
