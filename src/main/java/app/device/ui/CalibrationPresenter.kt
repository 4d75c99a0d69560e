package app.device.ui

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import presenters.BasePresenter
import app.data.providers.CalibrationRepository
import app.experience.LoadableView
import com.selranex.walia.data.network.vellania.ApiCalibrationPayload

class CalibrationPresenter<V : LoadableView, I : CalibrationRepository>(interactor: I) :
    BasePresenter<V, I>(interactor), CalibrationView<V, I> {

    /**
     * Handles a successful calibration call, notifying the view
     * according to the payload value received.
     */
    private fun onCalibrationSuccess(calibrationPayload: ApiCalibrationPayload?) {
        // The empty state is shown for every result before the payload-specific view call.
        view?.showEmptyState()
        // Null, 0 and 2 show loading, and 4 shows the alternate result. Any other value leaves
        // only the empty state.
        when (calibrationPayload?.payload) {
            null, 0 -> {
                view?.showLoading()
            }
            2 -> {
                view?.showLoading()
            }
            4 -> {
                view?.showAlternateCalibrationResult()
            }
        }
    }

    /**
     * Handles errors that might occur during the calibration process.
     * It reports the error with the data needed to retry the call and
     * prints the stack trace of the throwable.
     *
     * @param throwable The error that occurred during the calibration call.
     */
    private fun onCalibrationError(deviceId: String, calibrationPayload: ApiCalibrationPayload?, throwable: Throwable) {
        view?.showEmptyState()
        // This tag must match the one onRetryCall checks. The device id and payload go along so
        // the call can be rebuilt.
        handleError(
            throwable, "CALIBRATE_DEVICE", this,
            null, null, deviceId, calibrationPayload
        )
        throwable.printStackTrace()
    }

    /**
     * Starts the calibration process if the model is not null,
     * and handles success & error with respective callbacks.
     *
     * @param deviceId Unique ID of the device to be calibrated
     * @param payload The payload for calibration
     */
    override fun showCalibrationResult(deviceId: String, payload: ApiCalibrationPayload?) {
        // Loading is hidden before the call starts. With a null model nothing is started at all.
        view?.hideLoading()
        // The success handler receives the payload that was sent, not anything returned by the
        // call.
        model
            ?.calibrate(deviceId, payload)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(
                { onCalibrationSuccess(payload) },
                { onCalibrationError(deviceId, payload, it) }
            )
    }

    /**
     * A function to handle retry calls for the calibration process.
     * Checks which method of retry to use based on the call and arguments provided.
     * Currently only supports "CALIBRATE_DEVICE" method.
     *
     * @param call The method that needs to be retried
     * @param arguments Arguments associated with the method to be retried
     */
    override fun onRetryCall(call: String, arguments: ArrayList<Any>?) {
        when (call) {
            "CALIBRATE_DEVICE" -> {
                // A null payload fails the is check, so a call first made with a null payload is
                // never retried.
                if (arguments != null && (arguments[0] is String && arguments[1] is ApiCalibrationPayload)) {
                    showCalibrationResult(arguments[0] as String, arguments[1] as ApiCalibrationPayload)
                }
            }
        }
    }
}
