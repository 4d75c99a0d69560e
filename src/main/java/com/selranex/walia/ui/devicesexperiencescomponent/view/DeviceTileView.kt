package com.selranex.walia.ui.devicesexperiencescomponent.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import com.selranex.walia.data.model.DeviceModel

/**
 * View responsible for managing a device cell on the modules grid.
 *
 */
@SuppressLint("ViewConstructor")
class DeviceTileView : DeviceModuleView {

    /**
     * Headless constructor
     *
     * @param context Context of the activity
     */
    constructor(context: Context) : this(context, null)

    /**
     * Light constructor
     *
     * @param context Context of the activity
     * @param attrs Attributes
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Main constructor
     *
     * @param context Context of the activity
     * @param attrs Attributes
     * @param defStyleAttr Style attributes
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // All constructors reach this one. The presenter is attached before the data constructor
        // sets any field.
        presenter.attachView(this)
    }

    /**
     * Constructor that sets the cell position and its data.
     *
     * @param context Context of the activity
     * @param deviceModel Data that the cell is going to display
     * @param cellPosition Position of the cell on the layout (Left middle or right)
     * @param moduleListener Listener of this cell
     */
    constructor(context: Context,
                deviceModel: DeviceModel,
                cellPosition: String?,
                moduleListener: DeviceModuleListener,
                isEditOn: Boolean = false): this(context) {
        // isEditOn defaults to false, so callers may omit it. Position and listener are set before
        // refreshPadding, which reads positionCell.
        this.positionCell = cellPosition
        this.moduleListener = moduleListener
        this.deviceModel = deviceModel
        editHidden = isEditOn
        // A null cellPosition leaves the padding unchanged.
        refreshPadding()
    }
}
