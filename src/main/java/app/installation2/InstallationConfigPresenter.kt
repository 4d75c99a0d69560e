/*
 * Runs the gateway configuration wizard as a chain of steps. setProcessStep builds the step for an
 * id through buildStep, which reads the current sub-process and installation, stores it as
 * currentStep and then shows a fragment by tag, shows an info fragment or runs the step's block.
 * Blocks start calls through run, whose success handlers call setProcessStep again, so one step
 * leads to the next; failures go to onStepError. processData collects values from calls and
 * screens, and subProcessId picks the branches and can change mid-flow. setSubProcess should come
 * before the first step, and release ends the pending calls.
 */
package app.installation2

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import app.database.InstallationRepository
import app.installation.InstallationProcessApi
import io.realm.Realm
import com.selranex.walia.R
import com.selranex.walia.data.enums.CommunicationType
import com.selranex.walia.data.enums.InstallationConfigProcessStepsId
import com.selranex.walia.data.enums.InstallationConfigProcessStepsId.*
import com.selranex.walia.data.enums.InstallationConfigSubProcessId
import com.selranex.walia.data.enums.InstallationConfigSubProcessId.*
import com.selranex.walia.data.model.InfoScreenButtonModel
import com.selranex.walia.data.model.InfoScreenModel
import com.selranex.walia.data.model.InstallationConfigProcessDataModel
import com.selranex.walia.data.model.InstallationConfigProcessStep
import com.selranex.walia.data.model.InstallationConfigProcessStepActions
import com.selranex.walia.data.network.installation.ApiInstallationBackUp
import com.selranex.walia.data.network.vellania.ApiRestoreGateway
import presenters.BasePresenter
import ui.installation.InstallationInfoView
import ui.installation.InstallationInfoFragment
import java.util.ArrayList
import java.util.concurrent.TimeUnit

/**
 * Runs the gateway configuration wizard: each step shows a step screen (by its tag), an info screen
 * whose buttons pick the next step, or runs a call whose result picks the next step. Where a step
 * leads depends on the sub-process.
 */
