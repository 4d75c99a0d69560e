/*
 * Realm row keyed by cleanMac that stores installation info as a string with a Long saved time.
 */
package com.selranex.walia.data.model

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class InstallationInfoUpdated(
    @PrimaryKey
    var cleanMac : String = "",
    var savedDateTime: Long = 0,
    var installationInfo: String = ""
) : RealmObject()
