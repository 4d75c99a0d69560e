/*
 * Shows one experience row (name, icon, background image, edit button) and turns taps into
 * presenter updates. refreshPadding is the bind step: it attaches the presenter, fills the
 * children from experienceModel and wires both click listeners, and the model constructor calls it
 * once its fields are set. The presenter answers through the ToggleDeviceView overrides, each of
 * which rebinds, reports to moduleListener and then adjusts the image. Images depend on type
 * ("sweetDreams", "goodMorning", "custom"), subtype, the enabled flag and experienceStatus.
 */
package com.selranex.walia.ui.devicesexperiencescomponent.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import app.analytics.AnalyticsTracker
import app.vellania.presenter.SwitchPresenter
import app.session.ExperienceInteractionSession
import com.selranex.walia.R
import com.selranex.walia.data.model.ExperiencesModel
import com.selranex.walia.ui.devicesexperiencescomponent.view.DeviceModuleView2.DeviceModuleListener
import device.ExperienceInteractor
import app.dialog.AppDialogs
import app.dialog.DeviceIconResolver

class ExperienceItemView : LightDeviceActivityBaseView, ToggleDeviceView {

    /**
     * Receives this view through attachView on every refreshPadding and takes the id-based updates
     * sent from onExperienceToggled.
     */
    internal lateinit var presenter : SwitchPresenter<ToggleDeviceView, ExperienceInteractor>
    /**
     * Read by every bind, image and click decision; a row click flips its enabled flag in place.
     */
    private lateinit var experienceModel : ExperiencesModel

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(
        context: Context,
        experiencesModel: ExperiencesModel, positionCell: String?,
        moduleListener: DeviceModuleListener):this(context){

        // These fields are set before refreshPadding because the bind reads experienceModel and
        // the click listeners it installs call moduleListener.
        this.positionCell = positionCell
        this.moduleListener = moduleListener

        experienceModel = experiencesModel

        refreshPadding()
    }

    constructor(context : Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)


    /**
     * Logs an analytics session, tells moduleListener the row was shown, then picks the presenter
     * call by type and subtype.
     */
    private fun onExperienceToggled(experiencesModel: ExperiencesModel, status: Boolean) {

        if (context != null) {
            AnalyticsTracker.logSingleSessionEvent(context, ExperienceInteractionSession(context))
        }

        moduleListener?.onShown()

        // sweetDreams and custom on/off experiences send an integer trigger instead of a boolean;
        // e.g. custom/off with the master key sends updateIntValue(id, 1).
        if (experiencesModel.type == "sweetDreams" ||
            (experiencesModel.type == "custom"
                    && (experiencesModel.subtype == "on" || experiencesModel.subtype == "off"))) {

            // Without the master key trigger these types send nothing to the presenter.
            if (hasMasterKeyTrigger()) {
                presenter.updateIntValue(experiencesModel.id, 1)
            }

        } else {

            // Every other experience sends the given status; e.g. custom/scheduler toggled on
            // sends updateBooleanValue(id, true).
            presenter.updateBooleanValue(experiencesModel.id, status)
        }
    }

    /**
     * True when any deviceTriggers entry equals the master key name; an empty list gives false.
     */
    private fun hasMasterKeyTrigger() = experienceModel.deviceTriggers
        .any { triggerSystemName -> triggerSystemName == "experience_master_key_virtual" }

    /**
     * Only goodMorning or custom experiences with subtype scheduler or sensor are not switchable;
     * e.g. custom/on is switchable, goodMorning/sensor is not.
     */
    private fun isSwitchable() = when {

        (experienceModel.type == "goodMorning" || experienceModel.type == "custom")
                && (experienceModel.subtype == "scheduler" || experienceModel.subtype == "sensor") -> false
        else -> true
    }

