package app.device.ui

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import android.util.Log
import androidx.fragment.app.Fragment
import presenters.BasePresenter
import app.data.providers.ExperienceRepositoryContract
import app.database.InstallationRepository
import app.dialog.ApiErrorHelper.toArrayList
import app.dialog.ExperienceMapper.fillDeviceTypes
import app.dialog.ExperienceMapper.toDeviceChangesHelpersWithState
import app.dialog.ExperienceMapper.toNewExperienceModel
import app.dialog.ExperienceMapper.buildSensorTriggerHelpers
import app.dialog.InstallationView.getRoomNameById
import com.selranex.walia.data.model.DeviceExperienceIcon
import com.selranex.walia.data.model.NewExperienceChangesModel
import com.selranex.walia.data.model.NewExperienceModelHelper
import com.selranex.walia.data.model.StepsModelHelper
import com.selranex.walia.data.network.vellania.ApiExperience
import com.selranex.walia.data.network.error.ApiErrorResponse
import io.realm.Realm
import app.experience.DeviceView
import app.experience.IconPickerFragment

/**
 * [ExperiencePresenter2] implements interactions with interactor and
 * communicates with the view to load or edit experiences.
 *
 * @property experiencesSheet Corresponds to the [IconPickerFragment] that is shown.
 *
 * @see BasePresenter
 * @see DeviceView
 * @see ExperienceRepositoryContract
 */
