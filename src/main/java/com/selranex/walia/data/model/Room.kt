/*
 * Realm-stored room keyed by id, with name and type indexed for queries; id defaults to
 * "#noRoomKey".
 */
package com.selranex.walia.data.model

import io.realm.RealmObject
import io.realm.annotations.Index
import io.realm.annotations.PrimaryKey

open class Room(

    @PrimaryKey
    var id: String? = "#noRoomKey",

    @Index
    var name: String = "",

    @Index
    var type: String = ""

) : RealmObject()
