/*
 * Shows two scheduler bottom sheets for a target fragment. One is an hour-and-minute time picker
 * registered with request code 1. The other is a scheduler value picker registered with request
 * code 0. Each sheet is created on every call, stored in a lateinit field and shown through the
 * target's fragment manager.
 */
package app.device.ui

import app.installation3.SessionStore
import com.selranex.walia.ui.base.view.ErrorView
import androidx.fragment.app.Fragment
import presenters.BasePresenter
import app.experience.HourMinuteTimePicker
import app.experience.SchedulerValuePickerFragment
import com.selranex.walia.R
import com.selranex.walia.data.model.scheduler.SchedulerValue

class SchedulerPickerPresenter<V : ErrorView, I : SessionStore> constructor(interactor: I) :
  BasePresenter<V, I>(interactor), SchedulerPickerView<V, I> {


  override fun showTimePicker(target: Fragment, hour: Int, minute: Int) {
    timeSheet = HourMinuteTimePicker.newInstance(hour, minute)
    timeSheet.apply {
      setTargetFragment(target, 1)
      target.fragmentManager?.apply {
        timeSheet.show(this, "TimePickerFragment")
      }
    }
  }

  private lateinit var timeSheet: HourMinuteTimePicker
  override fun showSchedulerPicker(target: Fragment,
    valueSelected: Pair<SchedulerValue, String>,
    valuesToSelect: java.util.ArrayList<Pair<SchedulerValue, String>>) {
    // target.getString needs the fragment to be attached to a context, so this call must happen
    // while the target is added.
    schedulerValueSheet = SchedulerValuePickerFragment.newInstance(
      target.getString(
        R.string.thermostat_scheduler_value_select), valueSelected, valuesToSelect,"SchedulerValue")
    schedulerValueSheet.apply {
      setTargetFragment(target, 0)
      // If the target has no fragment manager, the sheet is built but not shown.
      target.fragmentManager?.apply {
        schedulerValueSheet.show(this, "SchedulerValuePickerBottomSheetFragment")
      }
    }
  }

  private lateinit var schedulerValueSheet: SchedulerValuePickerFragment

}
