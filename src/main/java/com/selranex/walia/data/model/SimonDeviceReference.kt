/*
 * Catalogues device models by reference code and supplies each model's default display data. Each
 * constant holds a short reference, used by isEquivalentToReference, where an 'X' on either side
 * acts as a one-character wildcard. It also holds a longer full reference that neither method here
 * reads. getDeviceDefaultInfo maps the constant, plus an optional zero-based channel index and
 * plug type, to a DeviceDefaultInfo made of a string resource id for the default name, a fixed
 * content-description string and a drawable resource id. The two methods share no state beyond the
 * constant's own fields, so they can be called in any order.
 */
package com.selranex.walia.data.model

import com.selranex.walia.R
import com.selranex.walia.data.enums.PlugType

/**
 * shortRef is the only field the methods read. Its length decides which inputs can match at all,
 * and its 'X' positions decide which characters are free, so editing a shortRef changes which
 * inputs resolve to that constant.
 */
enum class SimonDeviceReference(val shortRef: String, val fullRef: String) {

    /**
     * In this shortRef, index 4 and index 7 are 'X', so six literal positions must agree. Example:
     * "10031101" matches, but "10041101" fails at index 3.
     */
    S_100_ULTRASCHUKO("1003X10X", "1003X10X-X3X"),
    S_100_SWITCH("1000X034", "1000X034-X3X"),
    S_100_MASTER_SWITCH("1000X035", "1000X035-X3X"),
    S_100_BATTERY_MASTER_SWITCH("1000X135", "1000X135-X3X"),
    S_100_BLINDS("1000X080", "1000X080-X3X"),
    S_100_MASTER_BLINDS("1000X081", "1000X081-X3X"),
    /**
     * This fullRef's suffix differs in shape from its neighbours, but matching never looks at
     * fullRef, so the difference has no effect on isEquivalentToReference.
     */
    S_100_BATTERY_MASTER_BLINDS("1000X181", "1000X181-XXX"),
    S_100_SLATS("1000X082", "1000X082-X3X"),
    S_100_MASTER_SLATS("1000X083", "1000X083-X3X"),
    S_100_DIMMER("1000X020", "1000X020-X3X"),
    S_100_MASTER_DIMMER("1000X021", "1000X021-X3X"),
    /**
     * These three short references contain no 'X'. An input matches only if it equals the
     * reference at every position where the input itself holds neither 'x' nor 'X'.
     */
    S_100_MASTER_SWITCH_DOUBLE_BLINDS("10002037", "10002037-X3X"),
    S_100_MASTER_SWITCH_DOUBLE_SALUTE("10002036", "10002036-X3X"),
    S_100_MASTER_SWITCH_DOUBLE_CUSTOM("10002038", "10002038-X3X"),
    S_100_SOCKET("10002041", "10002041-X3X"),
    S_100_SOCKET_KIT("10021108", "10021108-X3X"),
    /**
     * Here the wildcard is the last character. Example: "10000815" and "1000081A" both match,
     * because only the first seven characters are compared literally.
     */
    S_100_THERMOSTAT("1000081X", "1000081X-XXX"),
    S_100_DIN_SWITCH("10002890", "10002890-XXX"),
    S_100_SMOKE_SENSOR("10002862", "10002862-XXX"),
    S_100_FLOOD_SENSOR("10002860", "10002860-XXX"),
    S_100_MOTION_SENSOR("10002343", "10002343-XXX"),
    S_100_GAS_SENSOR("10002861", "10002861-XXX"),
    S_100_OPEN_DOOR_SENSOR("10002214", "10002214-XXX"),
    SOLENOID_VALVE("10002892", "10002892-XXX"),
    S_100_ZWAVE_REPEATER_SOCKET("10002880", "10002880-XXX"),

