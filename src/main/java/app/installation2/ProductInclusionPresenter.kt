/*
 * Decides whether a product may be included, based on its technology, the current installation's
 * capabilities and the app connection mode.
 */
package app.installation2

import com.selranex.walia.ui.base.view.ErrorView

import app.installation.TokenApi
import com.selranex.walia.data.enums.AppConnectionMode
import com.selranex.walia.data.enums.InclusionTechType
import com.selranex.walia.data.model.Product
import presenters.BasePresenter

class ProductInclusionPresenter<V : ErrorView, I : TokenApi>(interactor: I) : BasePresenter<V, I>(interactor), ProductContract<V, I> {
    override fun isProductSupported(product: Product): Boolean {
        val supported: Boolean
        if (product.tech == InclusionTechType.ZWAVE) {
            val installation = currentInstallation3
            // With no current installation, or a zwaveCapabilitySupported that is anything but
            // true, a Z-Wave product is unsupported.
            supported = installation?.zwaveCapabilitySupported == true
        } else {
            // If the app connection mode is VIRTUAL, do not allow to include "only Gateway" products
            supported = !(connectionMode === AppConnectionMode.VIRTUAL && product.onlyGateway)
        }
        return supported
    }
}
