package com.selranex.walia.data.model

import app.elements.group.ElementType
import com.selranex.walia.R

/**
 * Element built with ElementType.EXPERIENCE that adds a text colour, optional background and icon
 * ids, and an icon colour; both colours default to R.color.simon_white.
 */
class CreateNewElementModel(override var id: String, override var name : String?, var textColor : Int = R.color.simon_white, var backgroundId: Int?, var iconId: Int?, var iconColor: Int = R.color.simon_white) :
        Element(id, null, "", name, ElementType.EXPERIENCE, true)
