/*
 * Header element that groups other elements by id, passing Element an empty icon, its id as name,
 * HEADER type and visible true.
 */
package com.selranex.walia.data.model

import app.elements.group.ElementType
import java.util.ArrayList

class HeaderDeviceModel(
    override var id: String,
    override var roomId: String?,
    var elementsIds: ArrayList<String> = arrayListOf(),
    var expanded: Boolean = true,
var previousExpanded: Boolean = false
) :
    Element(
        id,
        roomId,
        "",
        id,
        ElementType.HEADER,
        true
    )
