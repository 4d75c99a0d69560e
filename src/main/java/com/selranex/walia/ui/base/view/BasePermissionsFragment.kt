/*
 * Base for dialog fragments that ask for a permission and report the outcome to the
 * LifecycleCallbacks passed in: onStart when it is granted, onStop when it is denied, and the
 * dialog closes either way. The accept_permissions view triggers requireAppPermissions, which
 * subclasses implement, and they call onPermissionGranted or onPermissionDenied once the result is
 * known. showPermissionDialog and openAppSettings give subclasses a full-screen denial dialog and
 * a route to the app's system settings page.
 */
package com.selranex.walia.ui.base.view

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import com.selranex.walia.R
import org.jetbrains.anko.AnkoLogger
import org.jetbrains.anko.imageResource

abstract class BasePermissionsFragment(private val requiredPermissionsListener: LifecycleCallbacks) : BaseDialogFragment(), AnkoLogger {

    abstract fun requireAppPermissions()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.accept_permissions).setOnClickListener(FunctionClickListener { requireAppPermissions() })
    }

    /**
     * Does nothing when context is null. The same title fills both the toolbar and the heading,
     * and each button calls the listener before dismissing the dialog.
     */
    fun showPermissionDialog(
        context: Context?,
        title: String?,
        message: String,
        icon: Int,
        buttonOkText: String,
        buttonCancelText: String?,
        dialogActionListener: ErrorDialogListener
    ) {
        context?.let{
            val dialog = Dialog(it, R.style.FullScreenDialogTheme)
            dialog.setContentView(R.layout.dialog_denied_permissions)
            dialog.findViewById<TextView>(R.id.denied_permissions_toolbar_title).text = title
            dialog.findViewById<TextView>(R.id.denied_permissions_title).text = title
            dialog.findViewById<TextView>(R.id.denied_permissions_text).text = message
            val imageView = dialog.findViewById<ImageView>(R.id.denied_permissions_image)
            imageView.imageResource = icon
            dialog.findViewById<Button>(R.id.denied_permissions_cancel).apply {
                this.text = buttonCancelText
                this.setOnClickListener(FunctionClickListener {
                    dialogActionListener.onDismiss()
                    dialog.dismiss()
                })
            }
            dialog.findViewById<Button>(R.id.denied_permissions_re_accept).apply {
                this.text = buttonOkText
                this.setOnClickListener(FunctionClickListener {
                    dialogActionListener.onRetry()
                    dialog.dismiss()
                })
            }
            dialog.show()
        }
    }

    /**
     * Reports success to the listener, then closes this dialog fragment.
     */
    protected fun onPermissionGranted(){
        requiredPermissionsListener.onStart()
        dismiss()
    }


    /**
     * Reports refusal to the listener, then closes this dialog fragment.
     */
    protected fun onPermissionDenied(){
        requiredPermissionsListener.onStop()
        dismiss()
    }

    /**
     * The package URI makes the system open this app's details page, and the result returns
     * through the given launcher; nothing happens when the fragment has no activity.
     */
    protected fun openAppSettings(registerForActivityRequest: ActivityResultLauncher<Intent>) {
        val context = activity
        if (context != null) {
            val intent = Intent()
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            val uri: Uri = Uri.fromParts("package", context.packageName, null)
            intent.data = uri
            registerForActivityRequest.launch(intent)
        }
    }
}
