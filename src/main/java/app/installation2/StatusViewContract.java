/*
 * Joins ErrorHandler and RetryCallback with types bounded by ProgressView and
 * InstallationUnlinkApi, adding no methods.
 */
package app.installation2;

import app.installation.InstallationUnlinkApi;

import ui.installation.ProgressView;

import presenters.BasePresenter;
import app.connection.ErrorHandler;

public interface StatusViewContract<V extends ProgressView, I extends InstallationUnlinkApi> extends ErrorHandler<V, I>, BasePresenter.RetryCallback
{
}
