/*
 * Shows the products from ProductCatalog.getProductsWithTech so the user can pick one to include.
 * initViews attaches the presenter, fills the adapter from the catalog and wires it to the list,
 * and the adapter reports taps back through onProductClick. The presenter decides whether a
 * product is supported. A supported product opens the inclusion process in the menu container, and
 * an auto-inclusive one first goes through a full-screen info dialog. The new-installation flag is
 * read from the arguments in onCreate and passed on to that process.
 */
package ui.installation

import com.selranex.walia.R.id as ViewIds
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selranex.walia.R
import app.adapters.ProductAdapter
import app.dialog.AppDialogs
import app.dialog.ProductCatalog
import app.installation.TokenApi
import app.installation2.ProductContract
import app.ui.dialog.ToolbarBuilder
import com.selranex.walia.data.model.Product
import com.selranex.walia.ui.base.view.BaseActivity
import app.experience.DeviceTroubleshootingFragment
import app.experience.FullScreenInfoFragment
import javax.inject.Inject

/**
 * A simple [Fragment] subclass.
 * Use the [InclusionProductListFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class InclusionProductListFragment : HiltBaseFragmentI0(),
    InstallationsMenuFragment.MenuBackListener,
    DeviceTroubleshootingFragment.BackRequestListener, ProductAdapter.OnProductClickListener {

    companion object Factory {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @return A new instance of fragment InclusionProductListFragment.
         */
        fun newInstance(isNew: Boolean) = InclusionProductListFragment().apply {
            // The flag is stored under the same key that onCreate reads back, so the two must
            // change together.
            arguments = Bundle(2).apply {
                putBoolean("IS_NEW_INSTALLATION", isNew)
            }
        }
    }

    @Inject
    lateinit var productAdapter: ProductAdapter

    @Inject
    lateinit var presenter: ProductContract<com.selranex.walia.ui.base.view.ErrorView, TokenApi>

    /**
     * Filled in onCreate and passed unchanged to InclusionProcessFragment.newInstance.
     */
    private var isNewInstallation = false

    /**
     * Both back paths, from the menu and from troubleshooting, pop exactly one back-stack entry.
     */
    override fun onBackPressedFromMenu() {
        popBackStackCount(1)
    }

    override fun onBackRequested2() {
        popBackStackCount(1)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The arguments must come from newInstance: with no arguments, null is cast to Boolean and
        // the cast throws, and a missing key reads as false.
        isNewInstallation = arguments?.getBoolean("IS_NEW_INSTALLATION") as Boolean
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        return inflater.inflate(R.layout.fragment_inclusion_product_list, container, false)
    }

    /**
     * Builds the toolbar with the product list title and a back arrow that calls the activity's
     * onBackPressed. It does nothing when getBaseActivity returns null.
     */
    override fun showProgressDialog() {

        val activityNotNull = getBaseActivity() ?: return

        ToolbarBuilder(activityNotNull)
            .setActivity(activityNotNull)
            .setTitle(getString(R.string.product_list_title))
            .setNavigationIcon(
                R.drawable.ic_back_arrow,
                { onBackPressedClick(activityNotNull, it) })
            .inflateToolbar()

    }

    override fun initViews() {
        // The presenter is attached before any tap can reach onProductClick, which queries it.
        presenter.attachView(this)
        val data = ProductCatalog.getProductsWithTech()
        productAdapter.setData(data, this)
        // Both lookups use !!, so this must run after onCreateView has inflated a layout that
        // contains productList.
        view?.findViewById<RecyclerView>(ViewIds.productList)!!.layoutManager = LinearLayoutManager(context)
        view?.findViewById<RecyclerView>(ViewIds.productList)!!.adapter = productAdapter
    }

    private fun onBackPressedClick(activity: BaseActivity, view: View) {
        activity.onBackPressed()
    }

    private fun showProductDetail(product: Product) {
        // A product with a null tech is ignored here and nothing is opened.
        val channel = product.tech
        channel?.let {
            replaceFragment(
                R.id.menu_fragment_container,
                InclusionProcessFragment.newInstance(
                    it,
                    isNewInstallation,
                    product.reference.shortRef
                ),
                "InclusionProcessFragment"
            )
        }
    }

    private fun showAutoInclusiveDialog(product: Product) {
        // Nothing is shown when the fragment has no activity. The lambda passed to
        // FullScreenInfoFragment opens the detail, and that dialog decides when it runs.
        this.activity?.supportFragmentManager?.let {
            FullScreenInfoFragment {
                showProductDetail(product)
            }.show(
                it,
                "AutoInclusiveDevicesDialogInfo"
            )
        }
    }

    /**
     * Example: a supported auto-inclusive product goes to the dialog and then the detail, any
     * other supported product goes straight to the detail, and an unsupported one only gets an
     * info message.
     */
    override fun onProductClick(product: Product) {
        if (presenter.isProductSupported(product)) {
            if (product.isAutoInclusive) {
                showAutoInclusiveDialog(product)
            } else {
                showProductDetail(product)
            }
        } else {
            AppDialogs.showInfoDialog(
                context,
                null,
                getString(R.string.product_list_inclusion_unsupported_message)
            )
        }
    }
}
