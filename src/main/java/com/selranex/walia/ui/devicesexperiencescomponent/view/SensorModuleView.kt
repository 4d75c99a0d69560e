/*
 * Shows one sensor device row. refreshPadding reloads the device from the Realm-backed
 * InstallationRepository by the presenter's title and the current device id. It then inflates the
 * generic sensor layout and sets the name, the edit icon and the first device issue's bullet. The
 * sensor area shows one sensor at a time, chosen by displaySensorIndex on the device's sensors
 * object. Tapping the area advances that index and rewrites the magnitude and value labels.
 * Multilevel sensors are formatted in the user's scale through PreferenceHelper, and binary
 * sensors through their own text value.
 */
package com.selranex.walia.ui.devicesexperiencescomponent.view

import com.selranex.walia.R.id as ViewIds
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.selranex.walia.R
import com.selranex.walia.data.model.DeviceInfoSensorsBinaryModel
import com.selranex.walia.data.model.DeviceInfoSensorsMultilevelModel
import com.selranex.walia.data.model.DeviceModel
import com.selranex.walia.data.model.DeviceSensorModel
import com.selranex.walia.data.preferences.PreferenceHelper
import app.database.InstallationRepository
import device.DefaultDeviceUpdater
import app.dialog.DeviceMapper
import io.realm.Realm
import app.vellania.presenter.DeviceBasePresenter

class SensorModuleView : VellaNiaViewBase, DeviceModuleView2.ModuleHeader {

    /**
     * Neither property is assigned in this class. Reading either one before it is set throws
     * UninitializedPropertyAccessException, and presenter is read in the three-argument
     * constructor.
     */
    internal lateinit var preferenceHelper: PreferenceHelper
    internal lateinit var presenter: DeviceBasePresenter<DeviceBaseView, DefaultDeviceUpdater>

