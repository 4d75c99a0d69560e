/*
 * The dashboard fragment implements this interface to receive its presenter's InstallationView
 * callbacks. The default bodies below route each callback onto one of the fragment's own list or
 * refresh-timer methods, so an implementer writes only the abstract methods. If an implementer
 * overrides one of those defaults, that callback no longer reaches the method it is mapped to.
 */
package app.experience

import com.selranex.walia.data.model.InstallationElements

/**
 * The dashboard's view: what VellaNiaFragment does for its presenter (through InstallationView)
 * and for its refresh cycle.
 */
interface VellaNiaView : InstallationView {
    fun setInstallationElements(installationElements: InstallationElements)
    fun onElementsUpdated()
    fun markRefreshPending()
    fun onRefreshRequested()
    fun startRefreshTimer(immediate: Boolean)
    fun stopRefreshTimer()
    fun setUpdatesEnabled(enabled: Boolean)
    fun updateAdapterIfEnabled()
    fun showNoElements()
    fun setupDefaultToolbar()

    /** Elements fetched: keep them for the next rebuild. */
    override fun showInstallation(installationElements: InstallationElements) = setInstallationElements(installationElements)

    /** Elements stored: rebuild the list from them. */
    override fun showEmpty() = onElementsUpdated()

    /** A fetch succeeded: the next timer tick fetches again. */
    override fun showError() = markRefreshPending()

    /** A fetch failed: the timer waits until the error is handled. */
    override fun onLoaded() = stopRefreshTimer()
}
