/*
 * Maps devices and icon ids to drawable resource ids, builds the icon lists shown for picking, and
 * tints drawables. Switch highlights follow one path: resolveSwitchIconId splits the group's order
 * string into row, column and rotation. positionIndex turns row and column into a slot, and
 * clockwiseIndex or anticlockwiseIndex shifts that slot by the channel. resolveSwitchIcon then
 * picks the array for the series and channel count and indexes it. Other lookups search private
 * tables (the categorised deviceIcons list and the experience, installation and home experience
 * maps), falling back to a device's default info or to the installation drawable when an id is
 * unknown. The tables are filled when the object is initialised and the shown methods only read
 * them, so no call order is required.
 */
package app.dialog

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import app.device.info.DeviceDefaultInfoProvider
import com.selranex.walia.R
import com.selranex.walia.data.enums.PlugType
import com.selranex.walia.data.model.DeviceDefaultInfo
import com.selranex.walia.data.model.DeviceExperienceIcon
import com.selranex.walia.data.model.DeviceIconCategory
import com.selranex.walia.data.model.DeviceIconHeaderCategory
import com.selranex.walia.data.model.DeviceIconModelHelper
import com.selranex.walia.data.model.DeviceInfoGroupModel
import com.selranex.walia.data.model.DeviceModel
import com.selranex.walia.data.model.IconModelHelper
import com.selranex.walia.data.model.Product

/**
 * Resolves Device icon (its job is to assign resource icon and customised icon)
 * Custom icons for switches
 * Custom icons for generic, light, sockets, blinds, experiences and categories of them
 */
object DeviceIconResolver {

    // TRIPLE SWITCH
    private val tripleSwitchIcons = intArrayOf(
        R.drawable.ic_device_triple_switch_position_1,
        R.drawable.ic_device_triple_switch_position_2,
        R.drawable.ic_device_triple_switch_position_3
    )

    // DOUBLE SWITCH
    private val doubleSwitchIcons = intArrayOf(
        R.drawable.ic_simon_doble_master_esquerre,
        R.drawable.ic_simon_doble_master_dreta
    )

    // DOUBLE MASTER
    private val doubleMasterHighlightIcons = intArrayOf(
        R.drawable.ic_double_master_custom_top_highlight,
        R.drawable.ic_double_master_custom_bottom_highlight
    )

    // QUADRUPLE MASTER
    private val quadrupleMasterHighlightIcons = intArrayOf(
        R.drawable.ic_quadruple_master_custom_top_left_highlight,
        R.drawable.ic_quadruple_master_custom_top_right_highlight,
        R.drawable.ic_quadruple_master_custom_bottom_left_highlight,
        R.drawable.ic_quadruple_master_custom_bottom_right_highlight
    )

    /**
     * Turns the parsed row and column into a starting slot whose range matches the icon array for
     * that channel count: 0..1 for two channels, 0..2 for three, 0..3 for four. Any value not
     * listed, including null, falls to slot 0, except a top row with an unknown column, which
     * gives 2.
     */
    private fun positionIndex(row: String?, column: String?, numberOfChannels: Int?): Int {
        return when {
            // A single channel has only one slot, so row and column are ignored.
            numberOfChannels == 1 -> 0
            // Two channels sit side by side, so only the column matters: "left" gives 0 and
            // "right" gives 1.
            numberOfChannels == 2 -> {
                when (column) {
                    "left" -> 0
                    "right" -> 1
                    else -> 0
                }
            }
            // Three channels are in one row and only the column is read: "left" 0, "center" 1,
            // "right" 2.
            numberOfChannels == 3 -> {
                when (column) {
                    "left" -> 0
                    "right" -> 2
                    "center" -> 1
                    else -> 0
                }
            }
            // Four channels form a two by two grid and the row is read first. The slots are
            // bottom-left 0, bottom-right 1, top-right 2, top-left 3, so stepping 0, 1, 2, 3 walks
            // around the grid, which is what the index rotation relies on.
            numberOfChannels == 4 -> {
                // With four channels a null or unknown row gives slot 0 whatever the column is.
                when (row) {
                    "top" -> {
                        when (column) {
                            "left" -> 3
                            "right" -> 2
                            else -> 2
                        }
                    }
                    "bottom" -> {
                        // A bottom row with an unknown or null column gives 0, the bottom-left
                        // slot.
                        when (column) {
                            "left" -> 0
                            "right" -> 1
                            else -> 0
                        }
                    }
                    else -> 0
                }
            }
            else -> 0
        }
    }

    /**
     * Used only by resolveSwitchIcon when the rotation is "clockwise"; position there is always
     * the non-null result of positionIndex, while channel comes straight from the device group and
     * may be null.
     */
    private fun clockwiseIndex(position: Int?, numberOfChannels: Int?, channel: Int?): Int {
        // Nulls count as 0. When the sum passes the last index, numberOfChannels is
        // subtracted. Example with 2 channels: position 1 and channel 1 give
        // 2, which is above 1, so the result is 0. With 4 channels, position 3 and channel 2 give
        // 5 - 4 = 1. The result indexes the icon arrays directly, so it has to stay below
        // numberOfChannels.
        return if ((position ?: 0) + (channel ?: 0) > (numberOfChannels ?: 0) - 1) {
            (position ?: 0) + (channel ?: 0) - (numberOfChannels ?: 0)
        } else {
            (position ?: 0) + (channel ?: 0)
        }
    }

