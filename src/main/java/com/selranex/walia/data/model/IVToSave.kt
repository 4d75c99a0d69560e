/*
 * Realm record storing a nullable byte array under a string key.
 */
package com.selranex.walia.data.model

import io.realm.RealmObject

open class IVToSave: RealmObject() {
    var key: String = ""

    var iv: ByteArray? = null
}
