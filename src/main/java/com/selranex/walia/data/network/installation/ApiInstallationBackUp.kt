/*
 * Realm-stored record of one installation backup file and the hardware and software it came from.
 */
package com.selranex.walia.data.network.installation

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class ApiInstallationBackUp :  RealmObject() {

    var upDateTime: String
    var filename: String
    var md5sum: String
    var apiVersion: String
    var softwareVersion: String
    var hardwareType: String
    var hardwareSubtype: String
    var hardwareVersion: String
    var devices: Int=0
    var technologies:RealmList<String>
    /**
     * id is the primary key and starts empty, so each instance needs its own id before more than
     * one is stored.
     */
    @PrimaryKey
    var id:String


    /**
     * Properties without initializers get their values here: the strings start empty and
     * technologies starts as an empty list.
     */
    init {
        id = ""
        upDateTime = ""
        filename = ""
        md5sum = ""
        apiVersion = ""
        softwareVersion = ""
        hardwareType = ""
        hardwareSubtype = ""
        hardwareVersion = ""
        technologies = RealmList<String>()
    }

}