    /**
     * Counterpart of clockwiseIndex for the "anticlockwise" rotation; for the same inputs the two
     * move the slot in opposite directions around the array.
     */
    private fun anticlockwiseIndex(position: Int?, numberOfChannels: Int?, channel: Int?): Int {
        // Nulls count as 0. When position - channel is below 0, numberOfChannels is
        // added. Example with 2 channels: position 0 and channel 1 give -1 + 2 = 1. With 4
        // channels, position 1 and channel 2 give -1 + 4 = 3. As with clockwiseIndex, the result
        // indexes the icon arrays directly.
        return if ((position ?: 0) - (channel ?: 0) < 0) {
            (position ?: 0) - (channel ?: 0) + (numberOfChannels ?: 0)
        } else {
            (position ?: 0) - (channel ?: 0)
        }
    }

    /**
     * Resolve icon for switches
     * @return drawable resource id of the highlighted icon if exists (or null)
     */
    private fun resolveSwitchIcon(
        row: String?, column: String?, rotation: String?, numberOfChannels: Int?, channel: Int?,
        type: String?, subtype: String?, serieId: String?
    ): Int? {
        // Position is computed before any type check so every branch below can use it; it is never
        // null even though declared Int?. Example: order "bottom-right_clockwise" on an s200 with
        // 4 channels and channel 2 gives position 1, then 1 + 2 = 3, which is not above 3, so
        // index 3 of quadrupleMasterHighlightIcons is returned.
        val position: Int? = positionIndex(row, column, numberOfChannels)
        // Only devices whose type is exactly "switch" can get a highlight; every other type,
        // including null, returns null.
        if (type == "switch") {
            // Subtypes "blinds", "custom" and "salute" share one set of series rules, "default"
            // has its own, and any other subtype, including null, gives null.
            when (subtype) {
                "blinds", "custom", "salute" -> {
                    // The series chooses the icon set: "s100" uses doubleSwitchIcons, "s200" uses
                    // the double or quadruple master highlights, and any other series gives null.
                    when (serieId) {
                        "s100" -> {
                            // The s100 set has two icons, so only a two channel device gets one;
                            // the rotation then picks the index function, and a missing or unknown
                            // rotation gives null.
                            if (numberOfChannels == 2) {
                                when (rotation) {
                                    "clockwise" ->
                                        return doubleSwitchIcons[clockwiseIndex(
                                            position,
                                            numberOfChannels,
                                            channel
                                        )]
                                    "anticlockwise" ->
                                        return doubleSwitchIcons[anticlockwiseIndex(
                                            position,
                                            numberOfChannels,
                                            channel
                                        )]
                                    else -> return null
                                }
                            } else {
                                // s100 switches with one, three or four channels, or a null count,
                                // have no highlight set.
                                return null
                            }
                        }
                        "s200" -> {
                            // Under these subtypes s200 supports two or four channels, each with
                            // an array of matching size, so the rotated index stays inside it.
                            if (numberOfChannels == 2) {
                                when (rotation) {
                                    "clockwise" -> return doubleMasterHighlightIcons[clockwiseIndex(
                                        position,
                                        numberOfChannels,
                                        channel
                                    )]
                                    "anticlockwise" -> return doubleMasterHighlightIcons[anticlockwiseIndex(
                                        position,
                                        numberOfChannels,
                                        channel
                                    )]
                                    else -> return null
                                }
                            } else {
                                // Four channels index the four-entry quadruple array; any other
                                // count, including null, gives null.
                                if (numberOfChannels == 4) {
                                    when (rotation) {
                                        "clockwise" -> return quadrupleMasterHighlightIcons[clockwiseIndex(
                                            position,
                                            numberOfChannels,
                                            channel
                                        )]
                                        "anticlockwise" -> return quadrupleMasterHighlightIcons[anticlockwiseIndex(
                                            position,
                                            numberOfChannels,
                                            channel
                                        )]
                                        else -> return null
                                    }
                                } else {
                                    return null
                                }
                            }
                        }
                        else -> return null
                    }
                }
                "default" -> {
                    // Under the "default" subtype only an s200 with exactly three channels has
                    // highlights, taken from the three-entry tripleSwitchIcons.
                    if (serieId == "s200" && numberOfChannels == 3) {
                        when (rotation) {
                            "clockwise" -> {
                                // let only names the array as it; the result is the same as
                                // indexing tripleSwitchIcons directly.
                                tripleSwitchIcons.let {
                                    return it[clockwiseIndex(
                                        position,
                                        numberOfChannels,
                                        channel
                                    )]
                                }
                            }
                            "anticlockwise" -> {
                                // Example: order "top-center_anticlockwise" with channel 2 gives
                                // position 1 (three channels read only the column), then 1 - 2 + 3
                                // = 2, the last triple icon.
                                tripleSwitchIcons.let {
                                    return it[anticlockwiseIndex(
                                        position,
                                        numberOfChannels,
                                        channel
                                    )]
                                }
                            }
                            else -> return null
                        }
                    } else {
                        return null
                    }
                }
                else -> return null
            }
        } else {
            return null
        }
    }

