package app.experience

import android.view.View

// Opens the set points screen for experience devices, otherwise shows the device status.
internal class SetPointsClickHandler(
    private val isExperience: Boolean,
    private val fragment: DeviceDetailFragment
) : (View?) -> Unit {

    /**
     * isExperience is fixed when the handler is built, so later changes are not seen.
     */
    override fun invoke(view: View?) {
        if (isExperience) {
            fragment.openSetPointsScreen()
        } else {
            fragment.showDeviceStatus(fragment.device)
        }
    }
}
