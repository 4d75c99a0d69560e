/*
 * Lists installation users in swipeable rows that reveal a delete icon. updateUsers copies the
 * given users into the adapter's own list and records the current user's id; that user's row
 * cannot be swiped. clearUsers empties the list. Binding uses the context captured in
 * onCreateViewHolder, and a delete click reports the row's user id to the listener set through
 * setActionListener.
 */
package app.adapters

import com.selranex.walia.R.id as ViewIds
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.daimajia.swipe.SwipeLayout
import org.jetbrains.anko.textColor
import com.selranex.walia.R
import com.selranex.walia.data.model.InstallationUser

class UsersAdapter : RecyclerView.Adapter<UsersAdapter.UserViewHolder>() {
    interface UserActionListener {
        fun onDeleteUser(id : String)
    }


    inner class UserViewHolder(view : View) : RecyclerView.ViewHolder(view){
        private fun bindUser(user : InstallationUser){
            // Registered users show their full name and a localized role; unregistered users show
            // their email and a red not-registered label instead.
            if (user.registered) {
                val name = "${user.name} ${user.lastName}"
                // Any role other than the three listed values gives an empty role text.
                val role = when (user.role) {
                    "ADMIN" -> context.getString(R.string.user_role_admin)
                    "USER" -> context.getString(R.string.user_role_user)
                    "VIEWER" -> context.getString(R.string.user_role_viewer)
                    else -> ""
                }
                itemView.findViewById<TextView>(ViewIds.userName).text = name
                itemView.findViewById<TextView>(ViewIds.userRole).text = role
            }else{
                itemView.findViewById<TextView>(ViewIds.userName).text = user.email
                itemView.findViewById<TextView>(ViewIds.userRole).apply {
                    text = this@UsersAdapter.context.getString(R.string.user_management_not_registered)
                    textColor = ContextCompat.getColor(this@UsersAdapter.context, R.color.simon_red)
                }
            }

            itemView.findViewById<SwipeLayout>(ViewIds.userSwipe).apply {
                // Swiping is turned off only on the row whose id equals currentUserId, so the
                // current user's row cannot be swiped to its delete icon.
                setSwipeEnabled(user.id != currentUserId)
            }
            itemView.findViewById<ImageView>(ViewIds.userDeleteIcon).apply {
                // The user's id is captured at bind time, but the listener is read at click time;
                // if no listener has been set, the click does nothing.
                setOnClickListener(UserDeleteClickListener(){listener?.onDeleteUser(user.id)})
            }
        }
        fun bind(position : Int){
            bindUser(users[position])
        }
    }
    /**
     * Assigned in onCreateViewHolder and read by bindUser, so it is valid only once a holder
     * exists.
     */
    lateinit var context: Context
    private var listener : UserActionListener? = null
    private var currentUserId : String = ""
    private var users : MutableList<InstallationUser> = mutableListOf()

    override fun onBindViewHolder(holder: UserViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserViewHolder {
        context = parent.context
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.row_manage_user, parent, false)
        return UserViewHolder(view)
    }

    /**
     * The caller's list is copied element by element, so later changes to it do not affect the
     * rows until the next update.
     */
    fun updateUsers(currentUserId: String, installationUserList: List<InstallationUser>){
        this.currentUserId = currentUserId
        users.clear()
        installationUserList.forEach {
            users.add(it)
        }
        notifyDataSetChanged()
    }

    fun setActionListener(adapter: UserActionListener){
        listener = adapter
    }

    override fun getItemCount(): Int {
        return users.size
    }

    fun clearUsers(){
        // Replaces the list with a new empty one rather than clearing the old one; a later
        // updateUsers fills this new list.
        users = mutableListOf()
        notifyDataSetChanged()
    }
}
