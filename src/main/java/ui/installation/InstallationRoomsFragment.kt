/*
 * Lists an installation's rooms and lets the user rename, delete and add them. onCreate loads the
 * installation by the presenter's id and hands it to the presenter. initViews attaches the view
 * and calls onRoomsLoaded, and showRooms, a RoomListView override, receives the rooms. showRooms
 * either fills RoomsAdapter or plays an empty-state animation that opens AddRoomFragment when it
 * ends. The hasRooms flag decides whether the toolbar offers an add icon. Renames go through
 * RoomRenameListener to presenter.showRoom, and new rooms come back through onRoomCreated.
 */
package ui.installation

import android.content.Context
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapters.RoomsAdapter
import app.analytics.AnalyticsTracker
import app.analytics.CustomEvent
import app.ui.dialog.NoElementImageBuilder
import app.ui.dialog.ToolbarBuilder
import app.database.InstallationRepository
import app.dialog.AppDialogs
import app.installation.RoomApi
import app.installation2.RoomContract
import app.selection.AddRoomFragment
import com.selranex.walia.R
import com.selranex.walia.data.enums.AppConnectionMode
import com.selranex.walia.data.model.Installation
import com.selranex.walia.data.model.Room
import com.selranex.walia.ui.base.view.BaseActivity
import com.selranex.walia.ui.base.view.ContentListener
import com.selranex.walia.ui.base.view.ErrorDialogListener
import io.realm.Realm
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_installation_rooms.*
import models.RoomItem

class InstallationRoomsFragment : HiltBaseFragmentH1(), RoomListView, RoomsAdapter.RoomListener, InstallationsMenuFragment.MenuBackListener, AddRoomFragment.AddRoomListener {
    companion object Factory {
        fun newInstance(): InstallationRoomsFragment {
            return InstallationRoomsFragment()
        }
    }

    lateinit var presenter: RoomContract<RoomListView, RoomApi>
        @Inject set

    lateinit var roomsAdapter: RoomsAdapter
        @Inject set

