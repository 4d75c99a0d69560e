/*
 * Base for dialog fragments that cannot be cancelled, inflate a layout chosen by the subclass and
 * switch window animations by lifecycle. onStart sets the static style every time, and only the
 * first onResume per view swaps in the slide-in style from getTheme. onDestroyView clears the
 * flag, so a recreated view slides in again.
 */
package com.selranex.walia.ui.base.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.selranex.walia.R

abstract class BaseDialogFragment : DialogFragment() {

    private var animationApplied = false

    override fun onStart() {
        super.onStart()
        dialog?.window?.setWindowAnimations(R.style.PermissionsStaticTheme)
    }

    override fun getTheme(): Int {
        return R.style.PermissionsSlideInTheme
    }

    override fun onResume() {
        super.onResume()
        if (!animationApplied) {
            dialog?.window?.setWindowAnimations(theme)
            animationApplied = true
        }
    }

    abstract fun getLayoutResId(): Int

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?): View {
        // Turns off back-press and outside-touch dismissal, so the dialog closes only through
        // code.
        isCancelable = false
        return inflater.inflate(getLayoutResId(), container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        animationApplied = false
    }

}
