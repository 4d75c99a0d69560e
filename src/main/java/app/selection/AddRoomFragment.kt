/*
 * Screen for naming a new room: the user types into new_room_name and submits with the toolbar's
 * Add text or the keyboard's Enter/Done. Either way, a non-empty name goes to
 * presenter.showMessage, and an empty one only reveals roomNameError, which the next edit hides
 * again. The presenter answers through showSameNameError or onRoomAdded, and the latter hands a
 * RoomItem to the listener. Callers must assign presenter and call setListener before the views
 * are initialised and a room is added, since both are lateinit.
 */
package app.selection

import com.selranex.walia.ui.base.view.BaseFragment
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import app.dialog.AppDialogs
import app.ui.dialog.ToolbarBuilder
import com.selranex.walia.R
import com.selranex.walia.data.model.Room
import devices.RoomSource
import devices.actions.ScreenPresenter
import kotlinx.android.synthetic.main.fragment_add_room.*
import models.RoomItem
import ui.installation.InstallationsMenuFragment
import app.experience.DeviceTroubleshootingFragment
import app.account.MenuContainerFragment

class AddRoomFragment : BaseFragment(), AddRoomView,
    DeviceTroubleshootingFragment.BackRequestListener, InstallationsMenuFragment.MenuBackListener,
    MenuContainerFragment.BackRequestListener {
    /**
     * Each of the three back callbacks from the menu, troubleshooting and container screens pops
     * exactly one back-stack entry.
     */
    override fun onBackPressedFromMenu() {
        popBackStackCount(1)
    }

    override fun onBackRequested2() {
        popBackStackCount(1)
    }

    override fun onBackRequested() {
        popBackStackCount(1)
    }

    /**
     * Receives the new room once the presenter reports it was added.
     */
    interface AddRoomListener {
        fun onRoomCreated(roomToSelect: RoomItem)
    }

    companion object factory {
        fun create() = AddRoomFragment()
    }

    /**
     * Inflates this screen's toolbar with Cancel on the left and Add on the right, and does
     * nothing if no host activity is attached.
     */
    override fun showProgressDialog() {
        this.attachedHost?.let {
            ToolbarBuilder(it)
                .setActivity(it)
                .setTitle(this.getString(R.string.add_room_title))
                .setLeftText(this.getString(R.string.general_cancel))
                .setRightText(this.getString(R.string.add))
                .setListener(object : ToolbarBuilder.ToolbarListener {
                    override fun onLeftTextClicked() {
                        // Hide the keyboard before going back so it is not left open after this
                        // screen goes away.
                        attachedHost?.currentFocus?.let { v -> hideSoftInput(v) }
                        attachedHost?.onBackPressed()
                    }

                    override fun onRightTextClicked() {
                        // Same rule as the keyboard action below: whitespace-only names count as
                        // non-empty and are passed on.
                        if (new_room_name.text.toString().isNotEmpty()) {
                            presenter.showMessage(new_room_name.text.toString())
                        } else {
                            roomNameError.visibility = View.VISIBLE
                        }
                    }
                })
                .inflateToolbar()
        }
    }

    /**
     * Called back by the presenter when the name is already taken, and shows an info dialog with
     * an empty title.
     */
    override fun showSameNameError() {
        AppDialogs.showInfoDialog(context, "", getString(R.string.room_same_name_error), getString(R.string.general_accept))
    }

    /**
     * Must be set through setListener before onRoomAdded runs, or the lateinit access throws.
     */
    private lateinit var listener: AddRoomListener
    override fun initViews() {
        // Attach first so the presenter can call back showSameNameError or onRoomAdded.
        presenter.attachView(this)

        // Tapping the right-hand drawable clears the field
        new_room_name.setOnTouchListener(View.OnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                if (event.rawX >= new_room_name.getRight() - new_room_name.getCompoundDrawables()[2].getBounds().width()) {
                    new_room_name.setText("")
                }
            }
            // Returning false leaves the touch unconsumed, so the field still places the cursor
            // and takes focus.
            false
        })

        val onEditorAction = { _: TextView, actionId: Int, event: KeyEvent? ->
            if ((event != null && event.keyCode == KeyEvent.KEYCODE_ENTER) || actionId == EditorInfo.IME_ACTION_DONE) {
                if (new_room_name.text.toString().isNotEmpty()) {
                    presenter.showMessage(new_room_name.text.toString())
                } else {
                    roomNameError.visibility = View.VISIBLE
                }
            }
            false
        }
        // The lambda returns false, so the default editor action handling still runs after
        // submission.
        new_room_name.setOnEditorActionListener(onEditorAction)

        new_room_name.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Any edit hides the empty-name error, so it stays visible only until the user types
            // again.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if(roomNameError.visibility == View.VISIBLE) {
                    roomNameError.visibility = View.GONE
                }
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_add_room, container, false)
        return view
    }

    /**
     * Must be assigned before initViews, which attaches this view to it.
     */
    lateinit var presenter: ScreenPresenter<AddRoomView, RoomSource>
    fun setListener(listener: AddRoomListener) = this.apply {
        this.listener = listener
    }

    /**
     * Converts the presenter's Room into the RoomItem the listener expects, copying id, name and
     * type.
     */
    override fun onRoomAdded(room: Room) {
        listener.onRoomCreated(RoomItem(room.id, room.name, room.type))
    }
}
