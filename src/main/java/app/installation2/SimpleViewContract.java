/*
 * Bounds ErrorHandler's second type by VersionApi and adds no methods.
 */
package app.installation2;

import app.installation.VersionApi;

import app.connection.ErrorHandler;

public interface SimpleViewContract<V, I extends VersionApi> extends ErrorHandler<V, I>
{
}
