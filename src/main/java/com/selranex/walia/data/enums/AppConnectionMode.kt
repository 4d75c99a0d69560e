/*
 * Lists connection modes, each with a label equal to its constant name.
 */
package com.selranex.walia.data.enums

enum class AppConnectionMode(var label: String) {
    LAN("LAN"),
    WAN("WAN"),
    APNS("APNS"),
    APS("APS"),
    VIRTUAL("VIRTUAL"),
    OFFLINE("OFFLINE");
}
