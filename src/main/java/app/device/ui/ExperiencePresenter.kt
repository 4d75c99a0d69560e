/*
 * Fetches, creates and updates experiences through the model's Rx calls, subscribed on the io
 * scheduler with results observed on the main thread. It also converts an ApiExperience into the
 * editable NewExperienceModelHelper form, using stored rooms and devices for that installation. A
 * successful create or update writes the returned experience into the default Realm, tells the
 * view the saved id and calls onInstallationElementsChanged. Failures go to handleError with a
 * call name and the original arguments, which onRetryCall dispatches back on. A 409 from create or
 * update is shown as a same-name error.
 */
package app.device.ui

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import android.util.Log

import com.selranex.walia.data.model.DeviceChangesModelHelper
import com.selranex.walia.data.model.NewExperienceChangesModel
import com.selranex.walia.data.model.NewExperienceModelHelper
import com.selranex.walia.data.model.StepsModelHelper
import com.selranex.walia.data.network.vellania.ApiExperience
import com.selranex.walia.data.network.error.ApiErrorResponse

import io.realm.Realm

import java.util.ArrayList

import app.database.InstallationRepository
import presenters.BasePresenter
import app.dialog.ExperienceMapper
import app.dialog.ApiErrorHelper
import app.dialog.InstallationView
import app.experience.ExperienceView2
import app.data.providers.ExperienceRepositoryContract

