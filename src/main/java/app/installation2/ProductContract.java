/*
 * Leaves the view type unbounded and adds isProductSupported, a boolean check on a Product.
 */
package app.installation2;

import app.installation.TokenApi;

import com.selranex.walia.data.model.Product;

import app.connection.ErrorHandler;

public interface ProductContract<V, I extends TokenApi> extends ErrorHandler<V, I>
{
    boolean isProductSupported(Product product);
}
