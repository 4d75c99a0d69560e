package com.selranex.walia.data.model

import io.realm.RealmObject

/**
 * Realm needs the class open and every field defaulted to build instances.
 */
open class APS(var essid: String = "", var password: String = "") : RealmObject()
