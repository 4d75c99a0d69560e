/*
 * Bounds ErrorHandler's second type by ResetApi and adds no methods.
 */
package app.installation2;

import app.installation.ResetApi;

import app.connection.ErrorHandler;

public interface EmptyTypeContract<V, I extends ResetApi> extends ErrorHandler<V, I>
{
}
