/*
 * Hosts a list picker in a bottom sheet and leaves all content to subclass hooks. onViewCreated
 * calls readArguments, attachCallback and loadItems in that order. It then reads title and
 * isNextButtonVisible and attaches an adapter, so those hooks must fill title and initialize
 * adapter or multipleAdapter. A tap reported through onItemSelected goes to toggleItem, which is
 * empty unless overridden.
 */
package com.selranex.walia.ui.base.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.picker.MultipleItemPickerAdapter
import app.ui.picker.SelectableItemAdapter
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.selranex.walia.R

/**
 * Bottom sheet that lists items to pick from. A subclass reads its arguments, finds its caller's
 * callback and builds the adapter: [adapter] for a single choice, [multipleAdapter] for several.
 */
abstract class ListPickerFragment<T> : BottomSheetDialogFragment(),
    SelectableItemAdapter.SelectionListener<T>, MultipleItemPickerAdapter.ItemSelectionListener<T> {

    /**
     * Marks the caller's interface that the picker reports to.
     */
    interface FragmentCallback

    /**
     * Must be set by the hooks; it is copied to the title view once, so later changes are not
     * shown.
     */
    var title: String = ""
    var selectedItem: T? = null
    var items: ArrayList<T> = ArrayList()
    var disabledItems: ArrayList<T>? = null
    var pendingItem: T? = null
    /** The tag handed back to the callback with the result. */
    var emptyText: String = ""
    var isMultiSelect: Boolean = false
    var fragmentCallback: FragmentCallback? = null

    lateinit var adapter: SelectableItemAdapter<T>
    lateinit var multipleAdapter: MultipleItemPickerAdapter<T>
    lateinit var nextButton: Button

    abstract fun readArguments()

    abstract fun attachCallback()

    abstract fun loadItems()

    abstract fun isNextButtonVisible(): Boolean

    /** A single choice; multi-select pickers toggle the item instead. */
    override fun onItemSelected(item: T) {
        toggleItem(item)
    }

    /**
     * Does nothing here, so a subclass that does not override it ignores taps.
     */
    open fun toggleItem(item: T) {
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_list_picker, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        readArguments()
        attachCallback()
        loadItems()
        view.findViewById<TextView>(R.id.list_picker_title).text = title
        nextButton = view.findViewById(R.id.list_picker_next_button)
        // GONE rather than INVISIBLE, so a hidden button takes no room in the layout.
        nextButton.visibility = if (isNextButtonVisible()) View.VISIBLE else View.GONE
        val recyclerView = view.findViewById<RecyclerView>(R.id.list_picker_recycler)
        recyclerView.layoutManager = LinearLayoutManager(context)
        // multipleAdapter wins whenever it was initialized; otherwise adapter is read, which
        // throws UninitializedPropertyAccessException if loadItems set neither.
        recyclerView.adapter = if (::multipleAdapter.isInitialized) multipleAdapter else adapter
    }
}
