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
    private lateinit var pendingUpdateModel: NewExperienceModelHelper
    private var pendingUpdateFlag: Boolean = false
    private lateinit var pendingCreateModel: NewExperienceModelHelper
    private fun removeExperienceSuccess(experiencePresenter: ExperiencePresenter3<*, *>, position: Int, void: Unit) {
        val experienceView = experiencePresenter.view as ExperienceView?
        experienceView?.onExperienceRemoved(position)
        experiencePresenter.onInstallationElementsChanged()
    }

    private fun updateExperienceSuccess(experiencePresenter: ExperiencePresenter3<*, *>, apiExperience: ApiExperience) {
        val realm = Realm.getDefaultInstance()
        val installationStore = InstallationRepository(realm)
        val installationId: String = experiencePresenter.installationId
        // The local store is written before the view is told, so a view reading the store sees the
        // saved experience.
        installationStore.updateExperience(installationId, apiExperience)
        val experienceView = experiencePresenter.view as ExperienceView?
        val id = apiExperience.id
        experienceView?.onExperienceSaved(id)
        experiencePresenter.onInstallationElementsChanged()
    }

    private fun updateExperienceError(experiencePresenter: ExperiencePresenter3<*, *>, th: Throwable) {
        val TAG: String? = experiencePresenter.loggerTag
        // Level 5 is Log.WARN, so the stack trace is printed only when warnings are loggable for
        // this tag.
        if (Log.isLoggable(TAG, 5)) {
            th.printStackTrace()
            Log.w(TAG, Unit.toString())
        }
        experiencePresenter.handleError(th, "UPDATE_EXPERIENCE", experiencePresenter, object : BasePresenter.ErrorHandler {
            override fun handle(apiErrorResponse: ApiErrorResponse) {
                // Only a 409 Conflict gets extra handling here; other API errors get none from
                // this handler.
                if (apiErrorResponse.status != null && apiErrorResponse.status as Int == 409) {
                    val experienceView = experiencePresenter.view as ExperienceView?
                    experienceView?.showConflictError()
                }
            }
        }, null, experiencePresenter.pendingUpdateModel, experiencePresenter.pendingUpdateFlag)
    }

    private fun createExperienceSuccess(experiencePresenter: ExperiencePresenter3<*, *>, apiExperience: ApiExperience) {
        val realm = Realm.getDefaultInstance()
        // Creation also goes through updateExperience to write the server's copy into the local
        // store.
        InstallationRepository(realm).updateExperience(experiencePresenter.installationId, apiExperience)
        val experienceView = experiencePresenter.view as ExperienceView?
        val id = apiExperience.id
        experienceView?.onExperienceSaved(id)
        experiencePresenter.onInstallationElementsChanged()
    }

    private fun createExperienceError(experiencePresenter: ExperiencePresenter3<*, *>, th: Throwable) {
        val TAG: String? = experiencePresenter.loggerTag
        if (Log.isLoggable(TAG, 5)) {
            th.printStackTrace()
            Log.w(TAG, Unit.toString())
        }
        experiencePresenter.handleError(th, "CREATE_EXPERIENCE", experiencePresenter, object : BasePresenter.ErrorHandler {
            override fun handle(apiErrorResponse: ApiErrorResponse) {
                if (apiErrorResponse.status != null && apiErrorResponse.status as Int == 409) {
                    val experienceView = experiencePresenter.view as ExperienceView?
                    experienceView?.showConflictError()
                }
            }
        }, null, experiencePresenter.pendingCreateModel)
    }

    /**
     * Each key matches the tag passed to handleError; a retry is dropped when the saved arguments
     * are missing or of the wrong type.
     */
    override fun onRetryCall(str: String, arrayList: ArrayList<Any>?) {
        when (str) {
            "REMOVE_EXPERIENCE" -> if (arrayList != null && arrayList.get(0) is Int) {
                showPosition(arrayList.get(0) as Int)
            }
            "CREATE_EXPERIENCE" -> if (arrayList != null && arrayList.get(0) is NewExperienceModelHelper) {
                showExperience(arrayList.get(0) as NewExperienceModelHelper)
            }
            "UPDATE_EXPERIENCE" -> if (arrayList != null && arrayList.get(0) is NewExperienceModelHelper && arrayList.getOrNull(1) is Boolean) {
                updateExperience(arrayList.get(0) as NewExperienceModelHelper, arrayList.get(1) as Boolean)
            }
        }
    }

    private fun removeExperienceError(experiencePresenter: ExperiencePresenter3<*, *>, position: Int, th: Throwable) {
        // position is kept as the retry argument and read back at index 0 under REMOVE_EXPERIENCE.
        experiencePresenter.handleError(th, "REMOVE_EXPERIENCE", experiencePresenter, null, null, position)
    }

    override fun toExperienceModel(apiExperience: ApiExperience): NewExperienceModelHelper? {
        var experienceModelD: NewExperienceModelHelper = NewExperienceModelHelper()
        experienceModelD.id = apiExperience.id
        experienceModelD.name = apiExperience.name
        // A missing icon becomes an empty string.
        experienceModelD.iconExperience = apiExperience.icon ?: ""
        if (apiExperience.roomId != null) {
            //look for the rooms of the installation
            val list: ArrayList<Room> = InstallationRepository().getRooms(installationId)
            //Put the roomId and look for its name in the rooms
            experienceModelD.roomId = apiExperience.roomId
            // The view context is null when no view is attached.
            experienceModelD.roomName = InstallationView.getRoomNameById(apiExperience.roomId, list, (view as ExperienceView?)?.getViewContext()) ?: ""
        }
        // Weekdays and start time are copied only when both are present.
        if (apiExperience?.startWeekdays != null && apiExperience.startTime != null) {
            experienceModelD.startWeekdays = ApiErrorHelper.toArrayList(apiExperience.startWeekdays)
            experienceModelD.startTime = apiExperience.startTime?.substring(0, apiExperience.startTime?.length ?: -3) ?: ""
        }
        // Step 0 is always added; a second step only when the server sent more than one.
        experienceModelD.steps.add(StepsModelHelper())
        // When steps is present it must hold at least one entry, since get(0) on an empty list
        // throws.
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
        // Integer division truncates, so a ramp of 150 gives a step-0 delay of 2, and a missing
        // ramp gives 0.
        ramp.let { (experienceModelD.steps.get(0) as StepsModelHelper).delay = it.div(60) }
        //Update the ramp for every dimmerDevice
        for (experienceConfigurationDevice in experienceConfigurationDevices) {
            // Only multilevel devices with subtype "default" take the step-0 ramp.
            if (experienceConfigurationDevice.deviceType.equals("multilevel") && experienceConfigurationDevice.deviceSubType.equals("default")) {
                experienceConfigurationDevice.ramp = ramp
                experienceModelD.dimmerDevicesInGoodMorning.add(experienceConfigurationDevice)
            }
        }
        // steps must be non-null here; a null list throws at this check.
        if (apiExperience?.steps?.size!! > 1) {
            //More than 1 step
            //Add StepModelHelper
            experienceModelD.steps.add(StepsModelHelper())
            val deviceChangesStep1 = apiExperience.steps?.get(1)?.deviceChanges
            val devices1 = ExperienceMapper.toDeviceChangesHelpersWithState(ApiErrorHelper.toArrayList(deviceChangesStep1), installationId)
            for (experienceConfigurationDevice1 in ExperienceMapper.fillDeviceTypes(devices1, installationId)) {
                if (experienceConfigurationDevice1.deviceType.equals("multilevel") && experienceConfigurationDevice1.deviceSubType.equals("blinds") || experienceConfigurationDevice1.deviceSubType.equals("slats")) {
                    experienceModelD.blindDevicesInGoodMorning.add(experienceConfigurationDevice1)
                }
                if (experienceConfigurationDevice1.deviceType.equals("socket") || experienceConfigurationDevice1.deviceType.equals("switch")) {
                    experienceModelD.devicesInCustomList.add(experienceConfigurationDevice1)
                }
            }
            // Unlike step 0, the step-1 delay is copied as is, without dividing by 60.
            apiExperience.steps?.get(1)?.delay?.toInt()?.let { (experienceModelD.steps.get(1) as StepsModelHelper).delay = it }
        }
        experienceModelD.enabled = apiExperience.enabled
        return experienceModelD
    }

    override fun updateExperience(experienceModelD: NewExperienceModelHelper, z: Boolean) {
        (view as ExperienceView?)?.hideLoading()
        pendingUpdateModel = experienceModelD
        pendingUpdateFlag = z
        val experienceRepositoryB = model as ExperienceRepositoryContract?
        if (experienceRepositoryB != null) experienceRepositoryB.updateExperience(NewExperienceChangesModel().apply { changes = ExperienceMapper.toNewExperienceModel(experienceModelD, z, installationId) }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({ s -> updateExperienceSuccess(this, s) }, { th: Throwable -> updateExperienceError(this, th) })
    }

    /**
     * Expects two-digit fields at fixed offsets: "07:30" gives 7 * 60 + 30 = 450.
     */
    override fun showNameError(str: String) {
        // "HH:mm" converted to minutes of the day
        val minutes = Integer.parseInt(str.substring(0, 2)) * 60 + Integer.parseInt(str.substring(3, 5))
        (view as ExperienceView?)?.setTimeInMinutes(minutes)
    }

    /**
     * i is minutes of the day: 450 shows "07:30".
     */
    override fun showSelectedIndex(i: Int) {
        val hours = toHours(i)
        val minutes = toMinuteOfHour(i)
        (view as ExperienceView?)?.showTime(formatTime(hours, minutes), toHourAngle(hours, minutes), toMinuteAngle(minutes))
    }

    private fun toHourAngle(i: Int, i2: Int): Float {
        // Hours give 30 degrees each, plus a twelfth of the minute angle: 7:30 gives 210 + 15 =
        // 225.
        return (i * 360 / 12 + toMinuteAngle(i2) / 12).toFloat()
    }

    /**
     * Pads each part to two digits: 7 and 5 give "07:05".
     */
    private fun formatTime(i: Int, i2: Int): String {
        var valueOf: String = i.toString()
        var valueOf2: String = i2.toString()
        if (valueOf2.length == 1) {
            valueOf2 = "0$valueOf2"
        }
        if (valueOf.length == 1) {
            valueOf = "0$valueOf"
        }
        return "" + valueOf + ":" + valueOf2
    }

    private fun toMinuteAngle(i: Int): Float {
        // Each minute is 6 degrees: 30 minutes gives 180.
        return (i * 360 / 60).toFloat()
    }

    private fun toHours(i: Int): Int {
        return i / 60
    }

    private fun toMinuteOfHour(i: Int): Int {
        return i % 60
    }

    /**
     * A failure is retried under REMOVE_EXPERIENCE with the same position.
     */
    override fun showPosition(position: Int) {
        (view as ExperienceView?)?.hideLoading()
        val experienceRepositoryB = model as ExperienceRepositoryContract?
        if (experienceRepositoryB != null) experienceRepositoryB.getExperience(position).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({ result -> removeExperienceSuccess(this, position, result) }, { th: Throwable -> removeExperienceError(this, position, th) })
    }

    override fun showExperience(experienceModelD: NewExperienceModelHelper) {
        (view as ExperienceView?)?.hideLoading()
        pendingCreateModel = experienceModelD
        val experienceRepositoryB = model as ExperienceRepositoryContract?
        if (experienceRepositoryB != null) experienceRepositoryB.createExperience(ExperienceMapper.toNewExperienceModel(experienceModelD, true, installationId)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({ s -> createExperienceSuccess(this, s) }, { th: Throwable -> createExperienceError(this, th) })
    }

}