    /**
     * Most S_200 short references are fully literal. The exceptions are DIMMER_3H and BLINDS,
     * which keep an 'X' at index 4.
     */
    S_200_SOCKET("21000432", "21000432-XXX"),
    S_200_SOCKET_E("21000458", "21000458-XXX"),
    S_200_SWITCH("21001201", "21001201-XXX"),
    S_200_DIMMER_3H("2100X321", "2100X321-XXX"),
    S_200_DIMMER_PWM("21001314", "21001314-XXX"),
    S_200_DIMMER_DALI("21001316", "21001316_XXX"),
    S_200_DIMMER_1_10("21001317", "21001317_XXX"),
    S_200_BLINDS("2100X333", "2100X333-XXX"),
    S_200_SLATS("21001360", "21001360-XXX"),
    S_200_MASTER_SWITCH_ACTUATOR("21011036", "21011036-XXX"),
    S_200_MASTER_DIMMER_ACTUATOR("21001121", "21001121-XXX"),
    S_200_MASTER_BLINDS("21001133", "21001133-XXX"),
    S_200_MASTER_SLATS("21000233", "21000233-XXX"),
    S_200_MASTER_SWITCH_2_CUSTOM("21021035", "21021035-XXX"),
    S_200_MASTER_SWITCH_4_CUSTOM("21040035", "21040035-XXX"),
    S_200_SWITCH_MICRO_MODULE("21002893", "21002893-XXX"),
    S_200_THERMOSTAT_HEATING(   "21000811", "21000811-XXX"),
    S_200_THERMOSTAT_RADIATING_FLOOR("21000812", "21000812-XXX"),

    /**
     * EVC's shortRef has seven characters, so only seven-character inputs can match it. Example:
     * "0651234" matches, while "06512345" fails on length before any character is compared.
     */
    EVC("065XXXX", "065XXXX-XXX"),

    /**
     * The S_26 short references put their wildcard at index 2. Example: "26501201" matches
     * S_26_SWITCH.
     */
    S_26_SWITCH("26X01201", "26X01201_XXX"),
    S_26_SWITCH_WIDE("26X02201", "26X02201_XXX"),
    S_26_TRIPLE_SWITCH("26X03201", "26X03201-XXX"),
    S_26_DIMMER_3H("26X00321", "26X00321-XXX"),
    S_26_DIMMER_PWM("26X00314", "26X00314-XXX"),
    S_26_DIMMER_DALI("26X00316","26X00316-XXX"),
    S_26_DIMMER_1_10("26X00317", "26X00317-XXX"),
    S_26_BLINDS("26X01333", "26X01333-XXX"),
    S_26_MASTER_SWITCH_ACTUATOR("26X10036", "26X10036-XXX"),
    S_26_MASTER_DIMMER_ACTUATOR("26X00121", "26X00121-XXX"),
    S_26_MASTER_BLINDS("26X00133", "26X00133-XXX"),
    S_26_MASTER_SWITCH_4_CUSTOM("", "26X40035-XXX"),

    ;

    /** Verify if the short device reference is equivalent to the checked reference: an 'X' on either side
     ** matches any character at that position */
    fun isEquivalentToReference(otherReference: String): Boolean {
        // The flag starts true and is only ever cleared. One mismatching position therefore
        // decides the result. The loop keeps running after a mismatch, but it cannot set the flag
        // back.
        var isEquivalent = true

        // The lengths must be equal before any character is compared. Passing a full reference
        // such as "1003X10X-X3X" (12 characters) against shortRef "1003X10X" (8 characters)
        // returns false, so callers must pass the short form.
        if (otherReference.length == shortRef.length) {
            for (i in 0..otherReference.lastIndex) {
                // A position passes in three cases: the input holds 'x' or 'X', shortRef holds an
                // uppercase 'X', or the two characters are equal. uppercaseChar makes only the
                // input's wildcard case-insensitive; literal digits or letters are compared
                // case-sensitively. Example against "1000X034": "10005034" passes at index 4
                // through shortRef's X, "1000x034" passes through the input's x, and "10005035"
                // fails at index 7.
                if (otherReference[i].uppercaseChar() != 'X' &&
                    shortRef[i] != 'X' &&
                    otherReference[i] != shortRef[i]
                ) {
                    // Nothing breaks out of the loop here. The result is the same whether one
                    // position or several mismatch.
                    isEquivalent = false
                }
            }
        } else isEquivalent = false

        // Wildcards work from both sides, so an input of eight 'X' characters matches every
        // constant whose shortRef has eight characters. One input can therefore match several
        // constants, and this method only judges the constant it is called on.
        return isEquivalent
    }

