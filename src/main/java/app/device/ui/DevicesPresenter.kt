/*
 * Loads a device, the installation elements and a device dashboard URL, creates rooms and pushes
 * edited device properties through the model's Rx streams. Each stream is subscribed on the io
 * scheduler and observed on the Android main thread. Successful results are written into the
 * default Realm through InstallationRepository and then handed to the view. Failures go to
 * handleError with a call name and their original arguments, and onRetryCall dispatches on those
 * same names. The properties map is shared state: showData adds entries, showTitle removes them,
 * getDeviceData reads them, and showSensorError sends the whole map as one update, so edits must
 * be collected before that call.
 */
package app.device.ui

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import com.selranex.walia.R
import com.selranex.walia.data.enums.AppConnectionMode
import com.selranex.walia.data.model.Installation
import com.selranex.walia.data.model.InstallationElements
import com.selranex.walia.data.model.Room
import com.selranex.walia.data.model.RoomToSend
import com.selranex.walia.data.model.scheduler.ActionViewMode
import com.selranex.walia.data.network.vellania.ApiDevice
import com.selranex.walia.data.network.error.ApiErrorResponse
import com.selranex.walia.data.network.error.OnErrorNavigation
import com.selranex.walia.data.network.installation.ApiThingsBoardUrl

import io.realm.Realm

import java.util.ArrayList
import java.util.HashMap

import app.database.InstallationRepository
import presenters.BasePresenter
import app.dialog.DeviceMapper
import app.experience.DevicesView
import app.data.providers.InstallationRepositoryContract

