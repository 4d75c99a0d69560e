/*
 * Bundles one filter: which element class to keep, an optional room id list where null means any
 * room, and separate device and experience criteria that the match methods delegate to.
 */
package app.elements.group

import com.selranex.walia.data.model.DeviceModel
import com.selranex.walia.data.model.ExperiencesModel

open class ElementsFilter(
    val elementClass: ElementType = ElementType.ALL,
    val roomIds: ArrayList<String>? = null,
    private val devicesFilter: DeviceFilter = DeviceFilter(),
    private val experienceFilter: ExperienceFilter = ExperienceFilter()
) {
    fun matchesDevice(device: DeviceModel): Boolean {
        return devicesFilter.matches(device)
    }

    fun matchesExperience(experience: ExperiencesModel): Boolean {
        return experienceFilter.matches(experience)
    }
}
