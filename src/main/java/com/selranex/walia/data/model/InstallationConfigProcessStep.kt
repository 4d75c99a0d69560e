/*
 * Describes one step of the configuration process: its id, an optional fragment tag, info screen
 * and Runnable, a retry count, and actions keyed by sub-process id.
 */
package com.selranex.walia.data.model

import com.selranex.walia.data.enums.InstallationConfigProcessStepsId
import com.selranex.walia.data.enums.InstallationConfigSubProcessId

class InstallationConfigProcessStep(
    var id: InstallationConfigProcessStepsId = InstallationConfigProcessStepsId.RETURN_TO_INSTALLATIONS,
    var fragmentTag: String? = null,
    var infoScreenModel: InfoScreenModel? = null,
    var block: Runnable? = null,
    var retries: Int = 0,
    var withCancelButton: Boolean = true,
    var showLoading: Boolean? = null,
    var stepActionsMap: Map<InstallationConfigSubProcessId, InstallationConfigProcessStepActions>? = null
)
