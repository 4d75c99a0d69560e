/*
 * Manages the installation's rooms through the model and mirrors each successful change into the
 * local Realm InstallationRepository before showing rooms to the view. Loading, creating, renaming
 * and deleting each call the model on the io scheduler and handle the result on the main thread.
 * Failures go to handleError with a string tag and the call's argument, and onRetryCall maps that
 * tag back to the method to repeat. Deleting through onRoomSelected first fetches all devices, so
 * a room that still holds devices needs confirmation.
 */
package app.installation2

import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import app.database.InstallationRepository
import app.dialog.AppDialogs
import app.installation.RoomApi
import com.selranex.walia.R
import com.selranex.walia.data.model.Room
import com.selranex.walia.data.model.RoomToSend
import com.selranex.walia.data.network.error.ApiErrorResponse
import com.selranex.walia.data.network.error.OnErrorNavigation
import com.selranex.walia.ui.base.view.ErrorDialogListener
import io.realm.Realm
import org.jetbrains.anko.warn
import presenters.BasePresenter
import ui.installation.RoomListView
import java.util.Locale
import javax.net.ssl.HttpsURLConnection

class RoomsPresenter<V : RoomListView, I : RoomApi>(interactor: I) : BasePresenter<V, I>(interactor), RoomContract<V, I> {

