/*
 * Combines ErrorHandler, typed by an ErrorView and a SessionStore, with the presenter retry
 * callback, and adds no methods.
 */
package app.device.ui;


import app.installation3.SessionStore;
import com.selranex.walia.ui.base.view.ErrorView;
import presenters.BasePresenter;
import app.connection.ErrorHandler;

public interface BaseDeviceView<V extends ErrorView, I extends SessionStore> extends ErrorHandler<V, I>, BasePresenter.RetryCallback {
}