    /**
     * Master list of selectable device icons, each with icon id, drawable resource and picker
     * category. Lookups use firstOrNull, so when an id appears twice the first entry wins. Entries
     * of one category must stay together and the category blocks must follow the order of
     * getIconCategories, because getIconListWithHeaders inserts each header before the first entry
     * of its category.
     */
    private val deviceIcons = arrayListOf(
        DeviceIconModelHelper("plug_aurea_super_schuko", R.drawable.ic_device_plug_aurea_super_schuko, DeviceIconCategory.GENERIC),
        DeviceIconModelHelper("schuko", R.drawable.ic_default_socket_plug_type_f, DeviceIconCategory.GENERIC),
        DeviceIconModelHelper("s100_socket_16A", R.drawable.ic_default_socket_plug_type_aci, DeviceIconCategory.GENERIC),
        DeviceIconModelHelper("s100_socket_10A", R.drawable.ic_default_socket_plug_type_i, DeviceIconCategory.GENERIC),
        DeviceIconModelHelper("default_socket_plug_type_b", R.drawable.ic_default_socket_plug_type_b, DeviceIconCategory.GENERIC),
        DeviceIconModelHelper("default_socket_plug_type_d", R.drawable.ic_default_socket_plug_type_d, DeviceIconCategory.GENERIC),
        DeviceIconModelHelper("default_socket_plug_type_e", R.drawable.ic_default_socket_plug_type_e, DeviceIconCategory.GENERIC),
        DeviceIconModelHelper("ultraschuko", R.drawable.ic_ultraschuko_socket_plug_type_f, DeviceIconCategory.GENERIC),
        DeviceIconModelHelper("s100_ultraschuko_16A", R.drawable.ic_ultraschuko_socket_plug_type_aci, DeviceIconCategory.GENERIC),
        DeviceIconModelHelper("s100_ultraschuko_10A", R.drawable.ic_ultraschuko_socket_plug_type_i, DeviceIconCategory.GENERIC),
        DeviceIconModelHelper("ultraschuko_socket_plug_type_b", R.drawable.ic_ultraschuko_socket_plug_type_b, DeviceIconCategory.GENERIC),
        DeviceIconModelHelper("ultraschuko_socket_plug_type_d", R.drawable.ic_ultraschuko_socket_plug_type_d, DeviceIconCategory.GENERIC),
        DeviceIconModelHelper("ultraschuko_socket_plug_type_e", R.drawable.ic_ultraschuko_socket_plug_type_e, DeviceIconCategory.GENERIC),
        DeviceIconModelHelper("switch_generic", R.drawable.ic_device_switch_generic, DeviceIconCategory.GENERIC),
        DeviceIconModelHelper("dimmer_generic", R.drawable.ic_device_dimmer_generic, DeviceIconCategory.GENERIC),
        DeviceIconModelHelper("switch_basic", R.drawable.ic_device_switch_basic, DeviceIconCategory.GENERIC),
        DeviceIconModelHelper("dimmer", R.drawable.ic_device_dimmer, DeviceIconCategory.GENERIC),
        DeviceIconModelHelper("din_rail", R.drawable.ic_din_rail, DeviceIconCategory.GENERIC),
        DeviceIconModelHelper("electro_valve", R.drawable.ic_electro_valve, DeviceIconCategory.GENERIC),
        DeviceIconModelHelper("micro_module", R.drawable.ic_micro_module, DeviceIconCategory.GENERIC),
        DeviceIconModelHelper("zwave_repeater_socket", R.drawable.ic_device_zwave_repeater_socket, DeviceIconCategory.GENERIC),
        DeviceIconModelHelper("double_master_x_left", R.drawable.ic_double_master_x_left, DeviceIconCategory.GENERIC),
        DeviceIconModelHelper("double_master_x_right", R.drawable.ic_double_master_x_right, DeviceIconCategory.GENERIC),
        DeviceIconModelHelper("double_master_custom_top", R.drawable.ic_double_master_custom_top, DeviceIconCategory.GENERIC),
        DeviceIconModelHelper("double_master_custom_bottom", R.drawable.ic_double_master_custom_bottom, DeviceIconCategory.GENERIC),
        DeviceIconModelHelper("double_master_custom_bottom", R.drawable.ic_double_master_custom_bottom, DeviceIconCategory.GENERIC),
        DeviceIconModelHelper("triple_switch_1", R.drawable.ic_device_triple_switch_top, DeviceIconCategory.GENERIC),
        DeviceIconModelHelper("triple_switch_2", R.drawable.ic_device_triple_switch_middle, DeviceIconCategory.GENERIC),
        DeviceIconModelHelper("triple_switch_3", R.drawable.ic_device_triple_switch_bottom, DeviceIconCategory.GENERIC),
        DeviceIconModelHelper("quadruple_master_custom_2", R.drawable.ic_quadruple_master_custom_2, DeviceIconCategory.GENERIC),
        DeviceIconModelHelper("quadruple_master_custom_3", R.drawable.ic_quadruple_master_custom_3, DeviceIconCategory.GENERIC),
        DeviceIconModelHelper("quadruple_master_custom_4", R.drawable.ic_quadruple_master_custom_4, DeviceIconCategory.GENERIC),
        DeviceIconModelHelper("electric_car_vehicle", R.drawable.ic_ecv, DeviceIconCategory.GENERIC),

        DeviceIconModelHelper("light_exterior_1", R.drawable.ic_device_light_exterior_1, DeviceIconCategory.LIGHTS),
        DeviceIconModelHelper("light_exterior_2", R.drawable.ic_device_light_exterior_2, DeviceIconCategory.LIGHTS),
        DeviceIconModelHelper("light_exterior_3", R.drawable.ic_device_light_exterior_3, DeviceIconCategory.LIGHTS),
        DeviceIconModelHelper("light_interior_ceiling_1", R.drawable.ic_device_light_interior_ceiling_1, DeviceIconCategory.LIGHTS),
        DeviceIconModelHelper("light_interior_ceiling_2", R.drawable.ic_device_light_interior_ceiling_2, DeviceIconCategory.LIGHTS),
        DeviceIconModelHelper("light_interior_ceiling_3", R.drawable.ic_device_light_interior_ceiling_3, DeviceIconCategory.LIGHTS),
        DeviceIconModelHelper("light_interior_ceiling_4", R.drawable.ic_device_light_interior_ceiling_4, DeviceIconCategory.LIGHTS),
        DeviceIconModelHelper("light_interior_ceiling_5", R.drawable.ic_device_light_interior_ceiling_5, DeviceIconCategory.LIGHTS),
        DeviceIconModelHelper("light_interior_ceiling_7", R.drawable.ic_device_light_interior_ceiling_7, DeviceIconCategory.LIGHTS),
        DeviceIconModelHelper("light_interior_ceiling_8", R.drawable.ic_device_light_interior_ceiling_8, DeviceIconCategory.LIGHTS),
        DeviceIconModelHelper("light_interior_ceiling_9", R.drawable.ic_device_light_interior_ceiling_9, DeviceIconCategory.LIGHTS),
        DeviceIconModelHelper("light_interior_wall_1", R.drawable.ic_device_light_interior_wall_1, DeviceIconCategory.LIGHTS),
        DeviceIconModelHelper("light_interior_wall_2", R.drawable.ic_device_light_interior_wall_2, DeviceIconCategory.LIGHTS),
        DeviceIconModelHelper("light_interior_wall_3", R.drawable.ic_device_light_interior_wall_3, DeviceIconCategory.LIGHTS),
        DeviceIconModelHelper("light_interior_wall_4", R.drawable.ic_device_light_interior_wall_4, DeviceIconCategory.LIGHTS),
        DeviceIconModelHelper("light_adjustable", R.drawable.ic_device_light_adjustable, DeviceIconCategory.LIGHTS),
        DeviceIconModelHelper("light_more_on", R.drawable.ic_device_light_more_on, DeviceIconCategory.LIGHTS),
        DeviceIconModelHelper("light", R.drawable.ic_device_light, DeviceIconCategory.LIGHTS),
        DeviceIconModelHelper("light_on", R.drawable.ic_device_light_on, DeviceIconCategory.LIGHTS),

        DeviceIconModelHelper("light_interior_standing_1", R.drawable.ic_device_light_interior_standing_1, DeviceIconCategory.SOCKETS),
        DeviceIconModelHelper("light_interior_standing_2", R.drawable.ic_device_light_interior_standing_2, DeviceIconCategory.SOCKETS),
        DeviceIconModelHelper("light_interior_standing_3", R.drawable.ic_device_light_interior_standing_3, DeviceIconCategory.SOCKETS),
        DeviceIconModelHelper("light_interior_standing_4", R.drawable.ic_device_light_interior_standing_4, DeviceIconCategory.SOCKETS),
        DeviceIconModelHelper("light_interior_table_1", R.drawable.ic_device_light_interior_table_1, DeviceIconCategory.SOCKETS),
        DeviceIconModelHelper("light_interior_table_2", R.drawable.ic_device_light_interior_table_2, DeviceIconCategory.SOCKETS),
        DeviceIconModelHelper("light_interior_table_3", R.drawable.ic_device_light_interior_table_3, DeviceIconCategory.SOCKETS),
        DeviceIconModelHelper("cleaning_service", R.drawable.ic_device_cleaning_service, DeviceIconCategory.SOCKETS),
        DeviceIconModelHelper("speakers", R.drawable.ic_device_speakers, DeviceIconCategory.SOCKETS),
        DeviceIconModelHelper("tv", R.drawable.ic_device_experience_tv, DeviceIconCategory.SOCKETS),
        DeviceIconModelHelper("coffee_maker", R.drawable.ic_experience_coffee_maker, DeviceIconCategory.SOCKETS),
        DeviceIconModelHelper("video_game", R.drawable.ic_experience_video_game, DeviceIconCategory.SOCKETS),
        DeviceIconModelHelper("on_off", R.drawable.ic_device_on_off, DeviceIconCategory.SOCKETS),

        DeviceIconModelHelper("blinds_generic", R.drawable.ic_device_blinds_generic, DeviceIconCategory.BLINDS),
        DeviceIconModelHelper("awning", R.drawable.ic_device_awning_close, DeviceIconCategory.BLINDS),
        DeviceIconModelHelper("blinds_arrows", R.drawable.ic_device_blinds_arrows, DeviceIconCategory.BLINDS),

        DeviceIconModelHelper("blind_off_group", R.drawable.ic_experience_blind_off_group, DeviceIconCategory.EXPERIENCES),
        DeviceIconModelHelper("blind_on_group", R.drawable.ic_experience_blind_on_group, DeviceIconCategory.EXPERIENCES),
        DeviceIconModelHelper("inside_home", R.drawable.ic_experience_inside_home, DeviceIconCategory.EXPERIENCES),
        DeviceIconModelHelper("out_of_home", R.drawable.ic_experience_out_of_home, DeviceIconCategory.EXPERIENCES),
        DeviceIconModelHelper("working", R.drawable.ic_experience_working, DeviceIconCategory.EXPERIENCES),
        DeviceIconModelHelper("reading", R.drawable.ic_experience_reading, DeviceIconCategory.EXPERIENCES),
        DeviceIconModelHelper("welcome", R.drawable.ic_experience_welcome, DeviceIconCategory.EXPERIENCES),
        DeviceIconModelHelper("umbrella", R.drawable.ic_experience_umbrella, DeviceIconCategory.EXPERIENCES),
        DeviceIconModelHelper("swimming_pool", R.drawable.ic_experience_swimming_pool, DeviceIconCategory.EXPERIENCES),
        DeviceIconModelHelper("indoor_swimming_pool", R.drawable.ic_iexperience_indoor_swimming_pool, DeviceIconCategory.EXPERIENCES),
        DeviceIconModelHelper("spa", R.drawable.ic_experience_spa, DeviceIconCategory.EXPERIENCES),
        DeviceIconModelHelper("sequences", R.drawable.ic_experience_sequences, DeviceIconCategory.EXPERIENCES),
        DeviceIconModelHelper("mix_group", R.drawable.ic_experience_mix_group, DeviceIconCategory.EXPERIENCES),
        DeviceIconModelHelper("random", R.drawable.ic_experience_random, DeviceIconCategory.EXPERIENCES),
        DeviceIconModelHelper("music", R.drawable.ic_experience_music, DeviceIconCategory.EXPERIENCES),
        DeviceIconModelHelper("turn_off_all_lights", R.drawable.ic_experience_turn_off_all_lights, DeviceIconCategory.EXPERIENCES),
        DeviceIconModelHelper("turn_off_some_lights", R.drawable.ic_experience_turn_off_some_lights, DeviceIconCategory.EXPERIENCES),
        DeviceIconModelHelper("moon", R.drawable.ic_experience_moon, DeviceIconCategory.EXPERIENCES),
        DeviceIconModelHelper("love", R.drawable.ic_experience_love, DeviceIconCategory.EXPERIENCES),
        DeviceIconModelHelper("holidays", R.drawable.ic_experience_holidays, DeviceIconCategory.EXPERIENCES),
        DeviceIconModelHelper("sweet_dreams", R.drawable.ic_experience_good_night, DeviceIconCategory.EXPERIENCES),
        DeviceIconModelHelper("good_morning", R.drawable.ic_experience_good_morning, DeviceIconCategory.EXPERIENCES),
        DeviceIconModelHelper("garden", R.drawable.ic_experience_garden, DeviceIconCategory.EXPERIENCES),
        DeviceIconModelHelper("fire", R.drawable.ic_experience_fire, DeviceIconCategory.EXPERIENCES),
        DeviceIconModelHelper("eating", R.drawable.ic_experience_eating, DeviceIconCategory.EXPERIENCES),
        DeviceIconModelHelper("drinking", R.drawable.ic_experience_drinking, DeviceIconCategory.EXPERIENCES),
        DeviceIconModelHelper("birthday", R.drawable.ic_experience_birthday, DeviceIconCategory.EXPERIENCES),
        DeviceIconModelHelper("saving_mode", R.drawable.ic_experience_saving_mode, DeviceIconCategory.EXPERIENCES),

        DeviceIconModelHelper("heating", R.drawable.ic_device_heating, DeviceIconCategory.THERMOSTATS_AND_SENSORS),
        DeviceIconModelHelper("refrigeration", R.drawable.ic_device_refrigeration, DeviceIconCategory.THERMOSTATS_AND_SENSORS),
        DeviceIconModelHelper("thermostat_generic", R.drawable.ic_device_thermostat_generic, DeviceIconCategory.THERMOSTATS_AND_SENSORS),
        DeviceIconModelHelper("s100_thermostat", R.drawable.ic_device_s100_thermostat, DeviceIconCategory.THERMOSTATS_AND_SENSORS),
        DeviceIconModelHelper("smoke_sensor", R.drawable.ic_device_sensor_smoke, DeviceIconCategory.THERMOSTATS_AND_SENSORS),
        DeviceIconModelHelper("flood_sensor", R.drawable.ic_device_sensor_flood, DeviceIconCategory.THERMOSTATS_AND_SENSORS),
        DeviceIconModelHelper("motion_sensor", R.drawable.ic_device_sensor_motion, DeviceIconCategory.THERMOSTATS_AND_SENSORS),
        DeviceIconModelHelper("gas_sensor", R.drawable.ic_device_sensor_gas, DeviceIconCategory.THERMOSTATS_AND_SENSORS),
        DeviceIconModelHelper("open_door_sensor", R.drawable.ic_device_sensor_open_door, DeviceIconCategory.THERMOSTATS_AND_SENSORS)

    )

