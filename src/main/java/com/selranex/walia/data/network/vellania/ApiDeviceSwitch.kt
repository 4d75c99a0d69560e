/*
 * Groups the binary states of several switch variants into one Realm-persisted object, with one
 * nullable ApiDeviceBinaryState per JSON key. Gson maps each key to its field through
 * SerializedName. Because every parameter has a default, the no-argument constructor exists and
 * leaves every variant null until the JSON supplies it.
 */
package com.selranex.walia.data.network.vellania

import com.google.gson.annotations.SerializedName
import io.realm.RealmObject

open class ApiDeviceSwitch(
    defaultSwitch: ApiDeviceBinaryState? = null,
    din: ApiDeviceBinaryState? = null,
    blinds: ApiDeviceBinaryState? = null,
    salute: ApiDeviceBinaryState? = null,
    custom: ApiDeviceBinaryState? = null,
    actuator: ApiDeviceBinaryState? = null,
    microModule: ApiDeviceBinaryState? = null,
    charger: ApiDeviceBinaryState? = null
) : RealmObject() {
    /**
     * The JSON key "default" maps to defaultSwitch, and JvmName fixes the getter as
     * getDefaultSwitch.
     */
    @SerializedName("default")
    @get:JvmName("getDefaultSwitch")
    var defaultSwitch: ApiDeviceBinaryState?

    @SerializedName("din")
    @get:JvmName("getDin")
    var din: ApiDeviceBinaryState?

    @SerializedName("blinds")
    @get:JvmName("getBlinds")
    var blinds: ApiDeviceBinaryState?

    @SerializedName("salute")
    @get:JvmName("getSalute")
    var salute: ApiDeviceBinaryState?

    @SerializedName("custom")
    @get:JvmName("getCustom")
    var custom: ApiDeviceBinaryState?

    @SerializedName("actuator")
    @get:JvmName("getActuator")
    var actuator: ApiDeviceBinaryState?

    @SerializedName("umodule")
    @get:JvmName("getMicroModule")
    var microModule: ApiDeviceBinaryState?

    @SerializedName("charger")
    @get:JvmName("getCharger")
    var charger: ApiDeviceBinaryState?

    init {
        // Copies each argument into its property, so new ApiDeviceSwitch() has all eight variants
        // unset.
        this.defaultSwitch = defaultSwitch
        this.din = din
        this.blinds = blinds
        this.salute = salute
        this.custom = custom
        this.actuator = actuator
        // Read from the JSON key "umodule". Apart from defaultSwitch, this is the only field whose
        // key differs from its property name.
        this.microModule = microModule
        this.charger = charger
    }
}
