/*
 * Bounds ErrorHandler's second type by ExclusionApi2 and adds no methods.
 */
package app.installation2;

import app.installation.ExclusionApi2;

import app.connection.ErrorHandler;

public interface EmptyStateContract<V, I extends ExclusionApi2> extends ErrorHandler<V, I>
{
}