    /**
     * Returns the two drawables to be shown for blinds (depending on icon id)
     * @param context
     * @param iconId icon id
     * @return list of drawables (first close, second open)
     */
    fun getBlindDrawables(context: Context?, iconId: String?): ArrayList<Drawable?> {
        // The list stays empty when context is null; otherwise it always gets two entries, closed
        // (or down) first and open (or up) second, and either entry may be null when ContextCompat
        // cannot load the drawable.
        val drawables = ArrayList<Drawable?>()
        context?.let {
            // Only "blinds_generic" and "awning" have their own closed and open artwork; any other
            // id, including null, gets the generic down and up arrows.
            when (iconId) {
                "blinds_generic" -> {
                    drawables.add(ContextCompat.getDrawable(context, R.drawable.ic_device_blinds_generic_close))
                    drawables.add(ContextCompat.getDrawable(context, R.drawable.ic_device_blinds_generic_open))
                }
                "awning" -> {
                    drawables.add(ContextCompat.getDrawable(context, R.drawable.ic_device_awning_close))
                    drawables.add(ContextCompat.getDrawable(context, R.drawable.ic_device_awning_open))
                }
                else -> {
                    drawables.add(ContextCompat.getDrawable(context, R.drawable.ic_down))
                    drawables.add(ContextCompat.getDrawable(context, R.drawable.ic_up))
                }
            }
        }
        return drawables
    }

