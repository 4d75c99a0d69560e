/*
 * Splits a mixed element list by elementType and keeps the members that the filter's device or
 * experience criteria accept, preserving input order. The filter's roomIds and elementClass are
 * not read here; applyFilters handles those.
 */
package app.elements.group

import com.selranex.walia.data.model.DeviceModel
import com.selranex.walia.data.model.Element
import com.selranex.walia.data.model.ExperiencesModel

object FilteredElements {
    fun filterDevices(elements: ArrayList<Element>, withFilter: ElementsFilter): ArrayList<Element> {
        var devices = ArrayList<Element>()

        for (element in elements) {
            if (element.elementType == ElementType.DEVICE) {
                devices.add(element)
            }
        }

        val filteredDevices: ArrayList<Element> = ArrayList()
        for (device in devices) {
            // The cast relies on every element typed DEVICE being a DeviceModel; a mismatch throws
            // ClassCastException.
            if (withFilter.matchesDevice(device as DeviceModel)) {
                filteredDevices.add(device)
            }
        }

        return filteredDevices
    }

    fun filterExperiences(elements: ArrayList<Element>, withFilter: ElementsFilter): ArrayList<Element> {
        var experiences = ArrayList<Element>()

        for (element in elements) {
            if (element.elementType == ElementType.EXPERIENCE) {
                experiences.add(element)
            }
        }

        val filteredExperiences: ArrayList<Element> = ArrayList()
        for (experience in experiences) {
            // The same assumption holds for EXPERIENCE and ExperiencesModel.
            if (withFilter.matchesExperience(experience as ExperiencesModel)) {
                filteredExperiences.add(experience)
            }
        }

        return filteredExperiences
    }
}
