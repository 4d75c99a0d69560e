/*
 * Presenter that turns experience screen actions into repository calls for creating, updating and
 * removing experiences, running each on the io scheduler and handing results back on the Android
 * main thread. Success handlers write the server's ApiExperience into InstallationRepository
 * through a default Realm, then notify the view and call onInstallationElementsChanged. Error
 * handlers pass a call tag and its arguments to handleError, and onRetryCall matches those same
 * tags to replay the request. It also maps an ApiExperience into a NewExperienceModelHelper and
 * turns minutes of the day into clock text and hand angles.
 */
package app.device.ui

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import android.util.Log
import presenters.BasePresenter
import app.data.providers.ExperienceRepositoryContract
import app.database.InstallationRepository
import app.dialog.ApiErrorHelper
import app.dialog.ExperienceMapper
import app.dialog.InstallationView
import app.experience.ExperienceView
import com.selranex.walia.data.model.DeviceChangesModelHelper
import com.selranex.walia.data.model.NewExperienceChangesModel
import com.selranex.walia.data.model.NewExperienceModelHelper
import com.selranex.walia.data.model.Room
import com.selranex.walia.data.model.StepsModelHelper
import com.selranex.walia.data.network.vellania.ApiExperience
import com.selranex.walia.data.network.error.ApiErrorResponse
import io.realm.Realm

class ExperiencePresenter3<V : ExperienceView, I : ExperienceRepositoryContract>(interactor: I) : BasePresenter<V, I>(interactor), ExperienceNameView<V, I> {
    /**
     * Reached from the success callback in showPosition; the Unit result carries nothing, so only
     * the position tells the view which entry to drop before elements are refreshed.
     */
    private fun removeExperienceSuccess(experiencePresenter: ExperiencePresenter3<*, *>, position: Int, void: Unit) {
        experiencePresenter.view?.onExperienceRemoved(position)
        experiencePresenter.onInstallationElementsChanged()
    }

    /**
     * The server's version is stored under the presenter's installationId before the view is told,
     * so onExperienceSaved and onInstallationElementsChanged run once the local store already
     * holds it.
     */
    private fun updateExperienceSuccess(experiencePresenter: ExperiencePresenter3<*, *>, apiExperience: ApiExperience) {
        val realm = Realm.getDefaultInstance()
        val installationStore = InstallationRepository(realm)
        val installationId: String = experiencePresenter.installationId
        installationStore.updateExperience(installationId, apiExperience)
        experiencePresenter.view?.onExperienceSaved(apiExperience.id)
        experiencePresenter.onInstallationElementsChanged()
    }

    /**
     * The tag "UPDATE_EXPERIENCE" with the model and isSurface, in that order, is what onRetryCall
     * expects, so a retry replays updateExperience with both values; only status 409 gets its own
     * handling, through showConflictError.
     */
    private fun updateExperienceError(experiencePresenter: ExperiencePresenter3<*, *>, experienceModel: NewExperienceModelHelper, isSurface: Boolean, th: Throwable) {
        val TAG: String? = experiencePresenter.loggerTag
        // The stack trace is printed only when warnings are loggable for this tag.
        if (Log.isLoggable(TAG, Log.WARN)) {
            th.printStackTrace()
            Log.w(TAG, Unit.toString())
        }
        experiencePresenter.handleError(th, "UPDATE_EXPERIENCE", experiencePresenter, object : BasePresenter.ErrorHandler {
            override fun handle(apiErrorResponse: ApiErrorResponse) {
                // The null check comes first because casting a null status to Int would fail, so a
                // response without a status skips the conflict path.
                if (apiErrorResponse.status != null && apiErrorResponse.status as Int == 409) {
                    experiencePresenter.view?.showConflictError()
                }
            }
        }, null, experienceModel, isSurface)
    }

    /**
     * Same flow as an update, but the id passed to onExperienceSaved is the one the server
     * returned for the new experience.
     */
    private fun createExperienceSuccess(experiencePresenter: ExperiencePresenter3<*, *>, apiExperience: ApiExperience) {
        val realm = Realm.getDefaultInstance()
        InstallationRepository(realm).updateExperience(experiencePresenter.installationId, apiExperience)
        experiencePresenter.view?.onExperienceSaved(apiExperience.id)
        experiencePresenter.onInstallationElementsChanged()
    }

    /**
     * Only the model is passed as a retry argument, matching the single element that the
     * CREATE_EXPERIENCE branch of onRetryCall checks.
     */
    private fun createExperienceError(experiencePresenter: ExperiencePresenter3<*, *>, experienceModel: NewExperienceModelHelper, th: Throwable) {
        val TAG: String? = experiencePresenter.loggerTag
        if (Log.isLoggable(TAG, Log.WARN)) {
            th.printStackTrace()
            Log.w(TAG, Unit.toString())
        }
        experiencePresenter.handleError(th, "CREATE_EXPERIENCE", experiencePresenter, object : BasePresenter.ErrorHandler {
            override fun handle(apiErrorResponse: ApiErrorResponse) {
                if (apiErrorResponse.status != null && apiErrorResponse.status as Int == 409) {
                    experiencePresenter.view?.showConflictError()
                }
            }
        }, null, experienceModel)
    }

