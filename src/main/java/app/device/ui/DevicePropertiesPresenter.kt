/*
 * Builds an editable list of temperature set-point sliders for a thermostat, collects the values
 * the view reports back, and sends them to the repository as one device update. showDeviceDetails
 * turns each mode that has a set point into a slider DeviceConfig and hands the list to the view.
 * showDeviceConfig keeps the reported edits in deviceConfigs, and setDeviceName sends them off the
 * main thread, with the result delivered on the main thread. A failure goes to handleError under a
 * call name that onRetryCall uses to replay setDeviceName with the same device id.
 */
package app.device.ui

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import android.content.Context
import presenters.BasePresenter
import app.data.providers.ThermostatSetPointRepositoryContract
import app.experience.AdvanceConfigView
import com.selranex.walia.data.enums.MagnitudeId
import com.selranex.walia.data.enums.UnitId
import com.selranex.walia.data.model.DeviceModel
import com.selranex.walia.data.network.advanceconfigurations.DeviceConfig
import com.selranex.walia.data.network.advanceconfigurations.DeviceSliderConfig
import com.selranex.walia.data.network.vellania.ApiDevice

class DevicePropertiesPresenter<V : AdvanceConfigView, I : ThermostatSetPointRepositoryContract>(interactor: I) : BasePresenter<V, I>(interactor),
    DeviceView<V, I> {

    /**
     * Shared between showDeviceConfig and setDeviceName, it holds at most one entry per id because
     * showDeviceConfig looks up the id before adding, and no shown code ever clears it.
     */
    private val deviceConfigs = ArrayList<DeviceConfig>()

    // Updates the level of an already collected config, otherwise collects it
    override fun showDeviceConfig(deviceConfig: DeviceConfig) {
        // Only the level of a repeated id is copied, so any other field of the newer config is
        // dropped, and the list is scanned twice.
        if (deviceConfigs.any { it.id == deviceConfig.id }) {
            deviceConfigs.first { it.id == deviceConfig.id }.level = deviceConfig.level
        } else {
            deviceConfigs.add(deviceConfig)
        }
    }

    override fun setDeviceName(deviceId: String) {
        // With no collected edits there is nothing to send, so the screen closes without a
        // request.
        if (deviceConfigs.isNotEmpty()) {
            // If model is null, nothing happens: no progress is shown and the screen stays open.
            model?.let {
                val presenter = this
                view?.showProgress()
                it.getDeviceWithConfigs(deviceId, deviceConfigs)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ device ->
                        onUpdatePropertiesSuccess(presenter, device)
                    }) { e ->
                        onUpdatePropertiesError(presenter, deviceId, e)
                    }
            }
        } else {
            view?.closeScreen()
        }
    }

    override fun showDeviceDetails(context: Context, device: DeviceModel) {

        val list = ArrayList<DeviceConfig>()
        // A device with no thermostat or no default still reaches the view, as an empty list.
        device.thermostat?.default?.let { deviceModel ->

            deviceModel.modes.forEach { mode ->
                deviceModel.getSetPoint(mode.id)?.let { setPoint ->
                    val currentMode = deviceModel.getModeById(mode.id)
                    // stringId holds a resource id as a string, parsed to Int for getString, and
                    // without it the raw mode id is the label.
                    val modeName = if (currentMode.stringId != null) context.getString(currentMode.stringId.toInt()) else mode.id

                    // Unit is fixed to Celsius, and a missing value gives level 0.0. For example,
                    // min 5, max 30, resolution 0.5 and value null give a 5.0 to 30.0 slider in
                    // steps of 0.5 at level 0.0.
                    list.add(
                        DeviceConfig(
                            id = mode.id,
                            type = "slider",
                            defaultName = modeName,
                            icon = currentMode.icon,
                            unit = UnitId.C.label,
                            magnitude = MagnitudeId.TEMPERATURE.label,
                            level = setPoint.value?.toDouble() ?: 0.0,
                            slider = DeviceSliderConfig(setPoint.min.toDouble(), setPoint.max.toDouble(), setPoint.resolution.toDouble(), 1)
                        )
                    )
                }
            }
        }
        view?.showDeviceConfigs(list)
    }

    private fun onUpdatePropertiesError(presenter: DevicePropertiesPresenter<V, I>, deviceId: String, e: Throwable) {
        presenter.view?.hideLoading()
        // deviceId is the only trailing argument, matching the it[0] that onRetryCall reads for
        // this call name.
        presenter.handleError(
            e,
            "UPDATE_DEVICE_PROPERTIES",
            presenter,
            null,
            null,
            deviceId
        )
    }

    private fun onUpdatePropertiesSuccess(presenter: DevicePropertiesPresenter<V, I>, device: ApiDevice) {
        presenter.view?.hideLoading()
        presenter.view?.closeScreen()
    }

    override fun onRetryCall(call: String, extras: ArrayList<Any>?) {
        when (call) {
            "UPDATE_DEVICE_PROPERTIES" -> {
                // Without extras the retry is ignored.
                extras?.let {
                    setDeviceName(it[0] as String)
                }
            }
        }
    }
}
