/*
 * Extends both ErrorHandler and BasePresenter.RetryCallback, so an implementer must satisfy both,
 * and adds the no-argument onActivated callback.
 */
package app.installation2;

import app.installation.PrivilegesApi;

import ui.installation.ErrorView3;

import presenters.BasePresenter;
import app.connection.ErrorHandler;

public interface ActivationContract<V extends ErrorView3, I extends PrivilegesApi> extends ErrorHandler<V, I>, BasePresenter.RetryCallback
{
    void onActivated();
}
