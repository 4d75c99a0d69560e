/*
 * Opens two bottom-sheet pickers for a calling fragment: a multi-item element picker and a
 * single-string room picker. Each call builds a new fragment, keeps it in a lateinit field and
 * registers the caller as its target with a request code. It then shows the fragment through the
 * caller's fragment manager, so the pick is delivered back to that caller. Retry calls are
 * accepted and ignored.
 */
package app.device.ui

import app.installation3.SessionStore
import com.selranex.walia.ui.base.view.ErrorView
import androidx.fragment.app.Fragment
import presenters.BasePresenter
import app.experience.MultiItemPickerFragment
import app.experience.StringPickerFragment
import com.selranex.walia.R
import com.selranex.walia.data.model.Element
import com.selranex.walia.ui.base.view.BaseActivity

class PickerPresenter<V : ErrorView, I : SessionStore>(interactor: I) :  BasePresenter<V, I>(interactor), ElementPickerView<V, I> {

    private lateinit var roomBottomSheetFragment: StringPickerFragment
    private lateinit var multipleMasterMasterKeyBottomSheetFragment: MultiItemPickerFragment

    override fun showElementPicker(
        c: BaseActivity?,
        callingFragment: Fragment,
        typeList: ArrayList<Element>,
        element: String
    ) {
        // With no activity the title falls back to an empty string rather than null.
        val ft_key = c?.getString(R.string.picker_experience_function_title) ?: ""
        multipleMasterMasterKeyBottomSheetFragment = MultiItemPickerFragment.newInstance(ft_key,typeList, element, true)
        // request code 1 identifies the master key picker
        multipleMasterMasterKeyBottomSheetFragment.setTargetFragment(callingFragment, 1)
        // When the calling fragment has no fragment manager, the picker is created and stored but
        // never shown.
        callingFragment.fragmentManager?.let { multipleMasterMasterKeyBottomSheetFragment.show(it, "MasterKeyPickerBottomSheetFragment") }
    }

    override fun showOptionPicker(
        c: BaseActivity?,
        callingFragment: Fragment,
        room: String,
        roomList: ArrayList<String>,
        element: String
    ) {
        // Unlike the element picker, the title passed here can be null when no activity is given.
        roomBottomSheetFragment = StringPickerFragment.newInstance(
            c?.getString(R.string.picker_select_room_title),
            room,
            roomList, null, element, false)
        // request code 0 identifies the room picker
        roomBottomSheetFragment.setTargetFragment(callingFragment, 0)
        callingFragment.fragmentManager?.let { roomBottomSheetFragment.show(it,"RoomPickerBottomSheetFragment") }
    }

    override fun onRetryCall(call: String, arguments: ArrayList<Any>?) {

    }
}
