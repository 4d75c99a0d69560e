/*
 * Stores one password per essid as a Realm object, keyed by essid.
 */
package com.selranex.walia.data.model

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class APS(@PrimaryKey var essid: String = "", var password: String = "") : RealmObject()
