/*
 * Drives exclusion of a device from the installation. showCredentials stores the technology and
 * device id, onInclusionFinished asks the model to start and marks exclusion active, and
 * onInclusionCancelled starts a one-minute timer that polls the model's status. A status listing
 * device ids removes them from the local Realm repository and updates the view. A timeout, a -4 or
 * -5 result, or any request error resets the state, which also asks the model to stop when
 * exclusion was still active.
 */
package app.installation2

import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import android.os.CountDownTimer
import app.dialog.DeviceMapper
import app.database.InstallationRepository
import app.installation.InclusionApi
import com.selranex.walia.data.model.DeviceModel
import io.realm.Realm
import org.jetbrains.anko.info
import presenters.BasePresenter
import ui.installation.DeviceListView

class DeviceExclusionPresenter2<V : DeviceListView, I : InclusionApi>(interactor: I) : BasePresenter<V, I>(interactor), ConfigurationContract<V, I> {
    /**
     * Empty until showCredentials runs; it is passed as the technology to every model call in this
     * class.
     */
    private var deviceTech: String = ""
    /**
     * The device being excluded; if a status reply lists it, handleExcludedDevices takes the
     * onRetry path instead of showing the device list.
     */
    private var deviceId: String = ""

    // Polls the exclusion status every two seconds for one minute
    private val exclusionTimer = object : CountDownTimer((1000 * 60).toLong(), 4 * 500) {
        override fun onTick(millisUntilFinished:Long) {
            info { "On timer tick exclusion" }
            // Passes the 2000 ms tick interval to the view on every tick.
            view?.showStep(4 * 500)
            // Keeps a single status request in flight: the flag is set here and cleared when the
            // reply or error arrives on the main thread, so ticks in between skip polling.
            if (!exclusionInProgress) {
                showInclusionStart()
                exclusionInProgress = true
            }
        }

        override fun onFinish() {
            // Passes the whole 60000 ms span once the minute has run out, before the state is
            // reset.
            view?.showStep(60 * 1000)
            onExclusionTimeout()
        }
    }

    /**
     * True while a status request started by the timer is still awaiting its reply.
     */
    private var exclusionInProgress = false
    /**
     * Deletes each listed node of the current installation from the local repository, opening a
     * Realm instance per id.
     */
    private fun markDevicesExcluded(deviceIdsExcluded: ArrayList<kotlin.String>) {
        for (nodeId in deviceIdsExcluded) {
            info { "EXCLUSION FINISHED WITH NODE ID $nodeId" }
            val realm = Realm.getDefaultInstance()
            val installationRepository = InstallationRepository(realm)
            installationRepository.removeDevicesById(installationId, nodeId)
        }
    }

    /**
     * Reads each listed node from the repository and maps it to a DeviceModel; it must run before
     * markDevicesExcluded, which deletes those same records.
     */
    private fun loadDevices(deviceIdsExcluded: ArrayList<kotlin.String>): ArrayList<DeviceModel> {
        val result = ArrayList<DeviceModel>()
        for (nodeId in deviceIdsExcluded) {
            val realm = Realm.getDefaultInstance()
            val installationRepository = InstallationRepository(realm)
            val device = installationRepository.findDevice(installationId, nodeId)
            val deviceModel = DeviceMapper.mapDevice(device)
            result.add(deviceModel)
        }
        return result
    }

    /**
     * Set once the model accepts startInclusion; setInclusionEnabled does its cleanup only while
     * this is true, so a second call does nothing.
     */
    private var exclusionActive = false
    /**
     * Returns to idle; passing true means an exclusion still marked active is also stopped on the
     * model through cancelExclusion.
     */
    fun resetExclusionState() {
        exclusionInProgress = false
        setInclusionEnabled(true)
        view?.showContent()
        view?.setLoading(false)
    }

    fun onExclusionTimeout() {
        resetExclusionState()
    }

    /**
     * Passing false cancels the timer and hides loading without sending a stop request, unlike
     * resetExclusionState. Example: ids ["5","7"] with deviceId "7" delete both and call onRetry;
     * with deviceId "9" the view is first shown devices 5 and 7, then they are deleted.
     */
    fun handleExcludedDevices(deviceIdsExcluded: ArrayList<kotlin.String>) {
        setInclusionEnabled(false)
        if (deviceIdsExcluded.isEmpty()) {
            view?.showEmptyState()
        } else {
            if (deviceIdsExcluded.contains(deviceId)) {
                markDevicesExcluded(deviceIdsExcluded)
                view?.onRetry()
            } else {
                val deviceModels = loadDevices(deviceIdsExcluded)
                view?.showDevices(deviceModels)
                markDevicesExcluded(deviceIdsExcluded)
            }
            onInstallationElementsChanged()
        }
    }

    override fun showCredentials(deviceTech: String, deviceId: String) {
        this.deviceTech = deviceTech
        this.deviceId = deviceId
    }

    override fun onInclusionStarted() {
        // Only cancels the polling timer; setInclusionEnabled also reaches it.
        exclusionTimer.cancel()
    }

    override fun onInclusionFinished() {
        // On success exclusion is marked active and the view's showError is called; on failure the
        // idle state is restored.
        model?.startInclusion(deviceTech)?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())?.subscribe({
            exclusionActive = true
            view?.showError()
        }, {
            resetExclusionState()
        })
    }

    fun cancelExclusion() {
        // Sends the stop request; both its success and its error are ignored.
        model?.stopInclusion(deviceTech)?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())?.subscribe({
        }, {
        })
    }

    override fun onInclusionCancelled() {
        exclusionTimer.start()
    }

    /**
     * Does nothing unless exclusionActive, which it clears before cancelling the timer, hiding
     * loading and, when cancelOnDisable is true, stopping exclusion on the model.
     */
    override fun setInclusionEnabled(cancelOnDisable: Boolean) {
        if (exclusionActive) {
            exclusionActive = false
            onInclusionStarted()
            view?.hideLoading()
            if (cancelOnDisable) {
               cancelExclusion()
            }
        }
    }

    override fun showInclusionStart() {
        // A reply with status false only clears the in-progress flag, so the next tick polls
        // again. With status true, results -4 and -5 end like a timeout and any other result hands
        // its device ids to handleExcludedDevices.
        model?.getInclusionStatus(deviceTech)?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())?.subscribe({ status ->
            exclusionInProgress = false
            if (status.status) {
                when(status.result){
                    -4, -5 -> onExclusionTimeout()
                    else -> {
                        handleExcludedDevices(status.deviceIds)
                    }
                }
            }
        }, {
            resetExclusionState()
        })
    }
}
