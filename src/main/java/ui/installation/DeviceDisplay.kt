package ui.installation

/**
 * The installation a deep link asked to open. No intent handler of this version sets it, so the
 * installations list never takes the deep-link branch.
 */
object DeviceDisplay {
    private var deepLinkInstallationId: String? = null

    fun isDeepLinkAndHasInstallationId(): Boolean = !deepLinkInstallationId.isNullOrEmpty()

    fun getInstallationId(): String? = deepLinkInstallationId
}
