/*
 * Models an experience element whose raw status and type strings are turned into enums on each
 * read, matching the enum labels exactly and falling back to a default when nothing matches.
 */
package com.selranex.walia.data.model

import app.elements.group.ElementType
import java.util.ArrayList

open class ExperiencesModel(
    override var id: String,
    override var icon: String?,
    override var name: String?,
    override var roomId: String?,
    override var visible: Boolean,
    var status: String?,
    open var type: String?,
    var subtype: String?,
    var enabled: Boolean,
    var malformed: Boolean?,
    var deviceTriggers: ArrayList<String>

) :
    Element(id, roomId, icon, name, ElementType.EXPERIENCE, visible) {


    /**
     * A null or unrecognized type, such as "party", yields UNKNOWN instead of failing.
     */
    open val experiencePredefinedType: ExperiencePredefinedType get() {
        return when (type) {
            ExperiencePredefinedType.SWEET_DREAMS.label -> ExperiencePredefinedType.SWEET_DREAMS
            ExperiencePredefinedType.GOOD_MORNING.label -> ExperiencePredefinedType.GOOD_MORNING
            ExperiencePredefinedType.CUSTOM.label -> ExperiencePredefinedType.CUSTOM
            else -> ExperiencePredefinedType.UNKNOWN
        }

    }

    /**
     * No branch checks "ready", so a null or unmatched status such as "failed" reads as READY.
     */
    open val experienceStatus: ExperienceStatus get() {
        return when (status) {
            ExperienceStatus.CREATING.label -> ExperienceStatus.CREATING
            ExperienceStatus.UPDATING.label -> ExperienceStatus.UPDATING
            ExperienceStatus.DELETING.label -> ExperienceStatus.DELETING
            else -> ExperienceStatus.READY
        }
    }
    /**
     * Matching is case-sensitive, so "Creating" also maps to READY.
     */
    enum class ExperienceStatus(val label: String) {
        READY("ready"),
        CREATING("creating"),
        UPDATING("updating"),
        DELETING("deleting")

    }

}
