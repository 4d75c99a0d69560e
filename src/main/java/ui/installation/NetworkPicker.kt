/*
 * Lets the user pick a Wi-Fi network from a list. newInstance packs the title, the current choice,
 * the options and a tag into arguments. readArguments unpacks them and appends a "scan again"
 * entry unless an entry with that ssid is already present. Selecting an entry dismisses the
 * picker, removes the last list entry and reports the choice and tag to the target fragment.
 */
package ui.installation

import android.os.Bundle
import app.adapters.WifiNetworkAdapter
import com.selranex.walia.R
import com.selranex.walia.data.network.installationprocess.ApiNetwork
import com.selranex.walia.ui.base.view.ListPickerFragment
import org.jetbrains.anko.AnkoLogger
import org.jetbrains.anko.info
import java.util.ArrayList

class NetworkPicker : ListPickerFragment<ApiNetwork>(), AnkoLogger {

    /**
     * The target fragment must implement this interface to receive the selected network.
     */
    interface ListItemSelectedCallback : ListPickerFragment.FragmentCallback {
        fun onNetworkSelected(selectedItem: ApiNetwork, elementTAG: String?)
    }

    companion object {
        fun newInstance(
            title: String,
            optionSelected: ApiNetwork,
            optionsToSelect: ArrayList<ApiNetwork>,
            elementTAG: String
        ): NetworkPicker {
            return NetworkPicker().apply {
                arguments = Bundle(4).apply {
                    putSerializable("OPTION_SELECTED", optionSelected)
                    putSerializable("OPTIONS_TO_SELECT", optionsToSelect)
                    putString("ITEM_TAG", elementTAG)
                    putString("TITLE", title)
                }
            }
        }
    }

    /**
     * The entry is recognised only by its ssid, which is the label text; the -1000 fields and the
     * empty string carry no role in this class.
     */
    private fun createRescanItem(): ApiNetwork = ApiNetwork(
        -1000,
        getString(R.string.scan_wifi_again_button),
        -1000,
        ""
    )

    override fun onItemSelected(item: ApiNetwork) {
        // Dismisses before the callback runs, and hands back the ITEM_TAG value (kept in
        // emptyText) exactly as the caller supplied it to newInstance.
        dismiss()
        // Remove the re-scan item appended in readArguments
        items.removeAt(items.size - 1)
        (fragmentCallback as ListItemSelectedCallback).onNetworkSelected(item, emptyText)
    }

    override fun isNextButtonVisible(): Boolean {
        // No next button is shown, so tapping an entry is the only way to finish.
        return false
    }

    override fun loadItems() {
        adapter = WifiNetworkAdapter()
        adapter.initAdapter(selectedItem, items, this)
    }

    override fun attachCallback() {
        // A missing target, or one that does not implement ListItemSelectedCallback, makes this
        // cast throw.
        fragmentCallback = targetFragment as ListItemSelectedCallback
    }

    override fun readArguments() {
        title = arguments?.get("TITLE") as String
        selectedItem = arguments?.get("OPTION_SELECTED") as ApiNetwork
        items = arguments?.get("OPTIONS_TO_SELECT") as ArrayList<ApiNetwork>

        val ssidList = items.map { it.ssid }
        // Matching on ssid stops a list that already has the re-scan entry from getting a second
        // one.
        if (!ssidList.contains(createRescanItem().ssid)) {
            items.add(createRescanItem())
            info { "Added re-scan network item" }
        }
        // The tag is kept in emptyText so that onItemSelected can return it.
        emptyText = arguments?.getString("ITEM_TAG") as String
    }
}
