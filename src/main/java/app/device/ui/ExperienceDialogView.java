/*
 * An empty contract that combines ErrorHandler, over an ErrorView and a SessionStore, with the
 * presenter retry callback.
 */
package app.device.ui;


import app.installation3.SessionStore;
import com.selranex.walia.ui.base.view.ErrorView;
import presenters.BasePresenter;
import app.connection.ErrorHandler;

public interface ExperienceDialogView<V extends ErrorView, I extends SessionStore> extends ErrorHandler<V, I>, BasePresenter.RetryCallback {
}
