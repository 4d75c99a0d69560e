/*
 * Base for the sign-up form. Subclasses supply the toolbar and input-listener setup, which runs
 * only after the superclass's onViewCreated, so the view already exists. Loading calls go to the
 * host BaseActivity and do nothing when there is none. bindMainLayout hides the soft keyboard for
 * the given view's window.
 */
package app.listeners

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.selranex.walia.ui.base.view.BaseActivity
import com.selranex.walia.ui.base.view.BaseFragment

/**
 * Base of the sign-up form: the host's spinner while a request runs, and the toolbar and input
 * listeners set up once the view exists.
 */
abstract class BaseAuthFragment : BaseFragment() {

    abstract fun setupToolbar()

    abstract fun setupInputListeners()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        setupInputListeners()
    }

    fun baseActivity(): BaseActivity? = getBaseActivity()

    /**
     * BaseActivity.hideLoading is what shows its spinner.
     */
    open fun showLoading() {
        baseActivity()?.hideLoading()
    }

    override fun hideLoading() {
        baseActivity()?.showEmptyState()
    }

    /**
     * Closes the keyboard opened from the form's fields.
     */
    fun bindMainLayout(view: View) {
        (context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?)?.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
