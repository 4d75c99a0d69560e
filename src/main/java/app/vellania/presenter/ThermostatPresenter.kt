/*
 * Sends a thermostat update of mode, master mode and temperature, and shows its progress on a
 * loading view. updateValue checks the inputs and then runs the interactor call on the IO
 * scheduler, handling the result on the main thread. Errors go to handleError under
 * UPDATE_THERMOSTAT. onCallFailed uses that name to clear both indicators, and onRetryCall uses it
 * to replay updateValue with the saved values.
 */
package app.vellania.presenter

import com.selranex.walia.data.network.vellania.ApiDevice
import com.selranex.walia.ui.devicesexperiencescomponent.view.LoadingDeviceView
import device.AnalogDeviceUpdater
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ThermostatPresenter<V: LoadingDeviceView, I: AnalogDeviceUpdater>(interactor: I) :
    BasePresenter<V, I>(interactor),
    ValuePresenter<V, I> {
    override fun updateValue(id: String, mode: String?, masterMode: String?, temp: Float?) {
        // The request is sent when mode is non-empty, or when both masterMode and temp are
        // present. Example: (null, "heat", 21.5) is sent, while ("", "heat", null) is dropped with
        // no change to the view.
        var success = true
        if (mode.isNullOrEmpty() && (masterMode == null || temp == null)) {
            success = false
        }


            if(success) {
                interactor?.apply {
                    view?.showEmptyState()
                    setAnalogValue(id, mode, masterMode, temp)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                            { onUpdateThermostatSuccess(it) },
                            { onUpdateThermostatError(id, mode, masterMode, temp, it) }
                        )
                }
            }
    }

    private fun onUpdateThermostatError(
        id: String,
        mode: String?,
        masterMode: String?,
        temp: Float?,
        throwable: Throwable
    ) {
        view?.hideLoading()
        // mode, masterMode and temp travel in one list, which keeps their nulls and positions.
        handleError(throwable, "UPDATE_THERMOSTAT", this, null, id, arrayListOf(mode, masterMode, temp))
    }

    /**
     * The response is ignored; progress is hidden and the loading indicator is shown.
     */
    private fun onUpdateThermostatSuccess(response: ApiDevice) {
        view?.hideProgress()
        view?.showLoading()
    }

    override fun onCallFailed(call: String, args: ArrayList<Any>?) {
        if (call == "UPDATE_THERMOSTAT") {
            view?.hideProgress()
            view?.hideLoading()
        }
    }

    override fun onRetryCall(call: String, args: ArrayList<Any>?) {
        if (call == "UPDATE_THERMOSTAT"){
            args?.apply {
                // A retry needs the id and the list; mode, masterMode and temp may each be null.
                val values = args[1] as? List<*>
                if (args[0] is String && values != null)
                    updateValue(
                        args[0] as String,
                        values[0] as String?,
                        values[1] as String?,
                        values[2] as Float?
                    )
            }
        }
    }
}