    /**
     * Resolve custom icon of a switch if exists
     * @return drawable resource id of the highlighted icon if exists (or null)
     */
    fun resolveSwitchIconId(device: DeviceModel): Int? {
        // The group supplies order, channel count and channel for the switch resolution, while
        // type, subtype and series come from the device info itself.
        val deviceGroup: DeviceInfoGroupModel = device.deviceInfoModel.group

        // order has the form "row-column_rotation"
        var row: String? = null
        var column: String? = null
        var rotation: String? = null
        // order must contain a "-" followed later by a "_"; if either is missing or "_" comes
        // first, substring throws. When order is null, row, column and rotation stay null, and
        // resolveSwitchIcon then returns null because no rotation matches.
        deviceGroup.order?.let {
            // Example: "top-left_clockwise" gives row "top" (up to the first "-"), column "left"
            // (between the first "-" and the first "_") and rotation "clockwise" (after the first
            // "_").
            row = it.substring(0, it.indexOf("-"))
            column = it.substring(it.indexOf("-") + 1, it.indexOf("_"))
            rotation = it.substring(it.indexOf("_") + 1, it.length)
        }

        // Returns a drawable resource id, or null when this device has no highlighted variant.
        return resolveSwitchIcon(
            row,
            column,
            rotation,
            deviceGroup.numberOfChannels,
            deviceGroup.channel,
            device.deviceInfoModel.type,
            device.deviceInfoModel.subtype,
            device.deviceInfoModel.serieId
        )

    }

