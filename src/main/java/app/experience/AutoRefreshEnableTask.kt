/*
 * Turns auto-refresh on, then reloads devices only while the fragment still has a view.
 */
package app.experience

internal class AutoRefreshEnableTask(private val fragment: DeviceDetailFragment) : Runnable {
    override fun run() {
        fragment.autoRefreshEnabled = true
        if (fragment.view != null) {
            fragment.loadDevices()
        }
    }
}
