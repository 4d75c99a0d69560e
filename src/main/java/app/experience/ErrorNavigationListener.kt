/*
 * Chooses what happens when the user retries from an error dialog, based on where the error says
 * to navigate; dismissing the dialog does nothing.
 */
package app.experience

import com.selranex.walia.data.network.error.OnErrorNavigation
import com.selranex.walia.ui.base.view.ErrorDialogListener

class ErrorNavigationListener internal constructor(
    private val errorNavigation: OnErrorNavigation?,
    private val fragment: DeviceDetailFragment
) : ErrorDialogListener {

    override fun onRetry() {
        // A null target, or any value other than BACK and INSTALLATIONS, falls through to
        // restarting auto-refresh.
        when (errorNavigation) {
            OnErrorNavigation.BACK -> fragment.baseActivity?.onBackPressed()
            OnErrorNavigation.INSTALLATIONS -> fragment.clearErrors()
            else -> fragment.startAutoRefresh()
        }
    }

    override fun onDismiss() {}
}
