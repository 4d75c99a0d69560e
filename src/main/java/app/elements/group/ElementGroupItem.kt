/*
 * Keeps one group's elements in a var, so applyOrder can swap in a newly ordered list; the
 * context, which may be null, is passed only to the type sort.
 */
package app.elements.group

import android.content.Context
import com.selranex.walia.data.model.Element

/**
 * One group of the element lists: a room, a device category, or everything (empty id and name).
 */
class ElementGroupItem(private val context: Context?, val id: String?, val name: String, var elements: ArrayList<Element>) {

    /**
     * Sorts the group's elements by name or by category label, then puts experiences before or
     * after the devices as the priority asks. Consumption and usage orders keep the current order.
     */
    fun applyOrder(order: SortOrder) {
        val sorted = when (order.type) {
            SortOrder.SortType.ALPHABETICALLY -> ElementSorter.sortByName(elements, order.ascending)
            SortOrder.SortType.TYPE -> ElementSorter.sortElements(context, elements, order.ascending)
            else -> elements
        }
        // filter keeps relative order, so the sort survives the split: [experience A, device B,
        // experience C] with EXPERIENCES_FIRST becomes [A, C, B].
        val experiences = sorted.filter { it.elementType == ElementType.EXPERIENCE }
        val others = sorted.filter { it.elementType != ElementType.EXPERIENCE }
        elements = when (order.priority) {
            SortOrder.SortPriority.EXPERIENCES_FIRST -> ArrayList(experiences + others)
            SortOrder.SortPriority.DEVICES_FIRST -> ArrayList(others + experiences)
            // Every branch builds a new ArrayList, MIXED included.
            SortOrder.SortPriority.MIXED -> ArrayList(sorted)
        }
    }
}
