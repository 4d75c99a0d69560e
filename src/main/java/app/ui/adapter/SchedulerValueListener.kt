/*
 * Receives delete and edit requests for SchedulerValue rows from SchedulerValueAdapter.
 */
package app.ui.adapter

import com.selranex.walia.data.model.scheduler.SchedulerValue

interface SchedulerValueListener {

	fun onDelete(value: SchedulerValue)
	fun onEdit(value: SchedulerValue)
}
