package app.installation2;

import app.installation.ProcessApi;

import app.connection.ErrorHandler;

/**
 * Declares nothing of its own; V has no bound.
 */
public interface ReadyContract<V, I extends ProcessApi> extends ErrorHandler<V, I>
{
}
