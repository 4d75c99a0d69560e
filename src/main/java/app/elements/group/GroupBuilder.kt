/*
 * Builds element groups for each grouping mode and supplies the labels used to pick a mode.
 * groupsByRoom finds the rooms that hold elements, orders them by name and adds a default-room
 * group for leftovers. groupsByType buckets elements by the category of their ElementCard, and
 * singleGroup wraps everything in one group. typeLabels, typeFromLabel and labelFor translate
 * between GroupingType values, their stored labels and localized display text.
 */
package app.elements.group

import android.content.Context
import app.dialog.InstallationView
import com.selranex.walia.R
import com.selranex.walia.data.model.Element
import com.selranex.walia.data.model.Room
import java.util.Locale

object GroupBuilder {
    fun typeLabels(context: Context?): ArrayList<Pair<String, String>> {
        // Only ROOMS and DEVICE_TYPES are offered, so STATES and NONE never appear among the
        // pickable labels.
        val groupings = arrayListOf<GroupingType>(
            GroupingType.ROOMS, GroupingType.DEVICE_TYPES
        )

        val typeLabels : ArrayList<Pair<String, String>> = ArrayList<Pair<String, String>>()

        for (grouping in groupings) {
            typeLabels.add(Pair(grouping.label, labelFor(context, grouping)))
        }

        return typeLabels
    }

    /**
     * Reverses GroupingType.label; STATES is recognised even though typeLabels never offers it,
     * and an unknown label falls back to NONE.
     */
    fun typeFromLabel(label: String): GroupingType {
        return when (label) {
            GroupingType.ROOMS.label -> GroupingType.ROOMS
            GroupingType.DEVICE_TYPES.label -> GroupingType.DEVICE_TYPES
            GroupingType.STATES.label -> GroupingType.STATES
            else -> GroupingType.NONE
        }
    }

    fun labelFor(context: Context?, groupingType: GroupingType?): String {
        // Without a context no string resource can be read, so every label comes back empty.
        if (context == null) {
            return ""
        }

        return when (groupingType) {
            GroupingType.ROOMS -> {
                context.getString(R.string.picker_filter_room)
            }
            GroupingType.DEVICE_TYPES -> {
                context.getString(R.string.picker_filter_device_type)
            }
            else -> ""
        }
    }

    fun groupsByType(context: Context?, elements: ArrayList<Element>): ArrayList<ElementGroupItem> {
        val groups: ArrayList<ElementGroupItem> = ArrayList()

        // Cards come in the order of the first element of each category, which fixes the order of
        // the type groups.
        val cards = this.distinctGroups(context, elements)

        for (card in cards) {
            val name = card.type.name
            val label = card.pluralLabel

            val groupElements = ArrayList<Element>()
            for (element in elements) {
                if (card.isCategory(element)) {
                    groupElements.add(element)
                }
            }

            // The group id is the category's enum name, and its title is the card's plural label.
            groups.add(ElementGroupItem(context, name, label, groupElements))
        }

        return groups
    }

    fun groupsByRoom(
        context: Context?,
        rooms: ArrayList<Room>,
        elements: ArrayList<Element>
    ): ArrayList<ElementGroupItem> {
        val groups: ArrayList<ElementGroupItem> = ArrayList()

        // Only rooms holding at least one element are included, so empty rooms produce no group.
        val groupRooms = this.sortedRooms(rooms, elements)

        for (room in groupRooms) {
            val id = room.id
            val name = room.name

            val groupElements = ArrayList<Element>()

            for (element in elements) {
                if (element.roomId == room.id) {
                    groupElements.add(element)
                }
            }

            val result = ElementGroupItem(context, id, name, groupElements)

            groups.add(result)
        }

        val groupedElements: ArrayList<Element> = ArrayList()

        for (group in groups) {
            groupedElements.addAll(group.elements)
        }

        // Elements whose roomId is null or matches no known room end up here; the check uses
        // contains, so it depends on Element equality.
        val ungroupedElements: ArrayList<Element> = ArrayList()
        for (element in elements) {
            if (!groupedElements.contains(element)) {
                ungroupedElements.add(element)
            }
        }

        // The default-room group is added only when needed and always comes after the name-sorted
        // rooms.
        if (ungroupedElements.isNotEmpty()) {
            val noRoom = InstallationView.getDefaultRoom(context)
            val result = ElementGroupItem(context, noRoom.id, noRoom.name, ungroupedElements)
            groups.add(result)
        }

        return groups
    }

    fun singleGroup(context: Context?, elements: ArrayList<Element>): ArrayList<ElementGroupItem> {
        // The single group gets an empty id and name and holds every element unchanged.
        return arrayListOf(ElementGroupItem(context, "", "", elements))
    }

    private fun distinctGroups(context: Context?, elements: ArrayList<Element>): ArrayList<ElementCard> {
        val groups: ArrayList<ElementCard> = ArrayList()

        // Keeps the first element of each category as that category's card; for categories A, B, A
        // the result is the cards of elements one and two.
        for (element in elements) {
            val categories = ArrayList<DeviceCategory>()
            for (group in groups) {
                val category = group.type
                categories.add(category)
            }

            var contains = false
            for (category in categories) {
                // A fresh ElementCard is built for every comparison just to read its type.
                if (category == ElementCard(context, element).type) {
                    contains = true
                    break
                }
            }

            if (!contains) {
                groups.add(ElementCard(context, element))
            }
        }

        return groups
    }

    private fun roomsOf(
        allRooms: ArrayList<Room>,
        elements: ArrayList<Element>
    ): ArrayList<Room> {
        val rooms: ArrayList<Room> = ArrayList()

        // Obtenemos los roomIds (puede haber nulls y repetidos)
        val maybeIds = ArrayList<String?>(elements.size)
        for (element in elements) {
            maybeIds.add(element.roomId)
        }

        // Filtramos nulls y nos quedamos solo con IDs no nulos
        val nonNullIds = ArrayList<String>()
        for (id in maybeIds) {
            if (id != null) {
                nonNullIds.add(id)
            }
        }

        // Eliminamos duplicados preservando el orden
        val uniqueIds = nonNullIds.distinct()

        // Rooms follow the order in which their ids first appear among the elements; ids with no
        // matching room are dropped, and a room id repeated in allRooms adds each match.
        for (id in uniqueIds) {
            for (room in allRooms) {
                if (id == room.id) {
                    rooms.add(room)
                }
            }
        }

        return rooms
    }

    private fun sortedRooms(
        allRooms: ArrayList<Room>,
        elements: ArrayList<Element>
    ): ArrayList<Room> {
        val unsorted = this.roomsOf(allRooms, elements)
        // Rooms are ordered by lowercase name under the default locale; the !! in
        // RoomNameComparator throws if any included room has a null name.
        val sorted: List<Room> = unsorted.sortedWith(RoomNameComparator())
        return ArrayList(sorted)
    }

    class RoomNameComparator : Comparator<Room> {
        override fun compare(o1: Room, o2: Room): Int {
            val name1 = o1.name!!.lowercase(Locale.getDefault())
            val name2 = o2.name!!.lowercase(Locale.getDefault())
            return compareValues(name1, name2)
        }
    }
}
