/*
 * View contract for calibration screens. It is an ErrorHandler over a LoadableView and a
 * CalibrationRepository that also takes retry callbacks and receives calibration results.
 */
package app.device.ui;

import com.selranex.walia.data.network.vellania.ApiCalibrationPayload;

import app.data.providers.CalibrationRepository;

import presenters.BasePresenter;
import app.connection.ErrorHandler;

import app.experience.LoadableView;

public interface CalibrationView<V extends LoadableView, I extends CalibrationRepository> extends ErrorHandler<V, I>, BasePresenter.RetryCallback {
    /**
     * Receives the calibration payload for one element, identified by its element id.
     */
    public void showCalibrationResult(String elementId, ApiCalibrationPayload apiCalibrationPayload);
}
