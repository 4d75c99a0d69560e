/*
 * Builds a display name for a new experience: the name template for its predefined type, then a
 * counter. The counter is one more than the number of already named experiences whose type
 * resolves to the same string resource. Name resolution filters a fixed list of three typed
 * templates. It falls back to a generic unknown name when no single template matches.
 */
package naming

import android.content.Context
import com.selranex.walia.R
import com.selranex.walia.data.model.ExperiencePredefinedType
import com.selranex.walia.data.model.ExperiencesModel

object ExperienceNameGenerator {

    /**
     * Each predefined type appears once, so each resolves to exactly one template.
     */
    private val templates: ArrayList<ExperienceTemplate> = object : ArrayList<ExperienceTemplate>() {
        init {
            add(ExperienceTemplate(R.string.experience_custom, type = ExperiencePredefinedType.CUSTOM))
            add(ExperienceTemplate(R.string.experience_good_morning, type = ExperiencePredefinedType.GOOD_MORNING))
            add(ExperienceTemplate(R.string.experience_sweet_dreams, type = ExperiencePredefinedType.SWEET_DREAMS))
        }
    }

    /**
     * A null context yields an empty string.
     */
    fun buildName(
        context: Context?,
        experienceType: ExperiencePredefinedType,
        experiences: ArrayList<ExperiencesModel>
    ) =
        context?.let { getExperienceName(it, experienceType) + " " + countSameType(experienceType, experiences) }
            ?: ""

    private fun getExperienceName(context: Context, experienceType: ExperiencePredefinedType): String {
        return context.getString(getExperienceDefaultStringId(experienceType))
    }

    private fun getExperienceDefaultStringId(type: ExperiencePredefinedType): Int {
        val templates: List<ExperienceTemplate> = getTemplates()
        val filteredList: List<ExperienceTemplate> = filterTemplates(type, templates)
        // Exactly one match is required; two templates of the same type would also resolve to the
        // unknown name.
        return if (filteredList.size == 1) {
            filteredList[0].nameId
        } else {
            R.string.generic_name_unknown
        }
    }

    // Templates matching the type, or else the untyped ones (an "unknown" template if there are none).
    private fun filterTemplates(type: ExperiencePredefinedType, list: List<ExperienceTemplate>): List<ExperienceTemplate> {
        // No template here has a null type, so this fallback always ends up holding the single
        // unknown template.
        val tempIds: ArrayList<ExperienceTemplate> = arrayListOf()
        list.filterTo(tempIds) { it.type == null }
        if (tempIds.isEmpty()) {
            tempIds.add(ExperienceTemplate(R.string.generic_name_unknown))
        }
        val filtered = list.filter { it.type == type }
        return filtered.ifEmpty { tempIds }
    }

    // The suffix is one more than the number of named experiences sharing this default name.
    @Suppress("SameParameterValue", "CheckResult")
    fun countSameType(
        experienceType: ExperiencePredefinedType,
        experiences: ArrayList<ExperiencesModel>
    ): String {
        // Unnamed experiences are skipped; matching compares string resource ids, not text.
        val experiencesTypes: List<Int> = experiences
            .filter { !it.name.isNullOrEmpty() }
            .map { getExperienceDefaultStringId(it.experiencePredefinedType) }
        // Example: two named GOOD_MORNING experiences and one unnamed one give count 2 and suffix
        // "3".
        val count = experiencesTypes
            .filter { it == getExperienceDefaultStringId(experienceType) }
            .size
        return (count + 1).toString()
    }

    private fun getTemplates(): List<ExperienceTemplate> = templates
}