    /**
     * The model constructor sets this, but refreshPadding replaces it with a freshly mapped copy.
     * Only the id of the passed-in model is used for the lookup.
     */
    private lateinit var deviceModel : DeviceModel
    /**
     * When true, refreshPadding makes the edit icon INVISIBLE, so the icon keeps its layout space.
     */
    var editHidden : Boolean = false

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: android.util.AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: android.util.AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        presenter.attachView(this)
    }

    /**
     * The fields are assigned before refreshPadding because it reads deviceModel.id, editHidden
     * and moduleListener.
     */
    constructor(context: Context, deviceModel: DeviceModel, cell: String?, d: DeviceModuleView2.DeviceModuleListener, editHidden: Boolean) : this(context) {
        this.positionCell = cell
        this.moduleListener = d
        this.deviceModel = deviceModel
        this.editHidden = editHidden

        refreshPadding()
    }

    /**
     * The meaning is the reverse of editHidden: passing true shows the icon, and passing false
     * hides it.
     */
    override fun setEditHidden2(visible: Boolean) {
        findViewById<ImageView>(ViewIds.io_device_edit_icon).visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    override fun setModuleName(name: String) {
        findViewById<TextView>(ViewIds.sensor_module_name).text = name
    }

    override fun setModuleIcon(deviceModel: DeviceModel) {
        // The generic sensor layout keeps its own icon
    }

    override fun refreshPadding() {
        super.refreshPadding()

        // The Realm instance is opened on each refresh and closed in the finally block, whether
        // the lookup and mapping succeed or throw.
        val realm = Realm.getDefaultInstance()
        val store = InstallationRepository(realm)

        val title = presenter.getTitle()
        deviceModel = try {
            DeviceMapper.mapDevice(store.findDevice(title, deviceModel.id))
        } finally {
            realm.close()
        }

        val vi = LayoutInflater.from(context)
        // attachToRoot is true, so each refresh appends another copy of the sensor layout to this
        // view.
        vi.inflate(R.layout.component_generic_sensor, this, true)

        setModuleName(deviceModel.name ?: "")

        setModuleIcon(deviceModel)

        // The click handler hands over the reloaded deviceModel. With no listener set, the tap
        // does nothing.
        findViewById<ImageView>(ViewIds.io_device_edit_icon).setOnClickListener {
            moduleListener?.onDeviceChanged(deviceModel)
        }

        findViewById<ImageView>(ViewIds.io_device_edit_icon).visibility = if (editHidden) View.INVISIBLE else View.VISIBLE

        setupSensorContainer()

        val deviceIssues = deviceModel.deviceIssues

        // Only the first issue is shown, as its bullet icon, colour and optional spin animation.
        // An empty list leaves the layout's own icon.
        if (!deviceIssues.isEmpty()) {

            findViewById<ImageView>(ViewIds.io_device_edit_icon).setImageDrawable(ContextCompat.getDrawable(context, deviceIssues[0].bulletIcon))

            findViewById<ImageView>(ViewIds.io_device_edit_icon).setColorFilter(ContextCompat.getColor(context, deviceIssues[0].bulletColor))

            if (deviceIssues[0].bulletRotating) {
                val rotator = AnimationUtils.loadAnimation(context, R.anim.spin_animation)
                findViewById<ImageView>(ViewIds.io_device_edit_icon).startAnimation(rotator)
            }
        }
    }

    /**
     * A null index leaves both labels unchanged. An index outside the list is caught, and the
     * labels keep their earlier text.
     */
    private fun updateSensorValues(index: Int?, sensorsList: ArrayList<DeviceSensorModel>) {
        if (index != null) {

            try {
                val value = sensorsList[index]
                findViewById<TextView>(ViewIds.sensor_magnitude).text = getSensorMagnitude(value)
                findViewById<TextView>(ViewIds.sensor_value).text = getSensorValueText(value)
            } catch (e: IndexOutOfBoundsException) {
                // The stack trace and warning are written only when WARN logging is enabled for
                // this tag.
                if (Log.isLoggable(this.loggerTag, Log.WARN)) {
                    e.printStackTrace()
                    Log.w(this.loggerTag, Unit.toString())
                }
            }
        }
    }

    private fun getSensorMagnitude(model: DeviceSensorModel): String {
        var magnitude = ""

        // Any other DeviceSensorModel subtype yields an empty string.
        if (model is DeviceInfoSensorsMultilevelModel) {

            if (Log.isLoggable(this.loggerTag, Log.INFO)) {
                Log.i(this.loggerTag, "Sensor: sensor type " + DeviceSensorModel.SensorFormat.MULTILEVEL)
            }

            if (Log.isLoggable(this.loggerTag, Log.INFO)) {
                Log.i(this.loggerTag, "Sensor: sensor magnitude " + model.magnitude)
            }

            magnitude = model.magnitude
        } else if (model is DeviceInfoSensorsBinaryModel) {
            magnitude = model.type
        }

        return magnitude
    }

    private fun getSensorValueText(model: DeviceSensorModel): String {
        var valueText = ""

        if (model is DeviceInfoSensorsMultilevelModel) {
            // The magnitude value is converted to the user's scale, then formatted with the
            // precision for that same scale.
            valueText = model.getMagnitudeValueInUserScale(preferenceHelper).getStringLabel(model.getPrecisionInUserScale(preferenceHelper))
        } else if (model is DeviceInfoSensorsBinaryModel) {
            valueText = model.getBinarySensorValue(context)
        }

        return valueText
    }

    private fun setupSensorContainer() {
        val sensors = deviceModel.deviceInfoModel.sensors
        val sensorList = sensors.getSensorList()

        // The first display uses the stored index, which may be null, in which case both labels
        // stay as inflated.
        updateSensorValues(sensors.displaySensorIndex, sensorList)

        // The new index is written back onto the shared sensors object, so it persists on that
        // object beyond this view's labels.
        findViewById<LinearLayout>(ViewIds.sensor_container).setOnClickListener {
            if (sensorList.isNotEmpty()) {
                val previous : Int? = sensors.displaySensorIndex
                // Trace with three sensors, where lastIndex is 2: null becomes 1, 1 becomes 2, 2
                // wraps to 0, and 0 becomes 1. An empty list makes the tap a no-op.
                sensors.displaySensorIndex = if (previous == null || previous != sensorList.lastIndex) previous?.plus(1) ?: 1 else 0
                updateSensorValues(sensors.displaySensorIndex, sensorList)
            }
        }
    }
}
