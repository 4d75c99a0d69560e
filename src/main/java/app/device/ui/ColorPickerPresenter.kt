/*
 * Opens a colour picker bottom sheet for a target fragment, seeded with the current value and the
 * list of choices.
 */
package app.device.ui

import app.installation3.SessionStore
import com.selranex.walia.ui.base.view.ErrorView
import androidx.fragment.app.Fragment
import presenters.BasePresenter
import app.experience.ColorPickerFragment

class ColorPickerPresenter<V : ErrorView, I : SessionStore> constructor(interactor: I) :
  BasePresenter<V, I>(interactor), StringPickerView<V, I> {
  override fun showStringPicker(target: Fragment, valueSelected: String, valuesToSelect: java.util.ArrayList<String>) {
    colorSheet = ColorPickerFragment.create(valueSelected,valuesToSelect)
    colorSheet.apply {
      setTargetFragment(target,0)
      target.fragmentManager?.apply {
        colorSheet.show(this,"SchedulerValueColorPickerFragment")
      }
    }
  }
  /**
   * Assigned at the start of each showStringPicker call before being read, so it only ever holds
   * the most recently created sheet.
   */
  private lateinit var colorSheet : ColorPickerFragment
}