    /**
     * Get the default installation icon
     * @return installation icon
     */
    fun getInstallationIcon(): DeviceExperienceIcon {
        // Same id and drawable as the "installation" entry in installationIcons, which is also the
        // fallback of getInstallationIconResourceId and getExperienceIconResourceId.
        return DeviceExperienceIcon("installation", R.drawable.ic_experience_installation)
    }

    /**
     * get default icon name and icon resource id
     * @param device a device for which retrieve the default icon
     * @return device name as string and resource id
     */
    fun getDefaultDeviceIcon(device: DeviceModel): DeviceExperienceIcon {
        // Starts from the provider's default info for the device; it is a var because a product
        // catalogue match below replaces it.
        var defaultInfo: DeviceDefaultInfo = DeviceDefaultInfoProvider.getDefaultInfo(device)

        // A null reference is passed as an empty string. When a product matches, its reference
        // computes the default info from the device's channel and plug type, so the result can
        // depend on which channel of the product this device is.
        ProductCatalog.findProductByReference(device.deviceInfoModel.reference ?: "")?.let { product: Product ->
            val channel: Int? = device.deviceInfoModel.group.channel
            val plugType: PlugType? = device.plugType
            defaultInfo = product.reference.getDeviceDefaultInfo(channel, plugType)
        }

        // Only the content description and the icon resource are kept; the description becomes the
        // icon id of the returned DeviceExperienceIcon.
        return DeviceExperienceIcon(defaultInfo.contentDescription, defaultInfo.deviceIcon)
    }

    /**
     * Retrieve resource id associated to a device icon
     * @param device a device from which retrieve the icon resource
     * @return the resource id associated to device icon
     */
    fun getDeviceIconResourceId(device: DeviceModel): Int {
        // Searches deviceIcons by the device's chosen icon id; when nothing matches it falls back
        // to the default icon, so unlike getIconResourceId2 this always returns a resource id.
        return deviceIcons.firstOrNull { it.iconId == device.icon }?.iconResourceId ?: getDefaultDeviceIcon(device).iconResourceId
    }

    /**
     * Plain lookup in deviceIcons without a device, returning null for an unknown or null id
     * instead of falling back.
     */
    fun getIconResourceId2(iconId: String?): Int? {
        return deviceIcons.firstOrNull { it.iconId == iconId }?.iconResourceId
    }

    /**
     * Gives the picker category of an icon id, or null when deviceIcons has no entry for it.
     */
    fun getIconCategory2(iconId: String?): DeviceIconCategory? {
        return deviceIcons.firstOrNull { iconId == it.iconId }?.iconCategory
    }

