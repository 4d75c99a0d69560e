/*
 * Bounds ErrorHandler's second type by NetworkApi and adds no methods.
 */
package app.installation2;

import app.installation.NetworkApi;

import app.connection.ErrorHandler;

public interface EmptyConfigContract<V, I extends NetworkApi> extends ErrorHandler<V, I>
{
}