    override fun onRoomSelected(roomId: String) {
        // The "#noRoomKey" id is ignored here, as it is in showRoom.
        if (roomId != "#noRoomKey") {
            view?.hideLoading()
            model?.let {
                view?.hideLoading()
                // All devices are fetched and filtered locally by roomId. One or more matches
                // opens the dialog, whose onRetry deletes the room and whose onDismiss keeps it,
                // while an empty room is deleted at once.
                it.getDevices2()?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())?.subscribe({ result ->
                    val devices = result.filter { apiDevice -> apiDevice.roomId.equals(roomId) }
                    if (devices.isNotEmpty()) {
                        view?.showEmptyState()
                        AppDialogs.showMessageDialog(view?.getViewContext(), null, view?.getViewContext()?.getString(R.string.room_devices_in_room_message) ?: "", view?.getViewContext()?.getString(R.string.general_accept) ?: "", view?.getViewContext()?.getString(R.string.general_cancel) ?: "", object : ErrorDialogListener {

                            override fun onRetry() {
                                deleteRoom(roomId)
                            }

                            override fun onDismiss() {
                                // This method has no implementation
                            }
                        })
                    } else {
                        deleteRoom(roomId)
                    }
                }, { error -> handleError(error, "GET_DEVICES", this@RoomsPresenter, null, null, roomId) })
            }
        }
    }

    /**
     * Method to delete a room
     *
     * @param roomId room id to delete
     */
    fun deleteRoom(roomId: String) {
        // The room leaves the repository only after the server accepts the delete; the view then
        // gets the repository's rooms for this installation and the change is announced.
        model?.let {
            view?.hideLoading()
            it.deleteRoom2(roomId)?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())?.subscribe({
                val realm = Realm.getDefaultInstance()
                val installationRepository = InstallationRepository(realm)
                installationRepository.deleteRoom(roomId)
                view?.showRooms(installationRepository.getRooms(installationId))
                onInstallationElementsChanged()
            }, { error -> handleError(error, "DELETE_ROOM", this@RoomsPresenter, null, null, roomId) })
        }
    }

    override fun onRoomsLoaded() {
        model?.let {
            view?.hideLoading()
            it.getRooms2()?.subscribeOn(Schedulers.io())
                    ?.observeOn(AndroidSchedulers.mainThread())
                    ?.subscribe({ namedEntities ->
                        if (namedEntities.size > 1) {
                            // Sorts in place by name lowercased with Locale.ROOT, so the order
                            // does not depend on the device locale; for example "bath", "Attic",
                            // "kitchen" become Attic, bath, kitchen.
                            namedEntities.sortWith(Comparator<Room> { o1, o2 -> compareValues(o1.name.toLowerCase(Locale.ROOT), o2.name.toLowerCase(Locale.ROOT)) })
                        }
                        view?.showRooms(namedEntities)
                        // The server list replaces the installation's stored rooms only after it
                        // has been shown.
                        val realm = Realm.getDefaultInstance()
                        val installationRepository = InstallationRepository(realm)
                        installationRepository.replaceRooms(installationId, namedEntities)
                    }, { error ->
                        warn { error.printStackTrace() }
                        // No params are passed, which matches the GET_ROOMS retry needing none,
                        // and OnErrorNavigation.BACK is passed as the navigation.
                        handleError(error, "GET_ROOMS", this, null, OnErrorNavigation.BACK)
                    })
        }
    }

    /**
     * Each tag is the one a failing call gave to handleError, and params[0] is expected to be that
     * call's argument, a String or a Room. A null list or a first element of another type skips
     * the retry, and unknown tags are ignored.
     */
    override fun onRetryCall(callTag: String, params: ArrayList<Any>?) {
        when (callTag) {
            "GET_DEVICES" ->
                if (params != null && params[0] is String) {
                    onRoomSelected(params[0] as String)
                }
            "POST_ROOM" ->
                if (params != null && params[0] is String) {
                    createRoom(params[0] as String)
                }
            "GET_ROOMS" ->
                onRoomsLoaded()
            "EDIT_ROOM" ->
                if (params != null && params[0] is Room) {
                    showRoom(params[0] as Room)
                }
            "DELETE_ROOM" ->
                if (params != null && params[0] is String) {
                    deleteRoom(params[0] as String)
                }
        }
    }

    /**
     * Method to create a room
     *
     * @param roomName room name to create
     */
    fun createRoom(roomName: String) {
        // An empty name sends nothing to the model.
        if (roomName != "") {
            val roomToSend = RoomToSend()
            roomToSend.name = roomName
            view?.hideLoading()
            model?.let {
                it.createRoom(roomToSend)?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())?.subscribe({ namedEntities ->
                    val realm = Realm.getDefaultInstance()
                    val installationRepository = InstallationRepository(realm)
                    // A null reply is stored as a list with one default Room; the view then gets
                    // the repository's rooms, not the reply.
                    installationRepository.addRooms(installationId, namedEntities ?: arrayListOf(Room()))
                    view?.showRooms(installationRepository.getRooms(installationId))
                }, { error -> handleError(error, "POST_ROOM", this@RoomsPresenter, object : ErrorHandler {
                    override fun handle(apiErrorResponse: ApiErrorResponse) {
                        // Only a 409 Conflict status, a room of that name already exists, is told
                        // to the view. Other statuses get nothing extra here.
                        if (apiErrorResponse.status != null && apiErrorResponse.status == HttpsURLConnection.HTTP_CONFLICT) {
                            view?.onRoomsRequested()
                        }
                    }
                }, null, roomName) })
            }
        }
    }

    /**
     * Method to rename an existing room
     *
     * @param roomModel room to update
     */
    override fun showRoom(roomModel: Room) {
        // The null check comes before the id!! below, and the "#noRoomKey" id is never sent for
        // renaming.
        if (!roomModel.id.equals("#noRoomKey") && !roomModel.id.equals(null)) {
            view?.hideLoading()
            val roomToSend = RoomToSend()
            roomToSend.name = roomModel.name
            model?.let {
                // The room the server returns, not roomModel, is what gets renamed in the
                // repository.
                it.updateRoom(roomModel.id!!, roomToSend)?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())?.subscribe({ room ->
                    val realm = Realm.getDefaultInstance()
                    val installationRepository = InstallationRepository(realm)
                    installationRepository.renameRoom(installationId, room)
                    view?.showRooms(installationRepository.getRooms(installationId))
                    onInstallationElementsChanged()
                }, { error -> handleError(error, "EDIT_ROOM", this@RoomsPresenter, object : ErrorHandler {
                    override fun handle(apiErrorResponse: ApiErrorResponse) {
                        // As in createRoom, a 409 Conflict means a room of that name already exists.
                        if (apiErrorResponse.status != null && apiErrorResponse.status == HttpsURLConnection.HTTP_CONFLICT) {
                            view?.onRoomsRequested()
                        }
                    }
                }, null, roomModel) })
            }
        }
    }
}