    /**
     * Get list of icon categories
     * @return arraylist of icon categories
     */
    fun getIconCategories(): ArrayList<DeviceIconCategory> {
        // This order is the order in which headers appear in getIconListWithHeaders and has to
        // match the block order in deviceIcons.
        return arrayListOf(DeviceIconCategory.GENERIC, DeviceIconCategory.LIGHTS, DeviceIconCategory.SOCKETS, DeviceIconCategory.BLINDS, DeviceIconCategory.EXPERIENCES, DeviceIconCategory.THERMOSTATS_AND_SENSORS)
    }

    /**
     * Like getDeviceIconResourceId but keeps the id: a matching entry yields its id and drawable,
     * otherwise the device's default icon with the default content description as its id.
     */
    fun getDeviceIcon(device: DeviceModel): DeviceExperienceIcon {
        val deviceIcon: DeviceIconModelHelper? = deviceIcons.firstOrNull { it.iconId == device.icon }
        return if (deviceIcon == null) getDefaultDeviceIcon(device) else DeviceExperienceIcon(deviceIcon.iconId, deviceIcon.iconResourceId)
    }

    /**
     * Get a full list of IconModelHelper (list with all DeviceIconModelHelper and a header for each category)
     * @result a list of IconModelHelper (with the headers indicating the separations)
     */
    fun getIconListWithHeaders(): ArrayList<IconModelHelper> {
        // Starts with every deviceIcons entry in order, then inserts one header per category into
        // this same list.
        val list = ArrayList<IconModelHelper>()
        deviceIcons.forEach {
            list.add(it)
        }
        val headersCategories = getIconCategories()
        // Each insertion shifts all later entries by one, so the offset added to a category's
        // first index has to equal the number of headers already inserted before it. Example: the
        // first LIGHTS entry is at 33 in deviceIcons; once the GENERIC header is inserted ahead of
        // it, it sits at 34, so an offset of 1 puts the LIGHTS header right before it.
        headersCategories.forEachIndexed { categoryIndex, deviceIconCategory ->
            deviceIcons.indexOfFirst { it.iconCategory == deviceIconCategory }.apply {
                // indexOfFirst searches deviceIcons, not list, so it returns the index from before
                // any header went in; the category's order value supplies the shift.
                list.add(this + deviceIconCategory.order, DeviceIconHeaderCategory(deviceIconCategory))
            }
        }
        return list
    }

    /**
     * Create a new tinted drawable (given a drawable in drawable folder, tint it with the color
     * @param context a context
     * @param iconId drawable resource id
     * @param tintColor color to tint the drawable
     * @return a tinted drawable
     */
    fun createTintedDrawable(context: Context?, iconId: Int, tintColor: Int): Drawable? {
        // A null context gives null. The drawable is mutated first so the colour filter does not
        // change other drawables loaded from the same resource.
        context?.let { ctx ->
            val drawable = ContextCompat.getDrawable(ctx, iconId)?.mutate()
            // tintColor is a colour resource id and is resolved here to a colour value.
            val color = ContextCompat.getColor(ctx, tintColor)
            // SRC_IN keeps the drawable's shape and alpha and replaces the colour of every visible
            // pixel with the tint.
            drawable?.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
            return drawable
        }
        return null
    }

    /**
     * Retrieve an experience icon resource id
     * @param iconId an experience icon id
     * @return the resource id associated to the experience icon id
     */
    fun getExperienceIconResourceId(iconId: String?): Int {
        // Unknown ids and null fall back to the installation drawable, so callers always get a
        // drawable id.
        return (experienceIcons[iconId] ?: R.drawable.ic_experience_installation)
    }

    /**
     * Builds a fresh list from experienceIcons on each call and sorts it by icon id, since HashMap
     * iteration order is not defined; changing the returned list leaves the map untouched.
     */
    fun getExperienceIcons(): ArrayList<DeviceExperienceIcon> {
        val list = ArrayList<DeviceExperienceIcon>()
        experienceIcons.forEach {
            list.add(DeviceExperienceIcon(it.key, it.value))
        }
        list.sortWith(iconIdComparator)
        return list
    }

    /**
     * Search among core icons to find id associated to icon resource id.
     * @param resourceId resource id of the icon
     * @return id associated to the resource id
     */
    fun getExperienceIconId(resourceId: Int): String {
        // Reverse lookup over homeExperienceIcons only, which holds three entries; resource ids
        // that appear only in experienceIcons or deviceIcons are not matched here. When no entry
        // has the given resource id the result is an empty string.
        val iconsList = arrayListOf<DeviceExperienceIcon>()
        homeExperienceIcons.forEach {
            iconsList.add(DeviceExperienceIcon(it.key, it.value))
        }
        return iconsList.firstOrNull { it.iconResourceId == resourceId }?.iconId ?: ""
    }

    /**
     * Apply a color filter to a drawable
     * @param context
     * @param drawable drawable to apply color filter
     * @param colorRes colour resource id
     * @return drawable after having applied the filter
     */
    fun applyColorFilter(context: Context, drawable: Drawable?, colorRes: Int): Drawable? {
        // Unlike createTintedDrawable this works on a drawable the caller already holds; mutate
        // gives it its own state so the filter stays on this instance. A null drawable returns
        // null, although the colour resource is still resolved first.
        val unWrappedDrawable: Drawable? = drawable?.mutate()
        val color = ContextCompat.getColor(context, colorRes)
        unWrappedDrawable?.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
        return unWrappedDrawable
    }

