/*
 * Loads a device's supported configurations, fills them with cached values and then with freshly
 * requested values, and writes values back to the device, reporting each result to the attached
 * view. Every request runs on the io scheduler and delivers on the Android main thread, so the
 * handlers touch the view and the shared state from one thread. The load chain is supported
 * configs, then cached values, then missing values, polled again every five seconds until every
 * non-button, non-flow config has a level or a value. Queued edits are saved one at a time.
 * Failures go to handleError with a call tag and the arguments that onRetryCall uses to replay the
 * request.
 */
package app.device.ui

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import android.os.Handler
import android.util.Log
import presenters.BasePresenter
import app.data.providers.DeviceConfigRepositoryContract
import app.experience.AdvancedConfigurationsView
import com.selranex.walia.data.network.advanceconfigurations.DeviceConfig
import com.selranex.walia.data.network.advanceconfigurations.DeviceConfigValue
import com.selranex.walia.data.network.error.ApiErrorResponse

class DeviceConfigPresenter<V : AdvancedConfigurationsView, I : DeviceConfigRepositoryContract> internal constructor(interactor : I) : BasePresenter<V, I>(interactor) , DeviceConfigView<V, I>{

    /**
     * Set only by onSupportedConfigsLoaded. The merge, missing-config and fallback retry paths
     * read it, so reading it before the first successful load throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var supportedConfigs: ArrayList<DeviceConfig>
    /**
     * Edits keyed by config id, filled by setConfigValue and drained by showConfigError. A
     * repeated id replaces the earlier value, so only the latest edit for each config is sent.
     */
    private val pendingConfigValues = HashMap<String, DeviceConfigValue>()

