/*
 * Extends ErrorHandler, bounding its types by ErrorView2 and InstallationStatusApi2, with one
 * no-argument callback, onActionDone.
 */
package app.installation2;

import app.installation.InstallationStatusApi2;

import app.connection.ErrorHandler;

import ui.installation.ErrorView2;

public interface ActionContract<V extends ErrorView2, I extends InstallationStatusApi2> extends ErrorHandler<V, I>
{
    void onActionDone();
}
