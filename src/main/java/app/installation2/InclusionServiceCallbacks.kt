/*
 * Handles connection outcomes for the inclusion flow. A bond posts ContextScanResume to the UI
 * thread, and a failed attempt may schedule another connect through InstallationTimer; a missing
 * context skips the bond step.
 */
package app.installation2

import android.content.Context
import com.selranex.walia.data.enums.InclusionStatus
import org.jetbrains.anko.runOnUiThread
import wifi.ConnectionCallback

internal class InclusionServiceCallbacks(private val context: Context?, private val presenter: DeviceInclusionPresenter) : ConnectionCallback {
    override fun onBond() {
        context?.runOnUiThread(ContextScanResume(presenter))
    }

    override fun onAttemptFailed() {
        // A disconnect schedules a delayed connect only while still scanning.
        if (presenter.inclusionStatus == InclusionStatus.SCANNING) {
            InstallationTimer(presenter).start()
        }
    }
}
