package app.experience

import android.view.View

// Opens the configurations screen for experience devices, otherwise shows the device status.
internal class ConfigurationsClickHandler(
    private val isExperience: Boolean,
    private val fragment: DeviceDetailFragment
) : (View?) -> Unit {

    /**
     * The view argument is unused, so the handler may be invoked with null.
     */
    override fun invoke(view: View?) {
        if (isExperience) {
            fragment.openConfigurationsScreen()
        } else {
            fragment.showDeviceStatus(fragment.device)
        }
    }
}
