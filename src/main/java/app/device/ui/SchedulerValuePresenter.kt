/*
 * Shows a scheduler value picker sheet for a target fragment, built exactly as in
 * SchedulerPickerPresenter.showSchedulerPicker: same title resource, arguments, request code 0 and
 * tag.
 */
package app.device.ui

import app.installation3.SessionStore
import com.selranex.walia.ui.base.view.ErrorView
import androidx.fragment.app.Fragment
import presenters.BasePresenter
import app.experience.SchedulerValuePickerFragment
import com.selranex.walia.R
import com.selranex.walia.data.model.scheduler.SchedulerValue

class SchedulerValuePresenter<V : ErrorView, I : SessionStore> constructor(interactor: I) :
  BasePresenter<V, I>(interactor), SchedulerListView<V, I> {

  override fun showSchedulerList(target: Fragment,
    valueSelected: Pair<SchedulerValue, String>,
    valuesToSelect: java.util.ArrayList<Pair<SchedulerValue, String>>) {
    // The title is resolved through target.getString, so the target must be attached to a context
    // here.
    schedulerValueSheet = SchedulerValuePickerFragment.newInstance(
      target.getString(
        R.string.thermostat_scheduler_value_select), valueSelected, valuesToSelect,"SchedulerValue")
    schedulerValueSheet.apply {
      setTargetFragment(target, 0)
      target.fragmentManager?.apply {
        schedulerValueSheet.show(this, "SchedulerValuePickerBottomSheetFragment")
      }
    }
  }

  /**
   * Assigned on each showSchedulerList call before being read.
   */
  private lateinit var schedulerValueSheet: SchedulerValuePickerFragment

}
