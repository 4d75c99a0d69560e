/*
 * Creates and shows picker bottom sheets for experience editing: icons, multi-select elements,
 * string lists, sensor keys and a room option list. Each method builds a fragment through its
 * factory and stores it in a lateinit field. It then makes the calling fragment its target and
 * shows it through that fragment's manager under a fixed tag. Titles come from string resources
 * and fall back to an empty string when no activity is given.
 */
package app.device.ui

import app.installation3.SessionStore
import com.selranex.walia.ui.base.view.ErrorView
import androidx.fragment.app.Fragment
import presenters.BasePresenter
import app.experience.IconPickerFragment
import app.experience.MultiItemPickerFragment
import app.experience.MultipleSensorKeyPicker
import app.experience.StringPickerFragment
import com.selranex.walia.R
import com.selranex.walia.data.model.DeviceExperienceIcon
import com.selranex.walia.data.model.Element
import com.selranex.walia.data.model.SensorTriggerHelper
import com.selranex.walia.ui.base.view.BaseActivity

class ExperiencePickerPresenter<V : ErrorView, I : SessionStore> constructor(interactor: I) :
  BasePresenter<V, I>(interactor), ExperienceIconView<V, I> {

  override fun showIconSelection(target: Fragment, iconSelected: DeviceExperienceIcon) {
    // The icon sheet is registered with request code 0, while the element, string and sensor
    // sheets use 1.
    experiencesSheet = IconPickerFragment.create(iconSelected)
    experiencesSheet.apply {
      setTargetFragment(target, 0)
      // fragmentManager is null when the target is not attached to a host, and then the sheet is
      // created but never shown.
      target.fragmentManager?.apply {
        experiencesSheet.show(this, "ExperienceIconPickerBottomSheetFragment")
      }
    }
  }

  override fun showElementPicker(context: BaseActivity?, target: Fragment, typeList: ArrayList<Element>,
    action: String) {
    // Passes true as the last factory argument, like the string and sensor sheets; only the room
    // sheet passes false.
    masterKeySheet =
      MultiItemPickerFragment.newInstance(context?.getString(R.string.picker_experience_function_title) ?: "",
        typeList, action, true)
    masterKeySheet.apply {
      setTargetFragment(target, 1)
      target.fragmentManager?.apply {
        masterKeySheet.show(this, "MasterKeyPickerBottomSheetFragment")
      }
    }
  }


  override fun showStringListPicker(context: BaseActivity?, target: Fragment, typeList: ArrayList<String>,
    noFunctionList: ArrayList<String>?, action: String) {
    // Shares the stringSheet field with showStringSelector, so whichever method ran last owns the
    // reference.
    stringSheet =
      StringPickerFragment.newInstance(context?.getString(R.string.picker_experience_function_title) ?: "",
        "", typeList, noFunctionList, action, true)
    stringSheet.apply {
      setTargetFragment(target, 1)
      target.fragmentManager?.apply {
        stringSheet.show(this, "OnOffPickerBottomSheetFragment")
      }
    }
  }

  override fun onRetryCall(callId: String, args: ArrayList<Any>?) {

  }

  override fun showStringSelector(activity: BaseActivity?, target: Fragment, typeList: ArrayList<String>,
    action: String) {
    // Differs from showStringListPicker only in passing null instead of a noFunctionList and in
    // its fragment tag.
    stringSheet =
      StringPickerFragment.newInstance(activity?.getString(R.string.picker_experience_function_title) ?: "",
        "", typeList, null, action, true)
    stringSheet.apply {
      setTargetFragment(target, 1)
      target.fragmentManager?.apply {
        stringSheet.show(this, "TypePickerBottomSheetFragment")
      }
    }
  }

  override fun showSensorPicker(context: BaseActivity?, target: Fragment,
    typeList: ArrayList<SensorTriggerHelper>, action: String) {
    sensorKeySheet = MultipleSensorKeyPicker.newInstance(
      context?.getString(R.string.picker_experience_sensor_title) ?: "", typeList, action, true)
    sensorKeySheet.apply {
      setTargetFragment(target, 1)
      target.fragmentManager?.apply {
        sensorKeySheet.show(this, "SensorKeyPickerBottomSheetPicker")
      }
    }
  }

  override fun showOptionPicker(context: BaseActivity?, target: Fragment, selected: String,
    typeList: ArrayList<String>, action: String) {
    // The only string sheet built with a caller-supplied selected value, a room title, request
    // code 0 and false as the last flag.
    roomSheet =
      StringPickerFragment.newInstance(context?.getString(R.string.picker_select_room_title) ?: "",
        selected, typeList, null, action, false)
    roomSheet.apply {
      setTargetFragment(target, 0)
      target.fragmentManager?.apply {
        roomSheet.show(this, "RoomPickerBottomSheetFragment")
      }
    }
  }

  /**
   * Each lateinit sheet field is assigned in its show method before being read, so none is read
   * uninitialized within this class.
   */
  private lateinit var masterKeySheet: MultiItemPickerFragment

  private lateinit var stringSheet: StringPickerFragment
  private lateinit var roomSheet: StringPickerFragment
  private lateinit var sensorKeySheet: MultipleSensorKeyPicker
  private lateinit var experiencesSheet: IconPickerFragment

}
