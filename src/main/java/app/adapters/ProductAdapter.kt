/*
 * Shows products with an image, full reference and localized description, and reports row taps to
 * a listener. setData replaces the list and the listener together and redraws all rows. Each view
 * holder binds one product and reads the adapter's listener at tap time.
 */
package app.adapters

import com.selranex.walia.R.id as ViewIds
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.daimajia.swipe.SwipeLayout
import com.selranex.walia.R
import com.selranex.walia.data.model.Product
import com.squareup.picasso.Picasso
import com.squareup.picasso.RequestCreator

class ProductAdapter : RecyclerView.Adapter<ProductAdapter.ProductViewHolder>(){

    /**
     * setData stores the caller's list itself, not a copy, so later changes the caller makes to it
     * appear at the next bind.
     */
    private var products = arrayListOf<Product>()
    /**
     * Readable from outside but assigned only through setData. Until then it is null and taps do
     * nothing.
     */
    var listener: OnProductClickListener? = null
        private set

    override fun getItemCount(): Int {
        return products.size
    }

    fun setData(data: ArrayList<Product>, adapterListener: OnProductClickListener) {
        products = data
        listener = adapterListener
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
        holder.bind(products[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.product_row_item, parent, false)
        return ProductViewHolder(view, parent.context)
    }

    inner class ProductViewHolder(view: View, private val context: Context) : RecyclerView.ViewHolder(view) {

        fun bind(product: Product) {

            var image: RequestCreator? = null
            // The image value is converted with toInt and loaded by Picasso as a drawable resource
            // id. Without an image, white_square is loaded, so a recycled row never keeps the
            // previous product's picture.
            if(product.image!=null) {
                product.image?.let {
                    image = Picasso.get().load(it.toInt())
                    image!!.into(itemView.findViewById<ImageView>(ViewIds.product_image)!!)
                }
            }else{
                image = Picasso.get().load(R.drawable.white_square)
                image!!.into(itemView.findViewById<ImageView>(ViewIds.product_image)!!)
            }

            itemView.findViewById<TextView>(ViewIds.product_reference)!!.text = product.reference.fullRef
            // descriptionId is a string resource id, resolved with the context the holder was
            // created with.
            itemView.findViewById<TextView>(ViewIds.product_description)!!.text = context.getString(product.descriptionId)

            with(itemView.findViewById<SwipeLayout>(ViewIds.product_swipe_container)!!) {
                // The listener is looked up on each tap, so a listener from a later setData call
                // also serves rows bound earlier.
                this.setOnClickListener {
                    listener?.onProductClick(product)
                }

            }

        }

    }

    interface OnProductClickListener {
        fun onProductClick(product: Product)
    }

}
