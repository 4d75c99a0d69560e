/*
 * Open, so it can be subclassed; icon and text color resource ids both default to simon_black, and
 * the arrow shows by default.
 */
package com.selranex.walia.data.model

import com.selranex.walia.R

open class InstallationDisplayInfo(
    var iconColor: Int = R.color.simon_black,
    var textColor: Int = R.color.simon_black,
    var bullets: ArrayList<InstallationBullet>? = null,
    var arrowHidden: Boolean = false,
    var installationInfoMessage: InstallationInfoMessage? = null,
    var selectable: Boolean = true
)
