/*
 * Bounds ErrorHandler's second type by GenericInteractor and adds no methods.
 */
package app.installation2;

import app.installation.GenericInteractor;

import app.connection.ErrorHandler;

public interface EmptyViewContract<V, I extends GenericInteractor> extends ErrorHandler<V, I>
{
}
