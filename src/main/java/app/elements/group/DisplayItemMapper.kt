/*
 * Turns grouped elements into the single flat list that an adapter shows.
 */
package app.elements.group

import com.selranex.walia.data.model.Element
import com.selranex.walia.data.model.HeaderDeviceModel

object DisplayItemMapper {
    /**
     * Flattens the groups into list rows. A group with an id starts with a header that shows the
     * group's name (as its id and its room id: lists show one or the other) and lists its elements'
     * ids, so the header can fold them; the single ungrouped group (empty id) has no header.
     */
    fun toElements(groups: List<ElementGroupItem>): ArrayList<Element> {
        val items = ArrayList<Element>()
        for (group in groups) {
            if (!group.id.isNullOrEmpty()) {
                // A null id also counts as ungrouped. E.g. groups ("1", Kitchen, [a, b]) and ("",
                // [c]) give [Kitchen header, a, b, c].
                items.add(HeaderDeviceModel(group.name, group.name, group.elements.mapTo(ArrayList()) { it.id }))
            }
            items.addAll(group.elements)
        }
        return items
    }
}
