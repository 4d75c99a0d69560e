/*
 * Realm-persisted container for an installation's rooms, devices and experiences, each kept in its
 * own RealmList keyed by id.
 */
package com.selranex.walia.data.model

import com.selranex.walia.data.network.vellania.ApiDevice
import com.selranex.walia.data.network.vellania.ApiExperience
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class InstallationElements : RealmObject() {

    @PrimaryKey
    var id: String = ""
    var rooms: RealmList<Room> = RealmList()
    var devices: RealmList<ApiDevice> = RealmList()
    var experiences: RealmList<ApiExperience> = RealmList()
    /**
     * Set from the system clock in milliseconds when the object is constructed.
     */
    var timeStamp: Long = System.currentTimeMillis()
}
