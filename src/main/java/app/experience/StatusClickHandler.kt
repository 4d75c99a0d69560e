package app.experience

import android.view.View

// Shows the device status only for non-experience devices.
internal class StatusClickHandler(
    private val isExperience: Boolean,
    private val fragment: DeviceDetailFragment
) : (View?) -> Unit {

    override fun invoke(view: View?) {
        // Experience devices get no action here; the click is silently ignored.
        if (!isExperience) {
            fragment.showDeviceStatus(fragment.device)
        }
    }
}
