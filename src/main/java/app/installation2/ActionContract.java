package app.installation2;

import interactors.ActionInteractor;

import app.connection.ErrorHandler;

import ui.installation.ErrorView2;

/**
 * Adds one callback, onActionDone, to ErrorHandler.
 */
public interface ActionContract<V extends ErrorView2, I extends ActionInteractor> extends ErrorHandler<V, I>
{
    void onActionDone();
}