    private lateinit var currentInstallation: Installation
    /**
     * showRooms and onRoomCreated both append to this list, and nothing in this class clears it.
     */
    private val rooms = ArrayList<Room>()
    /**
     * Chooses the toolbar variant in showProgressDialog. It is set by showRooms and turns true
     * when the empty-state animation ends.
     */
    private var hasRooms = false
    /**
     * Held so that onDestroyView and the animation's end can remove the empty-state view.
     */
    private var emptyStateView: NoElementImageBuilder? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        return inflater.inflate(R.layout.fragment_installation_rooms, container, false)
    }

    /**
     * The installation id comes from the presenter, not from the fragment arguments. The presenter
     * gets the installation here, before initViews asks it for rooms.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val realm = Realm.getDefaultInstance()
        val installationId = presenter.getInstallationId()
        val installationStore = InstallationRepository(realm)

        // Get current installation
        currentInstallation = installationStore.getInstallation(installationId)
        presenter.setInstallation(currentInstallation)
    }


    override fun initViews() {
        presenter.attachView(this)
        presenter.onRoomsLoaded()
    }

    /**
     * The parameter shadows the field: the loop copies into this.rooms, while the emptiness check
     * and adapter data use the argument. Each room is paired with 0 for the adapter. For example,
     * 3 rooms sets hasRooms true and passes three (room, 0) pairs. On that path showProgressDialog
     * runs twice, and the second call rebuilds the toolbar with the add icon.
     */
    override fun showRooms(rooms: ArrayList<Room>) {
        for (room: Room in rooms) {
            this.rooms.add(room)
        }
        showEmptyState()
        if (rooms.isEmpty()) {
            hasRooms = false
            recycleView.visibility = View.GONE
            showNoRoomsView()
        } else {
            hasRooms = true
            showProgressDialog()
            recycleView.visibility = View.VISIBLE
            // Adapter data is set only while a context exists; the adapter is attached to the list
            // either way.
            context?.let { ctx -> roomsAdapter.setData(ctx, rooms.map { Pair(it, 0) }.toCollection(ArrayList()), this) }
            this.recycleView?.layoutManager = LinearLayoutManager(context)
            this.recycleView.adapter = roomsAdapter
        }
        recycleView.requestFocus()
        showProgressDialog()
    }

    override fun onRoomsLongClick() {
        context?.let { AnalyticsTracker.logEvent(it, CustomEvent("long_press_room")) }
    }

    /**
     * A delete passes only the room id to the presenter.
     */
    override fun onRoomDelete(id: String) {
        presenter.onRoomSelected(id)
    }

    override fun onRoomEdit(room: Room) {
        showRenameDialog(room)
    }

    private fun showRenameDialog(room: Room) {
        AppDialogs.showInputDialog(
            context,
            InputType.TYPE_TEXT_FLAG_CAP_SENTENCES,
            getString(R.string.edit_button),
            currentValue = room.name,
            dialogActionListener = RoomRenameListener(
                room,
                this
            )
        )
    }

    /**
     * Declared as a nested, non-inner class, so it reaches the fragment only through the passed
     * reference. It builds a new Room that carries just the original id and the typed name. Blank
     * input such as "   " shows the empty-name error instead of calling the presenter. The input
     * is cast to String, which throws for any other type.
     */
    class RoomRenameListener(
        private val room: Room,
        private val fragment: InstallationRoomsFragment
    ) : ContentListener {
        override fun onRefresh() {
            // Not needed for rename callback.
        }

        override fun onItemSelected(input: Any) {
            val modifiedRoom = Room().apply {
                id = room.id
                name = input as String
            }
            if (!modifiedRoom.name.isBlank()) {
                fragment.presenter.showRoom(modifiedRoom)
            } else {
                AppDialogs.showInfoDialog(
                    fragment.context,
                    message = fragment.getString(R.string.empty_name_error)
                )
            }
        }
    }

    /**
     * Only OFFLINE triggers a reaction, the inaccessible dialog; every other mode is ignored.
     */
    override fun onConnectionModeChanged(appConnectionMode: AppConnectionMode) {
        when (appConnectionMode) {
            AppConnectionMode.OFFLINE -> {
                AppDialogs.showInfoDialog(
                    context,
                    title = getString(R.string.installation_inaccessible_title),
                    message = getString(R.string.installation_inaccessible_detail),
                    dialogActionListener = object : ErrorDialogListener {
                        override fun onRetry() {
                            clearErrors()
                        }

                        override fun onDismiss() {
                        }
                    })
            }
            else -> {
            }
        }
    }

    /**
     * Shows the same-name error dialog with an empty title and an accept button.
     */
    override fun onRoomsRequested() {
        AppDialogs.showInfoDialog(
            context,
            "",
            getString(R.string.room_same_name_error),
            getString(R.string.general_accept)
        )
    }

    override fun getViewContext(): Context? {
        return context
    }

    /**
     * detachView runs here and again in onDetach, so it can be called twice for one fragment. The
     * empty-state view is removed if one was built.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        presenter.detachView()
        emptyStateView?.remove()
    }

    override fun onDetach() {
        super.onDetach()
        presenter.detachView()
    }

    override fun showProgressDialog() {
        val activity = getBaseActivity() ?: return

        val builder = ToolbarBuilder(activity)
            .setActivity(activity)

        // With rooms present, the toolbar gets a back arrow plus an add icon that opens
        // AddRoomFragment. Without rooms, it gets only the back arrow.
        if (hasRooms) {
            builder
                .setTitle(getString(R.string.installation_rooms))
                .setNavigationIcon(R.drawable.ic_back_arrow) { view ->
                    onToolbarBackClicked(activity, view)
                }
                .setActionIcon(
                    iconRes = R.drawable.ic_add_new_room,
                    iconTint = R.color.simon_white
                ) { view ->
                    onEmptyAddClicked(this, view)
                }
        } else {
            builder
                .setTitle(getString(R.string.installation_rooms))
                .setNavigationIcon(R.drawable.ic_back_arrow) { view ->
                    onEmptyBackClicked(activity, view)
                }
        }

        builder.inflateToolbar()
    }

    override fun onBackPressedFromMenu() {
        popBackStackCount(1)
    }

    /**
     * Opens AddRoomFragment in the shared menu container and registers this fragment as its
     * AddRoomListener.
     */
    private fun showAddRoomDialog() {
        replaceFragment(
            R.id.menu_fragment_container,
            AddRoomFragment.create()
                .setListener(this),
            "AddRoomFragment"
        )
    }

    /**
     * Logs the analytics event and pops one back-stack entry. It then appends a Room built from
     * the item's key, name and type, and calls notifyDataSetChanged on the adapter.
     */
    override fun onRoomCreated(roomToSelect: RoomItem) {
        context?.let {
            AnalyticsTracker.logEvent(
                it,
                CustomEvent("create_room_installation_detail_event")
            )
        }
        popBackStackCount(1)
        rooms.add(
            Room(
                roomToSelect.key,
                roomToSelect.name,
                roomToSelect.type
            )
        )
        roomsAdapter.notifyDataSetChanged()
    }

    /**
     * When attachedHost is null no empty-state view is built, but recycleView is still hidden.
     * When the animation ends, the placeholder is removed, the add-room screen opens, and hasRooms
     * becomes true so the rebuilt toolbar shows the add icon.
     */
    private fun showNoRoomsView() {
        attachedHost?.let { activity ->
            emptyStateView = NoElementImageBuilder(activity)
                .setActivity(activity)
                .setIconRes(R.drawable.ic_add_new_room)
                .setText(getString(R.string.no_room))
                .setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(p0: Animation?) {
                    }

                    override fun onAnimationEnd(p0: Animation?) {
                        emptyStateView?.remove()
                        showAddRoomDialog()
                        hasRooms = true
                        showProgressDialog()
                    }

                    override fun onAnimationRepeat(p0: Animation?) {
                    }
            }).also { it?.inflate() }
        }

        recycleView.visibility = View.GONE
    }

    /**
     * The toolbar add icon routes here and opens the add-room screen.
     */
    private fun onEmptyAddClicked(fragment: InstallationRoomsFragment, view: View) {
        fragment.showAddRoomDialog()
    }

    private fun onEmptyBackClicked(activity: BaseActivity, view: View) {
        activity.onBackPressed()
    }

    private fun onToolbarBackClicked(activity: BaseActivity, view: View) {
        activity.onBackPressed()
    }

}
