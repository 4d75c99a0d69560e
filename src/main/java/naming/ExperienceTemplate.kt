/*
 * Pairs a name string resource with an optional predefined type; templates without a type serve as
 * fallbacks.
 */
package naming

import androidx.annotation.StringRes
import com.selranex.walia.R
import com.selranex.walia.data.model.ExperiencePredefinedType

class ExperienceTemplate(
    @StringRes val nameId: Int = R.string.empty,
    name: String = "",
    val type: ExperiencePredefinedType? = null
)