class DevicesPresenter<V : DevicesView, I : InstallationRepositoryContract>(
        interactor: I
) : BasePresenter<V, I>(interactor), DashboardView<V, I> {

    /**
     * Pending property edits keyed by property name; a second showData for the same name
     * overwrites the earlier value.
     */
    private var properties: HashMap<String, Any> = HashMap()

    /**
     * VIRTUAL connection mode yields AS_CHANGE; every other mode, including any future one, yields
     * AS_BLOCK.
     */
    override fun getActionViewMode(): ActionViewMode {
        return if (getConnectionMode() == AppConnectionMode.VIRTUAL) {
             ActionViewMode.AS_CHANGE
        } else {
            ActionViewMode.AS_BLOCK
        }
    }

    override fun showData(propertyName: String, propertyValue: Any) {
        properties[propertyName] = propertyValue
    }

    /**
     * Fetches one device by id; on failure the id is passed to handleError under "GET_DEVICE" so
     * onRetryCall can call this again with it.
     */
    override fun showMessage(id: String) {
        model?.getDevice(id)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(
                { device -> onDeviceLoaded(device) },
                { t -> onDeviceLoadError(id, t) })
    }

    override fun getDeviceDashboardUrlInfo(installationId: String, deviceId: String) {
        // The model guard keeps hideLoading from running when there is no model to make the
        // request.
        model?.let{
            view?.hideLoading()
            model?.getDeviceDashboardUrlInfo(installationId, deviceId)
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(
                    { url -> onDashboardUrlLoaded(url) },
                    { t -> onDashboardUrlError(installationId, deviceId, t) })
        }
    }

    /**
     * Fetches the full installation elements, not a single device; the id only selects which
     * device is displayed once everything is saved.
     */
    override fun getDevices(id: String) {
        model?.getInstallationElements()
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(
                { elements -> onElementsLoaded(id, elements) },
                { t -> onElementsError(id, t) })
    }

    override fun getDeviceData(propertyName: String): Any? {
        return properties[propertyName]
    }

    override fun setInstallation(installation: Installation?) {
        model?.setCurrentInstallation(installation ?: Installation())
    }

    /**
     * Each branch checks the runtime types of the list entries before casting; a null list, a
     * wrong type or an unknown call name does nothing. Example: "GET_DEVICE_DASHBOARD_URL" with
     * ["inst1", "dev7"] calls getDeviceDashboardUrlInfo("inst1", "dev7"), the same order
     * onDashboardUrlError passes them.
     */
    override fun onRetryCall(call: String, list: ArrayList<Any>?) {
        when (call) {
            "GET_DEVICE" -> {
                if (list != null && (list[0] is String)) {
                    showMessage(list[0] as String)
                }
            }
            "GET_ELEMENTS" -> {
                if (list != null && (list[0] is String)) {
                    getDevices(list[0] as String)
                }
            }
            "GET_DEVICE_DASHBOARD_URL" -> {
                if (list != null && (list[0] is String) && (list[1] is String)) {
                    getDeviceDashboardUrlInfo(
                        list[0] as String,
                        list[1] as String
                    )
                }
            }
            "POST_ROOM" -> {
                if (list != null && (list[0] is String)) {
                    createRoom(list[0] as String)
                }
            }
            "UPDATE_DEVICE_PROPERTIES" -> {
                // Retrying re-sends the properties map as it is now, including edits made after
                // the failed attempt.
                if (list != null && (list[0] is String)) {
                    showSensorError(list[0] as String)
                }
            }
        }
    }

    fun createRoom(newRoomName: String) {
        // Only the name is set on the room sent to the server.
        val roomToSend = RoomToSend()
        roomToSend.name = newRoomName
        view?.hideLoading()
        model?.sendRooms(roomToSend)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(
                { rooms -> onRoomCreated(rooms) },
                { t -> onRoomCreateError(newRoomName, t) })
    }

    override fun showSensorError(id: String) {
        // With no pending edits there is nothing to send, so the editor closes without a request.
        if (properties.isNotEmpty()) {
            model?.let {
                view?.hideLoading()
                model?.updateDevice(id, properties)
                    ?.subscribeOn(Schedulers.io())
                    ?.observeOn(AndroidSchedulers.mainThread())
                    ?.subscribe(
                        { device -> onDevicePropertiesUpdated(device) },
                        { t -> onDevicePropertiesError(id, t) })
            }
        } else {
            view?.closeEditor()
        }
    }

    override fun showTitle(propertyName: String) {
        properties.remove(propertyName)
    }

    private fun onDashboardUrlLoaded(url: ApiThingsBoardUrl) {
        view?.showDashboardUrl(url)
    }

    private fun onDashboardUrlError(installationId: String, deviceId: String, e: Throwable) {
        e.printStackTrace()
        // Only a 404 gets a specific message here; the empty state is shown afterwards whatever
        // the status.
        handleError(e, "GET_DEVICE_DASHBOARD_URL", this, object : BasePresenter.ErrorHandler {
            override fun handle(error: ApiErrorResponse) {
                when (error.status) {
                    404 ->
                        view?.showError(detailStringId = R.string.device_cosumption_dashboard_not_available)
                }
            }
        }, null, installationId, deviceId)
        view?.showEmptyState()
    }

    private fun onElementsLoaded(id: String, installationElements: InstallationElements) {
        val realm = Realm.getDefaultInstance()
        // All elements are persisted under installationId before anything is displayed.
        InstallationRepository(realm).saveInstallationElements(installationId, installationElements)
        view?.showEmptyState()
        // If no device in the response matches the id, the view only gets the empty state.
        installationElements.devices.find { it.id == id }?.let { device ->
            DeviceMapper.mapDevice(device).let { deviceModel ->
                view?.showDevice(deviceModel, false)
                view?.showDeviceDetails(deviceModel)
            }
        }
    }

    private fun onElementsError(id: String, t: Throwable) {
        view?.showEmptyState()
        t.printStackTrace()
        // OnErrorNavigation.BACK asks handleError to navigate back, unlike the other failure paths
        // in this presenter, which pass null.
        handleError(t, "GET_ELEMENTS", this, null, OnErrorNavigation.BACK, id)
    }

    private fun onDevicePropertiesUpdated(device: ApiDevice) {
        val realm = Realm.getDefaultInstance()
        // The stored device is replaced with the server's response, and then
        // onInstallationElementsChanged is notified.
        InstallationRepository(realm).updateDevice(installationId, device)
        view?.closeEditor()
        onInstallationElementsChanged()
    }

    private fun onDevicePropertiesError(id: String, t: Throwable) {
        view?.hideProgress()
        handleError(t, "UPDATE_DEVICE_PROPERTIES", this, object : BasePresenter.ErrorHandler {
            override fun handle(error: ApiErrorResponse) {
                when (error.status) {
                    // A 409 conflict gets its own message; other statuses are left to
                    // handleError's default handling.
                    409 -> view?.showConflictError()
                }
            }
        }, null, id)
    }

    private fun onRoomCreated(rooms: ArrayList<Room>) {
        val realm = Realm.getDefaultInstance()
        InstallationRepository(realm).addRooms(installationId, rooms)
        view?.showEmptyState()
        // Shows the first room of the response, so the server is expected to return at least one
        // room.
        view?.addRoom(rooms[0])
    }

    private fun onRoomCreateError(newRoomName: String, t: Throwable) {
        handleError(t, "POST_ROOM", this, null, null, newRoomName)
    }

    private fun onDeviceLoaded(device: ApiDevice) {
        view?.showEmptyState()
        // The device is saved before it is mapped, so the stored copy matches what the view shows.
        saveDevice(device)
        view?.setRefreshing(true)
        val d = DeviceMapper.mapDevice(device)
        view?.showDevice(d, false)
        view?.showDeviceDetails(d)
    }

    private fun onDeviceLoadError(id: String, t: Throwable) {
        view?.setDeviceLoading(false)
        view?.setRefreshing(true)
        handleError(t, "GET_DEVICE", this, null, null, id)
    }
}
