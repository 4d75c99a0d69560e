/*
 * Holds the follow-up step ids for success and failure, plus an array of action step ids, all
 * nullable.
 */
package com.selranex.walia.data.model

import com.selranex.walia.data.enums.InstallationConfigProcessStepsId

class InstallationConfigProcessStepActions(
    var onSuccessActionStepId: InstallationConfigProcessStepsId? = null,
    var onFailureActionStepId: InstallationConfigProcessStepsId? = null,
    var actionsStepsIds: Array<InstallationConfigProcessStepsId>? = null
)