    /**
     * Only sweetDreams and custom change the image; any other type keeps the current one.
     */
    private fun setEnabledImage(){

        when{
            experienceModel.type == "sweetDreams" ->
                this.findViewById<ImageView>(R.id.experience_image).setImageResource(R.drawable.sweetdreams_image_enabled)

            experienceModel.type == "custom" ->
                this.findViewById<ImageView>(R.id.experience_image).setImageResource(R.drawable.custom_image_enabled)
        }
    }

    /**
     * Same types as setEnabledImage, using the non-enabled images.
     */
    private fun setDisabledImage(){

        when{

            experienceModel.type == "sweetDreams" ->
                this.findViewById<ImageView>(R.id.experience_image).setImageResource(R.drawable.sweetdreams_image)

            experienceModel.type == "custom" ->
                this.findViewById<ImageView>(R.id.experience_image).setImageResource(R.drawable.custom_image)
        }
    }

    /**
     * Lets getImage decide, so the bound image follows status and the enabled flag.
     */
    private fun applyImage() {
        this.findViewById<ImageView>(R.id.experience_image).setImageResource(getImage())
    }

    /**
     * Each of these overrides calls refreshPadding first because it rebinds the row and applies
     * getImage; the image change that follows must come after it or it would be overwritten.
     */
    override fun setEnabledState(isEnabled: Boolean) {
        refreshPadding()
        moduleListener?.onInteractionDone(false, true)
        // This changes only goodMorning and custom scheduler/sensor images; for other types the
        // image set by refreshPadding stays.
        setEnabledDisabledBackground(isEnabled)
    }

    override fun setChecked(isChecked: Boolean) {
        refreshPadding()
        moduleListener?.onInteractionDone(true, true)
        setEnabledDisabledBackground(isChecked)
    }

    override fun hideDetails() {
        refreshPadding()
        moduleListener?.onInteractionDone(false, true)
        setDisabledImage()
    }

    override fun showDetails() {
        refreshPadding()
        moduleListener?.onInteractionDone(true, true)
        setEnabledImage()
    }

    /**
     * On every call this re-attaches the presenter, inflates the layout into this view once and rebinds
     * the children from experienceModel.
     */
    override fun refreshPadding() {

        super.refreshPadding()

        presenter.attachView(this)
        if (findViewById<View>(R.id.row_experience_container) == null) {
            LayoutInflater.from(context).inflate(R.layout.component_experience, this, true)
        }

        findViewById<TextView>(R.id.row_experience_name).text =
            experienceModel.name
        findViewById<ImageView>(R.id.row_experience_icon)
            .setImageResource(getIcon())

        // Compared with true, so a null malformed counts as not malformed; the red alert replaces
        // the edit icon only when the experience is also READY.
        if (experienceModel.malformed == true) {
            if (experienceModel.experienceStatus == ExperiencesModel.ExperienceStatus.READY) {
                val alert = ResourcesCompat.getDrawable(context.resources, R.drawable.ic_alert, null)
                val alertDrawableTinted = DeviceIconResolver.applyColorFilter(
                    context, alert, R.color.simon_red
                )
                findViewById<ImageView>(R.id.row_experience_edit).setImageDrawable(alertDrawableTinted)
            }
        }

        applyImage()

        // INVISIBLE, not GONE, so the status icon keeps its space in the layout.
        findViewById<ImageView>(R.id.row_experience_status).visibility = View.INVISIBLE

        // The edit button hands the whole model to moduleListener.onExperiencesLoaded.
        findViewById<ImageView>(R.id.row_experience_edit).setOnClickListener {
            moduleListener?.onExperiencesLoaded(experienceModel)
        }

        findViewById<FrameLayout>(R.id.row_experience_container).setOnClickListener {
            // Experiences that are not READY only show an info dialog and never reach the
            // presenter.
            if (experienceModel.experienceStatus != ExperiencesModel.ExperienceStatus.READY) {
                AppDialogs.showInfoDialog(context, null, context.getString(R.string.experience_unavailable_status))
            } else {
                // Switchable experiences with a master key trigger only show the enabled image
                if (isSwitchable() && hasMasterKeyTrigger()) {
                    setEnabledImage()
                } else {
                    // The flip happens before onExperienceToggled so it receives the new value; in
                    // the master key branch enabled is unchanged and the old value is sent.
                    experienceModel.enabled = !experienceModel.enabled
                    setEnabledDisabledBackground(experienceModel.enabled)
                }

                // Example: a READY custom/sensor row with enabled false is not switchable, so
                // enabled becomes true, the image becomes custom_image_enabled, and the presenter
                // gets updateBooleanValue(id, true).
                onExperienceToggled(experienceModel, experienceModel.enabled)
            }
        }
    }

