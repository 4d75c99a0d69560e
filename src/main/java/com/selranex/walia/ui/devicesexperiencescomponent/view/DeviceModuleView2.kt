/*
 * Base view for one device cell in the modules grid, and it sends all user-facing feedback to a
 * DeviceModuleListener. Subclasses set positionCell and moduleListener, then call refreshPadding.
 * The padding is chosen from the position string. The interactionBlocked flag is set by
 * showEmptyState and cleared by hideProgress. canInteract checks that flag together with the
 * device status, the mandatory-update issue and the error list before allowing use.
 * showStatusIssues turns the same conditions into issue dialogs, and a single call can raise two
 * of them.
 */
package com.selranex.walia.ui.devicesexperiencescomponent.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.annotation.StringRes
import com.selranex.walia.R
import app.analytics.AnalyticsTracker
import app.dialog.ViewStyler
import org.jetbrains.anko.AnkoLogger
import org.jetbrains.anko.info
import app.session.DeviceInteractionSession
import com.selranex.walia.data.model.DeviceModel
import com.selranex.walia.data.model.DeviceModel.DeviceIssues
import com.selranex.walia.data.model.ExperiencesModel
import com.selranex.walia.data.model.HeaderDeviceModel
import com.selranex.walia.data.network.error.ApiErrorResponse
import com.selranex.walia.data.network.error.OnErrorNavigation
import com.selranex.walia.ui.base.view.ErrorDialogListener

/**
 * Module responsible for managing a device cell on the modules grid.
 *
 */
open class DeviceModuleView2 : LinearLayout, DeviceBaseView, AnkoLogger {
    /**
     * Target of every dialog, message and API error this cell raises; while it is null the ?.
     * calls drop them silently.
     */
    protected var moduleListener: DeviceModuleListener? = null
    /**
     * Position key read by applyPadding; only "RIGHT_POSITION", "LEFT_POSITION", "CENTER_POSITION"
     * and "ALL_ROW" change padding, and any other value leaves the current padding untouched.
     */
    protected var positionCell: String? = null
    /**
     * While true, canInteract returns false whatever the device state; showEmptyState sets it and
     * hideProgress clears it.
     */
    private var interactionBlocked: Boolean = false

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    interface HeaderDeviceListener {
        fun onHeaderChanged(headerDeviceModel: HeaderDeviceModel)
    }

    interface ModuleHeader {
        fun setEditHidden2(editHidden: Boolean)
        fun setModuleName(name: String)
        fun setModuleIcon(deviceModel: DeviceModel)
    }

    interface DeviceModuleListener {
        fun showIssueDialog(issue: DeviceIssues? = null,
                            @StringRes title: Int,
                            @StringRes message: Int,
                            deviceModelError: DeviceModel?)
        fun onExperiencesLoaded(menuModel: ExperiencesModel)
        fun onDelayElapsed(cellDelayInMillis: Long)
        fun showMessage(title: String?, message: String?)
        fun showApiError(errorResponse: ApiErrorResponse,
                         title: Int?,
                         message: Int?,
                         onError: OnErrorNavigation?,
                         errorDialogListener: ErrorDialogListener?)
        fun onHidden()
        fun onShown()
        fun onDeviceChanged(newDevice: DeviceModel)
        fun onRefreshRequested()
        fun onInteractionDone(loading: Boolean, refresh: Boolean = false)
        fun onClosed()
        fun onOpenDetails()
    }

    /**
     * Padding arguments run left, top, right, bottom, and bottom is always 0. RIGHT puts the
     * inside margin on the left, LEFT puts it on the right, and CENTER uses the outside margin on
     * all three sides. The three square cases pass their dimensions through ViewStyler.dpToPx,
     * while ALL_ROW takes the header top padding straight from getDimensionPixelSize.
     */
    private fun applyPadding() {
        info("Init padding: $positionCell")
        // The position is logged before this check, so a null position still appears in the log
        // and then nothing is changed.
        val position = positionCell ?: return
        when(position) {
            "RIGHT_POSITION" -> setPadding(ViewStyler.dpToPx(context.resources.getDimension(R.dimen.devices_square_inside_margin), context),
                    ViewStyler.dpToPx(context.resources.getDimension(R.dimen.devices_square_outside_margin), context),
                    ViewStyler.dpToPx(context.resources.getDimension(R.dimen.devices_square_outside_margin), context),
                    0)
            "LEFT_POSITION" -> setPadding(ViewStyler.dpToPx(context.resources.getDimension(R.dimen.devices_square_outside_margin), context),
                    ViewStyler.dpToPx(context.resources.getDimension(R.dimen.devices_square_outside_margin), context),
                    ViewStyler.dpToPx(context.resources.getDimension(R.dimen.devices_square_inside_margin), context),
                    0)
            "CENTER_POSITION" -> setPadding(ViewStyler.dpToPx(context.resources.getDimension(R.dimen.devices_square_outside_margin), context),
                    ViewStyler.dpToPx(context.resources.getDimension(R.dimen.devices_square_outside_margin), context),
                    ViewStyler.dpToPx(context.resources.getDimension(R.dimen.devices_square_outside_margin), context),
                    0)
            "ALL_ROW" -> setPadding(0,
                    context.resources.getDimensionPixelSize(R.dimen.devices_header_padding_top),
                    0, 0)
        }
    }

