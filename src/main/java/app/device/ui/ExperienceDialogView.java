package app.device.ui;

import providers.ExperienceDialogInteractor;

import connection.BasePresenter;
import app.connection.ErrorHandler;

/**
 * No methods of its own; it adds presenter callbacks to ErrorHandler.
 */
public interface ExperienceDialogView<V, I extends ExperienceDialogInteractor> extends ErrorHandler<V, I>, BasePresenter.Callback {
}