class ExperiencePresenter2<V : DeviceView, I : ExperienceRepositoryContract>(
        interactor: I
) : BasePresenter<V, I>(interactor), ExperienceEditView<V, I> {

    /** Corresponds to the [IconPickerFragment] that is shown. */
    private lateinit var experiencesSheet: IconPickerFragment

    /**
     * Shows the possible experiences icon bottom sheet.
     *
     * @param callingFragment [Fragment] corresponding to the calling fragment.
     * @param iconSelected [DeviceExperienceIcon] containing info about the selected icon.
     */
    override fun showIcon(callingFragment: Fragment, iconSelected: DeviceExperienceIcon) {
        // A new sheet replaces the field on each call. Because the field is lateinit, reading it
        // before the first call throws.
        experiencesSheet = IconPickerFragment.create(iconSelected)
        // Place the bottomSheetFragment calling fragment
        experiencesSheet.setTargetFragment(callingFragment, 0)
        // Set the fragment manager and the tag for the bottomSheetFragment
        callingFragment.fragmentManager?.run {
            // When y4() returns null, the sheet is built and placed but this call goes no further.
            experiencesSheet.show(this, "ExperienceIconPickerBottomSheetFragment")
        }
    }

    /**
     * Shows the party selected by the user.
     *
     * @param index [Int] that corresponds to the place where the user inserted the time party.
     * @param changeType [Int] that corresponds to the experience type.
     */
    override fun showRange(index: Int, changeType: Int) {
        // index counts minutes from midnight. For example, 615 gives hours 10 and minutes 15,
        // shown as "10:15" with a minute angle of 90 and an hour angle of 300 + 90/12 = 307.5.
        val hours = index.hour
        val minutes = index.minuteOfHour
        // Only changeType 1 draws a line; every other value draws a point.
        if (changeType == 1) {
            // hourAngle adds 30 degrees per hour and does not wrap, so 13:00 gives 390, not 30.
            // minuteAngle is 6 degrees per minute, and its integer division is exact.
            view?.showValueLine(hours.formatTime(minutes), hours.hourAngle(minutes),
                    minutes.minuteAngle())
        } else {
            view?.showValuePoint(hours.formatTime(minutes), hours.hourAngle(minutes),
                    minutes.minuteAngle())
        }
    }

    /**
     * Triggers the remove of a experience from the dedicated endpoint for it.
     *
     * @param id [Int] corresponding to the id of the experience to be removed.
     */
    override fun showPosition(id: Int) {
        view?.hideLoading()
        // The retry tag and id passed on failure must match the REMOVE_EXPERIENCE branch of
        // onRetryCall.
        model?.getExperience(id)
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(
                        {
                            view?.showEmptyState()
                            view?.showMessageRes(id)
                            onInstallationElementsChanged()
                        },
                        {
                            handleError(it, "REMOVE_EXPERIENCE", this, null, null, id)
                        }
                )
    }

    /**
     * Transform a [ApiExperience] into a [NewExperienceModelHelper].
     *
     * @param apiExperience [ApiExperience] corresponding to the experience to be converted.
     * @return [NewExperienceModelHelper] corresponding to the converted experience.
     */
    override fun toExperienceModel(apiExperience: ApiExperience): NewExperienceModelHelper {
        val model = NewExperienceModelHelper()
        model.id = apiExperience.id
        model.name = apiExperience.name
        // A null type, subtype or icon leaves the helper's default value for that field.
        apiExperience.type?.let { model.experienceType = it }
        apiExperience.subtype?.let { model.experienceSubtype = it }
        apiExperience.icon?.let { model.iconExperience = apiExperience.icon ?: "" }
        // The installation name is stored first and stays as the room name only when roomId is
        // null. A non-null roomId overwrites it below.
        model.roomId = apiExperience.roomId
        // Default room name if roomId = null
        model.roomName = InstallationRepository(Realm.getDefaultInstance())
                .getInstallation(installationId)
                .name ?: ""
        // Get Rooms
        val rooms = InstallationRepository().getRooms(installationId)
        // Get room name
        apiExperience.roomId?.let { model.roomName = getRoomNameById(it, rooms, view?.viewContext) ?: "" }
        // Get triggers shortcut button
        if (apiExperience.deviceTriggers.size > 0) {
            // Devices whose stored info reports a battery are also added to shortcutsToWakeUp.
            model.deviceTriggers = toArrayList(apiExperience.deviceTriggers)
            for (idDevice in model.deviceTriggers) {
                if (InstallationRepository(Realm.getDefaultInstance())
                                .findDevice(installationId, idDevice)
                                .deviceInfo
                                .battery
                                .hasBattery) model.shortcutsToWakeUp.add(idDevice)
            }
        }
        //Get sensor triggers
        if (apiExperience.binarySensorTriggers.size > 0) {
            model.sensorsTriggers = buildSensorTriggerHelpers(apiExperience,installationId)
        }
        // Get weekdays and time to start
        apiExperience.startWeekdays?.let { model.startWeekdays = toArrayList(it) }
        // A null or empty startTime leaves the model's default value in place. The same holds for
        // stopTime below.
        if (!apiExperience.startTime.isNullOrEmpty()) {
            model.startTime = apiExperience.startTime
                    ?.substring(0, apiExperience.startTime?.length ?: 0) ?: ""
        }
        // Get weekdays to stop and time
        apiExperience.stopWeekdays?.let {
            model.stopWeekdays = toArrayList(it)
        }
        if (!apiExperience.stopTime.isNullOrEmpty()) {
            model.stopTime = apiExperience.stopTime
                    ?.substring(0, apiExperience.stopTime?.length ?: 0) ?: ""
        }
        // Get data of first step and the device changes
        model.steps.add(StepsModelHelper())
        // One empty step is always added, and only the device changes of the first API step are
        // read. Later steps are not copied.
        if (apiExperience.steps.size > 0) {
            model.devicesInCustomList = fillDeviceTypes(toDeviceChangesHelpersWithState(
                    toArrayList(apiExperience.steps[0]?.deviceChanges), installationId
            ), installationId)
        }
        model.enabled = apiExperience.enabled
        return model
    }

    /**
     * Triggers the creation of a new experience.
     *
     * @param newExperienceModelHelper [NewExperienceModelHelper] corresponding to the experience to be created.
     */
    override fun showExperience(newExperienceModelHelper: NewExperienceModelHelper) {
        view?.hideLoading()
        // isNew is always true here, unlike updateExperience, where the caller decides.
        model?.createExperience(toNewExperienceModel(newExperienceModelHelper,
                true,
                installationId))
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(
                        {
                            // Update experience into realm database
                            InstallationRepository(Realm.getDefaultInstance()).updateExperience(installationId, it)
                            // The store is updated with the server's copy before the view is
                            // refreshed and onInstallationElementsChanged runs.
                            view?.showEmptyState()
                            view?.showTitleRes(it.id)
                            onInstallationElementsChanged()
                        },
                        {
                            // Log the error and handle it
                            if (Log.isLoggable(loggerTag, Log.WARN))
                                it.printStackTrace().apply{
                                Log.w(loggerTag, Unit.toString())}
                            handleError(
                                    it,
                                    "CREATE_EXPERIENCE",
                                    this,
                                    object : BasePresenter.ErrorHandler {
                                        override fun handle(apiErrorResponse: ApiErrorResponse) {
                                            // Only a 409 status triggers hideProgress4; other
                                            // statuses add nothing in this handler.
                                            if (apiErrorResponse.status == 409) view?.hideProgress4()
                                        }
                                    },
                                    null,
                                    newExperienceModelHelper)
                        }
                )
    }

    /**
     * Triggers the update of an experience.
     *
     * @param newExperienceModelHelper [NewExperienceModelHelper] corresponding to the experience to be updated.
     * @param isNewExperience [Boolean] corresponding to the flag to say if its a new experience.
     */
    override fun updateExperience(newExperienceModelHelper: NewExperienceModelHelper, isNewExperience: Boolean) {
        view?.hideLoading()
        // The converted model travels inside NewExperienceChangesModel.changes, and
        // isNewExperience is passed through unchanged.
        model?.updateExperience(NewExperienceChangesModel().apply {
            changes = toNewExperienceModel(newExperienceModelHelper,
                    isNewExperience,
                    installationId)
        })?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(
                        {
                            // Update experience into realm database
                            InstallationRepository(Realm.getDefaultInstance()).updateExperience(installationId, it)
                            view?.showEmptyState()
                            view?.showTitleRes(it.id)
                            onInstallationElementsChanged()
                        },
                        {
                            // Log the error and handle it
                            if (Log.isLoggable(loggerTag, Log.WARN))
                                it.printStackTrace().apply{
                                Log.w(loggerTag, Unit.toString())}
                            // argument1 and argument2 are read back by position in the
                            // UPDATE_EXPERIENCE branch of onRetryCall.
                            handleError(
                                    it,
                                    "UPDATE_EXPERIENCE",
                                    this,
                                    object : BasePresenter.ErrorHandler {
                                        override fun handle(apiErrorResponse: ApiErrorResponse) {
                                            if (apiErrorResponse.status == 409) view?.hideProgress4()
                                        }
                                    },
                                    null,
                                    newExperienceModelHelper,
                                    isNewExperience
                            )
                        }
                )
    }

    /**
     * Show the new experience name depending of the time.
     *
     * @param hour [String] corresponding to the time to be evaluated.
     * @param subtitleEnabled [Boolean] if subtitle enabled show the correct subtitle,
     * otherwise show the default one.
     */
    override fun setExperienceName(hour: String, subtitleEnabled: Boolean) {
        // hour must hold two-digit hours and minutes at fixed positions, as in "07:30", which
        // gives index 450. A shorter string or non-digits at those positions throws.
        val hours = hour.substring(0, 2).toInt()
        val minutes = hour.substring(3, 5).toInt()
        val index = (hours * 60) + minutes
        // Both branches receive the same minute index; subtitleEnabled only chooses which view
        // method gets it.
        if (subtitleEnabled) view?.showSubtitleRes(index) else view?.showErrorRes(index)
    }

    /**
     * Handles an error response by a retry call.
     *
     * @param list [ArrayList] with the arguments of the failed call.
     */
    override fun onRetryCall(call: String, list: ArrayList<Any>?) {
        // Each branch re-runs its call only when the stored arguments have the expected types.
        // Otherwise the retry is dropped without notice.
        when (call) {
            "CREATE_EXPERIENCE" -> if (list.run { this != null &&
                            this[0] is NewExperienceModelHelper }) {
                showExperience(list!![0] as NewExperienceModelHelper)
            }
            "REMOVE_EXPERIENCE" -> if (list.run { this != null && this[0] is Int }) {
                showPosition(list!![0] as Int)
            }
            "UPDATE_EXPERIENCE" -> if (list.run { this != null &&
                            this[0] is NewExperienceModelHelper &&
                            this[1] is Boolean }) {
                updateExperience(
                        list!![0] as NewExperienceModelHelper,
                        list[1] as Boolean
                )
            }
        }
    }

    /**
     * Transform the time in minutes to hours.
     *
     * @return [Int] corresponding to the time in hours.
     */
    private val Int.hour: Int
        get() = this.div(60)

    /**
     * Obtain the angle for the hour value.
     *
     * @param minutes [Int] corresponding to the minutes.
     * @return [Float] corresponding to the hour angle.
     */
    private fun Int.hourAngle(minutes: Int): Float = ((this * 360) / 12 +
                                                      (minutes.minuteAngle() / 12))

    /**
     * Format the time to the correct format.
     *
     * @param minutes [Int] corresponding to the minutes.
     * @return [String] corresponding to the time.
     */
    private fun Int.formatTime(minutes: Int): String {
        val hour = this.toString()
        var minute = minutes.toString()
        // Format minutes
        if (minute.length == 1) minute = "0$minute"
        // Each part is padded only when it has one digit, so hours 7 and minutes 5 give "07:05".
        return "${(if (hour.length == 1) "0" else "")}$hour:$minute"
    }

    /**
     * Transform the time in minutes to minutes of hour.
     *
     * @return [Int] corresponding to the minutes of hour.
     */
    private val Int.minuteOfHour: Int
        get() = this.rem(60)

    /**
     * Obtain the angle for the minute value.
     *
     * @return [Float] corresponding to the minute angle.
     */
    private fun Int.minuteAngle(): Float = ((this * 360) / 60).toFloat()
}
