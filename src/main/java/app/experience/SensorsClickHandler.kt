package app.experience

import android.view.View

// Opens the sensors screen for experience devices, otherwise shows the device status.
internal class SensorsClickHandler(
    private val isExperience: Boolean,
    private val fragment: DeviceDetailFragment
) : (View?) -> Unit {

    /**
     * The clicked view is ignored; only the flag fixed at construction picks the action.
     */
    override fun invoke(view: View?) {
        if (isExperience) {
            fragment.openSensorsScreen()
        } else {
            fragment.showDeviceStatus(fragment.device)
        }
    }
}
