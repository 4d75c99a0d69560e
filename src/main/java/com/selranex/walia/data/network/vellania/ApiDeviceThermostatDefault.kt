/*
 * Carries a thermostat's operating state, current mode, settable mode names and per-mode details
 * as a Realm object that Gson fills by JSON key. Strings default to empty and lists to an empty
 * RealmList, except settableModes.
 */
package com.selranex.walia.data.network.vellania

import com.google.gson.annotations.SerializedName
import io.realm.RealmList
import io.realm.RealmObject

open class ApiDeviceThermostatDefault(
    operatingState: String = "",
    settableModes: RealmList<String>? = null,
    mode: String = "",
    modes: RealmList<ApiDeviceThermostatModes> = RealmList()
) : RealmObject() {
    /**
     * An empty string by default, never null through the constructor.
     */
    @SerializedName("operatingState")
    @get:JvmName("getOperatingState")
    var operatingState: String

    /**
     * The only nullable field here: it stays null when not given, while modes starts as an empty
     * RealmList.
     */
    @SerializedName("settableModes")
    @get:JvmName("getSettableModes")
    var settableModes: RealmList<String>?

    @SerializedName("mode")
    @get:JvmName("getMode")
    var mode: String

    /**
     * Each entry pairs a mode id with an optional set point.
     */
    @SerializedName("modes")
    @get:JvmName("getModes")
    var modes: RealmList<ApiDeviceThermostatModes>

    init {
        this.operatingState = operatingState
        this.settableModes = settableModes
        this.mode = mode
        this.modes = modes
    }
}
