/*
 * Reports a found device to the presenter when invoked, but only while its status is still
 * SCANNING.
 */
package app.installation2

import android.content.Context
import com.selranex.walia.data.enums.InclusionStatus

internal class ContextScanResume(private val presenter: DeviceInclusionPresenter) : (Context) -> Unit {
    override fun invoke(ctx: Context) {
        if (presenter.inclusionStatus == InclusionStatus.SCANNING) {
            presenter.onDeviceFound()
        }
    }
}
