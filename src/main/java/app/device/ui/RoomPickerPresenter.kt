package app.device.ui

import app.installation3.SessionStore
import com.selranex.walia.ui.base.view.ErrorView
import androidx.fragment.app.Fragment
import presenters.BasePresenter
import com.selranex.walia.R
import com.selranex.walia.ui.base.view.BaseActivity
import app.experience.StringPickerFragment

/**
 * [RoomPickerPresenter] implements interactions with interactor and
 * communicates with the view to show the list of rooms for list.
 *
 * @property roomSheet Corresponds to the [StringPickerFragment] that is shown.
 *
 * @see BasePresenter
 * @see OptionPickerView
 * @see SessionStore
 */
class RoomPickerPresenter<V : ErrorView, I : SessionStore> constructor(
        interactor: I
) : BasePresenter<V, I>(interactor), OptionPickerView<V, I> {

    /** Corresponds to the [StringPickerFragment] that is shown. */
    private lateinit var roomSheet: StringPickerFragment

    /**
     * Shows the room picker bottom sheet.
     *
     * @param context [BaseActivity] used to resolve the picker title.
     * @param callingFragment [Fragment] corresponding to the calling fragment,
     * nedded to have nested fragments.
     * @param room [String] corresponding to the selected room.
     * @param roomList [ArrayList] containing a list of [String] corresponding to
     * the possible rooms.
     * @param element [String] passed to the picker.
     */
    override fun showOptionPicker(
            context: BaseActivity?,
            callingFragment: Fragment,
            room: String,
            roomList: ArrayList<String>,
            element: String
    ) {
        // Set up bottom submit sheet page with the rooms list
        roomSheet = StringPickerFragment.newInstance(
                context?.getString(R.string.picker_select_room_title),
                room,
                roomList,
                null,
                element,
                false)
        // Place the bottomSheetFragment calling fragment
        roomSheet.setTargetFragment(callingFragment, 0)
        // Set the fragment manager and the tag for the bottomSheetFragment
        callingFragment.fragmentManager?.run {
            // The sheet is rebuilt on each call, so roomSheet refers only to the latest one. When
            // context is null, the title passed is null. If y4() returns null, the sheet is built
            // and placed but this call goes no further.
            roomSheet.show(this, "RoomPickerBottomSheetFragment")
        }
    }
}