    /**
     * Find an installation icon by its id
     * @param iconId installation icon id
     * @return the installation icon, or null if not found
     */
    fun findDeviceIcon(iconId: String): DeviceExperienceIcon? {
        // Linear search over a freshly built, sorted list of installation icons; returns the first
        // entry whose id matches, or null.
        getInstallationIcons().forEach {
            if (it.iconId == iconId) {
                return it
            }
        }
        return null
    }

    /**
     * Experience resources icon, key = icon id, value = drawable resource id
     */
    private val experienceIcons: HashMap<String, Int> = object : HashMap<String, Int>() {
        // Experience icon ids mapped to drawables, filled in the initializer of an anonymous
        // HashMap subclass. Some ids also appear in deviceIcons: "tv" maps to the same drawable in
        // both, while "light" maps to a different one here.
        init {
            put("birthday", R.drawable.ic_experience_birthday)
            put("blind_off_group", R.drawable.ic_experience_blind_off_group)
            put("blind_on_group", R.drawable.ic_experience_blind_on_group)
            put("coffee_maker", R.drawable.ic_experience_coffee_maker)
            put("drinking", R.drawable.ic_experience_drinking)
            put("eating", R.drawable.ic_experience_eating)
            put("fire", R.drawable.ic_experience_fire)
            put("garden", R.drawable.ic_experience_garden)
            put("good_morning", R.drawable.ic_experience_good_morning)
            put("holidays", R.drawable.ic_experience_holidays)
            put("indoor_swimming_pool", R.drawable.ic_iexperience_indoor_swimming_pool)
            put("inside_home", R.drawable.ic_experience_inside_home)
            put("light", R.drawable.ic_experience_light)
            put("love", R.drawable.ic_experience_love)
            put("mix_group", R.drawable.ic_experience_mix_group)
            put("moon", R.drawable.ic_experience_moon)
            put("music", R.drawable.ic_experience_music)
            put("out_of_home", R.drawable.ic_experience_out_of_home)
            put("random", R.drawable.ic_experience_random)
            put("reading", R.drawable.ic_experience_reading)
            put("saving_mode", R.drawable.ic_experience_saving_mode)
            put("sequences", R.drawable.ic_experience_sequences)
            put("spa", R.drawable.ic_experience_spa)
            put("sweet_dreams", R.drawable.ic_experience_good_night)
            put("swimming_pool", R.drawable.ic_experience_swimming_pool)
            put("turn_off_all_lights", R.drawable.ic_experience_turn_off_all_lights)
            put("turn_off_some_lights", R.drawable.ic_experience_turn_off_some_lights)
            put("tv", R.drawable.ic_device_experience_tv)
            put("umbrella", R.drawable.ic_experience_umbrella)
            put("video_game", R.drawable.ic_experience_video_game)
            put("welcome", R.drawable.ic_experience_welcome)
            put("working", R.drawable.ic_experience_working)
        }
    }

    /**
     * Orders icons by their id string; if either side is null the two count as equal. Used to sort
     * both the experience list and the installation list.
     */
    private val iconIdComparator: Comparator<DeviceExperienceIcon> = Comparator { icon, icon1 ->
        if (icon != null && icon1 != null) {
            icon.iconId.compareTo(icon1.iconId)
        } else 0
    }

    /**
     * Copies installationIcons into a new list sorted by id; findDeviceIcon searches this list.
     */
    fun getInstallationIcons(): ArrayList<DeviceIconModelHelper> {
        val list = ArrayList<DeviceIconModelHelper>()
        installationIcons.forEach {
            list.add(DeviceIconModelHelper(it.key, it.value))
        }
        list.sortWith(iconIdComparator)
        return list
    }

    /**
     * Find icon resource id associated to an installation image
     * @param iconName installation image name
     * @return icon resource id
     */
    fun getInstallationIconResourceId(iconName: String): Int {
        // Unknown names fall back to the same drawable as the "installation" entry.
        return (installationIcons[iconName] ?: R.drawable.ic_experience_installation)
    }

    /**
     * Installation images resources icon key = image name, value = drawable resource id
     */
    private val installationIcons: HashMap<String, Int> = object : HashMap<String, Int>() {
        // Installation image names mapped to drawables; "installation" is both an entry here and
        // the fallback of the installation and experience lookups.
        init {
            put("beach_flat", R.drawable.ic_installation_beach_flat)
            put("beach_house", R.drawable.ic_installation_beach_house)
            put("building", R.drawable.ic_installation_building)
            put("city_flat", R.drawable.ic_installation_city_flat)
            put("city_house", R.drawable.ic_installation_city_house)
            put("hotel_room", R.drawable.ic_installation_hotel_room)
            put("installation", R.drawable.ic_experience_installation)
            put("mountain_flat", R.drawable.ic_installation_mountain_flat)
            put("mountain_house", R.drawable.ic_installation_mountain_house)
            put("office", R.drawable.ic_installation_office)
        }
    }

    /**
     * Core icons resources icon
     */
    private val homeExperienceIcons: HashMap<String, Int> = object : HashMap<String, Int>() {
        // getExperienceIconId searches only this map, and its "sweet_dreams" entry uses a
        // different drawable from the one in experienceIcons.
        init {
            put("sweet_dreams", R.drawable.ic_experience_sweet_dreams)
            put("good_morning", R.drawable.ic_experience_good_morning)
            put("inside_home", R.drawable.ic_experience_inside_home)
        }
    }

}
