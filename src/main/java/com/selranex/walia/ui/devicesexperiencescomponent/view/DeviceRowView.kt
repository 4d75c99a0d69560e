package com.selranex.walia.ui.devicesexperiencescomponent.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import com.selranex.walia.data.model.DeviceModel

/**
 * View responsible for managing a row device cell that occupies an entire row.
 *
 */
@SuppressLint("ViewConstructor")
class DeviceRowView : DeviceModuleView {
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
        // Every constructor chain reaches this one. So the presenter is attached before the data
        // constructor assigns position, listener and model.
        presenter.attachView(this)
    }

    /**
     * Constructor that sets the cell position and its data.
     *
     * @param context Context of the activity
     * @param deviceModel Data that the cell is going to display
     * @param cellPosition Position of the cell on the layout (left middle or right)
     * @param moduleListener Listener of this cell
     */
    constructor(context: Context, deviceModel: DeviceModel, cellPosition: String?,
                moduleListener: DeviceModuleListener, isEditOn: Boolean)
            : this(context) {
        // These must be set before refreshPadding. A null cellPosition leaves the padding
        // unchanged.
        this.positionCell = cellPosition
        this.moduleListener = moduleListener
        this.deviceModel = deviceModel
        editHidden = isEditOn
        // Runs last so that it sees the positionCell assigned above.
        refreshPadding()
    }
}