    /**
     * Dispatches on the tag given to handleError and checks each argument's type before casting,
     * so an unknown tag, a null list or a mismatched type does nothing; for example
     * "UPDATE_EXPERIENCE" with [model, true] calls updateExperience(model, true).
     */
    override fun onRetryCall(call: String, args: ArrayList<Any>?) {
        when (call) {
            "REMOVE_EXPERIENCE" -> if (args != null && args.get(0) is Int) {
                showPosition(args.get(0) as Int)
            }
            "CREATE_EXPERIENCE" -> if (args != null && args.get(0) is NewExperienceModelHelper) {
                showExperience(args.get(0) as NewExperienceModelHelper)
            }
            "UPDATE_EXPERIENCE" -> if (args != null && args.get(0) is NewExperienceModelHelper && args.getOrNull(1) is Boolean) {
                updateExperience(args.get(0) as NewExperienceModelHelper, args.get(1) as Boolean)
            }
        }
    }

    /**
     * The position is the only retry argument and no ErrorHandler is given, so a removal failure
     * gets no status-specific handling here.
     */
    private fun removeExperienceError(experiencePresenter: ExperiencePresenter3<*, *>, position: Int, th: Throwable) {
        experiencePresenter.handleError(th, "REMOVE_EXPERIENCE", experiencePresenter, null, null, position)
    }

    /**
     * Builds the helper field by field: the room name is looked up only when roomId is set, and
     * the schedule is copied only when both weekdays and start time are present.
     */
    override fun toExperienceModel(apiExperience: ApiExperience): NewExperienceModelHelper? {
        val experienceModel = NewExperienceModelHelper()
        experienceModel.id = apiExperience.id
        experienceModel.name = apiExperience.name
        experienceModel.iconExperience = apiExperience.icon ?: ""
        if (apiExperience.roomId != null) {
            //look for the rooms of the installation
            val list: ArrayList<Room> = InstallationRepository().getRooms(installationId)
            //Put the roomId and look for its name in the rooms
            experienceModel.roomId = apiExperience.roomId
            experienceModel.roomName = InstallationView.getRoomNameById(apiExperience.roomId, list, view?.getViewContext()) ?: ""
        }
        if (apiExperience.startWeekdays != null && apiExperience.startTime != null) {
            experienceModel.startWeekdays = ApiErrorHelper.toArrayList(apiExperience.startWeekdays)
            experienceModel.startTime = apiExperience.startTime?.substring(0, apiExperience.startTime?.length ?: -3) ?: ""
        }
        // Step 0 is added before anything reads it, so steps[0] exists for the delay assignment
        // below.
        experienceModel.steps.add(StepsModelHelper())
        val deviceChangesStep0 = ApiErrorHelper.toArrayList(apiExperience.steps?.get(0)?.deviceChanges)
        val devices = ExperienceMapper.toDeviceChangesHelpersWithState(deviceChangesStep0, installationId)
        val experienceConfigurationDevices: ArrayList<DeviceChangesModelHelper> = ExperienceMapper.fillDeviceTypes(devices, installationId)

        //Set the delay on the StepModelHelper from the ramp of the first device change
        val ramp = apiExperience.steps?.get(0)
                ?.deviceChanges
                ?.takeIf { it.isNotEmpty() }
                ?.get(0)
                ?.changes
                ?.multilevel
                ?.defaultValue
                ?.ramp ?: 0
        // The ramp comes from the first device change of step 0, or 0 if there is none; integer
        // division by 60 gives the step delay, so a ramp of 150 gives a delay of 2.
        ramp.let { experienceModel.steps[0].delay = it.div(60) }
        //Update the ramp for every dimmerDevice
        for (experienceConfigurationDevice in experienceConfigurationDevices) {
            // Only multilevel devices of subtype default receive the shared ramp and go into
            // dimmerDevicesInGoodMorning; other step 0 devices are not added to any list.
            if (experienceConfigurationDevice.deviceType.equals("multilevel") && experienceConfigurationDevice.deviceSubType.equals("default")) {
                experienceConfigurationDevice.ramp = ramp
                experienceModel.dimmerDevicesInGoodMorning.add(experienceConfigurationDevice)
            }
        }
        // Only steps[1] is read for the second step, even when the API sends more steps.
        if (apiExperience?.steps?.size!! > 1) {
            //More than 1 step
            //Add StepModelHelper
            experienceModel.steps.add(StepsModelHelper())
            val deviceChangesStep1 = apiExperience.steps?.get(1)?.deviceChanges
            val devices1 = ExperienceMapper.toDeviceChangesHelpersWithState(ApiErrorHelper.toArrayList(deviceChangesStep1), installationId)
            for (experienceConfigurationDevice1 in ExperienceMapper.fillDeviceTypes(devices1, installationId)) {
                if (experienceConfigurationDevice1.deviceType.equals("multilevel") && experienceConfigurationDevice1.deviceSubType.equals("blinds") || experienceConfigurationDevice1.deviceSubType.equals("slats")) {
                    experienceModel.blindDevicesInGoodMorning.add(experienceConfigurationDevice1)
                }
                // Sockets and switches go into devicesInCustomList; a device can be checked
                // against both conditions in the same pass.
                if (experienceConfigurationDevice1.deviceType.equals("socket") || experienceConfigurationDevice1.deviceType.equals("switch")) {
                    experienceModel.devicesInCustomList.add(experienceConfigurationDevice1)
                }
            }
            // Unlike step 0, step 1 takes its delay directly from the API; if that delay is
            // absent, the default from StepsModelHelper stays.
            apiExperience.steps?.get(1)?.delay?.toInt()?.let { experienceModel.steps[1].delay = it }
        }
        experienceModel.enabled = apiExperience.enabled
        return experienceModel
    }

