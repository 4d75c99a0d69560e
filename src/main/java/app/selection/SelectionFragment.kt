/*
 * Base screen for picking items from a list; it is set up entirely from arguments and ends by
 * handing the selection back. initViews reads the arguments into fields and lets the subclass
 * build one adapter in setupAdapter. It then picks a layout manager by which adapter was
 * initialized and wires the select-all row, the sub-header, the subclass listener and an
 * empty-list message. Back requests from three host menus and the toolbar's select text all end in
 * notifySelectionChanged. Subclasses change the selected list from the arguments in place and
 * deliver that same list.
 */
package app.selection

import com.selranex.walia.R.id as ViewIds
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.account.MenuContainerFragment
import app.experience.DeviceTroubleshootingFragment
import app.ui.dialog.ToolbarBuilder
import com.selranex.walia.R
import com.selranex.walia.ui.base.view.BaseActivity
import com.selranex.walia.ui.base.view.BaseFragment
import ui.adapters.MultiSelectAdapter
import ui.adapters.SingleSelectAdapter
import ui.installation.InstallationsMenuFragment

abstract class SelectionFragment<T> : BaseFragment(), DeviceTroubleshootingFragment.BackRequestListener,
        MenuContainerFragment.BackRequestListener, InstallationsMenuFragment.MenuBackListener {


    /**
     * Subclasses set this from bindItems. The select-all row and its checkbox call these after
     * they update the box themselves.
     */
    interface SelectionFragmentListener {
        fun selectAll()
        fun clearSelection()
    }

    interface CancelListener {
        fun onCancel()
    }

    /**
     * Argument keys shared with the subclass factories. OPTION_SELECTED and ICON_ACTION are
     * private, so those factories cannot set them; when they are absent, getSerializable yields
     * null and getInt yields 0.
     */
    companion object {
        const val TITLE = "TITLE"
        const val OPTIONS_TO_SELECT = "OPTIONS_TO_SELECT"
        const val OPTIONS_SELECTED = "OPTIONS_SELECTED"
        private const val OPTION_SELECTED = "OPTION_SELECTED"
        const val CAN_SELECT_ALL_ITEMS = "CAN_SELECT_ALL_ITEMS"
        const val MAIN_HEADER = "MAIN_HEADER"
        const val TEXT_ACTION = "TEXT_ACTION"
        private const val ICON_ACTION = "ICON_ACTION"
        const val NO_ELEMENTS_TEXT = "NO_ELEMENTS_TEXT"
        const val CANCEL_WHEN_BACK = "CANCEL_WHEN_BACK"
    }

    /**
     * Hides the soft keyboard of whichever view has focus, then hands off to the activity's back
     * handling.
     */
    private fun handleBackClick(activity: BaseActivity, view: View) {
        getAttachedHost()?.currentFocus?.let { focusedView ->
            hideSoftInput(focusedView)
        }
        activity.onBackPressed()
    }

    private fun handleCancelClick(activity: BaseActivity, view: View) {
        getAttachedHost()?.currentFocus?.let { focusedView ->
            hideSoftInput(focusedView)
        }
        activity.onBackPressed()
    }

    private fun setupSelectAll() {
        // The row appears only when select-all is allowed and there is at least one option;
        // otherwise its visibility is left as the layout sets it.
        if (canSelectAll) {
            if (!optionsToSelect.isNullOrEmpty()) {
                requireView().findViewById<LinearLayout>(ViewIds.SelectAllItems).visibility = View.VISIBLE
                // The row is not a CompoundButton, so this handler flips the checkbox itself and
                // acts on the old state. An unchecked box becomes checked and selectAll runs.
                requireView().findViewById<View>(ViewIds.SelectAllItems).setOnClickListener(
                    FunctionClickListener {
                        when (requireView().findViewById<CheckBox>(ViewIds.SelectAllCheck).isChecked) {
                            true -> {
                                requireView().findViewById<CheckBox>(ViewIds.SelectAllCheck).isChecked = false
                                selectionListener?.clearSelection()
                            }
                            false -> {
                                requireView().findViewById<CheckBox>(ViewIds.SelectAllCheck).isChecked = true
                                selectionListener?.selectAll()
                            }
                        }
                    }
                )
                // A CheckBox toggles before its click listener runs, so isChecked here is already
                // the new state: true selects everything and false clears.
                requireView().findViewById<CheckBox>(ViewIds.SelectAllCheck).setOnClickListener(
                    FunctionClickListener {
                        when (requireView().findViewById<CheckBox>(ViewIds.SelectAllCheck).isChecked) {
                            true -> selectionListener?.selectAll()
                            false -> selectionListener?.clearSelection()
                        }
                    }
                )
            }
        }
    }

    private fun setupHeader() {
        // Needs both a header string and a non-empty option list; with no options the sub-header
        // is left untouched.
        mainHeader?.let {
            if (!optionsToSelect.isNullOrEmpty()) {
                requireView().findViewById<TextView>(ViewIds.SubHeaderTxt).text = mainHeader
                requireView().findViewById<TextView>(ViewIds.SubHeaderTxt).visibility = View.VISIBLE
            }
        }
    }

    /**
     * setupAdapter is expected to initialize one of these. initViews checks them in this order and
     * attaches the first that is initialized.
     */
    protected lateinit var singleAdapter: SingleSelectAdapter<T>
    protected lateinit var multipleAdapter: MultiSelectAdapter<T>
    protected lateinit var iconAdapter: SingleSelectAdapter<T>
    /**
     * Filled from OPTIONS_SELECTED and returned by getSelectedItems without copying. Subclass
     * edits therefore change this list, and it is what the listeners receive.
     */
    private var selectedItems: ArrayList<T>? = null
    private var optionsToSelect: ArrayList<T>? = null
    private var selectedOption: T? = null
    private var title: String = ""
    private var canSelectAll: Boolean = false
    private var mainHeader: String? = null
    private var textAction: String? = null
    private var iconAction: Int = 0
    private var noElementsText: String? = null
    private var cancelListener: CancelListener? = null
    private var selectionListener: SelectionFragmentListener? = null

    /**
     * A back request from any of the three host menus confirms the selection instead of discarding
     * it.
     */
    override fun onBackPressedFromMenu() {
        notifySelectionChanged()
    }

    override fun onBackRequested2() {
        notifySelectionChanged()
    }

    override fun onBackRequested() {
        notifySelectionChanged()
    }

    abstract fun notifySelectionChanged()
    /**
     * Called from initViews after the arguments are loaded, so the getters already return data; it
     * must assign one of the adapter fields.
     */
    abstract fun setupAdapter()

    /**
     * Builds the toolbar with the title and a back arrow. Only whether textAction is present
     * matters: when it is non-empty, a right-side select string is added that confirms through
     * notifySelectionChanged, and the textAction text itself is not shown.
     */
    override fun showProgressDialog() {
        when (!textAction.isNullOrEmpty()) {
            true -> getAttachedHost()?.let { activity: BaseActivity ->
                ToolbarBuilder(activity)
                    .setActivity(activity)
                    .setTitle(getDialogTitle())
                    .setNavigationIcon(R.drawable.ic_back_arrow, View.OnClickListener
                    { view ->
                        handleBackClick(
                            activity,
                            view
                        )
                    })
                    .setRightText(getString(R.string.select))
                    .setListener(object : ToolbarBuilder.ToolbarListener {
                        override fun onRightTextClicked() {
                            notifySelectionChanged()
                        }

                        override fun onLeftTextClicked() {
                        }
                    })
                    .inflateToolbar()
            }
            else -> getAttachedHost()?.let { activity: BaseActivity ->
                ToolbarBuilder(activity)
                    .setActivity(activity)
                    .setTitle(getDialogTitle())
                    .setNavigationIcon(R.drawable.ic_back_arrow, View.OnClickListener
                    { view ->
                        handleCancelClick(
                            activity,
                            view
                        )
                    })
                    .inflateToolbar()
            }
        }

    }

    override fun initViews() {
        // TITLE must be present, because a null from the bundle fails the non-null String cast.
        title = arguments?.get(TITLE) as String
        optionsToSelect = arguments?.getSerializable(OPTIONS_TO_SELECT) as ArrayList<T>?
        selectedItems = arguments?.getSerializable(OPTIONS_SELECTED) as ArrayList<T>?
        selectedOption = arguments?.getSerializable(OPTION_SELECTED) as T?
        canSelectAll = arguments?.getBoolean(CAN_SELECT_ALL_ITEMS) ?: false
        mainHeader = arguments?.getString(MAIN_HEADER)
        textAction = arguments?.getString(TEXT_ACTION)
        iconAction = arguments?.getInt(ICON_ACTION) ?: 0
        val cancelWhenBack: Boolean = arguments?.getBoolean(CANCEL_WHEN_BACK) ?: false
        noElementsText = arguments?.getString(NO_ELEMENTS_TEXT)
        // Must come after the field reads, because subclass adapters are fed from
        // getOptionsToSelect and getSelectedItems. It must also come before the when below that
        // checks which adapter exists.
        setupAdapter()

        val recyclerView = requireView().findViewById<RecyclerView>(ViewIds.SelectItemRV)
        when {
            // If no adapter is initialized, none is attached and the empty-list message below can
            // appear.
            this::singleAdapter.isInitialized -> {
                recyclerView.layoutManager = LinearLayoutManager(context)
                recyclerView.adapter = singleAdapter
            }
            this::multipleAdapter.isInitialized -> {
                recyclerView.layoutManager = LinearLayoutManager(context)
                recyclerView.adapter = multipleAdapter
            }
            this::iconAdapter.isInitialized -> {
                // The icon grid uses four columns with margins on all sides. The cast assumes the
                // RecyclerView sits in a LinearLayout and throws otherwise.
                recyclerView.layoutManager = GridLayoutManager(context, 4)
                context?.let {
                    val params: LinearLayout.LayoutParams = recyclerView.layoutParams as LinearLayout.LayoutParams
                    params.marginStart = it.resources.getDimension(R.dimen.horizontal_margin).toInt()
                    params.marginEnd = it.resources.getDimension(R.dimen.horizontal_margin).toInt()
                    params.topMargin = it.resources.getDimension(R.dimen.vertical_margin).toInt()
                    params.bottomMargin = it.resources.getDimension(R.dimen.vertical_margin).toInt()
                    recyclerView.layoutParams = params
                }
                recyclerView.adapter = iconAdapter
            }
        }
        setupSelectAll()
        setupHeader()
        // Registers the subclass as SelectionFragmentListener after setupSelectAll. That order
        // works because the select-all handlers read selectionListener only when clicked.
        bindItems()
        // The message appears when there is no adapter or it has zero items, and only if a
        // noElementsText argument was given.
        if (recyclerView.adapter == null || recyclerView.adapter!!.getItemCount() == 0) {
            // The local copy lets the compiler smart-cast the mutable property to non-null.
            val noElementsText = noElementsText
            if (noElementsText != null) {
                requireView().findViewById<TextView>(ViewIds.NoElementsText).text = noElementsText
                requireView().findViewById<TextView>(ViewIds.NoElementsText).visibility = View.VISIBLE
            }
        }
    }

    abstract fun bindItems()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return View.inflate(context, R.layout.selection_fragment_layout, null)
    }

    /**
     * These protected accessors give subclasses the state read from the arguments; the list
     * getters return the fields themselves, not copies.
     */
    protected fun getDialogTitle(): String = title

    protected fun getCancelListener(): CancelListener? = cancelListener

    protected fun getSelectionListener(): SelectionFragmentListener? = selectionListener

    protected fun getOptionsToSelect(): ArrayList<T>? = optionsToSelect

    protected fun getSelectedOption(): T? = selectedOption

    protected fun getSelectedItems(): ArrayList<T>? = selectedItems

    protected fun setCancelListener(listener: CancelListener?) {
        cancelListener = listener
    }

    protected fun setSelectionListener(listener: SelectionFragmentListener?) {
        selectionListener = listener
    }

    protected fun getActionIcon(): Int = iconAction

    protected fun setSelectedOption(option: T?) {
        selectedOption = option
    }
}
