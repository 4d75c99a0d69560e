/*
 * Lists installation users with full name, a localized role label and a switch showing whether
 * each user is selected. It forwards switch-on clicks to a registered listener. Callers replace
 * the whole list through setInstallationUsers and register the listener separately. View holders
 * read the adapter's list, its listener and the context captured when a holder is created.
 */
package app.adapters

import com.selranex.walia.R.id as ViewIds
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Switch
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selranex.walia.R
import com.selranex.walia.data.model.InstallationUser

class InstallationUserAdapter : RecyclerView.Adapter <InstallationUserAdapter.InstallationUserViewHolder>(){

    private val installationUsers = mutableListOf<InstallationUser>()

    private var listener:OnUserCheckedListener? = null
    /**
     * Assigned from the parent in onCreateViewHolder and read by bindUser to look up role strings.
     * Being lateinit, reading it before any holder exists throws.
     */
    lateinit var context:Context

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InstallationUserViewHolder {
        context = parent.context
        val view = LayoutInflater.from(parent.context).inflate(R.layout.row_user_installation_row,
            parent, false)
        return InstallationUserViewHolder(view)
    }

    /**
     * Copies the items into the adapter's own list, so adding or removing entries in the caller's
     * list later has no effect here. notifyDataSetChanged then rebinds every row.
     */
    fun setInstallationUsers(installationUserList: List<InstallationUser>) {
        installationUsers.clear()
        for(installationUser in installationUserList)
            installationUsers.add(installationUser)
        notifyDataSetChanged()
    }

    /**
     * Only one listener is held, and each call replaces the previous one. While none is set,
     * switch clicks report nothing.
     */
    fun setOnUserCheckedListener(adapter: OnUserCheckedListener) {
        listener = adapter
    }

    override fun getItemCount(): Int {

        return installationUsers.size
    }

    override fun onBindViewHolder(holder: InstallationUserViewHolder, position: Int) {

        holder.bind(position)
    }

    inner class InstallationUserViewHolder(view: View): RecyclerView.ViewHolder(view) {

        private fun bindUser(installationUser: InstallationUser) {

            val name = "${installationUser.name} ${installationUser.lastName}"
            // Any role code other than USER, ADMIN or VIEWER gets an empty label instead of
            // failing.
            val role = when (installationUser.role) {
                "USER" -> context.getString(R.string.user_role_user)
                "ADMIN" -> context.getString(R.string.user_role_admin)
                "VIEWER" -> context.getString(R.string.user_role_viewer)
                else -> ""
            }

            itemView.findViewById<TextView>(ViewIds.user_name).text = name
            itemView.findViewById<TextView>(ViewIds.user_role).text = role

            //show switch
            itemView.findViewById<android.widget.Switch>(ViewIds.user_switch).visibility = View.VISIBLE
            // Setting the switch from the model on every bind keeps a recycled row from showing
            // the previous user's state.
            itemView.findViewById<Switch>(ViewIds.user_switch).isChecked =
                installationUser.selected

            with(itemView.findViewById<android.widget.Switch>(ViewIds.user_switch)) {

                //no action if not checked
                setOnClickListener {
                    // The click has already toggled the switch, so isChecked is the new state.
                    // Only turning it on reports the user's id, and the model's selected flag is
                    // not updated here.
                    if (isChecked) {
                        listener?.onUserChecked(installationUser.id)
                    }
                }
            }

            //image is not displayed
            itemView.findViewById<ImageView>(ViewIds.user_image).visibility = View.GONE

        }



        fun bind(position: Int) {

            // position comes from onBindViewHolder and lies in 0 until installationUsers.size.
            bindUser(installationUsers[position]!!)
        }

    }

    interface OnUserCheckedListener{
        fun onUserChecked(id:String)
    }

}
