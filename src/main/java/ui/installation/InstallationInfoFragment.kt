/*
 * Renders one informational step of the installation flow from an InfoScreenModel and a step id
 * passed in the fragment arguments. newInstance packs both into a Bundle and onCreate reads them
 * back. initViews then colors the container, footer, title and image by the model's
 * CommunicationType, shows one or two buttons, fills a RecyclerView with the resolved texts and
 * shows an underlined footer link. Button and footer clicks go to the presenter of the parent
 * InstallationConfigFragment, and a missing step index is sent as 0. The step id also chooses the
 * tracked screen name and whether showProgressDialog builds a toolbar.
 */
package ui.installation

import com.selranex.walia.R.id as ViewIds
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selranex.walia.R
import app.adapters.InfoTextAdapter
import app.dialog.DeviceIconResolver
import app.ui.dialog.ToolbarBuilder
import com.selranex.walia.data.enums.CommunicationType
import com.selranex.walia.data.enums.InstallationConfigProcessStepsId
import com.selranex.walia.data.model.InfoScreenButtonModel
import com.selranex.walia.data.model.InfoScreenModel

class InstallationInfoFragment
    : HiltFragmentF() {

    // This is null when the argument is absent; in that case trackScreen keeps the name it was
    // given and showProgressDialog does nothing.
    private var currentStepId: InstallationConfigProcessStepsId? = null

    // This is assigned in onCreate, and because it is lateinit, initViews throws if it reads it
    // before onCreate has run.
    private lateinit var infoData: InfoScreenModel

    // A footer click sends stepActionIndex to the parent presenter's setStepIndex, or 0 when it is
    // null. The parent must be an InstallationConfigFragment or the cast throws when the footer is
    // clicked.
    private fun bindFooterClick(infoScreenButtonModel: InfoScreenButtonModel, footerTextView: View) {
        footerTextView.setOnClickListener {
            (parentFragment as InstallationConfigFragment).presenter.setStepIndex(infoScreenButtonModel.stepActionIndex ?: 0)
        }
    }

    override fun initViews() {
        // The when is exhaustive over CommunicationType: UPDATE and SUCCESS give blue, MESSAGE and
        // ERROR give light grey. This color fills the container and footer backgrounds.
        val colorForIconForText: Int = when (infoData.style) {
            CommunicationType.UPDATE -> R.color.simon_blue
            CommunicationType.MESSAGE -> R.color.simon_light_grey
            CommunicationType.SUCCESS -> R.color.simon_blue
            CommunicationType.ERROR -> R.color.simon_light_grey
        }
        // This is red only for ERROR and black otherwise. It becomes the title text color, and for
        // ERROR it is also the image tint; it is never used as a background.
        val backgroudColorForSquare: Int = if (infoData.style == CommunicationType.ERROR) {
            R.color.simon_red
        } else {
            R.color.simon_black
        }

        // Only SUCCESS gets the success gradient; every other style gets the message gradient.
        val backgroundId = if (infoData.style == CommunicationType.SUCCESS) {
            R.drawable.success_gradient_background
        } else {
            R.drawable.message_gradient_background
        }

        // With no context, colors, title and image are left unset, but the buttons, texts and
        // footer below are still bound.
        context?.let {
            // A null theme resolves the colors without theme attributes.
            val backgroudColorToUse = ResourcesCompat.getColor(it.resources, backgroudColorForSquare, null)
            val colorToUse = ResourcesCompat.getColor(it.resources, colorForIconForText, null)
            requireView().let { v ->
                v.findViewById<View>(ViewIds.fragment_info_container).setBackgroundColor(colorToUse)
                v.findViewById<View>(ViewIds.footer_container).setBackgroundColor(colorToUse)
                v.findViewById<View>(ViewIds.info_background).background = ResourcesCompat.getDrawable(it.resources, backgroundId, null)
                // The title is set only when titleId is present; otherwise the text from the
                // layout stays.
                infoData.titleId?.let { id ->
                    v.findViewById<TextView>(ViewIds.info_title).apply {
                        text = getString(id)
                        setTextColor(backgroudColorToUse)
                    }
                }
                infoData.imageId?.let { imageId ->
                    var drawable: Drawable? = null
                    // For ERROR the image is tinted with the red resource, and other styles show
                    // the drawable untinted. For example, an ERROR screen shows a red title and a
                    // red icon on a light grey container.
                    if (infoData.style == CommunicationType.ERROR) {
                        drawable = DeviceIconResolver.createTintedDrawable(it, imageId, backgroudColorForSquare);
                    } else {
                        drawable = ResourcesCompat.getDrawable(it.resources, imageId, null)
                    }
                    v.findViewById<ImageView>(ViewIds.info_image).setImageDrawable(drawable)
                    // The image view is made visible only when imageId is set.
                    v.findViewById<ImageView>(ViewIds.info_image).visibility = View.VISIBLE
                }
            }
        }
        infoData.buttonModels?.let {
            // A single button always goes into stacked_button_2. A list of any size other than 1
            // or 2 shows no buttons.
            if (it.size == 1) {
                requireView().findViewById<Button>(ViewIds.stacked_button_2).visibility = View.VISIBLE
                bindButtonViews(it, arrayListOf(requireView().findViewById<Button>(ViewIds.stacked_button_2)))
            } else if (it.size == 2) {
                // stackedButtons chooses the stacked pair or the horizontal pair; the first model
                // maps to button 1 and the second to button 2.
                if (infoData.stackedButtons) {
                    requireView().findViewById<Button>(ViewIds.stacked_button_1).visibility = View.VISIBLE
                    requireView().findViewById<Button>(ViewIds.stacked_button_2).visibility = View.VISIBLE
                    bindButtonViews(it, arrayListOf(requireView().findViewById(ViewIds.stacked_button_1), requireView().findViewById(ViewIds.stacked_button_2)))
                } else {
                    requireView().findViewById<Button>(ViewIds.horizontal_button_1).visibility = View.VISIBLE
                    requireView().findViewById<Button>(ViewIds.horizontal_button_2).visibility = View.VISIBLE
                    bindButtonViews(it, arrayListOf(requireView().findViewById(ViewIds.horizontal_button_1), requireView().findViewById(ViewIds.horizontal_button_2)))
                }
            }
        }
        infoData.textsIds?.let {
            val stringsToAdd: ArrayList<String> = ArrayList()
            // Each id is resolved to a string before the adapter is built, and a null entry in
            // textsIds throws on the !!.
            it.forEach { stringId ->
                stringsToAdd.add(getString(stringId!!))
            }
            requireView().findViewById<RecyclerView>(ViewIds.info_texts_list).apply {
                // The layout manager is set even when there is no context, but the adapter is
                // attached only when a context exists.
                layoutManager = LinearLayoutManager(this@InstallationInfoFragment.context)
            }
            context?.let {
                requireView().findViewById<RecyclerView>(ViewIds.info_texts_list).adapter = InfoTextAdapter(it, infoData.style, stringsToAdd)
            }
        }
        // Runs on every initViews call, so finishConfiguration is requested again whenever the
        // views are rebuilt; parentFragment must be an InstallationConfigFragment or the
        // cast throws.
        infoData.hasBackgroundProcess?.let { triggerBackground ->
            if (triggerBackground) {
                val parentFragment = parentFragment as InstallationConfigFragment
                parentFragment.presenter.finishConfiguration()
            }
        }
        infoData.footerModel?.let {
            requireView().findViewById<TextView>(ViewIds.footer_text).let { footerTextView ->
                footerTextView.visibility = View.VISIBLE
                // OR-ing keeps the existing paint flags and adds underlining.
                footerTextView.paintFlags = footerTextView.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                footerTextView.text = getString(it.titleId)
                // This looks the footer view up again; it is the same view as footerTextView.
                bindFooterClick(it, requireView().findViewById<View>(ViewIds.footer_text))
            }
        }
    }

    // Models are bound to buttons by index. If the counts differ it returns with nothing bound, so
    // buttons that are already visible keep their layout text and have no click listener.
    private fun bindButtonViews(infoScreenButtonModels: Array<InfoScreenButtonModel>?, buttonViews: ArrayList<Button>) {
        infoScreenButtonModels?.let {
            if (it.size != buttonViews.size) return
            it.forEachIndexed { index, infoScreenButtonModel ->
                buttonViews[index].apply {
                    text = getString(infoScreenButtonModel.titleId)
                    // Buttons call setProgress, unlike the footer, which calls setStepIndex; a
                    // null stepActionIndex is sent as 0.
                    setOnClickListener {
                        (parentFragment as InstallationConfigFragment).presenter.setProgress(infoScreenButtonModel.stepActionIndex ?: 0)
                    }
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_installation_info_process, container, false)
    }

    override fun showProgressDialog() {

        // Only SHOW_PROCESS_FINISHED builds a toolbar, with an empty title, and only when
        // attachedHost is non-null; every other step, including a null step, does nothing.
        when (currentStepId) {
            InstallationConfigProcessStepsId.SHOW_PROCESS_FINISHED -> {
                attachedHost?.let {
                    ToolbarBuilder(it).apply {
                        setActivity(it)
                        setTitle("")
                        inflateToolbar()
                    }
                }
            }
            else -> {}
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast is non-null, so a missing or mistyped ARG_INFO_SCREEN_MODEL throws here, while
        // the step id is allowed to be null.
        infoData = arguments?.getSerializable("ARG_INFO_SCREEN_MODEL") as InfoScreenModel
        currentStepId = arguments?.getSerializable("ARG_CURRENT_STEP_ID") as InstallationConfigProcessStepsId?
    }

    override fun trackScreen(name: String?) {

        var nameToUse: String? = name

        // Three steps replace the caller's name with a fixed screen name; any other step,
        // including a null one, passes the given name through unchanged.
        when (currentStepId) {
            InstallationConfigProcessStepsId.WELCOME -> {
                nameToUse = "NewInstallationInfoFragment"
            }
            InstallationConfigProcessStepsId.INIT_CHANGE_WIFI_SCREEN -> {
                nameToUse = "ChangeWifiInfoFragment"
            }
            InstallationConfigProcessStepsId.INIT_RESET_INSTALLATION_SCREEN -> {
                nameToUse = "InstallationFactoryResetInfoFragment"
            }
            else -> {}
        }

        super.trackScreen(nameToUse)
    }

    companion object {

        fun newInstance(infoData: InfoScreenModel, currentStepsId: InstallationConfigProcessStepsId): InstallationInfoFragment {
            return InstallationInfoFragment().apply {
                // Both values are stored under the keys that onCreate reads. The capacity of 1 is
                // only an initial size, and the Bundle still holds both entries.
                arguments = Bundle(1).apply {
                    putSerializable("ARG_INFO_SCREEN_MODEL", infoData)
                    putSerializable("ARG_CURRENT_STEP_ID", currentStepsId)
                }
            }
        }
    }

}
