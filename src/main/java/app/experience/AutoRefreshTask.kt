/*
 * Reloads devices when run, skipping the load once the fragment's view is gone.
 */
package app.experience

internal class AutoRefreshTask(private val fragment: DeviceDetailFragment) : Runnable {
    override fun run() {
        if (fragment.view != null) {
            fragment.loadDevices()
        }
    }
}
