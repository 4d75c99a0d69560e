package app.experience

import android.view.View

// For experience devices opens the associate screen, or a dialog when already associated;
// otherwise shows the device status.
internal class AssociateClickHandler(
    private val isExperience: Boolean,
    private val fragment: DeviceDetailFragment
) : (View?) -> Unit {

    override fun invoke(view: View?) {
        if (isExperience) {
            // hasExperienceFlag is read at click time, unlike isExperience, so the dialog choice
            // follows the fragment's current state.
            if (!fragment.hasExperienceFlag) {
                fragment.openAssociateScreen()
            } else {
                fragment.showMasterAssociatedDialog()
            }
        } else {
            fragment.showDeviceStatus(fragment.device)
        }
    }
}
