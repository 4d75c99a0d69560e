package com.selranex.walia.ui.devicesexperiencescomponent.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import com.selranex.walia.data.model.DeviceModel

/**
 * View responsible for managing a device cell that occupies less than an entire row.
 *
 */
@SuppressLint("ViewConstructor")
class DeviceSquareView : DeviceModuleView {
    /**
     * Constructor that sets the cell position and its data.
     *
     * @param context Context of the activity
     * @param deviceModel Data that the cell is going to display
     * @param cellPosition Position of the cell on the layout (Left middle or right)
     * @param moduleListener Listener of this cell
     */
    constructor(context: Context, deviceModel: DeviceModel, cellPosition: String?,
                moduleListener: DeviceModuleListener, isEditOn: Boolean)
            : this(context) {
        // Position and listener are set before refreshPadding, which reads positionCell last. A
        // null cellPosition leaves the padding as it is.
        this.positionCell = cellPosition
        this.moduleListener = moduleListener
        this.deviceModel = deviceModel
        editHidden = isEditOn
        refreshPadding()
    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Main constructor
     *
     * @param context Context of the activity
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // Every constructor ends here, including the data constructor through this(context). So
        // the presenter is attached before any field below is assigned.
        presenter.attachView(this)
    }
}
