/*
 * Bounds the second type by MaintenanceApi and joins RetryCallback, adding no methods.
 */
package app.installation2;

import app.installation.MaintenanceApi;

import presenters.BasePresenter;
import app.connection.ErrorHandler;

public interface EmptySecurityContract<V, I extends MaintenanceApi> extends ErrorHandler<V, I>, BasePresenter.RetryCallback
{
}