    /**
     * Entry point of the load chain. On success, onSupportedConfigsLoaded moves on to the cached
     * values.
     */
    fun fetchSupportedConfigs(id: String) {
        model?.let {
            view?.hideLoading()
            it.getDeviceConfigs(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ onSupportedConfigsLoaded(id, it) }, { onSupportedConfigsError(id, it) })
        }
    }

    fun fetchConfigValues(deviceId: String, configsIds: List<String>) {
        model?.let {
            it.getDeviceConfigValues(deviceId, configsIds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ onConfigValuesLoaded(deviceId, it) }, { onConfigValuesError(deviceId, it) })
        }
    }

    /**
     * Restarts the whole load chain for this device id.
     */
    override fun showNameError(id: String) {
        fetchSupportedConfigs(id)
    }

    /**
     * A postAction of "refresh" reloads the full config list after a successful write. Any other
     * value only refreshes the empty state.
     */
    override fun updateConfig(deviceId: String, configId: String, configValue: DeviceConfigValue, postAction: String) {
        model?.let {
            view?.hideLoading()
            it.setDeviceConfigValue(deviceId, configId, configValue)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ onConfigUpdated(postAction, deviceId) }, { onConfigUpdateError(deviceId, configId, configValue, postAction, it) })
        }
    }

    /**
     * Sends the first pending entry. Its success handler removes that entry and calls back here,
     * so entries go out one after another until the map is empty and the view gets
     * onAllConfigsSaved. A failure stops the loop with the entry still queued, and the
     * UPDATE_DEVICE_CONFIGS retry resumes it here.
     */
    override fun showConfigError(id: String) {
        if (pendingConfigValues.isNotEmpty()) {
            model?.let { it ->
                view?.hideLoading()
                it.setDeviceConfigValue(id, pendingConfigValues.toList()[0].first, pendingConfigValues.toList()[0].second)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ onPendingConfigUpdated(id) }, { onPendingConfigsUpdateError(id, it) })
            }
        } else {
            view?.onAllConfigsSaved()
        }
    }

    /**
     * Replays a failed request from the tag and positional params given to handleError. A null
     * list, or a wrong type at any checked position, makes the retry do nothing.
     */
    override fun onRetryCall(call: String, params: ArrayList<Any>?) {
        when (call) {
            "GET_DEVICE_SUPPORTED_CONFIGURATIONS" -> {
                if (params == null || params[0] !is String) {
                    return
                }
                fetchSupportedConfigs(params[0] as String)
            }
            "GET_DEVICE_SUPPORTED_CONFIGURATIONS_VALUES" -> {
                if (params == null || params[0] !is String) {
                    return
                }
                // A list at index 1 is used as the ids. onConfigValuesError passes only the device
                // id, so the ids are rebuilt from supportedConfigs: the non-button, non-flow
                // configs that still have neither level nor value.
                fetchConfigValues(params[0] as String, params.getOrNull(1) as? List<String>
                        ?: supportedConfigs
                                .filter { it.type != "button" && it.type != "flow" }
                                .filter { it.level == null && it.value == null }
                                .map { it.id })
            }
            "UPDATE_DEVICE_CONFIG" -> {
                // The positions match the order in which onConfigUpdateError passes its arguments:
                // device id, config id, value, post action.
                if (params == null || params[0] !is String || params[1] !is String || params[2] !is DeviceConfigValue || params[3] !is String) {
                    return
                }
                updateConfig(params[0] as String,
                             params[1] as String,
                             params[2] as DeviceConfigValue,
                             params[3] as String)
            }
            "UPDATE_DEVICE_CONFIGS" -> {
                if (params == null || params[0] !is String) {
                    return
                }
                showConfigError(params[0] as String)
            }
            "GET_DEVICE_CACHED_CONFIGURATIONS_VALUES" -> {
                if (params == null || params[0] !is String) {
                    return
                }
                fetchCachedConfigValues(params[0] as String)
            }
        }
    }

    override fun setConfigValue(configId: String, config: DeviceConfigValue) {
        pendingConfigValues[configId] = config
    }

    fun fetchCachedConfigValues(deviceId: String) {
        model?.let {
            it.getConfigValues(deviceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ onCachedValuesLoaded(deviceId, it) }, { onCachedValuesError(deviceId, it) })
        }
    }

    /**
     * An empty list ends the chain with the empty state. Otherwise the cached values are loaded
     * next.
     */
    private fun onSupportedConfigsLoaded(id: String , array: ArrayList<DeviceConfig>) {
        supportedConfigs = array
        if (supportedConfigs.isEmpty()) {
            view?.showEmptyState()
            view?.showEmptyMessage()
        } else {
            fetchCachedConfigValues(id)
        }
    }

    private fun onSupportedConfigsError(id: String, t: Throwable) {
        if (Log.isLoggable(loggerTag, Log.WARN)) {
            t.printStackTrace()
            Log.w(loggerTag, Unit.toString())
        }

        handleError(t, "GET_DEVICE_SUPPORTED_CONFIGURATIONS", this, null, null, id)
    }

    /**
     * The merge runs first so that supportedConfigs already holds the new values when the
     * remaining-configs filter below reads it.
     */
    private fun onConfigValuesLoaded(deviceId: String, array: ArrayList<DeviceConfigValue>) {
        mergeConfigValues(array)

        // show the values that were loaded
        val loadedIds = arrayListOf<String>()
        for (cv in array) {
            // Entries that came back with neither level nor value are not shown; they stay missing
            // and are polled again below.
            if (cv.level == null && cv.value == null) {
                continue
            }
            loadedIds.add(cv.id ?: "")
            view?.onConfigValueChanged(cv)
        }

        // configs still without a value are requested again after a delay
        val remainingConfigValues = supportedConfigs
                .filter { it.type != "button" && it.type != "flow" }
                .filter { it.level == null && it.value == null }
                .map { it.id }
        if (remainingConfigValues.isNotEmpty()) {
            // The Handler is bound to the main looper, because this handler runs there. Example:
            // if three of five eligible configs still lack both fields, those three ids are
            // requested again after 5000 ms, and this repeats with each response until none
            // remain.
            Handler().postDelayed({ fetchConfigValues(deviceId, remainingConfigValues) }, 5000L)
        }

        view?.showEmptyState()
    }

    private fun onConfigValuesError(deviceId: String, t: Throwable) {
        if (Log.isLoggable(loggerTag, Log.WARN)) {
            t.printStackTrace()
            Log.w(loggerTag, Unit.toString())
        }

        // When the error response is handled, the configs are shown as they stand, so values
        // merged before the failure stay visible.
        handleError(t, "GET_DEVICE_SUPPORTED_CONFIGURATIONS_VALUES", this, object : BasePresenter.ErrorHandler {
            override fun handle(apiErrorResponse: ApiErrorResponse) {
                view?.showConfigs(supportedConfigs)
            }
        }, null, deviceId)

    }

    private fun onConfigUpdated(postAction: String, deviceId: String) {
        if (postAction == "refresh") {
            fetchSupportedConfigs(deviceId)
        } else {
            view?.showEmptyState()
        }
    }

    private fun onConfigUpdateError(deviceId: String, configId: String, configValue: DeviceConfigValue, postAction: String, t: Throwable) {
        handleError(t, "UPDATE_DEVICE_CONFIG", this, null, null, deviceId, configId, configValue, postAction)
    }

    private fun onPendingConfigUpdated(id: String) {
        // Drops the entry that showConfigError took as first, then loops back to send the next one
        // or to report that all were saved.
        pendingConfigValues.remove(pendingConfigValues.toList()[0].first)
        showConfigError(id)
    }

    private fun onPendingConfigsUpdateError(id: String, t: Throwable) {
        handleError(t, "UPDATE_DEVICE_CONFIGS", this, null, null, id)
    }

    /**
     * The view receives the supported configs with the cached values copied in, and then any
     * config without a cached value is requested.
     */
    private fun onCachedValuesLoaded(deviceId: String, array: ArrayList<DeviceConfigValue>) {
        // merge cached values into the supported configs and show them
        view?.showConfigs(mergeConfigValues(array))

        // load configs without value
        loadMissingConfigValues(deviceId, array)

        view?.showEmptyState()
    }

    private fun onCachedValuesError(deviceId: String, t: Throwable) {
        if (Log.isLoggable(loggerTag, Log.WARN)) {
            t.printStackTrace()
            Log.w(loggerTag, Unit.toString())
        }
        handleError(t, "GET_DEVICE_CACHED_CONFIGURATIONS_VALUES", this, object : BasePresenter.ErrorHandler {
            override fun handle(apiErrorResponse: ApiErrorResponse) {
                // Falls back to showing the supported configs without cached values.
                view?.showConfigs(supportedConfigs )
            }
        }, null, deviceId)
    }

    /**
     * Example: supported configs A and C of ordinary types and B of type button, with a cached
     * value only for A, give [C]. C is focused in the view and its value is requested.
     */
    private fun loadMissingConfigValues(deviceId: String, values: ArrayList<DeviceConfigValue>) {
        val configs = findMissingConfigs(values)
        if (configs.isNotEmpty()) {
            // set loading values for configs
            configs.forEach {
                if (Log.isLoggable(loggerTag, Log.INFO)) {
                    Log.i(loggerTag, "Load missing config value: " + it.id)
                }
                view?.focusConfig(it.id)
            }
            fetchConfigValues(deviceId, configs.map { it.id })
        }
    }

    /**
     * Copies each matching value and level onto the supported config objects themselves, so
     * supportedConfigs changes too. The returned list holds those same objects in the same order.
     * A value with no matching id is ignored, and if two values share an id, the later one wins.
     */
    private fun mergeConfigValues(array: ArrayList<DeviceConfigValue>): ArrayList<DeviceConfig> {
        val configs = arrayListOf<DeviceConfig>()
        supportedConfigs.forEach { deviceConfig ->
            array.forEach {
                if (it.id == deviceConfig.id ) {
                    deviceConfig.value = it.value
                    deviceConfig.level = it.level
                }
            }
            configs.add(deviceConfig)
        }
        return configs
    }


    /**
     * Supported configs, except those with type button or flow,
     * that have no cached value
     */
    private fun findMissingConfigs(values: ArrayList<DeviceConfigValue>): ArrayList<DeviceConfig> {
        // A returned value whose level and value are both null does not count as cached, so its
        // config is still reported missing.
        val cachedIds = values.filter { it.level != null || it.value != null }
        val configs = supportedConfigs.filter { it.type != "button" && it.type != "flow"}
        return ArrayList(configs
                .filter { deviceConfig -> !cachedIds.map { deviceConfigValue -> deviceConfigValue.id }.contains(deviceConfig.id) })
    }
}
