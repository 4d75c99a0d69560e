/*
 * Reads InstallationsMenuFragment's shared goToAddDevices flag and installationId at call time.
 */
package ui.installation

/**
 * The installation the menu was opened for with "add devices" (InstallationsMenuFragment's
 * arguments, e.g. after the setup wizard): the installations list then selects it and opens its
 * menu, which goes on to add devices.
 */
object DeviceDisplay {
    /**
     * False when the flag is off or the id is empty.
     */
    fun isDeepLinkAndHasInstallationId(): Boolean =
        InstallationsMenuFragment.goToAddDevices && InstallationsMenuFragment.installationId.isNotEmpty()

    /**
     * Returns the id whatever the flag holds.
     */
    fun getInstallationId(): String? = InstallationsMenuFragment.installationId
}
