/*
 * Bounds ErrorHandler's second type by ConfigMarkerApi and adds no methods.
 */
package app.installation2;

import app.installation.ConfigMarkerApi;

import app.connection.ErrorHandler;

public interface EmptyStepContract<V, I extends ConfigMarkerApi> extends ErrorHandler<V, I>
{
}