    /**
     * The first matching branch wins: sweetDreams and goodMorning have fixed icons, other types
     * use their own icon name when it is non-empty, and the rest fall back to
     * ic_experience_inside_home.
     */
    private fun getIcon() = when{
        experienceModel.type == "sweetDreams" ->
            R.drawable.ic_experience_sweet_dreams

        experienceModel.type == "goodMorning" ->
            R.drawable.ic_experience_good_morning

        experienceModel.icon != "" ->
            DeviceIconResolver.getExperienceIconResourceId(experienceModel.icon)

        else -> R.drawable.ic_experience_inside_home
    }

    /**
     * Examples: READY and enabled sweetDreams gives sweetdreams_image, READY and enabled custom/on
     * gives custom_image, READY and enabled custom/scheduler gives custom_image_enabled, and any
     * goodMorning that is not READY gives goodmorning_image_disabled.
     */
    private fun getImage() : Int{

        return if (experienceModel.experienceStatus == ExperiencesModel.ExperienceStatus.READY) {

            if (experienceModel.enabled){
                when{
                    experienceModel.type == "sweetDreams" ->
                        R.drawable.sweetdreams_image

                    experienceModel.type == "goodMorning" ->
                        R.drawable.goodmorning_image_enabled

                    experienceModel.type == "custom" -> {

                        when {
                            experienceModel.subtype == "scheduler" || experienceModel.subtype == "sensor" ->
                                R.drawable.custom_image_enabled

                            else ->
                                R.drawable.custom_image
                        }
                    }

                    else -> R.drawable.custom_image
                }
            }else{
                when{
                    experienceModel.type == "sweetDreams" ->
                        R.drawable.sweetdreams_image

                    experienceModel.type == "goodMorning" ->
                        R.drawable.goodmorning_image

                    else -> R.drawable.custom_image
                }
            }
        } else {

            when{

                experienceModel.type == "sweetDreams" -> R.drawable.sweetdreams_image_disabled

                experienceModel.type == "goodMorning" -> R.drawable.goodmorning_image_disabled

                else -> R.drawable.custom_image_disabled
            }
        }
    }

    /**
     * Touches only goodMorning and custom scheduler/sensor rows; e.g. sweetDreams or custom/on
     * keeps whatever image it had.
     */
    private fun setEnabledDisabledBackground(isEnabled: Boolean){

        if (isEnabled){
            when{

                experienceModel.type == "goodMorning" ->
                    this.findViewById<ImageView>(R.id.experience_image).setImageResource(R.drawable.goodmorning_image_enabled)

                experienceModel.type == "custom" -> {

                    if (experienceModel.subtype == "scheduler" || experienceModel.subtype == "sensor") {

                        this.findViewById<ImageView>(R.id.experience_image).setImageResource(R.drawable.custom_image_enabled)
                    }
                }
            }
        }else{
            when{

                experienceModel.type == "goodMorning" ->
                    this.findViewById<ImageView>(R.id.experience_image).setImageResource(R.drawable.goodmorning_image)

                experienceModel.type == "custom" -> {

                    if (experienceModel.subtype == "scheduler" || experienceModel.subtype == "sensor") {

                        this.findViewById<ImageView>(R.id.experience_image).setImageResource(R.drawable.custom_image)
                    }
                }
            }
        }

    }

}