class ExperiencePresenter<V : ExperienceView2, I : ExperienceRepositoryContract>(
    interactor: I
) : BasePresenter<V, I>(interactor), ExperienceFormView<V, I> {

    /**
     * Requests the experience by id; on failure the id is passed under "REMOVE_EXPERIENCE", which
     * onRetryCall routes back to this method.
     */
    override fun showPosition(experienceId: Int) {
        view?.hideLoading()
        model?.getExperience(experienceId)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(
                { result -> onRemoveSuccess(experienceId, result) },
                { t -> onRemoveError(experienceId, t) })
    }

    /**
     * Copies id, name, enabled and the icon (null becomes ""); the room id and room name are
     * filled only when roomId is non-null, and the name is looked up among the rooms stored for
     * installationId.
     */
    override fun toExperienceModel(apiExperience: ApiExperience): NewExperienceModelHelper {
        val newExperience = NewExperienceModelHelper()
        newExperience.id = apiExperience.id
        newExperience.name = apiExperience.name
        newExperience.iconExperience = apiExperience.icon ?: ""
        apiExperience.roomId?.let { roomId ->
            val rooms = InstallationRepository().getRooms(installationId)
            newExperience.roomId = apiExperience.roomId
            newExperience.roomName = InstallationView.getRoomNameById(apiExperience.roomId, rooms, view?.getViewContext()) ?: ""
        }
        newExperience.deviceTriggers = ApiErrorHelper.toArrayList(apiExperience.deviceTriggers)
        // Each trigger device whose stored record reports a battery is also listed in
        // shortcutsToWakeUp.
        for (deviceId in newExperience.deviceTriggers) {
            if (InstallationRepository(Realm.getDefaultInstance())
                    .findDevice(installationId, deviceId).deviceInfo.battery.hasBattery) {
                    newExperience.shortcutsToWakeUp.add(deviceId)
            }
        }
        // With fewer than three steps, all step and device-list mapping is skipped.
        if (apiExperience.steps.size >= 3) {
            newExperience.steps.add(StepsModelHelper())
            // Step 0's changes carry an on/off state and are split into the switch-on and
            // switch-off lists; step 1's changes become the courtesy-on list.
            val devicesTypesInSwitchOn = ExperienceMapper
                .toDeviceChangesHelpersWithState(ApiErrorHelper.toArrayList(apiExperience.steps[0]?.deviceChanges), installationId)
            newExperience.devicesInSwitchOnList =
                ExperienceMapper.fillDeviceTypes(
                    filterOnDevices(devicesTypesInSwitchOn),
                    installationId
                )
            newExperience.devicesInSwitchOffList =
                ExperienceMapper.fillDeviceTypes(
                    filterOffDevices(devicesTypesInSwitchOn),
                    installationId
                )
            newExperience.devicesInCourtesyOnList =
                ExperienceMapper.fillDeviceTypes(
                    ExperienceMapper
                        .toDeviceChangesHelpers(ApiErrorHelper.toArrayList(apiExperience.steps[1]?.deviceChanges)),
                    installationId
                )
            // A placeholder step is appended before the index is written, so index 1 exists. The
            // delay is converted by integer division by 60, so 150 becomes 2 and 59 becomes 0.
            apiExperience.steps[1]?.delay?.toInt()?.let { delay ->
                newExperience.steps.add(StepsModelHelper())
                newExperience.steps[1].delay = delay / 60
            }
            apiExperience.steps[2]?.delay?.toInt()?.let { delay ->
                newExperience.steps.add(StepsModelHelper())
                newExperience.steps[2].delay = delay / 60
            }
        }
        newExperience.enabled = apiExperience.enabled
        return newExperience
    }

    override fun showExperience(newExperienceModelHelper: NewExperienceModelHelper) {
        view?.hideLoading()
        // Creation always maps the form with the update flag set to true, unlike updateExperience,
        // which passes the caller's flag.
        model?.createExperience(ExperienceMapper
                .toNewExperienceModel(newExperienceModelHelper, true, installationId)
            )
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(
                { result -> onCreateSuccess(result) },
                { t -> onCreateError(newExperienceModelHelper, t) })

    }

    /**
     * The mapped form is sent wrapped in NewExperienceChangesModel.changes. A failure passes the
     * form and the flag on for retry.
     */
    override fun updateExperience(newExperienceModelHelper: NewExperienceModelHelper, update: Boolean) {
        view?.hideLoading()
        model?.let {
            // The mapped form is sent wrapped in NewExperienceChangesModel.changes; on failure the
            // form and the flag are passed on for retry.
            val updateExperienceModel = NewExperienceChangesModel()
            updateExperienceModel.changes =
                ExperienceMapper.toNewExperienceModel(newExperienceModelHelper, update, installationId)
            model?.updateExperience(updateExperienceModel)
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(
                    { result -> onUpdateSuccess(result) },
                    { t -> onUpdateError(newExperienceModelHelper, update, t) })
        }
    }

    /**
     * Keeps only the entries whose state is true, preserving their order; filterOffDevices keeps
     * the rest, so each input entry lands in exactly one of the two lists.
     */
    private fun filterOnDevices(devicesTypesInSwitchOn: ArrayList<DeviceChangesModelHelper>) : ArrayList<DeviceChangesModelHelper> { // separate array in two
        val listDeviceWithState = arrayListOf<DeviceChangesModelHelper>()
        devicesTypesInSwitchOn.forEach { deviceTypeInSwitch ->
            if (deviceTypeInSwitch.state) {
                listDeviceWithState.add(deviceTypeInSwitch)
            }
        }
        return listDeviceWithState
    }

    private fun filterOffDevices(devicesTypesInSwitchOn: ArrayList<DeviceChangesModelHelper>) : ArrayList<DeviceChangesModelHelper> { // separate array in two
        val listDeviceWithState = arrayListOf<DeviceChangesModelHelper>()
        devicesTypesInSwitchOn.forEach { deviceTypeInSwitch ->
            if (!deviceTypeInSwitch.state) {
                listDeviceWithState.add(deviceTypeInSwitch)
            }
        }
        return listDeviceWithState
    }

    /**
     * Argument positions match what the error callbacks pass: the form, then the Boolean for an
     * update; an Int id for removal.
     */
    override fun onRetryCall(call: String, list: ArrayList<Any>?) {
        when (call) {
            "CREATE_EXPERIENCE" -> {
                if (list != null && (list[0] is NewExperienceModelHelper)) {
                    showExperience(list[0] as NewExperienceModelHelper)
                }
            }
            "UPDATE_EXPERIENCE" -> {
                if (list != null && (list[0] is NewExperienceModelHelper) && (list[1] is Boolean)) {
                    updateExperience(
                        list[0] as NewExperienceModelHelper,
                        list[1] as Boolean
                    )
                }
            }
            "REMOVE_EXPERIENCE" -> {
                if (list != null && (list[0] is Int)) {
                    showPosition(list[0] as Int)
                }
            }
        }
    }

    private fun onCreateSuccess(v: ApiExperience) {
        val realm = Realm.getDefaultInstance()
        // The returned experience, not the submitted form, is what gets stored and whose id goes
        // to the view.
        InstallationRepository(realm).updateExperience(installationId, v)
        view?.onExperienceSaved(v.id)
        onInstallationElementsChanged()
    }

    private fun onCreateError(experience: NewExperienceModelHelper, t: Throwable) {
        val tag = loggerTag
        // The stack trace and warning are written only when WARN logging is enabled for loggerTag,
        // and the warning text is Unit's string form rather than the error's message.
        if (Log.isLoggable(tag, Log.WARN)) {
            t.printStackTrace()
            Log.w(tag, Unit.toString())
        }
        handleError(t, "CREATE_EXPERIENCE", this, object : BasePresenter.ErrorHandler {
            override fun handle(error: ApiErrorResponse) {
                when (error.status) {
                    409 -> view?.onSameNameError()
                }
            }
        }, null, experience)
    }

    /**
     * The Unit result carries nothing; only the id is reported to the view before listeners are
     * told that the elements changed.
     */
    private fun onRemoveSuccess(v: Int, result: Unit) {
        view?.onExperienceDeleted(v)
        onInstallationElementsChanged()
    }

    private fun onRemoveError(v: Int, t: Throwable) {
        handleError(t, "REMOVE_EXPERIENCE", this, null, null, v)
    }

    private fun onUpdateSuccess(v: ApiExperience) {
        // Same persistence and notification path as onCreateSuccess.
        val realm = Realm.getDefaultInstance()
        InstallationRepository(realm).updateExperience(installationId, v)
        view?.onExperienceSaved(v.id)
        onInstallationElementsChanged()
    }

    private fun onUpdateError(experience: NewExperienceModelHelper, f: Boolean, t: Throwable) {
        val tag = loggerTag
        if (Log.isLoggable(tag, Log.WARN)) {
            t.printStackTrace()
            Log.w(tag, Unit.toString())
        }
        // The Boolean flag is passed after the form so a retry reaches updateExperience with both
        // values in their original order.
        handleError(t, "UPDATE_EXPERIENCE", this, object : BasePresenter.ErrorHandler {
            override fun handle(error: ApiErrorResponse) {
                when (error.status) {
                    409 -> view?.onSameNameError()
                }
            }
        }, null, experience, f)
    }
}
