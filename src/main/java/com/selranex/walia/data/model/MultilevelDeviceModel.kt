/*
 * Presents up to three optional trait groups (default, blinds and slats) through one set of
 * accessors. Getters return the first non-null value in a fixed order: level checks default, then
 * blinds, then slats, and the blinds fields check blinds, then slats. Setters write to every group
 * that is present. Angle and mode exist only on slats, so without slats getAngle returns 0 and
 * getMode returns null.
 */
package com.selranex.walia.data.model

import java.io.Serializable
import kotlin.math.roundToInt

open class MultilevelDeviceModel(open var default: DefaultMultilevelDeviceModel?, open var blinds: BlindsMultilevelDeviceModel?, open var slats: SlatsMultilevelDeviceModel?) :
    Serializable {

    fun getBlindsStatus(): String? {
        return blinds?.status ?: slats?.status
    }

    fun setBlindsStatus(status: String) {
        blinds?.status = status
        slats?.status = status
    }

    fun getLevel(): Int? {
        return default?.level ?: blinds?.level ?: slats?.level
    }

    fun setLevel(newLevel: Int) {
        default?.level = newLevel
        blinds?.level = newLevel
        slats?.level = newLevel
    }

    /**
     * Rounds to the nearest multiple of 15; for example, a stored 37 gives 37 / 15.0 = 2.47, which
     * rounds to 2 and returns 30.
     */
    fun getAngle(): Int {
        return ((slats?.angle ?: 0) / 15.0).roundToInt() * 15
    }

    fun setAngle(newAngle: Int) {
        slats?.angle = (newAngle / 15.0).roundToInt() * 15
    }


    fun getMode(): BlindsMode? {
        val mode = slats?.mode
        if (mode != null)
            // Any mode string other than the slats label maps to BLINDS.
            return if (mode == BlindsMode.SLATS.label) BlindsMode.SLATS else BlindsMode.BLINDS
        return null
    }

    fun setMode(mode: BlindsMode) {
        if (slats != null) {
            slats!!.mode = when (mode) {
                BlindsMode.SLATS -> BlindsMode.SLATS.label
                else -> BlindsMode.BLINDS.label
            }
        }
    }

    fun getBlindsAction(): String? {
        return if (blinds?.action != null) blinds!!.action else slats?.action
    }

    fun setBlindsAction(action: String) {
        blinds?.action = action
        slats?.action = action
    }

    fun getBlindsUpTime(): Int? {
        return blinds?.upTime?.toInt() ?: slats?.upTime?.toInt()
    }

    fun getBlindsDownTime(): Int? {
        return blinds?.downTime?.toInt() ?: slats?.downTime?.toInt()
    }

    fun getIsAwning(): Boolean {
        return blinds?.isAwning ?: false
    }

    /**These constants represent the values of the slats `mode` trait.*/
    enum class BlindsMode(val label: String) {

        BLINDS("blinds"), SLATS("slats")
    }
}
