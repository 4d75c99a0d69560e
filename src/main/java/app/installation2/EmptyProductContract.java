/*
 * Bounds ErrorHandler's second type by ReplaceApi and adds no methods.
 */
package app.installation2;

import app.installation.ReplaceApi;

import app.connection.ErrorHandler;

public interface EmptyProductContract<V, I extends ReplaceApi> extends ErrorHandler<V, I>
{
}