    override fun updateExperience(experienceModel: NewExperienceModelHelper, isSurface: Boolean) {
        view?.hideLoading()
        // The helper is mapped with isSurface and wrapped in NewExperienceChangesModel; if model
        // is null, no request is made and neither callback runs.
        model?.updateExperience(NewExperienceChangesModel().apply { changes = ExperienceMapper.toNewExperienceModel(experienceModel, isSurface, installationId) })?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())?.subscribe({ s -> updateExperienceSuccess(this, s) }, { th: Throwable -> updateExperienceError(this, experienceModel, isSurface, th) })
    }

    /**
     * Reads fixed positions, so the input must be at least five characters with digits at 0-1 and
     * 3-4, for example "07:30" gives 7*60+30 = 450; a shorter string or non-digits throw.
     */
    override fun showNameError(time: String) {
        // "HH:mm" converted to minutes of the day
        val minutes = Integer.parseInt(time.substring(0, 2)) * 60 + Integer.parseInt(time.substring(3, 5))
        view?.setTimeInMinutes(minutes)
    }

    /**
     * minutesOfDay 450 shows "07:30".
     */
    override fun showSelectedIndex(minutesOfDay: Int) {
        val hours = toHours(minutesOfDay)
        val minutes = toMinuteOfHour(minutesOfDay)
        // For 450 the hour angle is 7*30 + 180/12 = 225 and the minute angle is 30*6 = 180.
        view?.showTime(formatTime(hours, minutes), toHourAngle(hours, minutes), toMinuteAngle(minutes))
    }

    private fun toHourAngle(hours: Int, minutes: Int): Float {
        // The hour part uses Int arithmetic (30 degrees per hour), and the minute angle divided by
        // 12 adds the hand's progress within the hour.
        return (hours * 360 / 12 + toMinuteAngle(minutes) / 12).toFloat()
    }

    private fun formatTime(hours: Int, minutes: Int): String {
        var hoursText: String = hours.toString()
        var minutesText: String = minutes.toString()
        // Pads each part to two digits, so 5 hours and 3 minutes become "05:03".
        if (minutesText.length == 1) {
            minutesText = "0$minutesText"
        }
        if (hoursText.length == 1) {
            hoursText = "0$hoursText"
        }
        return "" + hoursText + ":" + minutesText
    }

    private fun toMinuteAngle(minutes: Int): Float {
        // Six degrees per minute; the product is a whole number, so computing it as Int first
        // loses nothing.
        return (minutes * 360 / 60).toFloat()
    }

    private fun toHours(minutesOfDay: Int): Int {
        // 1439 minutes gives hour 23 here and minute 59 from toMinuteOfHour.
        return minutesOfDay / 60
    }

    private fun toMinuteOfHour(minutesOfDay: Int): Int {
        return minutesOfDay % 60
    }

    override fun showPosition(position: Int) {
        view?.hideLoading()
        // Its success is handled as a removal through removeExperienceSuccess, and a
        // REMOVE_EXPERIENCE retry comes back here with the same position.
        model?.getExperience(position)?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())?.subscribe({ result -> removeExperienceSuccess(this, position, result) }, { th: Throwable -> removeExperienceError(this, position, th) })
    }

    override fun showExperience(experienceModel: NewExperienceModelHelper) {
        view?.hideLoading()
        // Creation always maps with isSurface set to true, unlike updateExperience, which passes
        // the caller's flag.
        model?.createExperience(ExperienceMapper.toNewExperienceModel(experienceModel, true, installationId))?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())?.subscribe({ s -> createExperienceSuccess(this, s) }, { th: Throwable -> createExperienceError(this, experienceModel, th) })
    }

}
