/*
 * Lets the user review and toggle Z-Wave inclusion security levels. initViews attaches the
 * fragment to the presenter and requests the "zwave" levels, and the view callback
 * showSecurityItems receives the API items. That callback rebuilds four fixed rows and records the
 * levels the API reported in securityLevelModelArrayList. Adapter selections toggle entries in
 * that list, and the toolbar's OK text sends the list back through presenter.showSecurityLevels.
 * hideSecurityItems and a retry after an error both leave the screen.
 */
package ui.installation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.selranex.walia.R
import app.adapters.InclusionSecurityAdapter
import app.installation2.SecurityLevelContract
import app.installation.SecurityLevelApi
import app.ui.dialog.ToolbarBuilder
import com.selranex.walia.data.model.InclusionSecurityItemModel
import com.selranex.walia.data.model.SecurityLevelModel
import com.selranex.walia.data.network.error.ApiErrorResponse
import com.selranex.walia.data.network.error.OnErrorNavigation
import com.selranex.walia.data.network.installation.ApiInclusionSecurityItem
import com.selranex.walia.ui.base.view.ErrorDialogListener
import kotlinx.android.synthetic.main.fragment_inclusion_security.*

class InclusionSecurityFragment : HiltBaseFragmentJ0(), InclusionSecurityView,
    InclusionSecurityAdapter.SecurityLevelListener,
    InstallationsMenuFragment.MenuBackListener {

    // Must be assigned before initViews, which attaches this fragment as the presenter's view.
    lateinit var presenter: SecurityLevelContract<InclusionSecurityView, SecurityLevelApi>

    //this is the list return in the api, it contains the id( level) and status (security enable or disable)
    private lateinit var securityLevelModelArrayList: ArrayList<SecurityLevelModel>
    private val inclusionSecurityItems =
        arrayListOf<InclusionSecurityItemModel>()  //this is the list of the items shown

    // Must be assigned before showSecurityItems runs, because that method installs it on the
    // RecyclerView and fills it.
    lateinit var inclusionSecurityAdapter: InclusionSecurityAdapter


    override fun showSecurityItems(apiInclusionSecurityItemArrayList: ArrayList<ApiInclusionSecurityItem>) {

        recyclerViewSecurityLevels.layoutManager =
            LinearLayoutManager(context)

        recyclerViewSecurityLevels.adapter = inclusionSecurityAdapter

        inclusionSecurityItems.clear()

        // The rows always hold levels 1 to 4 in this order and start disabled; only matching API
        // entries below switch them on.
        inclusionSecurityItems.add(
            InclusionSecurityItemModel(
                getString(R.string.security_s0), "",
                false, 1, ""
            )
        )
        inclusionSecurityItems.add(
            InclusionSecurityItemModel(
                getString(R.string.security_s2_unauthenticated), "",
                false, 2, ""
            )
        )
        inclusionSecurityItems.add(
            InclusionSecurityItemModel(
                getString(R.string.security_s2_authenticated), "",
                false, 3, ""
            )
        )
        inclusionSecurityItems.add(
            InclusionSecurityItemModel(
                getString(R.string.security_s2_access), "",
                false, 4, ""
            )
        )

        inclusionSecurityAdapter.setData(inclusionSecurityItems, this)

        // Worked case: API items (level 2, enabled) and (level 4, disabled) turn row 2 on and
        // leave rows 1, 3 and 4 off. They produce two models, (2, true) and (4, false). API levels
        // outside 1 to 4 add nothing, and a repeated API level adds a second model for that level.
        securityLevelModelArrayList = arrayListOf()
        apiInclusionSecurityItemArrayList.forEach { item ->
            inclusionSecurityItems.forEach { securityItemModel ->
                if (securityItemModel.securityLevel == item.securityLevel) {
                    securityItemModel.enabled = item.enabled
                    securityLevelModelArrayList.add(
                        SecurityLevelModel(
                            securityItemModel.securityLevel,
                            securityItemModel.enabled
                        )
                    )
                }
            }
        }

        // Redraws the rows after their enabled flags were changed in place above.
        inclusionSecurityAdapter.notifyDataSetChanged()
    }

    override fun onBackPressedFromMenu() {
        popBackStackCount(1)
    }

    // Flips entries in securityLevelModelArrayList only; the visible rows are not changed here. A
    // level the API did not report has no entry, so selecting it changes nothing. This method
    // needs showSecurityItems to have set the lateinit list first.
    override fun onSecurityLevelSelected(securityLevel: Int) {
        securityLevelModelArrayList.forEach {
            if (it.securityLevel == securityLevel)
                it.enabled = !it.enabled
        }
    }

    override fun hideSecurityItems() {
        activity?.onBackPressed()
    }

    override fun showProgressDialog() {
        getBaseActivity()?.let { activity ->
            ToolbarBuilder(activity)
                .setActivity(activity)
                .setTitle(getString(R.string.installation_inclusion_security))
                .setNavigationIcon(R.drawable.ic_back_arrow, View.OnClickListener { activity.onBackPressed() })
                .setRightText(getString(R.string.generic_ok))
                .setListener(object : ToolbarBuilder.ToolbarListener {

                    override fun onRightTextClicked() {
                        // Before any items have arrived, pressing OK does nothing, so the lateinit
                        // list is never read while unset.
                        if (this@InclusionSecurityFragment::securityLevelModelArrayList.isInitialized) {
                            presenter.showSecurityLevels("zwave", securityLevelModelArrayList)
                        }
                    }

                    override fun onLeftTextClicked() {}
                })
                .inflateToolbar()
        }
    }


    // The caller's listener argument is not passed on; the dialog always gets the listener built
    // below instead.
    override fun showError(
        error: ApiErrorResponse,
        titleRes: Int?,
        messageRes: Int?,
        navigation: OnErrorNavigation?,
        listener: ErrorDialogListener?
    ) {
        // Retry calls popBackStackCount(1), the same as going back from the menu. Dismiss does nothing.
        super.showError(error, titleRes, messageRes, navigation, object : ErrorDialogListener {

            override fun onRetry() {
                popBackStackCount(1)
            }

            override fun onDismiss() {
            }

        })
    }

    override fun initViews() {
        presenter.attachView(this)
        // Attaching first gives the presenter this view before it is asked for the "zwave" levels.
        presenter.showSecurityLevel("zwave")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(
            R.layout.fragment_inclusion_security, container, false
        )
    }

    companion object Factory {

        fun create() = InclusionSecurityFragment()
    }
}
