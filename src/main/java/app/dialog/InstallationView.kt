/*
 * Room and device helpers for dialogs: they build the default room list to send, attach mapped
 * devices to the rooms they belong to, look up rooms by name or id with a fallback to a localized
 * default room, and collect room names for experience setup. The experience lookup runs device
 * filters through ElementGrouper and keeps group names other than the default room's, so
 * getDefaultRoom is the shared reference for the id lookups and the experience lookup. Most
 * methods take a nullable Context and fall back to empty strings or an empty list when it is null.
 */
package app.dialog

import android.content.Context
import com.selranex.walia.R
import com.selranex.walia.data.model.DeviceInfoModel.DeviceStatus
import com.selranex.walia.data.model.DeviceInfoModel.DeviceSubtype
import com.selranex.walia.data.model.DeviceInfoModel.DeviceType
import com.selranex.walia.data.model.DeviceModel
import com.selranex.walia.data.model.InstallationElements
import com.selranex.walia.data.model.Room
import com.selranex.walia.data.model.RoomToSend
import com.selranex.walia.data.network.vellania.ApiDevice
import app.database.InstallationRepository
import app.elements.group.DeviceFilter
import app.elements.group.ElementGrouper
import app.elements.group.ElementType
import app.elements.group.ElementsFilter
import app.elements.group.TypeFilter
import io.realm.RealmList
import io.realm.Realm
import java.util.ArrayList

object InstallationView {

    /**
     * Returns nine rooms in a fixed order, each with a localized name and a fixed type key such as
     * "diningRoom"; a null context yields an empty list rather than rooms with blank names.
     */
    fun createDefaultRooms(context: Context?): ArrayList<RoomToSend> {

        val rooms = ArrayList<RoomToSend>()


        if (context != null) {
            rooms.add(RoomToSend().apply {
                name = context.getString(R.string.room_dining_room)
                type = "diningRoom"
            })
            rooms.add(RoomToSend().apply {
                name = context.getString(R.string.room_living_room)
                type = "livingRoom"
            })
            rooms.add(RoomToSend().apply {
                name = context.getString(R.string.room_bedroom)
                type = "bedroom"
            })
            rooms.add(RoomToSend().apply {
                name = context.getString(R.string.room_study)
                type = "study"
            })
            rooms.add(RoomToSend().apply {
                name = context.getString(R.string.room_bathroom)
                type = "bathroom"
            })
            rooms.add(RoomToSend().apply {
                name = context.getString(R.string.room_kitchen)
                type = "kitchen"
            })
            rooms.add(RoomToSend().apply {
                name = context.getString(R.string.room_garden)
                type = "garden"
            })
            rooms.add(RoomToSend().apply {
                name = context.getString(R.string.room_laundry_room)
                type = "laundryRoom"
            })
            rooms.add(RoomToSend().apply {
                name = context.getString(R.string.room_garage)
                type = "garage"
            })
        }

        return rooms
    }

    /**
     * Compares every room against every device, so a device whose roomId matches no room is left
     * out, and a room with no devices still appears with an empty list. Output order follows
     * rooms, and devices keep their input order within each room.
     */
    fun pairRoomsWithDevices(rooms: RealmList<Room>, devices: RealmList<ApiDevice>): ArrayList<Pair<Room, ArrayList<DeviceModel>>> {
        val result = ArrayList<Pair<Room, ArrayList<DeviceModel>>>()

        rooms.forEach { room ->
            val filteredDevices = ArrayList<DeviceModel>()
            devices.forEach { device ->
                if (room.id == device.roomId) {
                    filteredDevices.add(DeviceMapper.mapDevice(device))
                }
            }
            result.add(Pair(room, filteredDevices))
        }

        return result
    }

    /**
     * The id is "#noRoomKey", and name and type hold the same localized string, or empty strings
     * when context is null. Callers compare group names against this name to leave the default room
     * out.
     */
    fun getDefaultRoom(context: Context?): Room {
        return Room(
            "#noRoomKey",
            context?.getString(R.string.default_room) ?: "",
            context?.getString(R.string.default_room) ?: ""
        )
    }

    /**
     * Returns the first room whose name equals roomName exactly, case-sensitive, or null when none
     * match or the list is empty.
     */
    fun findRoomByName(roomName: String, rooms: ArrayList<Room>): Room? {

        if (!rooms.isEmpty())
            rooms.forEach {
                if (it.name == roomName) {
                    return it
                }
            }

        return null
    }

    /**
     * Falls back to the default room's name when no id matches, so an unknown roomId gives the
     * localized default name, or an empty string when context is null.
     */
    fun getRoomNameById(roomId: String?, rooms: ArrayList<Room>, context: Context?): String? {

        if (!rooms.isEmpty())
            rooms.forEach {
                if (it.id == roomId) {
                    return it.name
                }
            }

        return getDefaultRoom(context).name
    }

