/*
 * Shows a full-screen info dialog with fixed inclusion-assistant texts, a body text at normal size
 * and a device image, plus one button that closes it and then runs the buttonAction given to the
 * constructor.
 */
package app.experience

import com.selranex.walia.R.id as ViewIds
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.selranex.walia.R

// buttonAction is not kept across a restore: a restored dialog's button only closes it.
class FullScreenInfoFragment(private val buttonAction: () -> Unit = {}): Hilt_FullScreenInfoFragment() {

    override fun getLayoutResId() = R.layout.dialog_fragment_full_screen_generic_info

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<TextView>(ViewIds.dialog_info_screen_title).text = getString(R.string.inclusion_assistant_title)
        requireView().findViewById<TextView>(ViewIds.dialog_info_title).text = getString(R.string.auto_inclusive_devices_inclusion_info_title)
        requireView().findViewById<TextView>(ViewIds.dialog_info_text).text = getString(R.string.auto_inclusive_devices_inclusion_info_text)
        // Uses COMPLEX_UNIT_PX because getDimension already returns pixels; the default sp unit
        // would scale the size a second time.
        requireView().findViewById<TextView>(ViewIds.dialog_info_text).setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.text_size_normal))
        // The image is set only while a context is attached; otherwise it keeps whatever the
        // layout gives it.
        context?.let {
            requireView().findViewById<ImageView>(ViewIds.dialog_info_image).setImageDrawable(ResourcesCompat.getDrawable(it.resources, R.drawable.ic_micro_module, null))
        }
        val infoButton =  requireView().findViewById<View>(ViewIds.dialog_info_button)
        infoButton.setOnClickListener {
            // The dialog closes on every click, immediately before buttonAction.
            dismiss()
            buttonAction()
        }
    }
}
