/*
 * Accepts an experience only when it passes both criteria; a null list switches a criterion off,
 * while an empty list rejects everything.
 */
package app.elements.group

import com.selranex.walia.data.model.ExperiencePredefinedType
import com.selranex.walia.data.model.ExperiencesModel
import com.selranex.walia.data.model.ExperiencesModel.ExperienceStatus

open class ExperienceFilter(
    val predefinedTypes: ArrayList<ExperiencePredefinedType>? = null,
    val statuses: ArrayList<ExperienceStatus>? = arrayListOf(
        ExperienceStatus.CREATING, ExperienceStatus.UPDATING, ExperienceStatus.READY
    )
) {
    fun matches(experience: ExperiencesModel): Boolean {
        var matches = true

        if (predefinedTypes != null && !predefinedTypes.contains(experience.experiencePredefinedType)) {
            matches = false
        }

        if (statuses != null && !statuses.contains(experience.experienceStatus)) {
            matches = false
        }

        return matches
    }
}