    /**
     * Same lookup as getRoomNameById but returns the type; the fallback is the default room's
     * type, which is the localized default name, not a key like those set in createDefaultRooms.
     */
    fun getRoomTypeById(roomId: String?, rooms: ArrayList<Room>, context: Context?): String? {

        if (!rooms.isEmpty())
            rooms.forEach {
                if (it.id == roomId) {
                    return it.type
                }
            }

        return getDefaultRoom(context).type
    }

    /**
     * Collects names of rooms holding devices that suit the experience named by condition; an
     * unrecognized condition adds no rooms. Names are sorted, and when installationName is given
     * the installation's name is inserted afterwards at index 0 so it always leads.
     */
    fun getExperienceDeviceNames(context: Context?, installationElements: InstallationElements, condition: String, installationName: String? = null): ArrayList<String> {

        val result = ArrayList<String>()

        when (condition) {
            "CUSTOM_EXPERIENCE" -> {
                // Any of four device types counts, as long as the device is not a master and its
                // status is READY or SLEEPING.
                val filters = ArrayList<ElementsFilter>(
                    mutableListOf(
                        ElementsFilter(
                            elementClass = ElementType.DEVICE,
                            devicesFilter = DeviceFilter(
                                typeFilters = ArrayList(listOf(TypeFilter(DeviceType.MULTILEVEL), TypeFilter(DeviceType.SOCKET), TypeFilter(DeviceType.SWITCH), TypeFilter(DeviceType.THERMOSTAT))),
                                master = false,
                                statuses = ArrayList(listOf(DeviceStatus.READY, DeviceStatus.SLEEPING)),
                            )
                        )
                    )
                )

                ElementGrouper.buildGroups(context, installationElements, filters = filters).forEach {
                    if (it.name != getDefaultRoom(context).name) {
                        result.add(it.name)
                    }
                }
            }
            "sweetDreams" -> {
                val filters = ArrayList<ElementsFilter>(
                    mutableListOf(
                        ElementsFilter(
                            elementClass = ElementType.DEVICE,
                            devicesFilter = DeviceFilter(
                                typeFilters = ArrayList(listOf(TypeFilter(DeviceType.SOCKET))),
                                master = false,
                                associations = true,
                                statuses = ArrayList(listOf(DeviceStatus.READY, DeviceStatus.SLEEPING))
                            )
                        )
                    )
                )
                // Sockets are grouped as non-masters that hold associations.
                // Switches are grouped separately below as masters.
                val groupedSockets = ElementGrouper.buildGroups(context, installationElements, filters = filters)

                // The same list is reused for the switch query; clearing it first keeps the socket
                // filter from also applying to switches.
                filters.clear()
                filters.add(
                    ElementsFilter(
                        elementClass = ElementType.DEVICE,
                        devicesFilter = DeviceFilter(
                            typeFilters = ArrayList(listOf(TypeFilter(DeviceType.SWITCH))),
                            master = true,
                            statuses = ArrayList(listOf(DeviceStatus.READY, DeviceStatus.SLEEPING))
                        )
                    )
                )
                val groupedSwitches = ElementGrouper.buildGroups(context, installationElements, filters = filters)

                val switchGroupsNames = ArrayList<String>()
                val socketGroupsNames = ArrayList<String>()

                groupedSwitches.forEach {
                    if (it.name != getDefaultRoom(context).name) {
                        switchGroupsNames.add(it.name)
                    }
                }

                groupedSockets.forEach {
                    if (it.name != getDefaultRoom(context).name) {
                        socketGroupsNames.add(it.name)
                    }
                }

                // Keeps only rooms present in both lists, once each: sockets in [Kitchen, Garage]
                // and switches in [Garage, Study] give [Garage].
                socketGroupsNames.forEach { socketRoom ->
                    switchGroupsNames.forEach { switchRoom ->
                        if (socketRoom == switchRoom && !result.contains(socketRoom)) {
                            result.add(socketRoom)
                        }
                    }
                }
            }
            "goodMorning" -> {
                // Only multilevel devices of the DEFAULT subtype count here, unlike the custom
                // case, whose multilevel filter names no subtype.
                val filters = ArrayList<ElementsFilter>(
                    mutableListOf(
                        ElementsFilter(
                            elementClass = ElementType.DEVICE,
                            devicesFilter = DeviceFilter(
                                typeFilters = ArrayList(listOf(TypeFilter(DeviceType.MULTILEVEL, arrayListOf(DeviceSubtype.DEFAULT)))),
                                master = false,
                                statuses = ArrayList(listOf(DeviceStatus.READY, DeviceStatus.SLEEPING)),
                            )
                        )
                    )
                )

                ElementGrouper.buildGroups(context, installationElements, filters = filters).forEach {
                    if (it.name != getDefaultRoom(context).name) {
                        result.add(it.name)
                    }
                }
            }
        }

        // Sorting uses natural String order, which is case-sensitive, and runs before the
        // installation name is added, so that name is never moved by the sort.
        result.sort()

        if (installationName != null) {
            // A null installation name from the repository becomes an empty string at the head of
            // the list.
            result.add(0, InstallationRepository(Realm.getDefaultInstance()).getInstallation(installationName).name ?: "")
        }

        return result
    }
}