class InstallationConfigPresenter<V : InstallationInfoView, I : InstallationProcessApi>(interactor: I) :
    BasePresenter<V, I>(interactor), InstallationConfigContract<V, I> {

    /**
     * Starts as INITIAL. It picks the next step in many branches, keys each step's actions and
     * picks the error and exit steps.
     */
    private var subProcessId = INITIAL
    /**
     * Null until the first step is built, so setStepIndex and finishConfiguration do nothing
     * before then.
     */
    private var currentStep: InstallationConfigProcessStep? = null
    /**
     * One instance kept for the whole flow and handed to screens by getProcessData. Call results
     * and the setters below fill it, and later steps read it.
     */
    private val processData = InstallationConfigProcessDataModel()
    /**
     * True at first, so steps run as soon as they are asked for.
     */
    private var configEnabled = true
    // A step reached while the screen is paused runs when it resumes.
    private var pendingStepId: InstallationConfigProcessStepsId? = null
    /**
     * Holds every call started by run. clear disposes them but leaves the container usable, so
     * steps started after release still subscribe.
     */
    private val disposables = CompositeDisposable()

    /**
     * The current step is not rebuilt. Its actions stay keyed by the old sub-process, so
     * setStepIndex and finishConfiguration find nothing until a new step is built.
     */
    override fun setSubProcess(subProcessId: InstallationConfigSubProcessId) {
        this.subProcessId = subProcessId
    }

    override fun getSubProcessId(): InstallationConfigSubProcessId = subProcessId

    override fun getProcessData(): InstallationConfigProcessDataModel = processData

    override fun getCurrentStep(): InstallationConfigProcessStep? = currentStep

    /**
     * The SSID of the Wi-Fi the gateway joins; the phone must then be connected to it.
     */
    override fun showError(message: String) {
        // Read by SET_WIFI_SSID_AND_PASS, where a null value is sent as an empty string.
        processData.requiredSSIDConnected = message
    }

    /**
     * The password of the Wi-Fi the gateway joins.
     */
    override fun showMessage(message: String) {
        processData.wifiPassword = message
    }

    /**
     * These are the inputs of START_GATEWAY_RESTORE; without backUpApi that step returns without
     * starting a call.
     */
    override fun showBackUp(installationId: String, backUp: String, backUpApi: ApiInstallationBackUp) {
        processData.restoreInstallationId = installationId
        processData.restoreHardwareToken = backUp
        processData.backUp = backUpApi
    }

    /**
     * Disabling does not cancel running calls. Their success handlers then store their next step
     * as pending instead of showing it.
     */
    override fun setConfigEnabled(enabled: Boolean) {
        configEnabled = enabled
        val pending = pendingStepId
        // Only the last step asked for while disabled is kept and replayed. It is cleared first,
        // so the replay cannot store it again.
        if (enabled && pending != null) {
            pendingStepId = null
            setProcessStep(pending)
        }
    }

    /**
     * Follows the info screen button with that index (its buttons call this, its footer link setStepIndex).
     */
    override fun setProgress(progress: Int) {
        // Same lookup as setStepIndex, through the current sub-process's button list.
        setStepIndex(progress)
    }

    /**
     * Follows the info screen action with that index.
     */
    override fun setStepIndex(stepIndex: Int) {
        // An index outside the list gives null and does nothing. Example: on WELCOME, index 1
        // leads to VIRTUAL_INSTALLATION_DETAIL and index 2 does nothing.
        currentStep?.stepActionsMap?.get(subProcessId)?.actionsStepsIds?.getOrNull(stepIndex)?.let { setProcessStep(it) }
    }

    /**
     * The current step screen is done: goes on to its next step.
     */
    override fun finishConfiguration() {
        // Only screen steps have a success step; on info or call steps this does nothing.
        currentStep?.stepActionsMap?.get(subProcessId)?.onSuccessActionStepId?.let { setProcessStep(it) }
    }

    override fun release() {
        disposables.clear()
    }

    /**
     * While disabled, the step is only remembered and is built later, so it then sees the
     * sub-process and installation current at that time.
     */
    override fun setProcessStep(processStep: InstallationConfigProcessStepsId) {
        if (!configEnabled) {
            pendingStepId = processStep
            return
        }
        val step = buildStep(processStep)
        // Set before the step is shown, so button and finish callbacks from its screen find this
        // step's actions.
        currentStep = step
        val fragmentTag = step.fragmentTag
        val infoScreenModel = step.infoScreenModel
        // A tag takes precedence over an info model, and a block runs only when neither is set.
        when {
            fragmentTag != null -> view?.showMessage(fragmentTag)
            infoScreenModel != null -> view?.onAction(InstallationInfoFragment.newInstance(infoScreenModel, step.id))
            else -> step.block?.run()
        }
    }

    /**
     * onStepError passes step names as call names, and valueOf turns such a name back into the
     * step, which is then rebuilt and run again. A name that is not a step throws
     * IllegalArgumentException.
     */
    override fun onRetryCall(call: String, params: ArrayList<Any>?) {
        setProcessStep(InstallationConfigProcessStepsId.valueOf(call))
    }

    private fun actions(onSuccess: InstallationConfigProcessStepsId? = null,
                        vararg buttons: InstallationConfigProcessStepsId): Map<InstallationConfigSubProcessId, InstallationConfigProcessStepActions> {
        // Keyed by the sub-process at build time: a single entry, whose error step is also fixed
        // then.
        return mapOf(subProcessId to InstallationConfigProcessStepActions(onSuccess, errorStep(), arrayOf(*buttons)))
    }

    private fun screen(id: InstallationConfigProcessStepsId, tag: String, next: InstallationConfigProcessStepsId) =
            InstallationConfigProcessStep(id = id, fragmentTag = tag, stepActionsMap = actions(next))

    private fun info(id: InstallationConfigProcessStepsId, titleId: Int, textId: Int, style: CommunicationType,
                     buttons: List<Pair<Int, InstallationConfigProcessStepsId>>): InstallationConfigProcessStep {
        // Each button carries its position in the list, the same position its target has in
        // actionsStepsIds, which is how setStepIndex finds it.
        val buttonModels = buttons.mapIndexed { index, button -> InfoScreenButtonModel(button.first, index) }.toTypedArray()
        val model = InfoScreenModel(titleId = titleId, textsIds = arrayOf<Int?>(textId), style = style, buttonModels = buttonModels)
        return InstallationConfigProcessStep(id = id, infoScreenModel = model,
                stepActionsMap = actions(null, *buttons.map { it.second }.toTypedArray()))
    }

    /**
     * It has no success step and no buttons, so only its block's success handler moves the flow
     * on.
     */
    private fun call(id: InstallationConfigProcessStepsId, block: () -> Unit) =
            InstallationConfigProcessStep(id = id, block = Runnable(block), stepActionsMap = actions())

    private fun buildStep(id: InstallationConfigProcessStepsId): InstallationConfigProcessStep {
        // Read once per build. If it is null, the mode and role checks below take their
        // non-matching branch.
        val installation = getCurrentInstallation3()
        return when (id) {
            WELCOME -> info(id, R.string.config_process_welcome_title, R.string.config_process_welcome_text, CommunicationType.MESSAGE,
                    listOf(R.string.config_process_gateway to ASK_USER_GET_CONNECTED_TO_GATEWAY_NETWORK,
                            R.string.config_process_virtual to VIRTUAL_INSTALLATION_DETAIL))
            // The target is fixed when the screen is built. Example: under CHANGE_WIFI, finishing
            // it leads to GET_INSTALLATION_BY_ID.
            ASK_USER_GET_CONNECTED_TO_GATEWAY_NETWORK -> screen(id, "CheckConnectionWifiFragment", when (subProcessId) {
                CHANGE_WIFI -> GET_INSTALLATION_BY_ID
                GATEWAY_CONNECTED_TO_INTERNET -> POST_ADMIN_PRIVILEGES
                else -> REQUEST_GATEWAY_BASIC_INFO
            })
            REQUEST_GATEWAY_BASIC_INFO -> call(id) {
                run(id, model?.getConfigProcess()) {
                    // cleanMac and ethIp are read later by POST_ADMIN_PRIVILEGES and
                    // ASK_GATEWAY_IS_CONFIGURED.
                    processData.macAddress = it.macAddress
                    processData.cleanMac = it.cleanMac
                    processData.installationId = it.installationId
                    processData.ethIp = it.ethIp
                    processData.wifiIp = it.wifiIp
                    processData.gwVersion = it.gwVersion
                    processData.hardwareType = it.hardwareType
                    processData.hardwareSubType = it.hardwareSubType
                    setProcessStep(ASK_GATEWAY_IS_CONFIGURED)
                }
            }
            ASK_GATEWAY_IS_CONFIGURED -> call(id) {
                run(id, model?.getInstallationConfig2()) {
                    // A configured gateway only gets the user linked to it.
                    when {
                        // Configured takes precedence over Ethernet. If neither holds, the
                        // sub-process stays unchanged. The change comes before INSTALLATION_TOKEN
                        // is built, so that step already branches on it.
                        it.configured == true -> subProcessId = LINK_USER_TO_INSTALLATION
                        processData.ethIp != null -> subProcessId = GATEWAY_CONNECTED_BY_ETHERNET
                    }
                    setProcessStep(INSTALLATION_TOKEN)
                }
            }
            INSTALLATION_TOKEN -> call(id) {
                run(id, model?.loadInstallationConfig()) {
                    processData.installationToken = it.installationToken
                    // Only INITIAL asks for a Wi-Fi. Example: configured gateway gives
                    // LINK_USER_TO_INSTALLATION, then POST_ADMIN_PRIVILEGES, then
                    // SHOW_PROCESS_FINISHED.
                    setProcessStep(if (subProcessId == INITIAL) ASK_USER_SELECT_WIFI_SSID_AND_GIVE_PASS else POST_ADMIN_PRIVILEGES)
                }
            }
            ASK_USER_SELECT_WIFI_SSID_AND_GIVE_PASS -> screen(id, "SelectWifiFragment", SET_WIFI_SSID_AND_PASS)
            ASK_USER_APS_WIFI_SSID_AND_PASS -> screen(id, "SetAPSWifiFragment", SET_WIFI_SSID_AND_PASS)
            SET_WIFI_SSID_AND_PASS -> call(id) {
                val ssid = processData.requiredSSIDConnected ?: ""
                val password = processData.wifiPassword ?: ""
                // The two AP sub-processes send the credentials through setInstallationName; all
                // others use setInstallationLocation.
                val aps = subProcessId == AP_INSTALLATION || subProcessId == CHANGE_WIFI_APS
                run(id, if (aps) model?.setInstallationName(ssid, password) else model?.setInstallationLocation(ssid, password)) {
                    // Other sub-processes return to the connection screen, whose next step again
                    // depends on the sub-process.
                    setProcessStep(when (subProcessId) {
                        CHANGE_WIFI_APS -> SHOW_CHANGE_WIFI_PROCESS_FINISHED
                        AP_INSTALLATION -> POST_ADMIN_PRIVILEGES
                        else -> ASK_USER_GET_CONNECTED_TO_GATEWAY_NETWORK
                    })
                }
            }
            POST_ADMIN_PRIVILEGES -> call(id) {
                // Needs cleanMac from REQUEST_GATEWAY_BASIC_INFO and the token from
                // INSTALLATION_TOKEN; a missing value is sent as an empty string.
                run(id, model?.postAdminPrivileges(processData.cleanMac ?: "", processData.installationToken ?: "")) {
                    processData.currentInstallation = it
                    // Stored, as the installations list stores those it loads: the next screens read it by id.
                    InstallationRepository(Realm.getDefaultInstance()).saveInstallations(arrayListOf(it))
                    setInstallation(it)
                    setCurrentInstallation(it.id)
                    // Linking a user to an already configured gateway ends here; otherwise the
                    // gateway is marked configured first.
                    setProcessStep(if (subProcessId == LINK_USER_TO_INSTALLATION) SHOW_PROCESS_FINISHED else SET_GATEWAY_CONFIGURED)
                }
            }
            SET_GATEWAY_CONFIGURED -> call(id) {
                run(id, model?.requestReset()) { setProcessStep(INSTALLATION_DETAIL) }
            }
            INSTALLATION_DETAIL -> screen(id, "InstallationDetailFragment", SHOW_PROCESS_FINISHED)
            VIRTUAL_INSTALLATION_DETAIL -> screen(id, "CreateVirtualInstallationFragment", SHOW_PROCESS_FINISHED)
            SHOW_PROCESS_FINISHED -> info(id, R.string.config_process_finished_title, R.string.config_process_finished_text, CommunicationType.SUCCESS,
                    listOf(R.string.config_process_accept to when (subProcessId) {
                        RESET_INSTALLATION, UNLINK_INSTALLATION_WITH_RESET -> RETURN_TO_INSTALLATIONS
                        else -> GO_TO_ADD_DEVICES
                    }))
            INIT_CHANGE_WIFI_SCREEN -> call(id) {
                // Only mode "aps" uses the AP screen; any other or missing mode uses the Wi-Fi
                // list.
                setProcessStep(if (installation?.mode == "aps") ASK_USER_APS_WIFI_SSID_AND_PASS else ASK_USER_SELECT_WIFI_SSID_AND_GIVE_PASS)
            }
            GET_INSTALLATION_BY_ID -> call(id) {
                run(id, model?.getInstallation(getInstallationId())) {
                    InstallationRepository(Realm.getDefaultInstance()).saveInstallations(arrayListOf(it))
                    setInstallation(it)
                    setProcessStep(SHOW_CHANGE_WIFI_PROCESS_FINISHED)
                }
            }
            SHOW_CHANGE_WIFI_PROCESS_FINISHED -> info(id, R.string.config_process_wifi_changed_title, R.string.config_process_wifi_changed_text,
                    CommunicationType.SUCCESS, listOf(R.string.config_process_accept to RETURN_TO_MENU_INSTALLATION))
            INIT_RESET_INSTALLATION_SCREEN -> info(id, R.string.config_process_reset_title, R.string.config_process_reset_text, CommunicationType.MESSAGE,
                    listOf(R.string.config_process_yes to IS_VIRTUAL_INSTALLATION, R.string.config_process_no to RETURN_TO_RESET_MENU))
            // Only the last admin of an installation may reset it; others just leave it.
            INIT_UNLINK_INSTALLATION -> call(id) {
                setProcessStep(if (installation?.role == "ADMIN") CHECK_THERE_ARE_MORE_USER else UNLINK_CURRENT_USER_FROM_INSTALLATION)
            }
            CHECK_THERE_ARE_MORE_USER -> call(id) {
                run(id, model?.getUsersFromInstallation(getInstallationId())) {
                    // A list with more than one user leads to promoting one; otherwise the user is
                    // asked whether to reset.
                    setProcessStep(if (it.size > 1) ASK_PROMOTE_USERS else UNLINK_INSTALLATION_ASK_RESET_INSTALLATION)
                }
            }
            ASK_PROMOTE_USERS -> screen(id, "InstallationPromoteUsersFragment", UNLINK_CURRENT_USER_FROM_INSTALLATION)
            UNLINK_INSTALLATION_ASK_RESET_INSTALLATION -> info(id, R.string.config_process_unlink_title, R.string.config_process_reset_text,
                    CommunicationType.MESSAGE, listOf(R.string.config_process_yes to IS_VIRTUAL_INSTALLATION,
                    R.string.config_process_no to UNLINK_CURRENT_USER_FROM_INSTALLATION))
            UNLINK_CURRENT_USER_FROM_INSTALLATION -> call(id) {
                run(id, model?.unlinkMeFromInstallation(getInstallationId())) { setProcessStep(SHOW_PROCESS_FINISHED) }
            }
            IS_VIRTUAL_INSTALLATION -> call(id) {
                // Only mode "virtual" takes the virtual reset; any other or missing mode takes the
                // factory reset of the gateway.
                setProcessStep(if (installation?.mode == "virtual") REQUEST_VIRTUAL_INSTALLATION_RESET else REQUEST_INSTALLATION_FACTORY_RESET_AND_SAVE_RESPONSE)
            }
            REQUEST_VIRTUAL_INSTALLATION_RESET -> call(id) {
                run(id, model?.requestVirtualInstallationReset(getInstallationId())) {
                    setProcessStep(if (subProcessId == UNLINK_INSTALLATION_WITH_RESET) UNLINK_ALL_USERS_FROM_VIRTUAL_INSTALLATION else SHOW_PROCESS_FINISHED)
                }
            }
            UNLINK_ALL_USERS_FROM_VIRTUAL_INSTALLATION -> call(id) {
                run(id, model?.unlinkAllUsersFromVirtualInstallation(getInstallationId())) { setProcessStep(SHOW_PROCESS_FINISHED) }
            }
            REQUEST_INSTALLATION_FACTORY_RESET_AND_SAVE_RESPONSE -> call(id) {
                run(id, model?.getFactoryResetInfo()) {
                    // Kept for UPLOAD_RESET_INFO_TO_SNS, which does nothing without it.
                    processData.resetInfo = it
                    setProcessStep(POLLING_RESET_STATE)
                }
            }
            // Asks again every two seconds until the gateway says the reset is done.
            POLLING_RESET_STATE -> call(id) {
                // Each poll is a new subscription added to disposables. The loop has no attempt
                // limit; only an error or release stops it.
                run(id, model?.getFactoryResetStatus()?.delaySubscription(2, TimeUnit.SECONDS)) {
                    setProcessStep(if (it.status) UPLOAD_RESET_INFO_TO_SNS else POLLING_RESET_STATE)
                }
            }
            UPLOAD_RESET_INFO_TO_SNS -> call(id) {
                // Without reset info, the block returns without starting a call and no next step
                // follows.
                val resetInfo = processData.resetInfo ?: return@call
                run(id, model?.uploadResetInfoToSns(getInstallationId(), resetInfo)) {
                    setProcessStep(if (subProcessId == UNLINK_INSTALLATION_WITH_RESET) UNLINK_ALL_USERS else SHOW_PROCESS_FINISHED)
                }
            }
            UNLINK_ALL_USERS -> call(id) {
                // The MAC comes from the stored installation, not from processData.
                run(id, model?.removeInstallationUser(installation?.cleanMac ?: "")) { setProcessStep(SHOW_PROCESS_FINISHED) }
            }
            SELECT_RESTORE -> screen(id, "SelectRestoreFragment", START_GATEWAY_RESTORE)
            START_GATEWAY_RESTORE -> call(id) {
                // The backup comes from showBackUp; missing ids are sent as empty strings.
                val backUp = processData.backUp ?: return@call
                val restore = ApiRestoreGateway(processData.restoreInstallationId ?: "", processData.restoreHardwareToken ?: "",
                        backUp.id, backUp.softwareVersion)
                run(id, model?.restoreGateway(restore)) {
                    setProcessStep(if (it.upgradeNeeded) FINAL_RESTORING_WITH_UPDATE_INFO else FINAL_RESTORING_INFO)
                }
            }
            FINAL_RESTORING_INFO, FINAL_RESTORING_WITH_UPDATE_INFO -> info(id, R.string.config_process_restoring_title,
                    if (id == FINAL_RESTORING_INFO) R.string.config_process_restoring_text else R.string.config_process_restoring_update_text,
                    CommunicationType.UPDATE, listOf(R.string.config_process_accept to RETURN_TO_INSTALLATIONS))
            UNKNOWN_ERROR, UNKNOWN_NEW_INSTALLATION_ERROR, UNKNOWN_CHANGE_WIFI_ERROR, UNKNOWN_RESET_ERROR, UNKNOWN_UNLINK_ERROR,
            UNKNOWN_NEW_HUB_RESTORE_ERROR -> info(id, R.string.config_process_error_title, R.string.config_process_error_text, CommunicationType.ERROR,
                    listOf(R.string.config_process_accept to exitStep()))
            RETURN_TO_INSTALLATIONS -> call(id) {
                // Reset sub-processes call resetInstallation before the view is told to leave.
                if (subProcessId == RESET_INSTALLATION || subProcessId == UNLINK_INSTALLATION_WITH_RESET) resetInstallation()
                view?.showProgress2()
            }
            GO_TO_ADD_DEVICES -> call(id) { view?.hideProgress2() }
            else -> call(id) { view?.showEmpty() }
        }
    }

    /**
     * Example: a failed call under CHANGE_WIFI_APS leads to UNKNOWN_CHANGE_WIFI_ERROR.
     */
    private fun errorStep(): InstallationConfigProcessStepsId = when (subProcessId) {
        CHANGE_WIFI, CHANGE_WIFI_APS -> UNKNOWN_CHANGE_WIFI_ERROR
        RESET_INSTALLATION -> UNKNOWN_RESET_ERROR
        UNLINK_INSTALLATION_WITH_RESET -> UNKNOWN_UNLINK_ERROR
        NEW_HUB_WITH_RESTORE -> UNKNOWN_NEW_HUB_RESTORE_ERROR
        else -> UNKNOWN_NEW_INSTALLATION_ERROR
    }

    /**
     * Example: under CHANGE_WIFI_APS, accepting the error screen leads to
     * RETURN_TO_MENU_INSTALLATION, which buildStep handles in its else case.
     */
    private fun exitStep(): InstallationConfigProcessStepsId = when (subProcessId) {
        CHANGE_WIFI, CHANGE_WIFI_APS -> RETURN_TO_MENU_INSTALLATION
        RESET_INSTALLATION -> RETURN_TO_RESET_MENU
        UNLINK_INSTALLATION_WITH_RESET -> RETURN_TO_MENU_INSTALLATION
        else -> RETURN_TO_INSTALLATIONS
    }

    /**
     * A null call, for example when model is null, starts nothing, and the flow stays on this
     * step. The work runs on the io scheduler and results arrive on the main thread, so the
     * success handlers and the view calls they make run there.
     */
    private fun <T> run(id: InstallationConfigProcessStepsId, call: Single<T>?, onSuccess: (T) -> Unit) {
        call ?: return
        disposables.add(call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ onSuccess(it) }, { onStepError(id, it) }))
    }

    /**
     * The same as the Single version, for calls that only complete.
     */
    private fun run(id: InstallationConfigProcessStepsId, call: Completable?, onComplete: () -> Unit) {
        call ?: return
        disposables.add(call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ onComplete() }, { onStepError(id, it) }))
    }

    /**
     * Connection errors are shown by handleError and can be retried; an answer the process has no
     * case for leads to the sub-process's error screen.
     */
    private fun onStepError(id: InstallationConfigProcessStepsId, throwable: Throwable) {
        // The step name is passed as the call name. The error handler moves to the error step of
        // the sub-process that is current when it runs.
        handleError(throwable, id.name, this, BasePresenter.ErrorHandler { setProcessStep(errorStep()) }, null)
    }
}
