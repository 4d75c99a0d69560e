/*
 * Groups an installation's name, icon, optional location, time zone and rooms to send.
 */
package com.selranex.walia.data.model

import java.util.ArrayList

class VirtualInstallation(
    val name: String,
    val icon: String,
    val location: InstallationLocation? = null,
    val timeZone: String,
    val rooms : ArrayList<RoomToSend>
    )
