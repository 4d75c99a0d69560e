/*
 * Turns an installation's devices, experiences and rooms into display groups. buildGroups maps the
 * raw models, merges devices ahead of experiences into one list, and passes that list through
 * applyFilters. It then hands the survivors to groupElements and finally lets each group apply the
 * sort order. Filtering decides which elements appear, grouping decides their bucket, and ordering
 * is left to the group objects.
 */
package app.elements.group

import android.content.Context
import app.dialog.DeviceMapper
import app.dialog.InstallationView
import com.selranex.walia.data.model.Element
import com.selranex.walia.data.model.InstallationElements
import com.selranex.walia.data.model.Room

object ElementGrouper {

    fun buildGroups(
        context: Context?,
        installationElements: InstallationElements,
        order: SortOrder = SortOrder(),
        grouping: Grouping = Grouping(),
        filters: ArrayList<ElementsFilter> = ArrayList()
    ): ArrayList<ElementGroupItem> {
        val devices = DeviceMapper.mapDevices(installationElements.devices)
        val experiences = DeviceMapper.mapExperiences(installationElements.experiences)
        val rooms: ArrayList<Room> = ArrayList()

        // Rooms are copied into plain Room objects holding only id, name and type; the list is
        // used only when grouping by room.
        for (roomModel in installationElements.rooms) {
            rooms.add(Room(roomModel.id, roomModel.name, roomModel.type))
        }

        val elements: ArrayList<Element> = ArrayList()
        elements.addAll(devices)
        elements.addAll(experiences)

        // Filtering runs before grouping, so a room whose elements were all filtered out gets no
        // group.
        val filtered = applyFilters(elements, filters)
        val grouped = groupElements(context, rooms, filtered, grouping)
        return sortGroups(grouped, order)
    }

    private fun applyFilters(list: ArrayList<Element>, filters: ArrayList<ElementsFilter>): ArrayList<Element> {
        val elementList: ArrayList<Element> = ArrayList()

        // No filters means no filtering: the input list itself is returned, not a copy.
        if (filters.isEmpty()) {
            return list
        }

        for (filter in filters) {
            // Each filter starts again from the full list, so filters act as alternatives whose
            // results are appended one after another; an element matched by two filters is added
            // twice.
            var filteredElements: ArrayList<Element> = list
            // A null roomIds means the filter accepts every room.
            if (filter.roomIds != null) {
                val filteredByRooms: ArrayList<Element> = ArrayList()

                for (element in filteredElements) {
                    // An element with a null roomId stands in the default room.
                    if ((element.roomId ?: InstallationView.getDefaultRoom(null).id) in filter.roomIds) {
                        filteredByRooms.add(element)
                    }
                }

                filteredElements = filteredByRooms
            }

            val devices = FilteredElements.filterDevices(filteredElements, filter)
            val experiences = FilteredElements.filterExperiences(filteredElements, filter)

            // Within one filter, devices always precede experiences; any class other than DEVICE
            // or EXPERIENCE keeps both.
            when (filter.elementClass) {
                ElementType.DEVICE -> {
                    elementList.addAll(devices)
                }
                ElementType.EXPERIENCE -> {
                    elementList.addAll(experiences)
                }
                else -> {
                    elementList.addAll(devices)
                    elementList.addAll(experiences)
                }
            }
        }

        return elementList
    }

    private fun groupElements(
        context: Context?,
        rooms: ArrayList<Room>,
        elements: ArrayList<Element>,
        grouping: Grouping
    ): ArrayList<ElementGroupItem> {
        // Only ROOMS and DEVICE_TYPES build real buckets; every other grouping type puts all
        // elements in one unnamed group.
        return when (grouping.type) {
            GroupingType.ROOMS -> {
                GroupBuilder.groupsByRoom(context, rooms, elements)
            }
            GroupingType.DEVICE_TYPES -> {
                GroupBuilder.groupsByType(context, elements)
            }
            else -> {
                GroupBuilder.singleGroup(context, elements)
            }
        }
    }

    private fun sortGroups(groups: ArrayList<ElementGroupItem>, order: SortOrder): ArrayList<ElementGroupItem> {
        val sortedGroups: ArrayList<ElementGroupItem> = ArrayList()

        // Groups keep the order the builder produced; applyOrder runs on each group, and the same
        // group objects are returned in a new list.
        for (group in groups) {
            group.applyOrder(order)
            sortedGroups.add(group)
        }

        return sortedGroups
    }
}