    override fun showError(error: ApiErrorResponse,
                           title: Int?, message: Int?,
                           onError: OnErrorNavigation?,
                           errorDialogListener: ErrorDialogListener?) {
        moduleListener?.showApiError(error, title, message, onError, errorDialogListener)
    }

    override fun showMessage(title: String?, message: String?) {
        moduleListener?.showMessage(title, message)
    }

    override fun hideProgress() {
        interactionBlocked = false
    }

    override fun showEmptyState() {
        interactionBlocked = true
    }

    /**
     * When sendEvent is true, the analytics session event is logged before the check, whatever the
     * result. The device is usable only if its status is none of the five listed values, it has no
     * UPDATE_MANDATORY issue, its error list is empty and the cell is not blocked. "needsWakeup"
     * is not among those statuses, so such a device passes here even though showStatusIssues
     * raises a dialog for it.
     */
    protected fun canInteract(deviceModel: DeviceModel,
                              sendEvent: Boolean = false): Boolean {
        if (sendEvent) {
            AnalyticsTracker.logSingleSessionEvent(context,
                    DeviceInteractionSession(context))
        }
        return deviceModel.deviceInfoModel.status != "lost" &&
                deviceModel.deviceInfoModel.status != "initializing" &&
                deviceModel.deviceInfoModel.status != "failed" &&
                deviceModel.deviceInfoModel.status != "updating" &&
                deviceModel.deviceInfoModel.status != "deleted" &&
                DeviceModel.DeviceIssues.UPDATE_MANDATORY !in deviceModel.deviceIssues &&
                deviceModel.deviceInfoModel.errors.size == 0 &&
                !interactionBlocked
    }

    open fun refreshPadding() {
        applyPadding()
    }

    /**
     * Example: status "lost" with a non-empty error list and UPDATE_MANDATORY gives the lost
     * dialog, skips the errors dialog and still shows the mandatory-update dialog, so
     * showIssueDialog runs twice.
     */
    protected fun showStatusIssues(deviceModel: DeviceModel) {
        // Records whether the status matched a known problem, and it decides whether the generic
        // errors dialog is suppressed.
        var statusIssue: Boolean
        when (deviceModel.deviceInfoModel.status) {
            "lost" -> {
                statusIssue = true
                moduleListener?.showIssueDialog(DeviceIssues.LOST_DEVICE,
                        R.string.device_lost,
                        R.string.device_lost_message,
                        deviceModel)
            }
            "initializing" -> {
                statusIssue = true
                // Unlike the other statuses, initializing passes neither an issue nor the device
                // model.
                moduleListener?.showIssueDialog(null,
                        R.string.device_initializing,
                        R.string.device_initializing_message,
                        null)
            }
            "failed" -> {
                statusIssue = true
                moduleListener?.showIssueDialog(DeviceIssues.FAILED,
                        R.string.device_failed,
                        R.string.device_failed_message,
                        deviceModel)
            }
            "updating" -> {
                statusIssue = true
                moduleListener?.showIssueDialog(DeviceIssues.UPDATING,
                        R.string.device_updating,
                        R.string.device_updating_message,
                        deviceModel)
            }
            "deleted" -> {
                statusIssue = true
                moduleListener?.showIssueDialog(DeviceIssues.DELETED,
                        R.string.device_deleted,
                        R.string.device_deleted_message,
                        deviceModel)
            }
            "needsWakeup" -> {
                statusIssue = true
                moduleListener?.showIssueDialog(DeviceIssues.NEEDS_WAKE_UP,
                        R.string.device_needs_wake_up_short_title,
                        R.string.device_needs_wake_up_message,
                        deviceModel)
            }
            else -> statusIssue = false
        }

        // The generic errors dialog appears only when no status dialog was shown, so a device
        // never gets both.
        if (deviceModel.deviceInfoModel.errors.isNotEmpty() && !statusIssue) {
            moduleListener?.showIssueDialog(null,
                    R.string.device_with_errors,
                    R.string.device_with_errors_message,
                    deviceModel)
        }

        // Checked independently of the status branch, so it can follow any earlier dialog in the
        // same call.
        if (DeviceIssues.UPDATE_MANDATORY in deviceModel.deviceIssues) {
            moduleListener?.showIssueDialog(null,
                    R.string.device_update_mandatory_available,
                    R.string.device_update_mandatory_available_message,
                    deviceModel)
        }
    }
}
