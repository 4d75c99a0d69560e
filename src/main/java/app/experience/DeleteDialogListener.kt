/*
 * Dialog callback whose retry path asks the owning fragment's presenter to delete this scheduler
 * of the device; dismissing does nothing.
 */
package app.experience

import com.selranex.walia.data.model.DeviceModel
import com.selranex.walia.ui.base.view.ErrorDialogListener

class DeleteDialogListener(
    private val fragment: DeviceSchedulerFragment,
    private val device: DeviceModel,
    private val schedulerId: String
) : ErrorDialogListener {
    override fun onRetry() {
        fragment.presenter.deleteScheduler(device.id, schedulerId)
    }

    override fun onDismiss() {

    }
}
