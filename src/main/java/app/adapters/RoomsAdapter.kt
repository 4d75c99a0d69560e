/*
 * Shows rooms in a RecyclerView, each paired with an Int drawn in the count view. setData replaces
 * the list and the listener and redraws everything. Each bound row forwards delete, edit and
 * long-press actions to RoomListener.
 */
package app.adapters

import com.selranex.walia.R.id as ViewIds
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selranex.walia.R
import com.selranex.walia.data.model.Room

class RoomsAdapter : RecyclerView.Adapter<RoomsAdapter.RoomViewHolder>() {

    /**
     * Replaced by reference in setData, not copied.
     */
    private var rooms: ArrayList<Pair<Room, Int>> = arrayListOf()
    var listener: RoomListener? = null
        private set

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RoomViewHolder {
        val containerView = LayoutInflater.from(parent.context).inflate(
            R.layout.installation_room_row_item, parent,
            false
        )
        return RoomViewHolder(containerView)
    }

    override fun getItemCount(): Int {
        return rooms.size
    }

    fun setData(
        context: Context,
        data: ArrayList<Pair<Room, Int>>,
        adapterListener: RoomListener
    ) {
        rooms = data
        listener = adapterListener
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RoomViewHolder, position: Int) {
        holder.bindRoom(rooms[position].first, rooms[position].second)
    }

    inner class RoomViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * position here is the Int from the pair, not the adapter position; it is shown as text in
         * the count view.
         */
        fun bindRoom(room: Room, position: Int) {

            itemView.findViewById<TextView>(ViewIds.installation_room_name).text = room.name
            itemView.findViewById<TextView>(ViewIds.installation_room_count).text = position.toString()

            // Delete is reported only for rooms with a non-null id; tapping delete on a room
            // without one does nothing.
            itemView.findViewById<ImageView>(ViewIds.installation_room_delete_icon)
                .setOnClickListener(FunctionClickListener {
                    room.id?.let { listener?.onRoomDelete(it) }
                })
            itemView.findViewById<ImageView>(ViewIds.installation_room_edit_icon).setOnClickListener(FunctionClickListener {
                listener?.onRoomEdit(room)
            })
            // Returning true consumes the long press, so no click follows from the same touch.
            itemView.findViewById<LinearLayout>(ViewIds.installation_room_container)
                .setOnLongClickListener(FunctionLongClickListener {
                    listener?.onRoomsLongClick()
                    return@FunctionLongClickListener true;
                })
        }
    }

    interface RoomListener {
        fun onRoomEdit(room: Room)
        fun onRoomDelete(id: String)
        fun onRoomsLongClick()
    }
}
