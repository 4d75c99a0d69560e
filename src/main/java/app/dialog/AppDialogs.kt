package app.dialog

import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.CountDownTimer
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.selranex.walia.R
import com.selranex.walia.data.network.error.ApiErrorResponse
import com.selranex.walia.ui.base.view.ContentListener
import com.selranex.walia.ui.base.view.ErrorDialogListener
import com.selranex.walia.ui.uicomponents.WaliaEditText
import events.CalibrationStoppedEvent
import org.jetbrains.anko.dimen
import org.greenrobot.eventbus.EventBus

object AppDialogs {
    /**
     * Holds the single error dialog on screen. While it is non-null, later showErrorDialog calls
     * only re-show it and ignore their new title, message, button text and listener. Only the OK
     * button, or the removal of its window, clears it.
     */
    var errorDialog: AlertDialog? =  null

    /**
     * Hide the softkeyboard of Android
     * @param context
     * @param view view to be focused and where keyboard is shown
     */
    private fun hideKeyboard(context: Context?, view: View?) {
        (context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(view?.windowToken, 0)
    }

    /**
     * Show a dialog with custom parameters
     * @param context
     * @param title [String] only if there is title Info. null otherwise
     * @param message [String] information message of the dialog
     * @param okText [String] text for positive dialog button
     * @param cancelText [String] text for negative dialog buttons
     * @param dialogActionListener [ErrorDialogListener] interface with the functions to comunicate dialog events
     * @param response [ApiErrorResponse] to show extra information
     */
    fun showMessageDialog(
        context: Context?,
        title: String?,
        message: String,
        okText: String?,
        cancelText: String?,
        dialogActionListener: ErrorDialogListener,
        response: ApiErrorResponse? = null
    ) {
        val builder = AlertDialog.Builder(context)
        val view = context?.let {
            (it.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(R.layout.dialog_action, null)
        }
        builder.setView(view)
        // Back and outside taps cannot close the dialog. It ends only through its buttons, so the
        // listener always gets a callback.
        builder.setCancelable(false)
        val dialog = builder.create()

        view?.findViewById<TextView>(R.id.dialog_message)?.text = message
        val dialogTitle = view?.findViewById<TextView>(R.id.dialog_title)
        // A blank title counts as no title.
        if (title != null && !title.isBlank()){
            if (dialogTitle != null) {
                dialogTitle.text = title
            }
        }
        else {
            // With no title, the message gets a double top margin and top-centred gravity to take
            // the space the hidden title leaves.
            val layoutParams: LinearLayout.LayoutParams= view!!.findViewById<TextView>(R.id.dialog_message)
                .layoutParams as LinearLayout.LayoutParams
            layoutParams.topMargin =
                context!!.dimen(R.dimen.dialog_vertical_double_margin)
            view.findViewById<TextView>(R.id.dialog_message)?.layoutParams = layoutParams
            view.findViewById<TextView>(R.id.dialog_message)?.setGravity(Gravity.TOP or Gravity.CENTER_HORIZONTAL)
            dialogTitle?.visibility = View.GONE
        }

        // Three taps on the message within the timer window show the technical details of the response
        var clickCount = 0
        // Every tap starts this 500 ms timer. When it finishes, the count drops back to zero, so
        // the three taps must follow each other closely.
        val forceDestroyLock = object : CountDownTimer(500, 500) {
            override fun onTick(millisUntilFinished: Long) {}
            override fun onFinish() {
                clickCount = 0
            }
        }
        view?.findViewById<TextView>(R.id.dialog_message)?.setOnClickListener {
            forceDestroyLock.start()
            // Fires only when the count reaches exactly 3. Later taps do nothing until the timer
            // resets the count. With a null response, all three fields show as "null".
            if (++clickCount == 3) {
                val origin = response?.origin
                val code = response?.status
                val info = response?.technicalInfo
                view.findViewById<TextView>(R.id.dialog_message)?.text =
                    "origin: $origin \n code: $code \n info: $info"
            }
        }

        val okButton = view?.findViewById<Button>(R.id.ok_Button)
        val cancelButton = view?.findViewById<Button>(R.id.cancel_Button)
        okButton?.text = okText
        okButton?.setOnClickListener {
            // onRetry runs before the dialog is dismissed.
            dialogActionListener.onRetry()
            dialog.dismiss()
        }
        cancelButton?.text = cancelText
        cancelButton?.setOnClickListener {
            dialogActionListener.onDismiss()
            dialog.dismiss()
        }

        // A transparent window background means only the inflated layout is drawn, not the default
        // dialog frame.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()
    }

    /**
     * Show a error dialog with custom parameters; if an [ApiErrorResponse] comes with a title or detail,
     * that info has priority over the params
     * @param context
     * @param title [String] only if there is title Info. null otherwise
     * @param message [String] information message of the dialog
     * @param buttonText [String] text for positive dialog button
     * @param dialogActionListener [ErrorDialogListener] interface with the functions to communicate dialog events
     * @param response [ApiErrorResponse] to show extra information
     */
    fun showErrorDialog(context: Context?, title: String? = null, message: String? = null, buttonText: String, dialogActionListener: ErrorDialogListener? = null, response: ApiErrorResponse? = null){
        val builder = AlertDialog.Builder(context)
        val view =context?.let {
            (it.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(R.layout.dialog_error, null)
        }
        builder.setView(view)
        builder.setCancelable(false)
        // A dialog already exists, so this call builds nothing new. The builder and view made
        // above go unused.
        if(errorDialog == null) {
            errorDialog = builder.create()
            val createdDialog = errorDialog
            createdDialog?.window?.decorView?.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {}
                override fun onViewDetachedFromWindow(v: View) {
                    if (errorDialog === createdDialog) errorDialog = null
                }
            })

            var titleToShow = title
            var messageToShow = message
            if(response != null) {
                // Response values replace the parameters only when they are non-null. A null
                // response.title keeps the title argument.
                if(response.title!=null) {titleToShow = response.title}
                if(response.detail!=null) {messageToShow = response.detail}
            }

            view?.findViewById<TextView>(R.id.dialog_title)?.text = titleToShow
            // A null or blank title hides the title view instead of leaving an empty row.
            if (titleToShow == null || titleToShow.isBlank()) view?.findViewById<TextView>(R.id.dialog_title)?.visibility = View.GONE
            view?.findViewById<TextView>(R.id.dialog_message)?.text = messageToShow

            // Three taps on the message within the timer window show the technical details of the response
            var clickCount = 0
            val forceDestroyLock = object : CountDownTimer(500, 500) {
                override fun onTick(millisUntilFinished: Long) {}
                override fun onFinish() {
                    clickCount = 0
                }
            }
            view?.findViewById<TextView>(R.id.dialog_message)?.setOnClickListener {
                forceDestroyLock.start()
                if (++clickCount == 3) {
                    val origin = response?.origin
                    val code = response?.status
                    val info = response?.technicalInfo
                    view.findViewById<TextView>(R.id.dialog_message)?.text =
                        "origin: $origin \n code: $code \n info: $info"
                }
            }

            val okButton = view?.findViewById<Button>(R.id.ok_Button)
            okButton?.text = buttonText
            okButton?.setOnClickListener {
                // The field is cleared before onRetry runs. This lets a retry that fails again
                // create and show a fresh error dialog instead of reusing the dismissed one.
                errorDialog?.dismiss()
                errorDialog = null
                dialogActionListener?.onRetry()
            }
        }
        errorDialog?.let {
            it.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Skips show() when the dialog is already visible, so repeated calls with the same
            // instance are harmless.
            if (!it.isShowing)
                it.show()
        }

    }

    /**
     * Show an info dialog
     * @param context
     * @param title [String] only if there is title Info. null otherwise
     * @param message [String] information message of the dialog
     * @param dialogActionListener [ErrorDialogListener] interface with the functions to communicate dialog events
     */
    fun showInfoDialog(context: Context?, title: String? = null, message: String?, okText: String? = context?.getString(R.string.general_accept), dialogActionListener: ErrorDialogListener? = null){
        val builder = AlertDialog.Builder(context)
        val view =context?.let {
            (it.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(R.layout.dialog_info, null)
        }
        builder.setView(view)
        builder.setCancelable(false)
        val dialog = builder.create()
        val dialogTitle = view?.findViewById<TextView>(R.id.dialog_title)
        // A null title leaves the title view as the layout defines it. Only a given title is made
        // visible.
        title?.let {
            dialogTitle?.visibility = View.VISIBLE
            dialogTitle?.text = it
        }
        view?.findViewById<TextView>(R.id.dialog_message)?.text = message
        val okButton = view?.findViewById<Button>(R.id.ok_Button)
        // The default okText comes from context, so a null context leaves the button without text.
        okButton?.text = okText
        okButton?.setOnClickListener {
            dialogActionListener?.onRetry()
            dialog.dismiss()
        }
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()
    }

    fun showInputDialog(
        context: Context?,
        inputType: Int,
        title: String,
        subtitleRes: Int? = null,
        hint: String? = null,
        currentValue: String = "",
        positiveTextRes: Int = R.string.general_accept,
        negativeTextRes: Int = R.string.general_cancel,
        dialogActionListener: ContentListener
    ) {
        val builder = AlertDialog.Builder(context)
        val view = context?.let {
            (it.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(R.layout.dialog_input_text, null)
        }
        builder.setView(view)
        builder.setCancelable(false)
        val dialog = builder.create()

        view?.findViewById<TextView>(R.id.dialog_title)?.text = title
        if (title.isBlank()) view?.findViewById<TextView>(R.id.dialog_title)?.visibility = View.GONE

        val dialogSubtitle = view?.findViewById<TextView>(R.id.dialog_subtitle)
        // With no subtitle resource, the subtitle view is hidden.
        subtitleRes?.let {
            view?.findViewById<TextView>(R.id.dialog_subtitle)?.text = context?.getString(it)
        } ?: run { dialogSubtitle?.visibility = View.GONE }

        val dialogInputText = view?.findViewById<WaliaEditText>(R.id.dialog_input_text)
        // Pressing Done on the keyboard reports the text and closes the dialog. It does not call
        // onRefresh, hide the keyboard or post the CalibrationStoppedEvent the buttons do.
        dialogInputText?.setEditorDoneListener(object : WaliaEditText.EditorDoneListener {
            override fun onImeDone() {
                dialogActionListener.onItemSelected(dialogInputText.text.toString())
                dialog.dismiss()
            }
        })
        dialogInputText?.inputType = inputType
        // Focuses the field so typing can start at once.
        dialogInputText?.requestFocus()

        // An empty currentValue leaves the field empty, so the hint shows.
        if (currentValue.isNotEmpty()) dialogInputText?.setText(currentValue)
        hint?.let { dialogInputText?.hint = it }

        val okButton = view?.findViewById<Button>(R.id.ok_button)
        val cancelButton = view?.findViewById<Button>(R.id.cancel_button)

        okButton?.text = context?.getString(positiveTextRes)
        cancelButton?.text = context?.getString(negativeTextRes)

        okButton?.setOnClickListener {
            dialogActionListener.onItemSelected(dialogInputText?.text.toString())
            dialogActionListener.onRefresh()
            // The keyboard is hidden while the dialog is still showing, because it uses the
            // field's window token.
            hideKeyboard(context, dialogInputText)
            // Both buttons post a CalibrationStoppedEvent before closing.
            EventBus.getDefault().post(CalibrationStoppedEvent())
            dialog.dismiss()
        }

        cancelButton?.setOnClickListener {
            dialogActionListener.onRefresh()
            hideKeyboard(context, dialogInputText)
            EventBus.getDefault().post(CalibrationStoppedEvent())
            dialog.dismiss()
        }
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()
    }

}
