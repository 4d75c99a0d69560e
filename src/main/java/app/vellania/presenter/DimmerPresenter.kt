/*
 * Updates a dimmer-style switch device through two interactor calls: a level change with a timeout
 * and an on/off toggle. Both run on the IO scheduler, report on the main thread and send failures
 * to handleError under their own call name. Only the toggle path keeps state between calls. Its
 * error handler stores the requested state in lastValue, which onCallFailed reads later, and only
 * the toggle call can be retried.
 */
package app.vellania.presenter

import com.selranex.walia.data.network.vellania.ApiDevice
import com.selranex.walia.ui.devicesexperiencescomponent.view.SwitchDeviceView
import device.DimmerDeviceUpdater
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class DimmerPresenter<V: SwitchDeviceView, I: DimmerDeviceUpdater>(interactor: I):
    BasePresenter<V, I>(interactor),
    DeviceSettingPresenter<V, I> {

    /**
     * Written only by onUpdateDimmerError and read only by onCallFailed; its starting value is
     * false, not null.
     */
    private var lastValue: Boolean? = false

    /**
     * Unlike updateToggle, this shows no empty state first, and because the chain uses ?. a null
     * interactor skips the request.
     */
    override fun updateSetting(id: String, timeout: Int?) {
            interactor?.setDimmerLevel(id, timeout)
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(
                    { onFastDimmerSuccess(it) },
                    { onFastDimmerError(id, timeout, it) }
                )

    }

    private fun onFastDimmerError(id: String, timeout: Int?, throwable: Throwable) {
        handleError(throwable, "UPDATE_FAST_DIMMER", this, null, id, timeout)
    }

    /**
     * The response is ignored, and the switch view is set to off whatever level was sent.
     */
    private fun onFastDimmerSuccess(response: ApiDevice) {
        view?.setSwitchState(false)
    }

    override fun updateToggle(id: String, state: Boolean?, timeout: Int?) {
            interactor?.apply {
                view?.showEmptyState()
                updateSwitchState(id, state, timeout, null)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { onUpdateDimmerSuccess(state, it) },
                        { onUpdateDimmerError(state, id, timeout, it) }
                    )
            }
    }

    private fun onUpdateDimmerError(
        state: Boolean?,
        id: String,
        timeout: Int?,
        throwable: Throwable
    ) {
        // Stored before handleError so that a later onCallFailed for this call reads the state
        // from this failed attempt.
        lastValue = state
        handleError(throwable, "UPDATE_DIMMER", this, null, id, state, timeout)
    }

    private fun onUpdateDimmerSuccess(state: Boolean?, response: ApiDevice) {
        // Only the toggle path saves the returned device; the level path does not.
        saveDevice(response)
        view?.hideProgress()
        // only a true state counts as switched on
        view?.setSwitchState(state == true)
    }

    override fun onCallFailed(call: String, args: ArrayList<Any>?) {
        if (call == "UPDATE_DIMMER") {
            view?.hideProgress()
            view?.setPowerState(lastValue != null)
        }
    }

    override fun onRetryCall(call: String, args: ArrayList<Any>?) {
        if (call == "UPDATE_DIMMER"){
            args?.apply {
                // All three saved values must have their expected types. A null state or null
                // timeout fails the is checks, so the call is not replayed. For example, ("d1",
                // true, 30) retries, but ("d1", true, null) does not.
                if (args[0] is String &&
                    args[1] is Boolean &&
                    args[2] is Int)
                    updateToggle(args[0] as String, args[1] as Boolean, args[2] as Int)
            }
        }
    }
}
