package app.experience

import android.view.View

// Opens the scheduler screen for experience devices, otherwise shows the device status.
internal class SchedulerClickHandler(
    private val isExperience: Boolean,
    private val fragment: DeviceDetailFragment
) : (View?) -> Unit {

    /**
     * The device shown is read from the fragment at click time, not at construction.
     */
    override fun invoke(view: View?) {
        if (isExperience) {
            fragment.openSchedulerScreen()
        } else {
            fragment.showDeviceStatus(fragment.device)
        }
    }
}