    /**
     * channel is read only by the multi-channel branches (the double and custom master switches
     * and the triple switch), and type only by the socket branches. Every other branch ignores
     * both. A null for either falls into that branch's else case, just like an unlisted value.
     */
    fun getDeviceDefaultInfo(channel: Int?, type: PlugType?): DeviceDefaultInfo {
        // This when over this is used as an expression, so it must cover every constant. Adding an
        // enum entry without a branch here makes the code fail to compile. Constants listed
        // together with commas share one result.
        return when(this) {
            S_100_ULTRASCHUKO -> {
                // Any type other than ACI, I, B, D or E, including null, reaches the else branch,
                // which yields the plug-type F icon.
                when(type) {
                    PlugType.ACI -> {
                        DeviceDefaultInfo(
                            defaultNameRes = R.string.default_name_gateway,
                            contentDescription = "s100_ultraschuko_16A",
                            deviceIcon = R.drawable.ic_ultraschuko_socket_plug_type_aci
                        )
                    }
                    PlugType.I -> {
                        DeviceDefaultInfo(
                            defaultNameRes = R.string.default_name_gateway,
                            contentDescription = "s100_ultraschuko_10A",
                            deviceIcon = R.drawable.ic_ultraschuko_socket_plug_type_i
                        )
                    }
                    PlugType.B -> {
                        DeviceDefaultInfo(
                            defaultNameRes = R.string.default_name_gateway,
                            contentDescription = "ultraschuko_socket_plug_type_b",
                            deviceIcon = R.drawable.ic_ultraschuko_socket_plug_type_b
                        )
                    }
                    PlugType.D -> {
                        DeviceDefaultInfo(
                            defaultNameRes = R.string.default_name_gateway,
                            contentDescription = "ultraschuko_socket_plug_type_d",
                            deviceIcon = R.drawable.ic_ultraschuko_socket_plug_type_d
                        )
                    }
                    PlugType.E -> {
                        DeviceDefaultInfo(
                            defaultNameRes = R.string.default_name_gateway,
                            contentDescription = "ultraschuko_socket_plug_type_e",
                            deviceIcon = R.drawable.ic_ultraschuko_socket_plug_type_e
                        )
                    }
                    else -> {
                        // This is the fallback for unlisted or null plug types. Its description is
                        // the bare "ultraschuko" rather than a plug-type-specific string.
                        DeviceDefaultInfo(
                            defaultNameRes = R.string.default_name_gateway,
                            contentDescription = "ultraschuko",
                            deviceIcon = R.drawable.ic_ultraschuko_socket_plug_type_f
                        )
                    }
                }
            }
            // The basic, master and battery master S_100 switches share the switch_basic
            // description and icon. Only the name resource tells them apart.
            S_100_SWITCH -> {
                DeviceDefaultInfo(
                    defaultNameRes = R.string.default_name_switch,
                    contentDescription = "switch_basic",
                    deviceIcon = R.drawable.ic_device_switch_basic
                )
            }
            S_100_MASTER_SWITCH -> {
                DeviceDefaultInfo(
                    defaultNameRes = R.string.default_name_switch_master,
                    contentDescription = "switch_basic",
                    deviceIcon = R.drawable.ic_device_switch_basic
                )
            }
            S_100_BATTERY_MASTER_SWITCH -> {
                DeviceDefaultInfo(
                    defaultNameRes = R.string.default_name_switch_master_battery,
                    contentDescription = "switch_basic",
                    deviceIcon = R.drawable.ic_device_switch_basic
                )
            }
            // The three S_100 blinds variants likewise share the blinds-arrows look and differ
            // only by name resource.
            S_100_BLINDS -> {
                DeviceDefaultInfo(
                    defaultNameRes = R.string.default_name_blinds,
                    contentDescription = "blinds_arrows",
                    deviceIcon = R.drawable.ic_device_blinds_arrows
                )
            }
            S_100_MASTER_BLINDS -> {
                DeviceDefaultInfo(
                    defaultNameRes = R.string.default_name_blinds_master,
                    contentDescription = "blinds_arrows",
                    deviceIcon = R.drawable.ic_device_blinds_arrows
                )
            }
            S_100_BATTERY_MASTER_BLINDS -> {
                DeviceDefaultInfo(
                    defaultNameRes = R.string.default_name_blinds_master_battery,
                    contentDescription = "blinds_arrows",
                    deviceIcon = R.drawable.ic_device_blinds_arrows
                )
            }
            S_100_DIMMER -> {
                DeviceDefaultInfo(
                    defaultNameRes = R.string.default_name_dimmer,
                    contentDescription = "dimmer",
                    deviceIcon = R.drawable.ic_device_dimmer
                )
            }
            S_100_MASTER_DIMMER -> {
                // The arguments are named, so their changed order here has no effect on the
                // result.
                DeviceDefaultInfo(
                    defaultNameRes = R.string.default_name_dimmer_master,
                    deviceIcon = R.drawable.ic_device_dimmer,
                    contentDescription = "dimmer"
                )
            }
            S_100_MASTER_SWITCH_DOUBLE_BLINDS -> {
                // Channel 0 and channel 1 get their own names and the group-off and group-on
                // icons. Any other channel, including null, falls back to the general
                // master-switch name with the blinds-arrows icon.
                when(channel) {
                    0 -> {
                        DeviceDefaultInfo(
                            defaultNameRes = R.string.default_name_double_switch_master_blinds_ch_1,
                            contentDescription = "blinds_group_off",
                            deviceIcon = R.drawable.ic_blinds_group_off
                        )
                    }
                    1 -> {
                        DeviceDefaultInfo(
                            defaultNameRes = R.string.default_name_double_switch_master_blinds_ch_2,
                            contentDescription = "blinds_group_on",
                            deviceIcon = R.drawable.ic_blinds_group_on
                        )
                    }
                    else -> {
                        DeviceDefaultInfo(
                            defaultNameRes = R.string.default_name_switch_master,
                            contentDescription = "blinds_arrows",
                            deviceIcon = R.drawable.ic_device_blinds_arrows
                        )
                    }
                }
            }
            S_100_MASTER_SWITCH_DOUBLE_SALUTE -> {
                // Channels 0 and 1 get the out-of-home and inside-home looks. Any other value,
                // including null, gets the generic master-switch name and the basic switch icon.
                when(channel) {
                    0-> {
                        DeviceDefaultInfo(
                            defaultNameRes = R.string.default_name_double_switch_master_welcome_bye_bye_ch_1,
                            contentDescription = "out_of_home",
                            deviceIcon = R.drawable.ic_out_of_home
                        )
                    }
                    1 -> {
                        DeviceDefaultInfo(
                            defaultNameRes = R.string.default_name_double_switch_master_welcome_bye_bye_ch_2,
                            contentDescription = "inside_home",
                            deviceIcon = R.drawable.ic_inside_home
                        )
                    }
                    else -> {
                        DeviceDefaultInfo(
                            defaultNameRes = R.string.default_name_switch_master,
                            contentDescription = "switch_basic",
                            deviceIcon = R.drawable.ic_device_switch_basic
                        )
                    }
                }
            }
            S_100_MASTER_SWITCH_DOUBLE_CUSTOM -> {
                // Channel 0 maps to the left icon and channel 1 to the right icon. Other channels,
                // including null, fall back to the basic master switch.
                when(channel) {
                    0 -> {
                        DeviceDefaultInfo(
                            defaultNameRes = R.string.default_name_double_switch_master_custom_ch_1,
                            contentDescription = "double_master_x_left",
                            deviceIcon = R.drawable.ic_double_master_x_left
                        )
                    }
                    1 -> {
                        DeviceDefaultInfo(
                            defaultNameRes = R.string.default_name_double_switch_master_custom_ch_2,
                            contentDescription = "double_master_x_right",
                            deviceIcon = R.drawable.ic_double_master_x_right
                        )
                    }
                    else -> {
                        DeviceDefaultInfo(
                            defaultNameRes = R.string.default_name_switch_master,
                            contentDescription = "switch_basic",
                            deviceIcon = R.drawable.ic_device_switch_basic
                        )
                    }
                }
            }
            // Three constants from two series share this branch, so changing a plug-type icon here
            // affects all of them. S_200_SOCKET_E is handled separately below.
            S_100_SOCKET, S_100_SOCKET_KIT, S_200_SOCKET -> {
                // The plug-type mapping mirrors the ultraschuko branch, but uses the
                // default_socket icons and the socket name. An unlisted or null type yields the F
                // icon with the description "schuko".
                when(type) {
                    PlugType.ACI -> {
                        DeviceDefaultInfo(
                            defaultNameRes = R.string.default_name_socket,
                            contentDescription = "s100_socket_16A",
                            deviceIcon = R.drawable.ic_default_socket_plug_type_aci
                        )
                    }
                    PlugType.I -> {
                        DeviceDefaultInfo(
                            defaultNameRes = R.string.default_name_socket,
                            contentDescription = "s100_socket_10A",
                            deviceIcon = R.drawable.ic_default_socket_plug_type_i
                        )
                    }
                    PlugType.B -> {
                        DeviceDefaultInfo(
                            defaultNameRes = R.string.default_name_socket,
                            contentDescription = "default_socket_plug_type_b",
                            deviceIcon = R.drawable.ic_default_socket_plug_type_b
                        )
                    }
                    PlugType.D -> {
                        DeviceDefaultInfo(
                            defaultNameRes = R.string.default_name_socket,
                            contentDescription = "default_socket_plug_type_d",
                            deviceIcon = R.drawable.ic_default_socket_plug_type_d
                        )
                    }
                    PlugType.E -> {
                        DeviceDefaultInfo(
                            defaultNameRes = R.string.default_name_socket,
                            contentDescription = "default_socket_plug_type_e",
                            deviceIcon = R.drawable.ic_default_socket_plug_type_e
                        )
                    }
                    else -> {
                        DeviceDefaultInfo(
                            defaultNameRes = R.string.default_name_socket,
                            contentDescription = "schuko",
                            deviceIcon = R.drawable.ic_default_socket_plug_type_f
                        )
                    }
                }
            }
            // This branch ignores the type argument entirely. It always returns the plug-type E
            // icon, even if a different type is passed.
            S_200_SOCKET_E -> {
                DeviceDefaultInfo(
                    defaultNameRes = R.string.default_name_socket,
                    contentDescription = "default_socket_plug_type_e",
                    deviceIcon = R.drawable.ic_default_socket_plug_type_e
                )
            }
            // The s100_thermostat icon and description are reused by both S_200 thermostat
            // branches further down. Only the name resources differ.
            S_100_THERMOSTAT -> {
                DeviceDefaultInfo(
                    defaultNameRes = R.string.default_name_thermostat,
                    contentDescription = "s100_thermostat",
                    deviceIcon = R.drawable.ic_device_s100_thermostat
                )
            }
            // Each branch from here to the repeater maps to exactly one fixed look, with no
            // channel or type handling.
            S_100_DIN_SWITCH -> {
                DeviceDefaultInfo(
                    defaultNameRes = R.string.default_name_din_switch,
                    contentDescription = "din_rail",
                    deviceIcon = R.drawable.ic_din_rail
                )
            }
            S_100_SMOKE_SENSOR -> {
                DeviceDefaultInfo(
                    defaultNameRes = R.string.default_name_simon_sensor_smoke,
                    contentDescription = "smoke_sensor",
                    deviceIcon = R.drawable.ic_device_sensor_smoke
                )
            }
            S_100_FLOOD_SENSOR -> {
                DeviceDefaultInfo(
                    defaultNameRes = R.string.default_name_simon_sensor_flood,
                    contentDescription = "flood_sensor",
                    deviceIcon = R.drawable.ic_device_sensor_flood
                )
            }
            S_100_MOTION_SENSOR -> {
                DeviceDefaultInfo(
                    defaultNameRes = R.string.default_name_simon_presence_sensor,
                    contentDescription = "motion_sensor",
                    deviceIcon = R.drawable.ic_device_sensor_motion
                )
            }
            S_100_GAS_SENSOR -> {
                DeviceDefaultInfo(
                    defaultNameRes = R.string.default_name_simon_gas_sensor,
                    contentDescription = "gas_sensor",
                    deviceIcon = R.drawable.ic_device_sensor_gas
                )
            }
            S_100_OPEN_DOOR_SENSOR -> {
                DeviceDefaultInfo(
                    defaultNameRes = R.string.default_name_simon_door_sensor,
                    contentDescription = "open_door_sensor",
                    deviceIcon = R.drawable.ic_device_sensor_open_door
                )
            }
            // The description string and drawable use electro_valve wording rather than the
            // constant's name, so a search by name must cover both spellings.
            SOLENOID_VALVE -> {
                DeviceDefaultInfo(
                    defaultNameRes = R.string.default_name_simon_solenoid_valve,
                    contentDescription = "electro_valve",
                    deviceIcon = R.drawable.ic_electro_valve
                )
            }
            // The repeater socket does not go through the plug-type mapping used by the other
            // sockets. It always gets its own single icon.
            S_100_ZWAVE_REPEATER_SOCKET -> {
                DeviceDefaultInfo(
                    defaultNameRes = R.string.default_name_simon_repeater,
                    contentDescription = "zwave_repeater_socket",
                    deviceIcon = R.drawable.ic_device_zwave_repeater_socket
                )
            }
            // The S_200 switch and the two S_26 switches share the generic switch look, while the
            // S_100 switches above use the basic icon instead.
            S_200_SWITCH, S_26_SWITCH, S_26_SWITCH_WIDE -> {
                 DeviceDefaultInfo(
                     defaultNameRes = R.string.default_name_switch,
                     contentDescription = "switch_generic",
                     deviceIcon = R.drawable.ic_device_switch_generic
                 )
             }
            S_26_TRIPLE_SWITCH -> {
                // Channels 0, 1 and 2 map to the top, middle and bottom icons in that order. All
                // three share one name resource and differ only in description and icon.
                when(channel) {
                    0 -> {
                        DeviceDefaultInfo(
                            defaultNameRes = R.string.default_name_switch_3channels,
                            contentDescription = "triple_switch_1",
                            deviceIcon = R.drawable.ic_device_triple_switch_top
                        )
                    }
                    1 -> {
                        DeviceDefaultInfo(
                            defaultNameRes = R.string.default_name_switch_3channels,
                            contentDescription = "triple_switch_2",
                            deviceIcon = R.drawable.ic_device_triple_switch_middle
                        )
                    }
                    2 -> {
                        DeviceDefaultInfo(
                            defaultNameRes = R.string.default_name_switch_3channels,
                            contentDescription = "triple_switch_3",
                            deviceIcon = R.drawable.ic_device_triple_switch_bottom
                        )
                    }
                    else -> {
                        // An out-of-range or null channel reuses the bottom icon but with the
                        // generic switch description, so it cannot be told apart from channel 2 by
                        // icon alone.
                        DeviceDefaultInfo(
                            defaultNameRes = R.string.default_name_switch_3channels,
                            contentDescription = "switch_generic",
                            deviceIcon = R.drawable.ic_device_triple_switch_bottom
                        )
                    }
                }
            }
            // The four dimmer branches from here share the dimmer_generic icon and description.
            // Only the name resource differs, and each branch pairs the S_200 model with its S_26
            // counterpart.
            S_200_DIMMER_3H, S_26_DIMMER_3H -> {
                DeviceDefaultInfo(
                    defaultNameRes = R.string.default_name_dimmer_3h,
                    contentDescription = "dimmer_generic",
                    deviceIcon = R.drawable.ic_device_dimmer_generic
                )
            }
            S_200_DIMMER_PWM, S_26_DIMMER_PWM -> {
                DeviceDefaultInfo(
                    defaultNameRes = R.string.default_name_dimmer_pwm,
                    contentDescription = "dimmer_generic",
                    deviceIcon = R.drawable.ic_device_dimmer_generic
                )
            }
            S_200_DIMMER_DALI, S_26_DIMMER_DALI -> {
                DeviceDefaultInfo(
                    defaultNameRes = R.string.default_name_dimmer_dali,
                    contentDescription = "dimmer_generic",
                    deviceIcon = R.drawable.ic_device_dimmer_generic
                )
            }
            S_200_DIMMER_1_10, S_26_DIMMER_1_10 -> {
                DeviceDefaultInfo(
                    defaultNameRes = R.string.default_name_dimmer_1_10v,
                    contentDescription = "dimmer_generic",
                    deviceIcon = R.drawable.ic_device_dimmer_generic
                )
            }
            // The S_200 and S_26 blinds reuse the S_100 blinds look and name, so editing
            // R.string.default_name_blinds changes all three series.
            S_200_BLINDS, S_26_BLINDS -> {
                DeviceDefaultInfo(
                    defaultNameRes = R.string.default_name_blinds,
                    contentDescription = "blinds_arrows",
                    deviceIcon = R.drawable.ic_device_blinds_arrows
                )
            }
            // Slats reuse the blinds-arrows icon and description but have their own name resource.
            // The branch pairs an S_100 model with an S_200 model.
            S_100_SLATS, S_200_SLATS -> {
                DeviceDefaultInfo(
                    defaultNameRes = R.string.default_name_slats,
                    contentDescription = "blinds_arrows",
                    deviceIcon = R.drawable.ic_device_blinds_arrows
                )
            }
            // The master actuators pair an S_200 model with an S_26 model. Switch and dimmer
            // actuators keep the generic icon of their plain counterparts.
            S_200_MASTER_SWITCH_ACTUATOR, S_26_MASTER_SWITCH_ACTUATOR -> {
                DeviceDefaultInfo(
                    defaultNameRes = R.string.default_name_switch_master_actuator,
                    contentDescription = "switch_generic",
                    deviceIcon = R.drawable.ic_device_switch_generic
                )
            }
            S_200_MASTER_DIMMER_ACTUATOR, S_26_MASTER_DIMMER_ACTUATOR -> {
                DeviceDefaultInfo(
                    defaultNameRes = R.string.default_name_dimmer_master_actuator,
                    contentDescription = "dimmer_generic",
                    deviceIcon = R.drawable.ic_device_dimmer_generic
                )
            }
            // The S_200 and S_26 master blinds share the name resource with S_100_MASTER_BLINDS,
            // so all three display identically.
            S_200_MASTER_BLINDS, S_26_MASTER_BLINDS -> {
                DeviceDefaultInfo(
                    defaultNameRes = R.string.default_name_blinds_master,
                    contentDescription = "blinds_arrows",
                    deviceIcon = R.drawable.ic_device_blinds_arrows
                )
            }
            // Master slats pair S_100 with S_200 and reuse the blinds-arrows look with a
            // slats-specific master name.
            S_100_MASTER_SLATS, S_200_MASTER_SLATS -> {
                DeviceDefaultInfo(
                    defaultNameRes = R.string.default_name_slats_master,
                    contentDescription = "blinds_arrows",
                    deviceIcon = R.drawable.ic_device_blinds_arrows
                )
            }
            S_200_MASTER_SWITCH_2_CUSTOM -> {
                // Channel 0 maps to the top icon and channel 1 to the bottom icon. Anything else,
                // including null, gets the generic switch icon with the same two-channel name.
                when(channel) {
                    0 -> {
                        DeviceDefaultInfo(
                            defaultNameRes = R.string.default_name_switch_master_custom_2channels,
                            contentDescription = "double_master_custom_top",
                            deviceIcon = R.drawable.ic_double_master_custom_top
                        )
                    }
                    1 -> {
                        DeviceDefaultInfo(
                            defaultNameRes = R.string.default_name_switch_master_custom_2channels,
                            contentDescription = "double_master_custom_bottom",
                            deviceIcon = R.drawable.ic_double_master_custom_bottom
                        )
                    }
                    else -> {
                        DeviceDefaultInfo(
                            defaultNameRes = R.string.default_name_switch_master_custom_2channels,
                            contentDescription = "switch_generic",
                            deviceIcon = R.drawable.ic_device_switch_generic
                        )
                    }
                }
            }
            // The S_200 and S_26 four-channel masters share every result here, so a change for one
            // series applies to both.
            S_200_MASTER_SWITCH_4_CUSTOM, S_26_MASTER_SWITCH_4_CUSTOM -> {
                // The zero-based channel maps to one-based resource names. For example, channel 2
                // yields quadruple_master_custom_3 and channel 3 yields quadruple_master_custom_4.
                when(channel) {
                    0 -> {
                        DeviceDefaultInfo(
                            defaultNameRes = R.string.default_name_switch_master_custom_4channels,
                            contentDescription = "quadruple_master_custom_1",
                            deviceIcon = R.drawable.ic_quadruple_master_custom_1
                        )
                    }
                    1 -> {
                        DeviceDefaultInfo(
                            defaultNameRes = R.string.default_name_switch_master_custom_4channels,
                            contentDescription = "quadruple_master_custom_2",
                            deviceIcon = R.drawable.ic_quadruple_master_custom_2
                        )
                    }
                    2 -> {
                        DeviceDefaultInfo(
                            defaultNameRes = R.string.default_name_switch_master_custom_4channels,
                            contentDescription = "quadruple_master_custom_3",
                            deviceIcon = R.drawable.ic_quadruple_master_custom_3
                        )
                    }
                    3 -> {
                        DeviceDefaultInfo(
                            defaultNameRes = R.string.default_name_switch_master_custom_4channels,
                            contentDescription = "quadruple_master_custom_4",
                            deviceIcon = R.drawable.ic_quadruple_master_custom_4
                        )
                    }
                    else -> {
                        // Channels outside 0 to 3, or null, keep the four-channel name but drop to
                        // the generic switch icon.
                        DeviceDefaultInfo(
                            defaultNameRes = R.string.default_name_switch_master_custom_4channels,
                            contentDescription = "switch_generic",
                            deviceIcon = R.drawable.ic_device_switch_generic
                        )
                    }
                }
            }
            // The micro module has a single look regardless of channel or type.
            S_200_SWITCH_MICRO_MODULE -> {
                DeviceDefaultInfo(
                    defaultNameRes = R.string.default_name_simon_micromodule_switch,
                    contentDescription = "micro_module",
                    deviceIcon = R.drawable.ic_micro_module
                )
            }
            // This is the heating thermostat. It shares the S_100 thermostat icon and differs only
            // in name resource.
            S_200_THERMOSTAT_HEATING -> {
                DeviceDefaultInfo(
                    defaultNameRes = R.string.default_name_thermostat_heating,
                    contentDescription = "s100_thermostat",
                    deviceIcon = R.drawable.ic_device_s100_thermostat

                )
            }
            // This is the radiating floor thermostat. It also reuses the S_100 thermostat icon
            // with its own name resource.
            S_200_THERMOSTAT_RADIATING_FLOOR -> {
                DeviceDefaultInfo(
                    defaultNameRes = R.string.default_name_thermostat_radiating_floor,
                    contentDescription = "s100_thermostat",
                    deviceIcon = R.drawable.ic_device_s100_thermostat

                )
            }
            // EVC is the only constant with a seven-character shortRef. Its branch is the last
            // case in the when, and it ignores both channel and type.
            EVC -> {
                DeviceDefaultInfo(
                    defaultNameRes = R.string.default_name_simon_switch_charger,
                    contentDescription = "electric_car_vehicle",
                    deviceIcon = R.drawable.ic_ecv
                )
            }
        }
    }
}
