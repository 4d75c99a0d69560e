/*
 * Drives a blinds device view through two asynchronous updates: a multilevel change (command,
 * level, value) and a blinds mode change. Each public update shows the empty state, runs the
 * interactor call on the IO scheduler and handles the result on the main thread in a private
 * success or error handler. Errors go to the inherited handleError together with a call name and
 * the original arguments. onCallFailed and onRetryCall switch on that same name, either to restore
 * the view or to replay the update with the saved arguments.
 */
package app.vellania.presenter

import com.selranex.walia.data.model.DeviceInfoModel.DeviceSubtype
import com.selranex.walia.data.model.MultilevelDeviceModel
import com.selranex.walia.data.network.vellania.ApiDevice
import com.selranex.walia.ui.devicesexperiencescomponent.view.BlindsDeviceView
import device.BlindsInteractor
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * interactor and view are read as nullable inherited properties, so each step is skipped without
 * error when either one is absent.
 */
class BlindsPresenterImpl<V: BlindsDeviceView, I: BlindsInteractor>(interactor: I): BasePresenter<V, I>(interactor), BlindsPresenter<V, I>{

    override fun updateBlindsDevice(
        id: String,
        type: DeviceSubtype,
        blindsCommand: String?,
        level: Int?,
        blindsValue: Int?,
        firstCommand: Boolean
    ) {
        // When interactor is null, the empty state is not shown and no request is sent.
        interactor?.apply {
            view?.showEmptyState()
            // firstCommand is not passed to the interactor; it only travels into the error path,
            // so a retry repeats the same call.
            setMultilevelValue(id, type, blindsCommand, level, blindsValue)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    onUpdateBlindsSuccess(blindsCommand, blindsValue, it)
                },
                {
                    onUpdateBlindsError(id, type, blindsCommand, level, blindsValue, firstCommand, it)

                })
        }
    }

    private fun onUpdateBlindsError(
        id: String,
        type: DeviceSubtype,
        blindsCommand: String?,
        level: Int?,
        blindsValue: Int?,
        firstCommand: Boolean,
        throwable: Throwable
    ) {
        // The call name and the order id, type, values, firstCommand must match the indices checked
        // in onRetryCall; command, level and value travel in one list, which keeps their nulls and
        // positions.
        handleError(throwable,
            "UPDATE_BLINDS", this, null, id, type, arrayListOf(blindsCommand, level, blindsValue), firstCommand)
    }

    /**
     * The response body is unused; only the command and value decide what follows hideProgress.
     * For example, command "stop" with value 40 calls showBlindsPosition and then closeBlinds,
     * while command "up" with a null value calls neither.
     */
    private fun onUpdateBlindsSuccess(blindsCommand: String?, blindsValue: Int?, response: ApiDevice) {
        view?.hideProgress()
        if (blindsCommand == "stop") {
            view?.showBlindsPosition()
        }
        if (blindsValue != null) {
            view?.closeBlinds()
        }
    }

    override fun updateBlindsMode(
        deviceId: String,
        newBlindsMode: MultilevelDeviceModel.BlindsMode
    ) {
        interactor?.apply {
            view?.showEmptyState()
            setBlindsMode(deviceId, newBlindsMode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { onBlindsModeSuccess(newBlindsMode, it) },
                    { onBlindsModeError(deviceId, newBlindsMode, it) }
                )
        }
    }

    private fun onBlindsModeError(
        deviceId: String,
        newBlindsMode: MultilevelDeviceModel.BlindsMode,
        throwable: Throwable
    ) {
        handleError(throwable, "UPDATE_BLINDS_MODE", this, null, deviceId, newBlindsMode)
    }

    private fun onBlindsModeSuccess(
        newBlindsMode: MultilevelDeviceModel.BlindsMode,
        response: ApiDevice
    ) {
        view?.hideProgress()
        view?.updateViewForBlindsMode(newBlindsMode, true)
    }

    /**
     * Only the two call names this presenter registers are handled, and any other name is ignored.
     * Both branches hide progress first and then call stopBlinds or openBlinds on the view.
     */
    override fun onCallFailed(call: String, args: ArrayList<Any>?) {
        if (call == "UPDATE_BLINDS") {
            view?.hideProgress()
            view?.stopBlinds()
        } else if (call == "UPDATE_BLINDS_MODE") {
            view?.hideProgress()
            view?.openBlinds()
        }
    }

    /**
     * For UPDATE_BLINDS the saved args are the id at 0, the subtype at 1, the command/level/value
     * list at 2 and firstCommand at 3. If any type check fails, nothing is retried.
     */
    override fun onRetryCall(call: String, args: ArrayList<Any>?) {
        if (call == "UPDATE_BLINDS"){
            args?.apply {
                // A retry needs the id, type, list and flag; command, level and value may each be
                // null.
                val values = args[2] as? List<*>
                if (args[0] is String &&
                    args[1] is DeviceSubtype &&
                    values != null &&
                    args[3] is Boolean
                    )
                    updateBlindsDevice(
                        args[0] as String,
                        args[1] as DeviceSubtype,
                        values[0] as String?,
                        values[1] as Int?,
                        values[2] as Int?,
                        args[3] as Boolean
                    )
            }
        } else if (call == "UPDATE_BLINDS_MODE") {
            args?.apply {
                // The mode retry expects the id at index 0 and the mode at index 1, the same order
                // onBlindsModeError passes to handleError.
                if (args[0] is String && args[1] is MultilevelDeviceModel.BlindsMode)
                    updateBlindsMode(args[0] as String, args[1] as MultilevelDeviceModel.BlindsMode)
            }
        }
    }
}
