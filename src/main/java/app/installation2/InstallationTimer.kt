package app.installation2

import app.dialog.CountdownTimer

/**
 * When the 2000 countdown finishes, connect is called with "simon_install".
 */
internal class InstallationTimer(private val presenter: DeviceInclusionPresenter) : CountdownTimer(2000) {
    override fun onFinish() {
        presenter.installDialogHelper?.connect("simon_install")
    }
}
